/*
 * Defers one of two calls as a Runnable. The selector is set by whichever constructor is used
 * rather than passed in. The route constructor stores a DrawRouteScreen, a flag and a String for
 * runRouteUpdate, and the snapshot constructor stores a snapshot callback, a MapboxRenderer and a
 * flag for MapboxRenderer.a.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui;

import com.mapbox.maps.MapView;
import com.mapbox.maps.renderer.MapboxRenderer;

public final class DrawRouteRunnable2 implements Runnable {
    public final int selector;
    public final Object target;
    public final boolean flag;
    /**
     * Holds the String for selector 0 and the MapboxRenderer for selector 1.
     */
    public final Object payload;

    public DrawRouteRunnable2(DrawRouteScreen drawRouteScreen, boolean flag, String text) {
        this.selector = 0;
        this.target = drawRouteScreen;
        this.flag = flag;
        this.payload = text;
    }

    @Override
    public final void run() {
        switch (this.selector) {
            case 0:
                DrawRouteScreen drawRouteScreen = (DrawRouteScreen) this.target;
                String text = (String) this.payload;
                DrawRouteScreen.runRouteUpdate(drawRouteScreen, this.flag, text);
                return;
            default:
                MapboxRenderer.a((MapView.OnSnapshotReady) this.target, (MapboxRenderer) this.payload, this.flag);
                return;
        }
    }

    public DrawRouteRunnable2(MapView.OnSnapshotReady onSnapshotReady, MapboxRenderer mapboxRenderer, boolean flag) {
        this.selector = 1;
        this.target = onSnapshotReady;
        this.payload = mapboxRenderer;
        this.flag = flag;
    }
}

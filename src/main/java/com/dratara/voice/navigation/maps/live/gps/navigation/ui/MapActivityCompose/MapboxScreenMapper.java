/*
 * Adapts three MapboxScreenKt handlers to a one-argument Kotlin callback that carries the view
 * model. Depending on kind, the argument is a MapView, an ImageView or a Context.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui.MapActivityCompose;

import android.content.Context;
import android.widget.ImageView;

import com.mapbox.maps.MapView;

import kotlin.jvm.functions.Function1;

/**
 * Shared one-argument callback; {@code kind} picks the {@code MapboxScreenKt} handler and the input type.
 */
public final class MapboxScreenMapper implements Function1 {

    public final MapViewModel viewModel;
    /**
     * 0 binds a MapView, 1 binds an ImageView, and any other value builds the navigation button
     * from a Context.
     */
    public final int kind;

    public MapboxScreenMapper(final MapViewModel viewModel, final int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(final Object input) {
        // Input is cast to the type the branch expects, so an argument of another type throws
        // ClassCastException.
        switch (this.kind) {
            case 0: return MapboxScreenKt.bindMapView(this.viewModel, (MapView) input);
            case 1: return MapboxScreenKt.bindAnchorView(this.viewModel, (ImageView) input);
            default: return MapboxScreenKt.createNavigationButton((Context) input, this.viewModel);
        }
    }
}

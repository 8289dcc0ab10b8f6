/*
 * A Runnable that captures a target and a float so the call can run later; id 0 hands the float to
 * CompassScreen as a new azimuth.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui;

import com.reyun.solar.engine.SolarEngineManager;

public final class DeferredCallRunnable implements Runnable {
    public final int classId;
    public final float value;
    public final Object target;

    public DeferredCallRunnable(Object obj, float f, int i) {
        this.classId = i;
        this.target = obj;
        this.value = f;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.classId;
        float f = this.value;
        Object obj = this.target;
        switch (i) {
            case 0:
                CompassScreen.updateAzimuth((CompassScreen) obj, f);
                return;
            // Any other id requires the target to be a String and passes it, with the value, to
            // SolarEngineManager.a.
            default:
                SolarEngineManager.a((String) obj, f);
                return;
        }
    }
}

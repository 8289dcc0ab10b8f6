/*
 * Runnable whose only state is kind, which selects one of eight static calls with no arguments to
 * make when run. The calls cover two surface processors, an alarm scheduler receiver, a global
 * click lock, a native cleaner, a map provider, a remote config holder and an engine manager. No
 * object is captured, so one instance per kind can be created once and posted as often as needed.
 */
package androidx.camera.core.processing;

import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.GlobalClickLock;
import com.mapbox.bindgen.Cleaner;
import com.mapbox.maps.MapProvider;
import com.reyun.remote.config.RCGlobal;
import com.reyun.solar.engine.SolarEngineManager;

public final class StaticCallRunnable implements Runnable {
    public final int kind;

    public StaticCallRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                DefaultSurfaceProcessor.j();
                return;
            case 1:
                DualSurfaceProcessor.b();
                return;
            case 2:
                AlarmManagerSchedulerBroadcastReceiver.a();
                return;
            case 3:
                // Kind 3 calls unlock on the global click lock.
                GlobalClickLock.unlock();
                return;
            case 4:
                Cleaner.a();
                return;
            case 5:
                MapProvider.c();
                return;
            case 6:
                RCGlobal.a();
                return;
            // Kinds 7 and above, and any negative kind, all end up calling this method.
            default:
                SolarEngineManager.a();
                return;
        }
    }
}

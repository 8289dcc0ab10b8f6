/*
 * Packages a deferred two-argument call as a Runnable. The constructor stores two untyped objects
 * and a selector, and run casts both objects to the types the chosen case expects before passing
 * them to a static method of a Solar Engine or Firebase Performance class. Callers must pair each
 * selector with matching argument types, because nothing is checked until run executes.
 */
package app.analytics.task;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import com.google.firebase.perf.config.DeviceCacheManager;
import com.reyun.solar.engine.SolarEngineManager;
import com.reyun.solar.engine.core.AutoTrackLifecycleManager;
import com.reyun.solar.engine.core.DeviceInfoManager;
import com.reyun.solar.engine.h5bridge.NativeInteractiveH5Util;
import com.reyun.solar.engine.identifier.gaid.GaidAdvertUtil;
import com.reyun.solar.engine.identifier.gaid.GaidGmsUtil;
import com.reyun.solar.engine.identifier.gaid.OnGetGaidListener;
import com.reyun.solar.engine.infos.SEAppCostCoinsModel;
import com.reyun.solar.engine.partner.StrategyBuilder;

public final class ManagerTask implements Runnable {

    /**
     * Becomes the first parameter of the dispatched call; its runtime class must fit the selected
     * case or run throws ClassCastException, though a null passes every cast.
     */
    public final Object target;
    public final Object argument;

    public final int selector;

    public ManagerTask(Object target, Object argument, int selector) {
        this.selector = selector;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Example: selector 4 needs a WebView target and a String argument; building the task with
        // a Context target succeeds and only fails at the cast inside run.
        switch (selector) {
            case 0:
                SolarEngineManager.a((SEAppCostCoinsModel) target, (StrategyBuilder) argument);
                break;

            case 1:
                SolarEngineManager.a((String) target, (String) argument);
                break;

            case 2:
                AutoTrackLifecycleManager.a((AutoTrackLifecycleManager) target, (Activity) argument);
                break;

            case 3:
                DeviceInfoManager.a((DeviceInfoManager) target, (Context) argument);
                break;

            case 4:
                NativeInteractiveH5Util.a((WebView) target, (String) argument);
                break;

            case 5:
                DeviceCacheManager.a((DeviceCacheManager) target, (Context) argument);
                break;

            case 6:
                GaidAdvertUtil.b((GaidAdvertUtil) target, (OnGetGaidListener) argument);
                break;

            // Selector 7 and every other value outside 0 to 6 reach this GMS call.
            default:
                GaidGmsUtil.a((GaidGmsUtil) target, (OnGetGaidListener) argument);
                break;
        }
    }
}

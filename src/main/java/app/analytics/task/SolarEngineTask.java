/*
 * Wraps a single-argument Solar Engine call as a Runnable so it can run on another thread or
 * executor. The constructor stores one object and a selector. In most cases run casts the object
 * to that case's model type and passes it to a SolarEngineManager overload; three cases instead
 * call logout, LogReporter or SolarEngine. Because the target is untyped, the cast in each case
 * picks the overload, so the selector and the object's class must agree.
 */
package app.analytics.task;

import android.net.Uri;

import com.reyun.solar.engine.SolarEngineManager;
import com.reyun.solar.engine.core.LogReporter;
import com.reyun.solar.engine.core.SolarEngine;
import com.reyun.solar.engine.core.SolarEngineEvent;
import com.reyun.solar.engine.infos.SEAdClickEventModel;
import com.reyun.solar.engine.infos.SEAdImpEventModel;
import com.reyun.solar.engine.infos.SEAppAchieveLevelModel;
import com.reyun.solar.engine.infos.SEAppClickModel;
import com.reyun.solar.engine.infos.SEAppReEngagementModel;
import com.reyun.solar.engine.infos.SEAttrEventModel;
import com.reyun.solar.engine.infos.SEBaseFirstEventModel;
import com.reyun.solar.engine.infos.SECustomEventModel;
import com.reyun.solar.engine.infos.SEOrderEventModel;
import com.reyun.solar.engine.infos.SEPurchaseEventModel;
import com.reyun.solar.engine.infos.SERegisterEventModel;
import com.reyun.solar.engine.infos.SEViewScreenModel;
import com.reyun.solar.engine.tracker.SEUserDeleteType;

public final class SolarEngineTask implements Runnable {

    /**
     * Holds the only payload; its declared type is Object so one field can serve all eighteen
     * branches.
     */
    public final Object target;
    public final int selector;

    public SolarEngineTask(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                ((SolarEngine) target).logout();
                break;

            case 1:
                SolarEngineManager.a((SEAppClickModel) target);
                break;

            case 2:
                SolarEngineManager.a((SEAppReEngagementModel) target);
                break;

            case 3:
                SolarEngineManager.a((SEPurchaseEventModel) target);
                break;

            case 4:
                SolarEngineManager.a((SEBaseFirstEventModel) target);
                break;

            case 5:
                SolarEngineManager.a((Uri) target);
                break;

            case 6:
                SolarEngineManager.a((SEAdClickEventModel) target);
                break;

            case 7:
                SolarEngineManager.a((SEAdImpEventModel) target);
                break;

            case 8:
                SolarEngineManager.a((SECustomEventModel) target);
                break;

            case 9:
                SolarEngineManager.a((SEViewScreenModel) target);
                break;

            case 10:
                // The String[] cast picks the array overload of SolarEngineManager.a; a plain
                // String stored as target would fail this cast.
                SolarEngineManager.a((String[]) target);
                break;

            case 11:
                SolarEngineManager.a((SEAttrEventModel) target);
                break;

            case 12:
                SolarEngineManager.a((SEUserDeleteType) target);
                break;

            case 13:
                SolarEngineManager.a((SERegisterEventModel) target);
                break;

            case 14:
                SolarEngineManager.a((SEOrderEventModel) target);
                break;

            case 15:
                SolarEngineManager.a((SEAppAchieveLevelModel) target);
                break;

            case 16:
                // Selector 16 passes the stored LogReporter back to a static method of its own
                // class.
                LogReporter.a((LogReporter) target);
                break;

            default:
                // Selector 17 and any other unmatched value end here; this last branch needs no
                // break.
                SolarEngine.a((SolarEngineEvent) target);
        }
    }
}

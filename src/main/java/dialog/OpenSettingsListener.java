package dialog;

import android.content.DialogInterface;

import com.dratara.voice.navigation.maps.live.gps.navigation.services.GpsTrackerforAltimeter;
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.dialogs.SettingsAlertDialog;

/**
 * The positive button of the two GPS settings alerts. Mode 0 opens the location settings for a
 * GpsTrackerforAltimeter; every other mode runs the Runnable given to SettingsAlertDialog.
 */
public final class OpenSettingsListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int mode;

    public OpenSettingsListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                GpsTrackerforAltimeter.openLocationSettings((GpsTrackerforAltimeter) this.target, dialog, which);
                return;
            default:
                SettingsAlertDialog.onSettingsClicked((Runnable) this.target, dialog, which);
        }
    }
}

package dialog;

import android.content.DialogInterface;

import com.dratara.voice.navigation.maps.live.gps.navigation.services.GpsTrackerforAltimeter;

/**
 * The negative button of the GPS settings alert: it only cancels the dialog.
 */
public final class CancelDialogListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        GpsTrackerforAltimeter.cancelSettingsAlert(dialog, which);
    }
}

/*
 * One listener class serves both buttons of an ExitDialog: the selector passed at construction
 * decides whether a click goes to the yes or the no handler, together with the clicked view.
 */
package app.dialog.listener;

import android.view.View;

import com.dratara.voice.navigation.maps.live.gps.navigation.utils.dialogs.ExitDialog;

public final class ExitDialogClickListener implements View.OnClickListener {

    public final ExitDialog dialog;

    public final int selector;

    public ExitDialogClickListener(ExitDialog dialog, int selector) {
        this.selector = selector;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                ExitDialog.onYesButtonClick(dialog, view);
                break;

            // Any selector other than 0 counts as the no button.
            default:
                ExitDialog.onNoButtonClick(dialog, view);
                break;
        }
    }
}

/*
 * Routes clicks on a NavigationExitDialog button to the dialog's static cancel or confirm handler,
 * passing the dialog and the clicked view; the selector fixed at construction picks the handler.
 */
package app.dialog.listener;

import android.view.View;

import com.dratara.voice.navigation.maps.live.gps.navigation.utils.dialogs.NavigationExitDialog;

public final class NavigationExitDialogClickListener implements android.view.View.OnClickListener {

    public final NavigationExitDialog dialog;

    public final int selector;

    public NavigationExitDialogClickListener(NavigationExitDialog dialog, int selector) {
        this.selector = selector;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            // Here 0 means cancel, unlike ExitDialogClickListener, where 0 means yes.
            case 0:
                NavigationExitDialog.onCancelButtonClick(dialog, view);
                break;

            // Every nonzero selector confirms.
            default:
                NavigationExitDialog.onConfirmButtonClick(dialog, view);
                break;
        }
    }
}

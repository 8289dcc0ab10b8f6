/*
 * Binds one of two InternetDialog actions to a view click and passes the stored activity and the
 * clicked view to that action; an int fixed at construction chooses the action.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final int mode;
    public final InternetDialog dialog;
    public final Activity activity;

    public DialogClickListener(final InternetDialog dialog, final Activity activity, final int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // Only mode 0 calls onExitClick; every other value calls onDisconnectClick.
        switch (this.mode) {
            case 0: {
                this.dialog.onExitClick(this.activity, view);
                break;
            }
            default: {
                this.dialog.onDisconnectClick(this.activity, view);
                break;
            }
        }
    }
}

/*
 * Shows a dialog telling the user GPS is off and offering Settings or Cancel. Cancel runs the
 * caller's action, closes the dialog and then finishes the activity given at construction if it is
 * still open.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.utils.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import dialog.OpenSettingsListener;

import java.lang.ref.WeakReference;

public class SettingsAlertDialog {
    /**
     * Held weakly so this helper doesn't keep the activity alive; get() returns null once the
     * activity is collected.
     */
    private final WeakReference<Activity> mActivityRef;

    public SettingsAlertDialog(Activity activity) {
        this.mActivityRef = new WeakReference<>(activity);
    }

    public static void onSettingsClicked(Runnable callback, DialogInterface dialog, int which) {
        runPositiveCallback(callback, dialog, which);
    }

    /**
     * dialog and which are unused, and a null callback makes this a no-op.
     */
    private static void runPositiveCallback(Runnable callback, DialogInterface dialog, int which) {
        if (callback != null) {
            callback.run();
        }
    }

    private void runNegativeCallback(Runnable callback, DialogInterface dialog, int which) {
        if (callback != null) {
            callback.run();
        }
        dialog.cancel();
        Activity activity = this.mActivityRef.get();
        // This is the constructor's activity, which may differ from the context the dialog was
        // built with.
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    public void showAlertDialog(Context context, Runnable onPositive, Runnable onNegative) {
        new AlertDialog.Builder(context).setTitle("GPS Settings").setMessage("GPS is not enabled. Do you want to go to settings menu?").setPositiveButton("Settings", new OpenSettingsListener(onPositive, 1)).setNegativeButton("Cancel", (dialog, which) -> {
            runNegativeCallback(onNegative, dialog, which);
        }).show();
    }
}

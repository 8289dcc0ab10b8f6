/*
 * Drives a Play in-app update for the given activity. It asks the Play update manager for update
 * info, starts an immediate full-screen update when one is available and allowed, and resumes an
 * immediate update already in progress. Failures to get the info are only logged, as a warning
 * instead of an error when the app was not installed from the Play Store.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.inAppUpdateHelper

import android.app.Activity
import android.content.IntentSender
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallException
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallErrorCode
import com.google.android.play.core.install.model.UpdateAvailability

class InAppUpdateHelper(private val activity: Activity) {
    private val TAG = "InAppUpdateHelper"

    /**
     * The update flow's result comes back to the activity's onActivityResult under this code.
     */
    private val UPDATE_REQUEST_CODE = 100
    /**
     * Created on first use, so the manager is not built until checkForUpdate runs.
     */
    private val appUpdateManager by lazy { AppUpdateManagerFactory.create(activity) }

    fun checkForUpdate() {
        Log.d(TAG, "Checking for update")
        // The query is asynchronous and results arrive in the listeners below, so checkForUpdate
        // returns before any flow starts.
        val appUpdateInfoTask: Task<AppUpdateInfo> = appUpdateManager.appUpdateInfo

        appUpdateInfoTask
            .addOnSuccessListener { appUpdateInfo ->
                Log.d(TAG, "Update availability: ${appUpdateInfo.updateAvailability()}")
                when (appUpdateInfo.updateAvailability()) {
                    UpdateAvailability.UPDATE_AVAILABLE -> {
                        // If immediate updates are not allowed, nothing happens and no log records
                        // it.
                        if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                            try {
                                Log.d(TAG, "Starting immediate update flow")
                                appUpdateManager.startUpdateFlowForResult(
                                    appUpdateInfo,
                                    AppUpdateType.IMMEDIATE,
                                    activity,
                                    UPDATE_REQUEST_CODE,
                                )
                            } catch (e: IntentSender.SendIntentException) {
                                Log.e(TAG, "Update flow failed", e)
                            }
                        }
                    }
                    // This state means an immediate update was started earlier and has not
                    // finished; restarting the flow brings the update screen back without checking
                    // isUpdateTypeAllowed again.
                    UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                        try {
                            Log.d(TAG, "Resuming update in progress")
                            appUpdateManager.startUpdateFlowForResult(
                                appUpdateInfo,
                                AppUpdateType.IMMEDIATE,
                                activity,
                                UPDATE_REQUEST_CODE,
                            )
                        } catch (e: IntentSender.SendIntentException) {
                            Log.e(TAG, "Failed to resume update", e)
                        }
                    }
                    else -> Log.d(TAG, "No update available or unknown state")
                }
            }.addOnFailureListener { exception ->
                if (exception is InstallException &&
                    exception.errorCode == InstallErrorCode.ERROR_APP_NOT_OWNED
                ) {
                    // The app wasn't installed from the Play Store, so skip the update check
                    Log.w(TAG, "App not installed from Play Store, skipping in-app update check")
                } else {
                    // Any other failure is logged, and the app continues without an update prompt.
                    Log.e(TAG, "Failed to check for update", exception)
                }
            }
    }
}

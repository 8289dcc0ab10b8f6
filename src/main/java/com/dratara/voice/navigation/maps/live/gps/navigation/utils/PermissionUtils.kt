/*
 * Runs runtime permission requests through PermissionX for two flows, location and camera, each
 * with its own request method, result handler and pair of dialogs. A request method builds the
 * permission list, adding the notification permission on Android 13 and later. It then registers
 * the explain and settings callbacks, and only then calls request, which starts the flow.
 * PermissionX shows the reason dialog when the user denies a permission, and the settings dialog
 * when a permission can no longer be asked for. Last, it calls the result handler, which turns the
 * outcome into one of the caller's two callbacks.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.utils

import android.Manifest
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import com.dratara.voice.navigation.maps.live.gps.navigation.R
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope

object PermissionUtils {

    /**
     * Needs a live AppCompatActivity for the dialogs and strings. The result handler then calls
     * onGranted or onDenied, never both.
     */
    fun requestLocationPermissions(
        activity: AppCompatActivity,
        onGranted: () -> Unit,
        onDenied: () -> Unit,
    ) {
        val permissions = mutableListOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so it is added only there.
        // Once listed, it must also be granted to reach onGranted: with location allowed but
        // notifications refused, onDenied runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.POST_NOTIFICATIONS)
        }

        PermissionX.init(activity)
            .permissions(permissions)
            .onExplainRequestReason { s, deniedList ->
                showLocationReasonDialog(activity, s, deniedList)
            }
            .onForwardToSettings { s, deniedList ->
                showLocationSettingsDialog(activity, s, deniedList)
            }
            .request { allGranted, grantedList, deniedList ->
                onLocationPermissionResult(onGranted, onDenied,allGranted, grantedList, deniedList)
            }
    }

    /**
     * Requires every requested permission. For example, if a user on Android 12 or later grants
     * only approximate location, fine location counts as denied, allGranted is false and onDenied
     * runs.
     */
    @JvmStatic fun onLocationPermissionResult(
        onGranted: () -> Unit,
        onDenied: () -> Unit,
        allGranted: Boolean, grantedList: List<String>, deniedList: List<String>
    ) {
        if (allGranted) {
            onGranted()
        } else {
            onDenied()
        }
    }

    /**
     * The OK button asks again for the permissions in deniedList. Cancel ends the flow with them
     * still denied, which leads to onDenied.
     */
    @JvmStatic fun showLocationReasonDialog(
        activity: AppCompatActivity,
        scope: ExplainScope,
        deniedList: List<String>
    ) {
        scope.showRequestReasonDialog(
            deniedList,
            activity.getString(R.string.pleaseprovidelocation),
            activity.getString(R.string.ok),
            activity.getString(R.string.cancel)
        )
    }

    /**
     * Used for permissions the system will no longer prompt for. OK sends the user to the app's
     * settings screen, and PermissionX reports the result after they return.
     */
    @JvmStatic fun showLocationSettingsDialog(
        activity: AppCompatActivity,
        scope: ForwardScope,
        deniedList: List<String>
    ) {
        scope.showForwardToSettingsDialog(
            deniedList,
            activity.getString(R.string.permissionfromsetting),
            activity.getString(R.string.ok),
            activity.getString(R.string.cancel)
        )
    }

    fun requestCameraPermissions(
        activity: AppCompatActivity,
        onGranted: () -> Unit,
        onDenied: () -> Unit,
    ) {
        // The camera flow also asks for both location permissions. So onGranted needs camera, fine
        // and coarse location, and on API 33 and later notifications, all granted.
        val permissions = mutableListOf(Manifest.permission.CAMERA)

        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)

        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.POST_NOTIFICATIONS)
        }

        PermissionX.init(activity)
            .permissions(permissions)
            .onExplainRequestReason { s, deniedList ->
                showCameraReasonDialog(activity, s, deniedList)
            }
            .onForwardToSettings { s, deniedList ->
                showCameraSettingsDialog(activity, s, deniedList)
            }
            .request { allGranted, grantedList, deniedList ->
                onCameraPermissionResult(onGranted, onDenied,allGranted, grantedList, deniedList)
            }
    }

    /**
     * Same all-or-nothing rule as the location handler: one denied permission in the whole list is
     * enough to call onDenied.
     */
    @JvmStatic fun onCameraPermissionResult(
        onGranted: () -> Unit,
        onDenied: () -> Unit,
        allGranted: Boolean, grantedList: List<String>, deniedList: List<String>
    ) {
        if (allGranted) {

            onGranted()
        } else {

            onDenied()
        }
    }

    @JvmStatic fun showCameraReasonDialog(
        activity: AppCompatActivity,
        scope: ExplainScope,
        deniedList: List<String>
    ) {
        scope.showRequestReasonDialog(
            deniedList,
            activity.getString(R.string.providecamerapermission),
            activity.getString(R.string.ok),
            activity.getString(R.string.cancel)
        )
    }

    /**
     * Uses the same settings message as the location flow; only the reason dialog text differs
     * between the two flows.
     */
    @JvmStatic fun showCameraSettingsDialog(
        activity: AppCompatActivity,
        scope: ForwardScope,
        deniedList: List<String>
    ) {
        scope.showForwardToSettingsDialog(
            deniedList,
            activity.getString(R.string.permissionfromsetting),
            activity.getString(R.string.ok),
            activity.getString(R.string.cancel)
        )
    }
}

/*
 * Keeps at most one full-screen welcome dialog in a process-wide singleton. It shows a black,
 * immersive window over an activity and skips the show when the activity is ending or the dialog
 * is already up. Dismissal checks that the window is still attached, and it always clears the
 * stored reference so the next show builds fresh.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.utils.dialogs

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.graphics.drawable.toDrawable
import com.dratara.voice.navigation.maps.live.gps.navigation.R
import com.dratara.voice.navigation.maps.live.gps.navigation.databinding.DialogWelcomeBackBinding

object WelcomeBack {

    /**
     * Shared across all activities because this is an object, so one activity's dialog blocks
     * showDialog from another until dismissDialog clears it or the dialog stops showing.
     */
    private var dialog: Dialog? = null

    fun showDialog(activity: Activity) {
        // Showing a dialog on a finishing or destroyed activity has no valid window to attach to.
        if (activity.isFinishing || activity.isDestroyed) return

        if (dialog?.isShowing == true) return

        // Replaces any older reference whose dialog is no longer showing.
        dialog = Dialog(activity, R.style.FullScreenDialog)
        val binding = DialogWelcomeBackBinding.inflate(LayoutInflater.from(activity))

        dialog?.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(binding.root)
            setCancelable(false)
            setCanceledOnTouchOutside(false)

            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            // Lets the window extend under the system bars, so the black background reaches every
            // edge.
            window?.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            window?.setBackgroundDrawable(Color.BLACK.toDrawable())

            // Hides the status and navigation bars, and the sticky immersive flag brings them back
            // only briefly after a swipe.
            window?.decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

            // If show throws, the exception is printed and the reference stays set. Since
            // isShowing is false, the next showDialog builds a new one.
            try {
                show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun dismissDialog(activity: Activity) {
        dialog?.let {
            try {
                // A null window token means the window is already detached, so dismiss is skipped
                // rather than called on it.
                if (it.isShowing && it.window?.decorView?.windowToken != null) {
                    it.dismiss()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Runs even if dismiss throws, so a failed or skipped dismiss never leaves a stale
                // dialog held.
                dialog = null
            }
        }
    }
}

/*
 * Wraps an AlertDialog that cannot be cancelled and asks yes or no. It reports the choice through
 * caller callbacks. The layout and dialog are built once when the object is created, and show can
 * be called again on the same view. On show, the caller gets the binding so it can change the
 * layout. Both buttons go through the companion functions. These run the caller's choice callback,
 * close the dialog, and then fire onDialogDismissed.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.utils.dialogs

import android.view.View
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import com.dratara.voice.navigation.maps.live.gps.navigation.R
import com.dratara.voice.navigation.maps.live.gps.navigation.databinding.CustomDialogLayoutBinding

class ExitDialog(
    context: Context,
    private val onYesClicked: () -> Unit,
    private val onNoClicked: () -> Unit,
    private val onDialogShown: (binding: CustomDialogLayoutBinding) -> Unit,
    private val onDialogDismissed: () -> Unit
) {

    /**
     * Inflated once per instance, so each show displays the same views, including any changes
     * onDialogShown made before.
     */
    private val binding: CustomDialogLayoutBinding = CustomDialogLayoutBinding.inflate(LayoutInflater.from(context))
    private val dialog: AlertDialog = AlertDialog.Builder(context,R.style.Custom_Dialog)
        .setView(binding.root)
        .setCancelable(false)
        .create()

    private fun setupButtonListeners() {
        binding.btnYesExit.setOnClickListener { onYesButtonClick(this, it) }

        binding.btnNoExit.setOnClickListener { onNoButtonClick(this, it) }
    }

    fun show() {
        dialog.show()
        // Set after show, once the window is in use, so the themed dialog draws over a transparent
        // background.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))  // Ensure background is transparent
        onDialogShown(binding) // Pass binding to the caller
        // Runs on every show, and setOnClickListener replaces the earlier listener rather than
        // adding a second one.
        setupButtonListeners()
    }

    companion object {
        // The named forms the Java click listener calls.
        @JvmStatic fun onYesButtonClick(exitDialog: ExitDialog, view: View) = with(exitDialog) {
            // The order is choice callback, then dismiss, then onDialogDismissed, so the dismissal
            // notice always comes after the yes or no handler.
            onYesClicked()
            dialog.dismiss()
            onDialogDismissed() // Notify dialog dismissed
        }
        @JvmStatic fun onNoButtonClick(exitDialog: ExitDialog, view: View) = with(exitDialog) {
            onNoClicked()
            dialog.dismiss()
            onDialogDismissed() // Notify dialog dismissed
        }
    }
}

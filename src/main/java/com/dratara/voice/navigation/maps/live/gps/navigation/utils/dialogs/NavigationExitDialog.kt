/*
 * Asks whether to leave navigation, in an AlertDialog built anew on each showDialog call. The
 * cancel and confirm buttons go through companion functions. Each runs its caller callback and
 * then dismisses the stored dialog.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.utils.dialogs

import android.view.View
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import androidx.core.graphics.drawable.toDrawable
import com.dratara.voice.navigation.maps.live.gps.navigation.databinding.ExitNavigationDialogBinding

class NavigationExitDialog(
    private val context: Context,
    private val onCancel: () -> Unit,
    private val onConfirm: () -> Unit
) {

    /**
     * Assigned only in showDialog, and the companion functions that read it are reachable only
     * from listeners attached after that assignment.
     */
    private lateinit var alertDialog: AlertDialog

    fun showDialog() {
        val inflater = LayoutInflater.from(context)
        val binding = ExitNavigationDialogBinding.inflate(inflater)

        // No style and no setCancelable call, so with AlertDialog's defaults a back press or
        // outside tap closes it without calling onCancel or onConfirm.
        val builder = AlertDialog.Builder(context)
        builder.setView(binding.root)

        // Each call replaces alertDialog, so the buttons dismiss the dialog from the latest
        // showDialog.
        alertDialog = builder.create()
        alertDialog.show()

        // The window is present once show has run, which is why the background is set here.
        alertDialog.window!!.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())

        binding.btnNoUnfav.setOnClickListener { onCancelButtonClick(this, it) }

        binding.btnYesUnfav.setOnClickListener { onConfirmButtonClick(this, it) }
    }

    companion object {
        // The named forms the Java click listener calls.
        @JvmStatic fun onCancelButtonClick(dialog: NavigationExitDialog, view: View) = with(dialog) {
            // The callback runs before dismiss, so it sees the dialog still on screen.
            onCancel()
            alertDialog.dismiss()
        }
        @JvmStatic fun onConfirmButtonClick(dialog: NavigationExitDialog, view: View) = with(dialog) {
            onConfirm()
            alertDialog.dismiss()
        }
    }
}

/*
 * Holds one appcompat AlertDialog, built in init and not cancellable. Its single button runs the
 * retry callback and then closes it. show and dismiss let the owner control it from outside.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.utils.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.dratara.voice.navigation.maps.live.gps.navigation.databinding.NoInternetDialogBinding

class NoInternetDialogSettings(
    context: Context,
    private val onRetryClicked: () -> Unit
) {
    private val dialog: AlertDialog

    init {
        // The inflater comes from the context's system service, so the inflated views use that
        // context's theme.
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = NoInternetDialogBinding.inflate(inflater)

        // With cancellation off, only the button, onRetryClick or dismiss can close this dialog.
        dialog = AlertDialog.Builder(context)
            .setView(binding.root)
            .setCancelable(false)
            .create()

        binding.next.setOnClickListener { onRetryClick(it) }
    }

    /**
     * Public, so calling it directly does the same as tapping the button: retry callback first,
     * then dismiss.
     */
    fun onRetryClick(view: View) {
        onRetryClicked() // Callback to handle retry logic
        dialog.dismiss()
    }

    fun show() {
        dialog.show()
    }

    fun dismiss() {
        // Closes without calling onRetryClicked.
        dialog.dismiss()
    }
}

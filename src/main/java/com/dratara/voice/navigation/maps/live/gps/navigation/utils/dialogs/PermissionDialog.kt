/*
 * Builds a rounded, cancellable dialog on each show call. It fills in the icon and both texts from
 * the constructor, and its start button dismisses the dialog and then calls onButtonClicked.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.utils.dialogs

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import com.dratara.voice.navigation.maps.live.gps.navigation.R
import com.dratara.voice.navigation.maps.live.gps.navigation.databinding.PermissionDialogBinding

class PermissionDialog(
    private val context: Context,
    private val onButtonClicked: () -> Unit,
    private val iconResId: Int,
    private val locationText: String,
    private val mainText: String
) {

    fun show() {
        // A new binding and dialog are made on every call, so the class keeps no reference to an
        // earlier dialog.
        val binding = PermissionDialogBinding.inflate(LayoutInflater.from(context))
        val builder = AlertDialog.Builder(context, R.style.RoundedCornersDialog)
        builder.setView(binding.root)

        val dialog = builder.create()
        // Cancellable, so a back press or outside tap closes it without calling onButtonClicked.
        dialog.setCancelable(true)
        dialog.show()

        binding.topimage.setImageResource(iconResId)
        binding.locationtext.text = locationText
        binding.maintext.text = mainText

        binding.startbutton.setOnClickListener {
            // Dismissing first means the callback runs with this dialog already closed, before it
            // opens anything else.
            dialog.dismiss()
            onButtonClicked()
        }
    }
}

package com.dratara.voice.navigation.maps.live.gps.navigation.utils.dialogs

import android.app.Activity
import android.app.Dialog
import android.view.ViewGroup
import com.dratara.voice.navigation.maps.live.gps.navigation.databinding.ProgressDialogBinding

/**
 * The loading indicator shown while a route or the weather is fetched. Like AdsLoadingDialog it
 * has no button, so the caller dismisses it.
 */
class CustomProgressDialog(private val activity: Activity) {

    private val dialog: Dialog = Dialog(activity).apply {
        setContentView(ProgressDialogBinding.inflate(activity.layoutInflater).root)
        // Back press and outside taps cannot close it.
        setCancelable(false)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    fun showDialog() {
        // A finishing or destroyed activity has no window to show it in.
        if (!activity.isFinishing && !activity.isDestroyed && !dialog.isShowing) {
            dialog.show()
        }
    }

    fun dismissDialog() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }
}

/*
 * Shows a loading dialog that cannot be cancelled, fills the screen width over a transparent
 * window background, and starts the animation in its lottieView once the layout is built.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.utils.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.dratara.voice.navigation.maps.live.gps.navigation.databinding.LoadingAdDialogBinding

class AdsLoadingDialog(
    context: Context,
    private val allowPermission:() -> Unit
) : Dialog(context) {

    /**
     * Stays null until onCreate inflates the layout, so every access goes through safe calls.
     */
    private var binding: LoadingAdDialogBinding?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding= LoadingAdDialogBinding.inflate(layoutInflater)

        binding?.root?.let { root ->
            setContentView(root)
            // Back presses and outside taps do not close it, so the code that shows it must also
            // dismiss it.
            setCancelable(false)

            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window?.setBackgroundDrawableResource(android.R.color.transparent)

            // Posting defers playAnimation to the view's message queue, so it runs after the
            // content view is attached rather than during onCreate.
            binding?.lottieView?.post {
                binding?.lottieView?.playAnimation()
            }
        }
    }

}

/*
 * Builds an untitled dialog that cannot be cancelled, has a transparent window background and
 * shows an inflated layout, with two buttons that each run a callback supplied by the caller and
 * then close the dialog. Both show and dismiss act only while the given activity is neither
 * destroyed nor finishing.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window

import com.dratara.voice.navigation.maps.live.gps.navigation.databinding.InternetDialougeBinding

class InternetDialog(
    activity: Activity,
    private val onExitClicked:()-> Unit,
    private val onDisconnectClicked:()-> Unit
){
    private var internetDialog:Dialog? = null

    init {
        internetDialog = Dialog(activity).apply {
            this.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Back presses and outside touches cannot close it, so it leaves the screen only
            // through the two buttons or an explicit dismiss call.
            this.setCancelable(false)
            this.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            val binding = InternetDialougeBinding.inflate(LayoutInflater.from(this.context))

            setContentView(binding.root)

            binding.textNo1.setOnClickListener { onExitClick(activity, it) }
            binding.textDisconnect1.setOnClickListener { onDisconnectClick(activity, it) }
        }
    }

    fun onExitClick(activity: Activity, view: View) {
        // The callback runs before dismissal, so it still sees the dialog showing.
        onExitClicked.invoke()
        dismiss(activity)
    }

    fun onDisconnectClick(activity: Activity, view: View) {
        onDisconnectClicked.invoke()
        dismiss(activity)
    }

    fun dismiss(activity: Activity){
        if (!activity.isDestroyed && !activity.isFinishing){
            // Checking isShowing keeps repeated dismiss calls from doing anything.
            if (internetDialog != null && internetDialog!!.isShowing){
                internetDialog!!.dismiss()
            }
        }
    }

    fun show(activity: Activity){
        if (!activity.isDestroyed && !activity.isFinishing){
            if (internetDialog != null && !internetDialog!!.isShowing){
                internetDialog!!.show()
            }
        }
    }
}

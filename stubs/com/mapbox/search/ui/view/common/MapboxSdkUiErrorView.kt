// Stand-in for the Mapbox Search UI's error view (its retry click is called by the app's ForwardingClickListener).
package com.mapbox.search.ui.view.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** An error panel with a retry action. */
class MapboxSdkUiErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Run when the retry button is tapped. */
    var onRetryClickListener: (() -> Unit)? = null

    companion object {
        /** The retry button's click: runs the view's retry action. */
        @JvmStatic
        fun a(view: MapboxSdkUiErrorView, clicked: View) {
            view.onRetryClickListener?.invoke()
        }
    }
}

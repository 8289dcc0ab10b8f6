// Stand-in for the Mapbox Search UI's place bottom sheet (its click handlers are called by the app's ForwardingClickListener).
package com.mapbox.search.ui.view.place

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** A sheet showing one place, with action buttons and a close button. */
class SearchPlaceBottomSheetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /** An action button's click: hands the clicked view to the action. */
        @JvmStatic
        fun d(action: (View) -> Unit, clicked: View) {
            action(clicked)
        }

        /** The close button's click: hides the sheet. */
        @JvmStatic
        fun f(sheet: SearchPlaceBottomSheetView, clicked: View) {
            sheet.visibility = View.GONE
        }
    }
}

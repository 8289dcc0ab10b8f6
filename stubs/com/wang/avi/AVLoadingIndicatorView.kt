// Stand-in for AVLoadingIndicatorView: a plain, still ring in place of the animated indicator.
package com.wang.avi

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

class AVLoadingIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // The attrs go only to View, so the library's indicatorName and indicatorColor attributes
        // are ignored and the ring is always gray and never animates.
        color = Color.GRAY
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val preferred = (DEFAULT_SIZE_DP * resources.displayMetrics.density).toInt()
        setMeasuredDimension(
            resolveSize(preferred, widthMeasureSpec),
            resolveSize(preferred, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = min(width, height) * 0.4f
        if (radius <= 0f) return
        paint.strokeWidth = radius * 0.2f
        canvas.drawCircle(width / 2f, height / 2f, radius, paint)
    }

    private companion object {
        const val DEFAULT_SIZE_DP = 48
    }
}

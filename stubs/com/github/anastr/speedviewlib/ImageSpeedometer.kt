// Stand-in for speedviewlib's ImageSpeedometer: a plain dial with a needle and the speed as text.
package com.github.anastr.speedviewlib

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

class ImageSpeedometer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** The speed shown, clamped to 0..MAX_SPEED; speedTo sets it at once (no animation). */
    var speed: Float = 0f
        private set

    private val dialPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.GRAY
    }
    private val needlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        textAlign = Paint.Align.CENTER
    }
    private val arc = RectF()

    fun speedTo(speed: Float) {
        this.speed = speed.coerceIn(0f, MAX_SPEED)
        invalidate()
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
        val size = min(width, height).toFloat()
        if (size <= 0f) return
        val cx = width / 2f
        val cy = height / 2f
        val radius = size * 0.45f
        dialPaint.strokeWidth = size * 0.03f
        needlePaint.strokeWidth = size * 0.02f
        textPaint.textSize = size * 0.12f
        arc.set(cx - radius, cy - radius, cx + radius, cy + radius)
        // The dial runs clockwise from 135 degrees (0 km/h) over 270 degrees (MAX_SPEED).
        canvas.drawArc(arc, START_ANGLE, SWEEP_ANGLE, false, dialPaint)
        val angle = Math.toRadians((START_ANGLE + SWEEP_ANGLE * speed / MAX_SPEED).toDouble())
        val needle = radius * 0.85f
        canvas.drawLine(cx, cy, cx + needle * cos(angle).toFloat(), cy + needle * sin(angle).toFloat(), needlePaint)
        canvas.drawText(speed.toInt().toString(), cx, cy + radius * 0.6f, textPaint)
    }

    private companion object {
        /**
         * The top speed is fixed at 200 here, while speedviewlib's Gauge starts at a maxSpeed of
         * 100 that callers can change.
         */
        const val MAX_SPEED = 200f
        const val START_ANGLE = 135f
        const val SWEEP_ANGLE = 270f
        const val DEFAULT_SIZE_DP = 250
    }
}

/*
 * Draws a circle that fills the smaller side of the view. The fill colour comes from a styled
 * attribute or a setter, and a 1dp light-grey ring borders it. applyAttributes prepares both
 * paints. onDraw copies circleColor into the fill paint on every pass, so the setters only store
 * the colour and call invalidate.
 */
package com.dortalor.pdf.reader.widget.pdf_edit.draw

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.app.di2.AttrIds
import kotlin.math.min

class CommonCircleView(
    context: Context, attrs: AttributeSet?, defStyle: Int
) : View(context, attrs, defStyle) {

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var circleColor = Color.BLUE

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        applyAttributes(context, attrs)
    }

    init {
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, AttrIds.commonCircleView)
            // Index 0 is the first entry of AttrIds.commonCircleView; when that attribute is
            // absent, the current value, Color.BLUE at construction, is kept.
            circleColor = typedArray.getColor(
                0, circleColor
            )
            typedArray.recycle()
        }
        fillPaint.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = circleColor
        }

        strokePaint.apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            color = Color.parseColor("#DBDBDB")
            val borderWidthInDp = 1f
            // Converts 1dp to pixels with the system display density, so a density of 2.0 gives a
            // 2px stroke.
            strokeWidth = borderWidthInDp * Resources.getSystem().displayMetrics.density
        }
        measuredHeight
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        fillPaint.color = circleColor
        // Uses the smaller side so the circle fits both ways: a 100x60 view gives radius 30
        // centred at (50, 30).
        val radius = min(measuredWidth, measuredHeight) / 2f
        val cx = measuredWidth / 2f
        val cy = measuredHeight / 2f
        // Draw filled circle
        canvas.drawCircle(cx, cy, radius, fillPaint)
        // Draw border inside the circle's edge
        canvas.drawCircle(cx, cy, radius - strokePaint.strokeWidth / 2, strokePaint)
    }

    /**
     * Takes a colour int directly, while setColorView takes a colour resource id and resolves it
     * against this view's context.
     */
    fun setColorValueView(color: Int) {
        this.circleColor = color
        invalidate()
    }

    fun setColorView(colorResId: Int) {
        this.circleColor = ContextCompat.getColor(context, colorResId)
        invalidate()
    }
}

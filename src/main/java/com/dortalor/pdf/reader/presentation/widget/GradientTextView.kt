/*
 * Paints a text view's glyphs with a linear gradient whose span matches where the text lies rather
 * than the whole view. Colors, orientation and an optional middle stop come from styled attributes
 * at construction. onLayout builds the LinearGradient and sets it on the paint. onTextChanged and
 * setGradientOrientation only mark gradientDirty and request layout, so the next layout pass
 * rebuilds the shader even when the bounds did not change.
 */
package com.dortalor.pdf.reader.presentation.widget

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.app.di2.AttrIds
import kotlin.math.min

/**
 * Text view that paints its text with a linear gradient, horizontally or vertically.
 */
class GradientTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Both ends default to the text color, so without attributes the two stops match and onLayout
     * clears the shader.
     */
    private var startColor: Int = currentTextColor
    private var endColor: Int = currentTextColor
    // 0 = horizontal, 1 = vertical
    private var gradientOrientation: Int = 0
    /**
     * When null, the gradient has two evenly spread stops; when set, it has three stops with this
     * color at middleColorPosition.
     */
    private var middleColor: Int? = null
    private var middleColorPosition: Float = 0.5f
    private var gradientDirty: Boolean = true

    init {
        if (attrs != null) {
            val ta = this.context.obtainStyledAttributes(
                attrs,
                AttrIds.gradientTextViewAttrs,
                defStyleAttr,
                0
            )
            try {
                // Indices are positions in AttrIds.gradientTextViewAttrs; each read falls back to
                // the text color, or to horizontal, when absent.
                startColor = ta.getColor(
                    4, currentTextColor
                )
                endColor = ta.getColor(2, currentTextColor)
                gradientOrientation = ta.getInt(
                    3,
                    0
                )

                if (ta.hasValue(0)) {
                    middleColor = ta.getColor(
                        0,
                        Color.TRANSPARENT
                    )
                }

                // Clamping into 0..1 keeps the positions array ordered from 0 to 1.
                middleColorPosition = ta.getFloat(1, 0.5f).coerceIn(0f, 1f)
            } finally {
                ta.recycle()
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The shader is rebuilt when layout bounds change or when the text or orientation changes.
        if (changed || gradientDirty) {
            gradientDirty = false
            // Two equal end colors would paint a plain color, so no shader is kept; with a middle
            // color the gradient is built even then.
            if (middleColor == null &&
                (width <= 0 || height <= 0 || startColor == endColor)
            ) {
                paint.shader = null
                invalidate(); return
            }

            val txt = text ?: return

            if (txt.isEmpty() || width <= 0 || height <= 0) {
                paint.shader = null
                invalidate(); return
            }

            val iw =
                (width - paddingStart - paddingEnd).toFloat()
            val ih =
                (height - paddingTop - paddingBottom).toFloat()
            val tp = paint
            val lay = layout

            val colors: IntArray
            val positions: FloatArray?

            if (middleColor != null) {
                colors = intArrayOf(startColor, middleColor!!, endColor)
                positions =
                    floatArrayOf(
                        0f,
                        middleColorPosition,
                        1f
                    )
            } else {
                colors = intArrayOf(startColor, endColor)
                positions = null
            }

            var gradient: Shader? = null

            when (gradientOrientation) {
                0 -> {
                    if (iw <= 0f) {
                        paint.shader = null
                        invalidate(); return
                    }
                    // measureText gives the width of the whole string as one line, capped at the
                    // content width. Example: width 300, 10 px padding each side, text 100 wide,
                    // centered: cx = (280 - 100) / 2 + 10 = 100, so the gradient runs from x 100
                    // to 200.
                    val tw = min(tp.measureText(txt.toString()), iw)
                    // Absolute gravity turns START and END into LEFT or RIGHT for the current
                    // layout direction before matching.
                    val gx = Gravity.getAbsoluteGravity(gravity, layoutDirection) and
                        Gravity.HORIZONTAL_GRAVITY_MASK
                    val cx =
                        when (gx) {
                            Gravity.CENTER_HORIZONTAL ->
                                (iw - tw) / 2f + paddingLeft
                            Gravity.RIGHT -> width - paddingRight - tw
                            else -> paddingLeft.toFloat()
                        }
                    var xs = cx.coerceAtLeast(paddingLeft.toFloat())
                    val xe = min(xs + tw, (width - paddingRight).toFloat())
                    // If clamping leaves no span, gradient stays null and the shader is cleared
                    // below; CLAMP paints pixels outside the span with the end colors.
                    if (xs < xe) {
                        gradient =
                            LinearGradient(
                                xs,
                                0f,
                                xe,
                                0f,
                                colors,
                                positions,
                                Shader.TileMode.CLAMP
                            )
                    }
                }
                1 -> {
                    if (lay == null || ih <= 0f) {
                        paint.shader = null
                        invalidate(); return
                    }
                    val l = lay
                    // The text block runs from the top of the first line to the bottom of the
                    // last. Example: height 200, 20 px padding top and bottom, block 60 tall,
                    // centered: y0 = (160 - 60) / 2 + 20 = 70 and y1 = 130.
                    val textTop = l.getLineTop(0).toFloat()
                    val textBottom = l.getLineBottom(l.lineCount - 1).toFloat()
                    val gradientH = min(textBottom - textTop, ih)
                    val gravY = gravity and Gravity.VERTICAL_GRAVITY_MASK
                    val desiredTopInContent =
                        when (gravY) {
                            Gravity.CENTER_VERTICAL ->
                                (ih - gradientH) / 2f + paddingTop
                            Gravity.BOTTOM -> height - paddingBottom - gradientH
                            else -> paddingTop.toFloat()
                        }
                    val y0 = desiredTopInContent.coerceAtLeast(paddingTop.toFloat())
                    val y1 = min(y0 + gradientH, (height - paddingBottom).toFloat())
                    if (y0 < y1) {
                        gradient =
                            LinearGradient(
                                0f,
                                y0,
                                0f,
                                y1,
                                colors,
                                positions,
                                Shader.TileMode.CLAMP
                            )
                    }
                }
            }
            // Any orientation other than 0 or 1 leaves gradient null, so the text is drawn without
            // a shader.
            tp.shader = gradient
            invalidate()
        }
    }

    override fun onTextChanged(
        text: CharSequence?,
        start: Int,
        lengthBefore: Int,
        lengthAfter: Int
    ) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        gradientDirty = true
        requestLayout()
    }

    /**
     * Values outside 0..1 are ignored. requestLayout is needed because only onLayout builds the
     * shader.
     */
    fun setGradientOrientation(orientation: Int) {
        if (orientation in 0..1) {
            gradientOrientation = orientation
            gradientDirty = true
            requestLayout()
            invalidate()
        }
    }


}

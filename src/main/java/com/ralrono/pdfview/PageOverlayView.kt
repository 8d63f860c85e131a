/*
 * Draws the interactive layers over a rendered page: search-hit quads, link rectangles, a text
 * selection with a floating copy popup, a selected item's outline with a delete popup and corner
 * handles, and freehand ink strokes. Every value comes from the wrapped PageView, and page
 * coordinates become view pixels through one scale factor worked out at the start of onDraw. The
 * Paint and Path passed in are shared by all blocks, so each block sets its own color and style
 * before drawing. Each popup's rectangle is left in pageViewExt.tempBounds after it is drawn.
 */
package com.ralrono.pdfview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.dortalor.android.control.PageView
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import kotlin.jvm.internal.Ref

class PageOverlayView(
    val pageView: PageView,
    val paint: Paint,
    val path: Path,
    context: Context
) : View(context) {
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Page units to view pixels: source scale times view width over the page's source width,
        // with a width of 1 when mSize is null; for example, mSourceScale 2, width 1080 and
        // mSize.x 2160 give a scale of 1.0.
        val scale = pageView.mSourceScale * width / (pageView.mSize?.x?.toFloat() ?: 1f)

        if (!pageView.pageReleased && pageView.searchBoxes != null) {
            paint.color = -2134088192
            pageView.searchBoxes?.let { searchBoxes ->
                for (searchBox in searchBoxes) {
                    // Resetting the path for each hit keeps quads from earlier hits out of this
                    // fill; only the first quad of each hit entry is drawn, in upper-left,
                    // lower-left, lower-right, upper-right order.
                    path.reset()
                    path.moveTo(searchBox[0].ul_x * scale, searchBox[0].ul_y * scale)
                    path.lineTo(searchBox[0].ll_x * scale, searchBox[0].ll_y * scale)
                    path.lineTo(searchBox[0].lr_x * scale, searchBox[0].lr_y * scale)
                    path.lineTo(searchBox[0].ur_x * scale, searchBox[0].ur_y * scale)
                    path.close()
                    canvas.drawPath(path, paint)
                }
            }
        }
        // Link rectangles appear only while link highlighting is on, and never after the page is
        // released.
        if (!pageView.pageReleased && pageView.mLinks != null && pageView.linkHighlighting) {
            paint.color = -2147457332
            pageView.mLinks?.let { links ->
                for (link in links) {
                    canvas.drawRect(
                        link.bounds.x0 * scale,
                        link.bounds.y0 * scale,
                        link.bounds.x1 * scale,
                        link.bounds.y1 * scale,
                        paint
                    )
                }
            }
        }
        // Selection off drops any pending selection, so the two selection blocks below draw
        // nothing; the ink drawing at the end of onDraw still runs.
        if (!pageView.core.selectionEnabled) {
            pageView.textSelectionRect = null
            pageView.itemSelectBox = null
        }

        // A selection rectangle with no extracted words draws nothing, not even the popup.
        pageView.textSelectionRect?.takeIf { pageView.textWords.isNotEmpty() }?.let {
            paint.color = -2134088192

            // The holder starts empty and is passed to the TextAppearanceParser below.
            val rectRef = Ref.ObjectRef<RectF?>()

            // The copy popup is drawn only once scrolling has stopped, while the selection itself
            // is drawn on every frame.
            if (pageView.scrollFinished) {
                val context = context
                val box = pageView.textSelectionRect
                val bounds = pageView.pageViewExt.bounds
                // Missing or all-zero pageViewExt bounds skip the popup entirely.
                if (bounds == null ||
                    (bounds.left == 0f && bounds.top == 0f && bounds.right == 0f && bounds.bottom == 0f)
                ) {
                    RectF()
                } else {
                    if (context != null && box != null) {
                        // A zero-area selection is padded by 10 page units on each side so the
                        // popup still has a centre and top edge to anchor to.
                        val expandedBox = if (box.isEmpty) {
                            RectF(box.left - 10f, box.top - 10f, box.right + 10f, box.bottom + 10f)
                        } else box

                        val btnSizePx = ShadowPaintHolder.dpToPx(context, 24f)
                        val spacingPx = ShadowPaintHolder.dpToPx(context, 4f)
                        val text = getContext().getString(R.string.copy)
                        val textPaint = pageView.pageViewExt.textPaint
                        val textWidth = textPaint.measureText(text)

                        val radius = pageView.pageViewExt.radius
                        // Horizontal layout: corner radius as padding, icon, gap, label, radius
                        // again; if dpToPx returns 48 and 8 and radius is 8 with a 60-pixel label,
                        // the width is 8 + 48 + 8 + 60 + 8 = 132.
                        val totalWidth =
                            radius + btnSizePx + spacingPx + textWidth + radius

                        val h = (btnSizePx + 2f * radius)

                        val xCenter = expandedBox.centerX() * scale
                        val left = xCenter - totalWidth / 2f
                        // The popup sits fully above the selection, lifted a further 4 dp and 10
                        // dp to leave room for the arrow below it.
                        var top = (expandedBox.top * scale) - h
                        top -= ShadowPaintHolder.dpToPx(context, 4f)
                        top -= ShadowPaintHolder.dpToPx(context, 10f)

                        // Only the top is clamped to 0, so the popup stays inside the view
                        // vertically; its horizontal position is not clamped.
                        if (top < 0f) top = 0f

                        val right = left + totalWidth
                        val bottom = top + h

                        val popupBtnRect = RectF(left, top, right, bottom)

                        // The copy button's on-screen rectangle is stored here, in view pixels.
                        pageView.pageViewExt.tempBounds = popupBtnRect

                        canvas.drawRoundRect(
                            popupBtnRect,
                            radius,
                            radius,
                            pageView.pageViewExt.shadowPaint
                        )
                        // The arrow is a downward triangle 20 dp wide and 10 dp tall, hanging from
                        // the popup's bottom centre toward the selection.
                        val arrowPath = Path()
                        val centerX = popupBtnRect.centerX()
                        val bottomY = popupBtnRect.bottom
                        arrowPath.moveTo(centerX - ShadowPaintHolder.dpToPx(context, 10f), bottomY)
                        arrowPath.lineTo(centerX + ShadowPaintHolder.dpToPx(context, 10f), bottomY)
                        arrowPath.lineTo(centerX, bottomY + ShadowPaintHolder.dpToPx(context, 10f))
                        arrowPath.close()
                        canvas.drawPath(arrowPath, pageView.pageViewExt.shadowPaint)
                        val icon: Drawable? =
                            ContextCompat.getDrawable(context, R.drawable.ic_pdf_edit_copy)
                        icon?.let { drawable ->
                            val iconLeft = popupBtnRect.left + radius
                            val iconTop = popupBtnRect.centerY() - btnSizePx / 2f
                            drawable.setBounds(
                                iconLeft.toInt(),
                                iconTop.toInt(),
                                (iconLeft + btnSizePx).toInt(),
                                (iconTop + btnSizePx).toInt()
                            )
                            drawable.draw(canvas)
                        }

                        val textX = popupBtnRect.left + radius + btnSizePx + spacingPx
                        val textY = popupBtnRect.centerY()

                        // Ascent is negative and descent positive, so this centres the glyphs on
                        // textY; with an ascent of -30 and a descent of 8, the baseline falls 11
                        // pixels below the centre.
                        val baseline = textY - (textPaint.ascent() + textPaint.descent()) / 2f

                        canvas.drawText(
                            text,
                            textX,
                            baseline,
                            textPaint
                        )
                    }
                }
            }

            // Runs after the popup is drawn, passing the words, the selection rectangle and a
            // TextAppearanceParser built around this canvas, scale and paint.
            pageView.textSelector.select(
                pageView.textWords,
                it,
                TextAppearanceParser(rectRef, pageView, canvas, scale, paint)
            )
        }

        // The item popup is a square whose side is the button size plus a radius of padding on
        // each side.
        pageView.itemSelectBox?.let { box ->
            val context = context
            val pageViewExt = pageView.pageViewExt
            if (context != null) {
                val finalBox =
                    if (box.isEmpty) RectF(
                        box.left - 10f,
                        box.top - 10f,
                        box.right + 10f,
                        box.bottom + 10f
                    ) else box

                val btnSizePx = ShadowPaintHolder.dpToPx(context, 24f)
                val radius = pageViewExt.radius
                val popupHeight = btnSizePx + 2f * radius
                val popupSize = popupHeight

                // By default the square sits above the box, horizontally centred on it, lifted a
                // further 20 dp to leave room for the tip.
                val xCenter = finalBox.centerX() * scale
                val left = xCenter - popupSize / 2f
                var top = finalBox.top * scale - popupSize
                top -= ShadowPaintHolder.dpToPx(context, 10f)
                top -= ShadowPaintHolder.dpToPx(context, 10f)

                // No room above the box: try below it, otherwise center it on the box
                var isFlippedUp = top < 0f
                if (isFlippedUp) {
                    top = finalBox.bottom * scale + ShadowPaintHolder.dpToPx(context, 10f)
                    // If placing it below would run past the canvas bottom, the popup is instead
                    // centred on the box with no flip, and the tip then points down.
                    val exceedsParentTop = top + popupSize > canvas.height
                    if (exceedsParentTop) {
                        top = finalBox.centerY() * scale - popupSize / 2f
                        isFlippedUp = false
                    }
                }

                val right = left + popupSize
                val bottom = top + popupSize

                val baseRect = RectF(left, top, right, bottom)
                // When flipped, the panel is drawn 10 dp lower than baseRect so that the upward
                // tip fits in the gap between the box and the panel.
                val arrowRect = RectF(
                    left,
                    top + ShadowPaintHolder.dpToPx(context, 10f),
                    right,
                    bottom + ShadowPaintHolder.dpToPx(context, 10f),
                )
                val panelRect = if (isFlippedUp) arrowRect else baseRect

                // The stored rectangle is baseRect, not the shifted panel that is drawn when
                // flipped.
                pageViewExt.tempBounds = baseRect

                canvas.save()

                val shadowPaint = pageViewExt.shadowPaint
                canvas.drawRoundRect(panelRect, radius, radius, shadowPaint)

                canvas.restore()

                val tip = Path()

                // The flipped tip points up, with its apex at baseRect.top and its base 10 dp
                // lower along the panel's top edge; otherwise it points down from baseRect.bottom.
                if (isFlippedUp) {
                    tip.moveTo(
                        baseRect.centerX() - ShadowPaintHolder.dpToPx(context, 10f),
                        baseRect.top + ShadowPaintHolder.dpToPx(context, 10f)
                    )
                    tip.lineTo(baseRect.centerX(), baseRect.top)
                    tip.lineTo(
                        baseRect.centerX() + ShadowPaintHolder.dpToPx(context, 10f),
                        baseRect.top + ShadowPaintHolder.dpToPx(context, 10f)
                    )
                } else {
                    tip.moveTo(baseRect.centerX() - ShadowPaintHolder.dpToPx(context, 10f), baseRect.bottom)
                    tip.lineTo(baseRect.centerX() + ShadowPaintHolder.dpToPx(context, 10f), baseRect.bottom)
                    tip.lineTo(baseRect.centerX(), baseRect.bottom + ShadowPaintHolder.dpToPx(context, 10f))
                }

                tip.close()

                canvas.save()
                // The upward tip uses flippedShadowPaint and the downward tip uses the panel's own
                // shadow paint.
                val finalShadowPaint: Paint =
                    pageViewExt.flippedShadowPaint.takeIf { isFlippedUp } ?: shadowPaint
                canvas.drawPath(tip, finalShadowPaint)
                canvas.restore()

                val deleteIcon: Drawable? =
                    ContextCompat.getDrawable(context, R.drawable.ic_pdf_edit_delete)
                deleteIcon?.let { drawable ->
                    val iconLeft = baseRect.left + radius
                    // The icon moves down the same 10 dp as the panel when flipped so that it
                    // stays centred in the drawn panel.
                    val iconTop = baseRect.centerY() - btnSizePx / 2f +
                        (ShadowPaintHolder.dpToPx(context, 10f).takeIf { isFlippedUp } ?: 0f)

                    drawable.setBounds(
                        iconLeft.toInt(),
                        iconTop.toInt(),
                        (iconLeft + btnSizePx).toInt(),
                        (iconTop + btnSizePx).toInt()
                    )

                    drawable.draw(canvas)
                }
            }

            // The outline and handles are drawn even when the context is null and the popup is
            // skipped.
            paint.style = Paint.Style.STROKE
            paint.color = -12303105
            paint.strokeCap = Paint.Cap.SQUARE
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so this is 2 dp, truncated to whole pixels.
            paint.strokeWidth = TypedValue.applyDimension(
                1,
                2f,
                resources.displayMetrics
            ).toInt().toFloat()
            canvas.drawRect(
                box.left * scale,
                box.top * scale,
                box.right * scale,
                box.bottom * scale,
                paint
            )

            paint.style = Paint.Style.STROKE
            paint.color = Color.BLACK

            // Each corner handle is a black 2 dp ring scaled with the page, with a white 1 dp dot
            // drawn over it below; the rings must be drawn first so that the dots cover their
            // centres.
            canvas.drawCircle(
                box.right * scale,
                box.top * scale,
                TypedValue.applyDimension(
                    1,
                    2f,
                    resources.displayMetrics
                ).toInt().toFloat() * scale,
                paint
            )
            canvas.drawCircle(
                box.left * scale,
                box.top * scale,
                TypedValue.applyDimension(
                    1,
                    2f,
                    resources.displayMetrics
                ).toInt().toFloat() * scale,
                paint
            )
            canvas.drawCircle(
                box.right * scale,
                box.bottom * scale,
                TypedValue.applyDimension(
                    1,
                    2f,
                    resources.displayMetrics
                ).toInt().toFloat() * scale,
                paint
            )
            canvas.drawCircle(
                box.left * scale,
                box.bottom * scale,
                TypedValue.applyDimension(
                    1,
                    2f,
                    resources.displayMetrics
                ).toInt().toFloat() * scale,
                paint
            )

            paint.style = Paint.Style.FILL_AND_STROKE
            paint.color = Color.WHITE
            canvas.drawCircle(
                box.right * scale,
                box.top * scale,
                TypedValue.applyDimension(
                    1,
                    1f,
                    resources.displayMetrics
                ).toInt().toFloat() * scale,
                paint
            )
            canvas.drawCircle(
                box.left * scale,
                box.top * scale,
                TypedValue.applyDimension(
                    1,
                    1f,
                    resources.displayMetrics
                ).toInt().toFloat() * scale,
                paint
            )
            canvas.drawCircle(
                box.right * scale,
                box.bottom * scale,
                TypedValue.applyDimension(
                    1,
                    1f,
                    resources.displayMetrics
                ).toInt().toFloat() * scale,
                paint
            )
            canvas.drawCircle(
                box.left * scale,
                box.bottom * scale,
                TypedValue.applyDimension(
                    1,
                    1f,
                    resources.displayMetrics
                ).toInt().toFloat() * scale,
                paint
            )
        }
        // Every stroke is appended to one path and stroked once at the end; the color comes from
        // the core's current draw color.
        pageView.mDrawing?.let {
            val list: List<List<PointF>>? = it.toList()
            if (list != null) {

                val path = Path()
                paint.isAntiAlias = true
                paint.isDither = true
                paint.strokeJoin = Paint.Join.ROUND
                paint.strokeCap = Paint.Cap.ROUND
                paint.style = Paint.Style.FILL
                paint.strokeWidth = 5f * scale

                paint.color = pageView.core.drawColor

                for (points in list.iterator()) {

                    // A stroke with one point is drawn as a filled dot of diameter 5 × scale,
                    // matching the stroke width, while an empty stroke draws nothing.
                    if (points.size < 2) {
                        if (!points.isEmpty()) {
                            val pt = points.get(0)
                            canvas.drawCircle(
                                pt.x * scale,
                                pt.y * scale,
                                (5f * scale) / 2,
                                paint
                            )
                        }
                    } else {
                        val iter = points.iterator()

                        val first = iter.next()
                        var startX = scale * first.x
                        var startY = scale * first.y

                        path.moveTo(startX, startY)

                        while (iter.hasNext()) {

                            val next = iter.next()
                            val toX = scale * next.x
                            val toY = scale * next.y

                            // Each previous point becomes the control point and the curve ends at
                            // the midpoint to the next point, which smooths corners; with scale 1,
                            // points (0,0), (10,0), (10,10) give quadTo(0,0,5,0), then
                            // quadTo(10,0,10,5), then lineTo(10,10).
                            val controlX = startX
                            val controlY = startY

                            val mX = (controlX + toX) / 2f
                            val mY = (controlY + toY) / 2f

                            path.quadTo(controlX, controlY, mX, mY)

                            startX = toX
                            startY = toY
                        }
                        // The final line reaches the last point, which the midpoint curves stop
                        // short of.
                        path.lineTo(startX, startY)
                    }
                }

                paint.style = Paint.Style.STROKE
                canvas.drawPath(path, paint)
                // This returns the shared paint to its default state after the ink pass, but only
                // when there is a drawing to list.
                paint.reset()
            }
        }
    }
}

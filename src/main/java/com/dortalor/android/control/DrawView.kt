/*
 * Records finger strokes into one Path that is drawn with a single Paint, and stores each finished
 * stroke as a SignatureDrawer holding its color, integer width and points. Undo and redo move
 * entries between two stacks, and rebuildPath then replays what is left on undoStack into the
 * path. After each stack change, the listener receives a DrawStatus saying whether each stack is
 * non-empty, so undo and redo controls can be enabled to match.
 */
package com.dortalor.android.control

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.ralrono.pdfview.DocumentObserver
import com.ralrono.pdfview.DrawStatus
import com.ralrono.pdfview.SignatureDrawer
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.presentation.signature.draw.DrawSignatureFragment
import java.util.Stack

class DrawView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : View(context, attrs) {

    /**
     * Holds finished strokes with the oldest at the bottom, while redoStack holds undone strokes
     * and is emptied whenever a new stroke ends.
     */
    val undoStack = Stack<SignatureDrawer>()
    val redoStack = Stack<SignatureDrawer>()
    val paint = Paint()
    val path = Path()
    /**
     * Holds the points of the stroke in progress; ACTION_DOWN resets it and ACTION_UP copies it
     * into a new undoStack entry.
     */
    val currentPoints = mutableListOf<PointF>()
    var listener: DocumentObserver? = null

    val color: Int
        get() = paint.color

    val stroke: Float
        get() = paint.strokeWidth

    init {
        paint.color = ContextCompat.getColor(context, R.color.primary)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 16f
        paint.pathEffect = CornerPathEffect(10f)
        paint.strokeJoin = Paint.Join.ROUND
        paint.strokeCap = Paint.Cap.ROUND
        paint.isAntiAlias = true
        paint.isDither = true
    }
    /**
     * Gives one point list per undoStack entry, oldest first, because Stack indexes from the
     * bottom.
     */
    val drawingPoints: List<List<PointF>>
        get() = List(undoStack.size){ undoStack[it].points }

    fun setThickness(size: Int) {
        paint.strokeWidth = size.toFloat()
        invalidate()
    }

    /**
     * With asNewStroke, a red top stroke followed by a blue pick pushes a blue copy of the same
     * points, and redoStack stays unchanged. rebuildPath uses the default false so that replaying
     * strokes pushes nothing.
     */
    fun setPenColor(color: Int, asNewStroke: Boolean = false) {
        paint.color = color
        if(asNewStroke && undoStack.isNotEmpty() && undoStack.peek().color != color){
            undoStack.push(undoStack.peek().copy(color = color))
        }
        invalidate()
    }

    /**
     * Compares only the top entry and does not redraw.
     */
    fun setThicknessCompleted(thicknessPercent: Int) {
        if(undoStack.isNotEmpty() && undoStack.peek().thickness != thicknessPercent){
            undoStack.push(undoStack.peek().copy(thickness = thicknessPercent))
        }
    }

    private fun undoRedoUpdate(){
        this.listener?.onDrawChanged(DrawStatus(undoStack.isNotEmpty(), redoStack.isNotEmpty()))
    }

    fun undo() {
        if (undoStack.isNotEmpty()) {
            redoStack.push(undoStack.pop())
            // A Path cannot drop one segment, so the whole path is rebuilt from the remaining
            // entries.
            rebuildPath()
            updateButtons()
        }
    }

    fun redo() {
        if (redoStack.isNotEmpty()) {
            undoStack.push(redoStack.pop())
            rebuildPath()
            updateButtons()
        }
    }

    fun clear() {
        undoStack.clear()
        redoStack.clear()
        // Resets the path directly, since with both stacks empty there is nothing to replay.
        path.reset()
        invalidate()
        updateButtons()
    }

    fun updateButtons(){
        undoRedoUpdate()
    }

    fun setOnDrawListener(listener: DocumentObserver) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(path, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                path.moveTo(event.x, event.y)
                currentPoints.clear()
                currentPoints.add(PointF(event.x, event.y))
                // The signature screen shows no ad on cancel once the user has drawn.
                (runCatching { FragmentManager.findFragment<DrawSignatureFragment>(this) }.getOrNull())?.canShowAds = false
                invalidate()
            }
            MotionEvent.ACTION_MOVE -> {
                path.lineTo(event.x, event.y)
                currentPoints.add(PointF(event.x, event.y))
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                // The lift point extends the path but is not added to currentPoints, so the stored
                // stroke ends at the last move point. The width is truncated by toInt, so 16.5 is
                // stored as 16.
                path.lineTo(event.x, event.y)
                undoStack.push(
                    SignatureDrawer(
                        paint.color,
                        paint.strokeWidth.toInt(),
                        currentPoints.toList()
                    )
                )
                redoStack.clear()
                this.updateButtons()
                invalidate()
            }
        }
        // Returning true for every action keeps the view receiving the rest of the gesture.
        return true
    }

    /**
     * Applies each entry's color and thickness to the shared paint in turn, so afterwards the
     * paint holds the top entry's settings. The first point is drawn again with lineTo after
     * moveTo.
     */
    fun rebuildPath() {
        path.reset()
        undoStack.forEach {
            val color = it.color
            setPenColor(color)
            setThickness(it.thickness)
            if (it.points.isNotEmpty()) {
                path.moveTo(it.points[0].x, it.points[0].y)
                it.points.forEach {p->
                    path.lineTo(p.x, p.y)
                }
            }
        }

        invalidate()
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}

/*
 * Shows a cursor image that fades out shortly after its last use. Construction inflates the cursor
 * layout into this view. It sizes and places the image from the first styled attribute and takes
 * its drawable from the second. It then wires a gesture detector and two touch listeners that
 * share one boolean flag. moveCursor and show both end in showCursorView, which restarts the hide
 * timer, so the view stays visible only while calls keep arriving.
 */
package com.dortalor.pdf.reader.presentation.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.app.touch.TouchListener
import com.app.gesture.CursorGestureListener
import com.app.gesture.CursorTouchListener
import com.app.di2.AttrIds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

@SuppressLint("ClickableViewAccessibility")
class CursorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    var isVertical = true

    var cursorJob: Job? = null

    var lastX = 0f
    var lastY = 0f

    /**
     * Reads the image's measured size, so this is 0 before the first measure pass, and the !!
     * throws if the layout lacks that id.
     */
    val childViewHeight get() = findViewById<AppCompatImageView>(R.id.cursorView)!!.measuredHeight

    init {
        // With a root and attachToRoot true, inflate returns that root, so the touch listener set
        // on rootView below belongs to CursorView itself.
        val rootView = LayoutInflater.from(context).inflate(R.layout.view_cursor_read_file, this, true)
        val cursorView = rootView.findViewById<AppCompatImageView>(R.id.cursorView)!!
        val typedArray = context.obtainStyledAttributes(attrs, AttrIds.cursorViewAttrs)
        isVertical = typedArray.getBoolean(0, true)

        // The width and height resources swap between orientations, and the image sits at END when
        // vertical and at START when horizontal.
        cursorView.layoutParams = if (isVertical) {
            FrameLayout.LayoutParams(
                context.resources.getDimensionPixelSize(R.dimen.dp_36),
                context.resources.getDimensionPixelSize(R.dimen.dp_46)
            ).apply {
                gravity = Gravity.END
            }
        } else {
            FrameLayout.LayoutParams(
                context.resources.getDimensionPixelSize(R.dimen.dp_46),
                context.resources.getDimensionPixelSize(R.dimen.dp_36)
            ).apply {
                gravity = Gravity.START
            }
        }

        val possibleMove = typedArray.getDrawable(1)
        typedArray.recycle()
        cursorView.setImageDrawable(possibleMove)

        // Shared flag between the gesture listener and both touch listeners
        val possibleChange = Ref.BooleanRef()
        val detector = GestureDetector(context, CursorGestureListener(
            possibleChange, this, cursorView))

        rootView.setOnTouchListener(CursorTouchListener(this, possibleChange, detector))
        cursorView.setOnTouchListener(TouchListener(possibleChange, 1))
    }

    var onScrollerMovingCallback: ((Boolean) -> Unit)? = null
    var onScrollCallback: ((Float, Float) -> Unit)? = null

    fun showCursorView() {
        val cursorView = findViewById<AppCompatImageView>(R.id.cursorView)!!
        cursorView.alpha = 1f
        cursorView.animate().cancel()
        cursorJob?.cancel()
        cursorJob = CoroutineScope(Dispatchers.Main).launch {
            if (!isActive) return@launch
            // Each call cancels the previous job and animation first, so repeated calls keep
            // postponing the fade: 1500 ms without a call, then a 600 ms fade to transparent.
            delay(1500)
            cursorView.animate().alpha(0f).setDuration(600).withEndAction {
                // Once faded, the cursor view leaves the layout.
                if (visibility != GONE) visibility = GONE
            }.start()
        }
    }

    fun show() {
        if (visibility != VISIBLE) visibility = VISIBLE
        showCursorView()
    }

    /**
     * Moves the image along the one axis chosen by isVertical, records the position in lastY or
     * lastX and restarts the hide timer.
     */
    fun moveCursor(newPosition: Float) {
        val cursorView = findViewById<AppCompatImageView>(R.id.cursorView)!!
        if (isVertical) {
            cursorView.y = newPosition
            lastY = newPosition
        } else {
            cursorView.x = newPosition
            lastX = newPosition
        }
        showCursorView()
    }

    companion object {

        const val initialValue = 0
    }
}

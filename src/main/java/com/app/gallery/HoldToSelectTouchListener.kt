/*
 * Drag-selection over the gallery grid: the fragment's holdToReact flag gates it, move events map
 * the finger's point to an adapter position, and each new position's image goes to the view
 * model's toggleForceSelection with true.
 */
package com.app.gallery

import android.content.Context
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.dortalor.pdf.reader.presentation.image_to_pdf.gallery.GalleryFragment

/**
 * Hold to select: after an image is held (GalleryFragment.holdToReact), every image the finger then
 * moves over is selected too; lifting or cancelling the gesture ends it.
 */
class HoldToSelectTouchListener(
    private val fragment: GalleryFragment,
    context: Context,
) : RecyclerView.SimpleOnItemTouchListener() {

    private var lastPosition = RecyclerView.NO_POSITION

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_MOVE -> if (fragment.holdToReact) {
                val child = rv.findChildViewUnder(e.x, e.y) ?: return false
                val position = rv.getChildAdapterPosition(child)
                // lastPosition skips repeats, so moving within one cell sends its image once, not
                // once per move event.
                if (position != RecyclerView.NO_POSITION && position != lastPosition) {
                    lastPosition = position
                    fragment.imageAdapter.currentList.getOrNull(position)?.let {
                        fragment.galleryViewModel.toggleForceSelection(it as ImageItem, true)
                    }
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                fragment.holdToReact = false
                lastPosition = RecyclerView.NO_POSITION
            }
        }
        // Returning false never takes the gesture, so the list still scrolls and its cells still
        // get their touches.
        return false
    }
}

/*
 * Wraps a ReaderView and exposes its page position, interaction mode, scroll mode and slide mode.
 * Getters read straight from readerView and setters write to it. Two setters also reset related
 * state: changing the mode clears the focused page's text selection, and changing the scroll mode
 * turns slide mode off before refreshing. readerView must be assigned before any of these members
 * is used.
 */
package com.dortalor.android.viewer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dortalor.android.control.PageView
import com.dortalor.android.control.ReaderView
import com.dortalor.android.model.IKPdfScrollMode
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R

class IKPdfView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Reading it before assignment throws UninitializedPropertyAccessException, and every accessor
     * and setter below goes through it.
     */
    lateinit var readerView: ReaderView

    /**
     * Because attachToRoot is true, inflate returns the root, so this holds the IKPdfView itself
     * with the layout's views added as children.
     */
    val pageView: FrameLayout = LayoutInflater.from(context).inflate(
        R.layout.pdflib_page_view, this, true
    ) as FrameLayout

    init {
        run {
            val resources = context.resources
            if (resources != null) {
                val metrics = resources.displayMetrics
            }
        }
    }

    /**
     * Returns null when the displayed view is missing or is not a PageView, so callers must handle
     * the no-page case.
     */
    private fun getCurrentPageView(): PageView? {
        val view = readerView.displayedView
        return if (view is PageView) view else null
    }

    val currentPage: Int
        get() = readerView.currentPage

    val displayedViewIndex: Int
        get() = readerView.displayedViewIndex

    val mode: ReaderView.Mode
        get() = readerView.mMode

    val scrollMode: IKPdfScrollMode
        get() = readerView.scrollMode

    val slideMode: Boolean
        get() = readerView.enableSlideMode

    fun setDisplayedViewIndex(index: Int) {
        readerView.displayedViewIndex = index
    }

    fun setLinksEnabled(links: Boolean) {
        readerView.linksEnabled = links
    }

    /**
     * Clears the focused page's words and selection rectangle and redraws its overlay, so a
     * selection made in the old mode is not left on screen.
     */
    fun setMode(mode: ReaderView.Mode) {
        readerView.mMode = mode
        val focussedPageView = getCurrentPageView()
        if (focussedPageView != null) {
            focussedPageView.textWords = arrayOf()
            focussedPageView.textSelectionRect = null
            val overlayView = focussedPageView.overlayView
            overlayView?.invalidate()
        }
    }

    /**
     * Slide mode is always switched off here, so a caller that wants it with the new scroll mode
     * must call setSlideMode afterwards.
     */
    fun setScrollMode(scrollMode: IKPdfScrollMode) {
        readerView.scrollMode = scrollMode
        readerView.enableSlideMode = (false)
        readerView.refresh()
    }

    fun setSlideMode(slideMode: Boolean) {
        readerView.enableSlideMode = (slideMode)
        readerView.refresh()
    }
}

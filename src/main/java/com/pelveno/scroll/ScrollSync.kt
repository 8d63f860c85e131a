/*
 * A scroll listener whose behaviour is chosen by kind, with target cast to the type that kind
 * expects. Kind 0 recomputes FastScrollHelper's scrollbar visibility and thumb geometry. Kind 1
 * passes the last visible item position to PdfReaderFragment.loadPageBitmapList. Kinds 2 and 3
 * stop scrolling while the GalleryFragment or PageSelectionFragment flag is set. Other kinds do
 * nothing, and a mismatched target throws ClassCastException.
 */
package com.pelveno.scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortalor.pdf.reader.presentation.image_to_pdf.gallery.GalleryFragment
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderFragment
import com.dortalor.pdf.reader.presentation.split_pdf.PageSelectionFragment

class ScrollSync (val target: Any, val kind: Int): RecyclerScrollListener() {
    override fun onScrolled(r: RecyclerView, x: Int, y: Int) {
        when (kind) {
            0 -> {
                val fastScrollHelper = target as FastScrollHelper
                val verticalScrollOffset = r.computeVerticalScrollOffset()
                val horizontalScrollOffset = r.computeHorizontalScrollOffset()
                val verticalScrollRange = fastScrollHelper.recyclerView.computeVerticalScrollRange()
                val horizontalScrollRange = fastScrollHelper.recyclerView.computeHorizontalScrollRange()
                val viewHeight = fastScrollHelper.recyclerViewHeight
                val viewWidth = fastScrollHelper.recyclerViewWidth

                // A bar is needed only when the content exceeds the view on that axis and the view
                // is at least scrollbarMinimumRange long.
                fastScrollHelper.needVerticalScrollbar =
                    verticalScrollRange - viewHeight > 0 && viewHeight >= fastScrollHelper.scrollbarMinimumRange
                fastScrollHelper.needHorizontalScrollbar =
                    horizontalScrollRange - viewWidth > 0 && viewWidth >= fastScrollHelper.scrollbarMinimumRange

                if (fastScrollHelper.needVerticalScrollbar || fastScrollHelper.needHorizontalScrollbar) {
                    if (fastScrollHelper.needVerticalScrollbar) {
                        // The thumb centre maps the viewport's content midpoint onto the view.
                        // With height 1000 and range 4000, offset 0 gives (500+0)*1000/4000 = 125,
                        // and offset 3000 gives 875.
                        fastScrollHelper.verticalThumbCenterY =
                            ((viewHeight.toFloat() / 2.0f + verticalScrollOffset) * viewHeight.toFloat() / verticalScrollRange).toInt()
                        // The thumb length is the visible share of the view, integer-divided, so
                        // 1000*1000/4000 = 250, capped at the view height.
                        fastScrollHelper.verticalThumbHeight =
                            minOf(viewHeight, (viewHeight * viewHeight) / verticalScrollRange)
                    }
                    if (fastScrollHelper.needHorizontalScrollbar) {
                        fastScrollHelper.horizontalThumbCenterX =
                            ((viewWidth.toFloat() / 2.0f + horizontalScrollOffset) * viewWidth.toFloat() / horizontalScrollRange).toInt()
                        fastScrollHelper.horizontalThumbWidth =
                            minOf(viewWidth, (viewWidth * viewWidth) / horizontalScrollRange)
                    }
                    // States 0 and 1 become 1, and any other state is kept while a bar is needed.
                    if (fastScrollHelper.state == 0 || fastScrollHelper.state == 1) {
                        fastScrollHelper.setState(1)
                    }
                } else if (fastScrollHelper.state != 0) {
                    fastScrollHelper.setState(0)
                }
            }
            1 -> {
                val layoutManager = r.layoutManager as LinearLayoutManager
                val lastVisiblePage: Int = layoutManager.findLastVisibleItemPosition()
                (target as PdfReaderFragment).loadPageBitmapList(lastVisiblePage)
            }
            else -> {
            }
        }
    }

    /**
     * stopScroll runs on every state change while the flag holds.
     */
    override fun onScrollStateChanged(r: RecyclerView, newState: Int) {
        when (kind) {
            2 -> {
                val fragment = target as GalleryFragment
                if (fragment.holdToReact) r.stopScroll()
            }
            3 -> {
                val fragment = target as PageSelectionFragment
                if (fragment.isOnModeSelect) r.stopScroll()
            }
            else -> {
            }
        }
    }
}

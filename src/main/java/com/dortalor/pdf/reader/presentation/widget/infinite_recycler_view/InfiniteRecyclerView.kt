/*
 * Shows a horizontal carousel that snaps to one item per page and advances itself on a timer
 * inside the view tree's lifecycle scope. Styled attributes set the timing and the offset. A
 * CarouselScrollListener feeds page changes into currentPosition and the selection listener, and
 * pauses the timer while the user drags. startAutoScroll owns the single autoScrollJob: it cancels
 * any previous job before launching, drags and detaching cancel it, and attaching with items posts
 * a fresh start.
 */
package com.dortalor.pdf.reader.presentation.widget.infinite_recycler_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.app.di2.AttrIds
import com.app.carousel.CarouselScrollListener
import com.app.carousel.SnapSmoothScroller
import com.dortalor.pdf.binding.BannerPermissionBinding
import androidx.recyclerview.widget.PagerSnapHelper
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * InfiniteRecyclerView
 *
 * Horizontal snapping recycler view that scrolls through its items automatically.
 */
class InfiniteRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Index of the page last reached. Both swipe callbacks and the auto-scroll loop write it, and
     * it is the default start for startAutoScroll.
     */
    var currentPosition = INITIAL_POSITION

    private val binding: BannerPermissionBinding = run {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_infinite_recycler, this, false)
        addView(view)
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.internalRecyclerView)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                    .plus(view.resources.getResourceName(R.id.internalRecyclerView))
            )
        BannerPermissionBinding(view as FrameLayout, recyclerView, 4)
    }

    /**
     * These defaults are declared before the init block, so their initializers run first and the
     * attribute values read there replace them.
     */
    private var autoScrollDelay: Int = 1800
    private var startDelay: Int = 500
    private var scrollSpeed: Float = 300f
    var autoScrollJob: Job? = null
    var initialScrollDone: Boolean = false

    private var onItemSelectedListener: ((Int) -> Unit)? = null

    //region ================= INIT =================

    init {
        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            AttrIds.styleIdsF,
            defStyleAttr,
            0
        )
        val offset: Float
        try {
            // Attribute indices follow AttrIds.styleIdsF: 0 is the maxOffset value, 1 the start
            // delay, 2 the interval between scrolls and 3 the smooth-scroll speed. recycle sits in
            // finally, so the array is returned even if a read throws.
            offset = attributes.getFloat(
                0,
                0.25f
            )
            autoScrollDelay = attributes.getInteger(2, 1800)
            startDelay = attributes.getInteger(1, 500)
            scrollSpeed = attributes.getFloat(3, 300f)
        } finally {
            attributes.recycle()
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )

        val snapHelper = PagerSnapHelper()
        // Dragging stops the timer. Releasing restarts it from currentPosition without the start
        // delay, so each swipe resets the interval.
        val carouselScrollListener = CarouselScrollListener(
            snapHelper = snapHelper,
            maxOffset = offset,
            onPageChanged = {
                currentPosition = it
                onItemSelectedListener?.invoke(it)
            },
            onStartDrag = {
                autoScrollJob?.cancel()
                autoScrollJob = null
            },
            onStopDrag = {
                startAutoScroll()
            }
        )

        binding.recyclerView.apply {
            snapHelper.attachToRecyclerView(this)
            addOnScrollListener(carouselScrollListener)
        }
    }

    //endregion

    //region ================= ADAPTER =================

    var adapter: RecyclerView.Adapter<*>? = null
        set(value) {
            field = value
            binding.recyclerView.adapter = value
        }

    fun setOnItemSelectedListener(listener: (Int) -> Unit) {
        onItemSelectedListener = listener
    }

    //endregion

    //region ================= AUTO SCROLL =================

    /**
     * Start auto scroll, cancelling any scroll job that is already running.
     */
    fun startAutoScroll(
        startPos: Int = currentPosition,
        withDelay: Boolean = false,
    ) {
        // Without a lifecycle owner in the view tree, nothing starts and any existing job keeps
        // running.
        val lifecycleOwner =
            findViewTreeLifecycleOwner() ?: return

        autoScrollJob?.cancel()
        autoScrollJob = null

        // lifecycleScope cancels the job when the owner is destroyed. With the default delays and
        // withDelay true, the first scroll comes 500 + 1800 = 2300 ms after launch.
        autoScrollJob = lifecycleOwner.lifecycleScope.launch {

            if (withDelay) delay(startDelay.toLong())

            var nextPos = startPos

            while (isActive) {
                delay(autoScrollDelay.toLong())

                val itemCount = adapter?.itemCount ?: 0
                // An empty or missing adapter keeps the loop alive, and it checks again after the
                // next interval.
                if (itemCount == 0) continue

                // Wraps to the first item: with 5 items, position 4 goes to 0. A startPos beyond
                // the count, such as 7, gives 3.
                nextPos = (nextPos + 1) % itemCount

                val itemCount2 = adapter?.itemCount ?: 0
                if (itemCount2 != 0 && nextPos in 0 until itemCount2) {
                    val smoothScroller: RecyclerView.SmoothScroller =
                        SnapSmoothScroller(context, scrollSpeed).apply {
                            targetPosition = nextPos
                        }
                    binding.recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
                }

                // Updated even when no scroll was issued, so the next tick continues from this
                // index.
                currentPosition = nextPos
            }
        }
    }


    //endregion

    //region ================= LIFECYCLE =================

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val itemCount = adapter?.itemCount ?: 0
        // Starts only when items already exist and initialScrollDone is false. post runs the start
        // on a later main-loop turn, after this callback returns, from currentPosition.
        if (itemCount > 0 && !initialScrollDone) {
            post { startAutoScroll() }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the timer while the view is off the window. A later attach can restart it from
        // currentPosition.
        autoScrollJob?.cancel()
        autoScrollJob = null
    }
    //endregion

    private companion object {
        const val INITIAL_POSITION = 0
    }
}

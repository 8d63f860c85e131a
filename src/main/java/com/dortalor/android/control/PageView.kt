/*
 * Shows one document page as a ViewGroup that stacks the page image, an AnnotationEditView for the
 * selected annotation's frame and a PageOverlayView; a patch image, a progress bar and a magnifier
 * are added when needed. setPageAndSize picks the page and derives mSourceScale and mSize from the
 * page size and maxSize. It then reloads annotations and launches SetPageTask and
 * SetPageBitmapTask, while onMeasure and onLayout scale the image by width over mSize. Coordinates
 * come in three spaces: the parent's pixels, this view's pixels and page units, with scale =
 * mSourceScale * width / mSize.x linking the last two. Annotations live in two index-aligned
 * lists; hitTest sets selectedIndex, the move and resize methods edit selectedRect in view pixels,
 * and updateAnnotationPosition writes it back.
 */
package com.dortalor.android.control

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.net.Uri
import android.os.Handler
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import com.dortalor.android.control.ReaderView.Mode
import com.dortalor.android.control.ReaderView.SelectionMode
import com.dortalor.android.libpdf.Link
import com.dortalor.android.libpdf.OpaqueImageView
import com.dortalor.android.libpdf.PDFAnnotation
import com.dortalor.android.libpdf.PDFPage
import com.dortalor.android.libpdf.Quad
import com.dortalor.android.libpdf.TextSelector
import com.dortalor.android.viewer.IKPdfCore
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.drawToBitmap
import timber.log.Timber
import com.ellevel.MagnifierView
import com.sybelix.navigation.NavigationUtils
import com.ralrono.pdfview.IndexChangeListener
import com.ralrono.pdfview.PageOverlayView
import com.ralrono.pdfview.ShadowPaintHolder
import com.ralrono.pdfview.ViewMarker
import com.ralrono.pdfview.ViewMarker2
import com.app.text.StringFormatter
import com.sybelix.selection.TextSelectCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min

/** Page view combining the page image, the high-quality patch, the annotation outline and the overlay. */
class PageView(
    val mContext: Context, @JvmField val core: IKPdfCore, private val docView: WeakReference<ReaderView>,
    private val maxSize: Point, @JvmField val patchBitmap: Bitmap?, private val margin: Int
) :
    ViewGroup(mContext) {

    /**
     * Read from the owning ReaderView on every access; once that view has been collected the weak
     * reference is empty and the page acts as if in VIEW mode.
     */
    private val currentMode: Mode
        get() = docView.get()?.mMode ?: Mode.VIEW

    /**
     * Falls back to NONE without a ReaderView, so the branches of hitTest that require a matching
     * selection mode select nothing.
     */
    private val selectionMode: SelectionMode
        get() = docView.get()?.selectionMode ?: SelectionMode.NONE

    /**
     * Loaded on first use and kept for the view's lifetime; the non-null assertion turns a missing
     * font resource into an exception at that first use.
     */
    private val font: Typeface by lazy {
        ResourcesCompat.getFont(mContext.applicationContext, R.font.helvetica)!!
    }

    var loaded = false

    var pageCleared = false

    init {
        // Pairs with isOpaque returning true: the view promises to cover its whole area, so it
        // needs a solid background.
        setBackgroundColor(Color.WHITE)
    }

    var eventCallback: ViewMarker?
        get() = null
        set(value) {}

    @JvmField
    var resizeTextListener: IndexChangeListener? = null

    var searchDrawCallback: ViewMarker2? = null

    var invertColor = false

    @JvmField
    val pdfAnnotations = CopyOnWriteArrayList<PDFAnnotation>()

    /**
     * Copies each stroke of mDrawing into its own array, so strokes added or removed later don't
     * change the result; null while no drawing exists and empty for a drawing with no strokes.
     */
    val draw: Array<Array<PointF>>?
        get() {
            if (mDrawing == null) return null
            val array = mutableListOf<Array<PointF>>()
            mDrawing?.let { drawing ->
                for (i in drawing.indices) {
                    mDrawing?.getOrNull(i)?.toTypedArray()?.let { array.add(it) }
                }
            }
            return array.toTypedArray()
        }

    /**
     * Hands out the live list, not a copy, so callers see reloads and clears as they happen.
     */
    fun getListPDFAnnotations(): List<PDFAnnotation> {
        return this.pdfAnnotations
    }

    /**
     * While true, onLayout drops the annotation outline and the selection unless the mode is
     * ADD_SIGNATURE or EDIT_IMAGE_AND_TEXT.
     */
    var pageViewScaling: Boolean = false

    @JvmField
    var page: Int = 0

    /**
     * Frame of the selected annotation in this view's pixels; the move and resize methods edit it
     * in place and updateAnnotationPosition converts it back to page units.
     */
    @JvmField
    val selectedRect = RectF()

    /**
     * Pixel size of the unzoomed page image; onMeasure reports it when unconstrained and onLayout
     * divides by it to scale the image.
     */
    @JvmField
    var mSize: Point? = null

    /**
     * Factor from page units to unzoomed image pixels. Each scale in this class is this value
     * times width over mSize.x, so it equals mSourceScale while the view is not zoomed.
     */
    @JvmField
    var mSourceScale = 0f

    var mZoom = 1.0

    @JvmField
    var imageView: OpaqueImageView? = null

    /**
     * Current freehand drawing, one point list per stroke.
     */
    @JvmField
    var mDrawing: ArrayList<ArrayList<PointF>>? = null

    /**
     * Set by hitTest for text, free-text, square and circle hits; setting it invalidates the
     * overlay so the change is drawn.
     */
    var itemSelectBox: RectF? = null
        set(itemSelectBox) {
            field = itemSelectBox
            overlayView?.invalidate()
        }

    var outlineView: AnnotationEditView? = null

    /**
     * Only a true value redraws the overlay; setting false just records that scrolling is under
     * way.
     */
    var scrollFinished = false
        set(value) {
            field = value
            if (value) {
                overlayView?.invalidate()
            }
        }

    var editing = false

    var textAutoResize = false

    @JvmField
    var zoomStartX = 0f

    @JvmField
    var magnifierStartX = 0f

    @JvmField
    var magnifierStartY = 0f

    @JvmField
    var touchSlop = 0f

    val imageMatrix: Matrix = Matrix()

    /**
     * Built once with this view as its control, so showMagnifier adds it as a child of this page;
     * it stays detached and disabled until first shown, and its 222-pixel layout matches
     * magnifierSize.
     */
    private val magnifier: MagnifierView = MagnifierView(context).apply {
        this.fillPaint = Paint()
        this.borderPaint = Paint()
        this.lensMatrix = Matrix()

        this.enabled = false
        this.control = this@PageView

        this.zoomX = 1.5f
        this.zoomY = 1.5f

        this.magnifierSize = 222
        this.gap = 50

        layoutParams = ViewGroup.LayoutParams(222, 222)
    }

    /**
     * Runs on the main thread; tasks touching views must stay on it.
     */
    @JvmField
    val scope = CoroutineScope(Dispatchers.Main)

    private var markupJob: Job? = null

    /**
     * Each job starts as a plain Job so the first cancel has something to cancel; the job is
     * replaced, not reused, when new work is launched.
     */
    private var renderJob: Job = Job()

    private var pageJob: Job = Job()

    private var hqJob: Job = Job()

    private var clickAnnotationJob: Job? = null

    /**
     * Allocated once at construction for the full maxSize at four bytes per pixel: a 1080 by 1920
     * maximum takes about 8.3 MB.
     */
    @JvmField
    val snapshotBitmap: Bitmap? = Bitmap.createBitmap(maxSize.x, maxSize.y, Bitmap.Config.ARGB_8888)

    /**
     * View size the patch was made for; onLayout drops the patch when the view size no longer
     * matches.
     */
    var hqSize: Point? = null

    @JvmField
    var offsetY = -40

    /**
     * Patch area in this view's coordinates; together with hqSize it lets updateHqPatch skip a
     * render when nothing moved.
     */
    var hqRect: Rect? = null

    var hqImageView: OpaqueImageView? = null

    /**
     * Last font size chosen by auto-resizing in updateAnnotationRect, and the starting size of
     * textPaint.
     */
    var textSize: Float = 40f

    /**
     * Setting new boxes invalidates the overlay so the change is drawn.
     */
    var searchBoxes: Array<Array<Quad>>? = null
        set(value) {
            field = value
            overlayView?.invalidate()
        }

    val textSelector: TextSelector = TextSelector()

    /**
     * Shared with createTextRect, which overwrites its textSize on each call, so its size is
     * whatever the last caller set.
     */
    private var textPaint: Paint = Paint().apply {
        typeface = font
        textSize = this@PageView.textSize
    }

    var mLinks: Array<Link>? = null

    @JvmField
    var hqValid: Boolean = false

    @JvmField
    var overlayView: PageOverlayView? = null

    var widgetJob: Job? = null

    /**
     * Cleared by setPageAndSize and set by resetState, marking whether the view still holds a
     * page.
     */
    var pageReleased = false

    /**
     * Toggling invalidates the overlay so the change is drawn.
     */
    var linkHighlighting = false
        set(enabled) {
            field = enabled
            overlayView?.invalidate()
        }

    var drawingEnabled = false

    var pendingRefresh: Boolean = false

    /**
     * Bound to the looper of the thread that builds the view; releaseResources removes everything
     * still queued on it.
     */
    val mHandler: Handler = Handler()

    @JvmField
    var progressBar: ProgressBar? = null

    /**
     * Selection area in this view's pixels that markupSelection passes to the text selector.
     */
    @JvmField
    var textSelectionRect: RectF? = null

    @JvmField
    var textWords = arrayOf<Array<TextWord>>()

    /**
     * Index-aligned with pdfAnnotations: both are refilled together by reloadAnnotations, and
     * selectedIndex and hitTest use one index for both lists.
     */
    val annotations = CopyOnWriteArrayList<Annotation>()

    /**
     * Its tempBounds are what isInsideSelection tests against; null until something sets them.
     */
    var pageViewExt = ShadowPaintHolder(context)

    @JvmField
    var selectedAnnotation: PDFAnnotation? = null
    /**
     * -1 means no annotation is selected; every method that indexes the annotation lists checks
     * for it first.
     */
    @JvmField
    var selectedIndex = -1

    val widgetRects = arrayOf<RectF>()

    /**
     * Holding the lock on core keeps gotoPage and getLinks together, so no other thread can switch
     * the current page between the two calls.
     */
    val linkInfo: Array<Link>
        get() {
            var links = arrayOf<Link>()
            synchronized(core) {
                core.gotoPage(page)
                links = core.currentPage?.getLinks() ?: arrayOf()
            }
            return links
        }

    fun setOnResizeAddTextListener(listener: IndexChangeListener) {
        resizeTextListener = listener
    }

    /**
     * Must run before the view is laid out for a page: it sets page, mSourceScale and mSize, which
     * every scale computation and onMeasure depend on.
     */
    fun setPageAndSize(page: Int, size: PointF) {
        // Cancels a pending bitmap task from the previous page so it can't deliver an image for
        // the wrong page.
        pageJob.cancel()
        pageReleased = false
        overlayView?.invalidate()

        this.page = page

        if (imageView == null) {
            // The image view is created only once and reused for later pages; the MATRIX scale
            // type lets onLayout scale it with imageMatrix.
            imageView = OpaqueImageView(mContext).apply { scaleType = ImageView.ScaleType.MATRIX }
            addView(imageView)
        }

        // Runs before the scale is computed, so updateAnnotationLimits still uses the previous
        // mSourceScale and mSize here.
        reloadAnnotations()

        // Fits the page inside maxSize: a 612 by 792 page in 1080 by 1920 gives min(1.7647,
        // 2.4242) = 1.7647 and mSize 1080 by 1397.
        mSourceScale = min((maxSize.x / size.x).toDouble(), (maxSize.y / size.y).toDouble())
            .toFloat()
        this.mSize = Point((size.x * mSourceScale).toInt(), (size.y * mSourceScale).toInt())

        imageView?.setImageBitmap(null)

        // Main.immediate starts each task at once when already on the main thread, before the
        // outline and overlay views below exist.
        renderJob = CoroutineScope(Dispatchers.Main.immediate).launch(block = SetPageTask(this))
        pageJob = CoroutineScope(Dispatchers.Main.immediate).launch(block = SetPageBitmapTask(this))

        val codecMarker = Paint()
        val tempPath = Path()

        // The outline view is added before the overlay so the overlay is drawn above it; both are
        // created only for the first page and then reused.
        val editView = outlineView
        if (editView == null) {
            outlineView = AnnotationEditView(mContext).also {
                addView(it)
            }
        }

        outlineView?.let {
            if (overlayView == null) {
                overlayView = PageOverlayView(this, codecMarker, tempPath, mContext)
                addView(overlayView)
            }
        }
        // Makes onMeasure and onLayout pick up the new mSize.
        requestLayout()
    }

    /**
     * Drops pending page and patch work before starting UpdateTask; plain Main dispatch queues it
     * for a later pass of the main loop.
     */
    fun refreshPage() {
        pageJob.cancel()
        hqJob.cancel()
        pageJob = CoroutineScope(Dispatchers.Main).launch(block = UpdateTask(this))
    }

    /**
     * Converts page units to view pixels: with scale 2, (10, 20, 110, 70) becomes (20, 40, 220,
     * 140); a null rect leaves the selection as it was.
     */
    fun setSelectedRect(rect: RectF?) {
        if (rect == null) return
        val scale = mSourceScale * width / (mSize?.x?.toFloat() ?: 1f)
        selectedRect.set(
            RectF(rect).apply {
                top *= scale
                left *= scale
                right *= scale
                bottom *= scale
            }
        )
        // Zero delta redraws the outline for the new rect without growing or shrinking it.
        updateOutline(0f, false)
    }

    /**
     * Inverse of setSelectedRect: divides view pixels by the scale to get page units, then stores
     * them on the selected annotation.
     */
    fun updateAnnotationRect(rect: RectF) {
        if (selectedIndex == -1 || selectedIndex >= pdfAnnotations.size) return
        val scale = mSourceScale * width / (mSize?.x?.toFloat() ?: 1f)

        val scaledRect = RectF(
            rect.left / scale,
            rect.top / scale,
            rect.right / scale,
            rect.bottom / scale
        )

        // selectedAnnotation wins over the indexed entry when both exist.
        val curr = selectedAnnotation ?: pdfAnnotations[selectedIndex]
        // 13: stamp, 2: free text
        if (curr.type == 13 || curr.type == 2) {
            if (textAutoResize) {
                val contents = curr.contents
                val text = contents.trim()
                // One line per word at most: "big red stamp" counts two separators and allows
                // three lines.
                val maxLines = text.count { it == ' ' || it == '\n' } + 1

                // Khởi tạo Paint
                val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                    typeface = ResourcesCompat.getFont(mContext.applicationContext, R.font.helvetica)
                }

                var textSize = 100f // Kích thước chữ ban đầu
                var layout: StaticLayout

                // Tries sizes from 100 down in steps of 2 until no line is wider than the box, the
                // text is not taller and nothing is ellipsized.
                do {
                    textPaint.textSize = textSize
                    layout = StaticLayout.Builder.obtain(contents, 0, contents.length, textPaint, scaledRect.width().toInt())
                        .setAlignment(Layout.Alignment.ALIGN_CENTER)
                        .setMaxLines(maxLines)
                        .setEllipsize(TextUtils.TruncateAt.END)
                        .build()

                    // Kiểm tra kích thước của StaticLayout
                    var maxLineWidth = 0f
                    var hasEllipsis = false
                    for (line in 0 until layout.lineCount) {
                        val lineWidth = layout.getLineWidth(line)
                        if (lineWidth > maxLineWidth) {
                            maxLineWidth = lineWidth
                        }
                        if (layout.getEllipsisCount(line) > 0) {
                            hasEllipsis = true
                        }
                    }

                    if (maxLineWidth > scaledRect.width() || layout.height > scaledRect.height() || hasEllipsis) {
                        textSize -= 2f // Giảm kích thước chữ và tiếp tục thử
                    }
                } while (maxLineWidth > scaledRect.width() || layout.height > scaledRect.height() || hasEllipsis)
                // Keeps 80% of the fitted size as a margin: a fit at 36 gives 28.8, and anything
                // below 1 becomes 1.
                var fontSize = textSize * 0.8f
                if (fontSize < 1f) {
                    fontSize = 1f
                }

                curr.setDefaultAppearance("NotoSans", fontSize, curr.defaultAppearance.color)
                this.textSize = fontSize
                // The integer setter truncates, so 28.8 is stored as 28 here while the appearance
                // keeps 28.8.
                curr.setTextSize(fontSize.toInt())
                resizeTextListener?.onIndexChanged(this.textSize.toInt())
            }

            // Only types 13 and 2 get their rect rewritten and updated; other types are left
            // untouched.
            curr.rect = com.dortalor.android.libpdf.Rect(scaledRect.left, scaledRect.top, scaledRect.right, scaledRect.bottom)
            curr.update()
        }
    }

    /**
     * Called with the view's frame in parent coordinates. It clips the region 0..maxSize.x by
     * 0..maxSize.y + margin against that frame and moves the result into this view's coordinates.
     * With left -500, top -300 and a 2160 by 2794 view, the patch area is (500, 300, 1580, 2220 +
     * margin).
     */
    fun updateHqPatch(fromTouch: Boolean) {
        val viewArea = Rect(left, top, right, bottom)
        // The patch is only used when both sides differ from the unzoomed page size
        if (viewArea.width() != mSize?.x && viewArea.height() != mSize?.y) {
            val patchViewSize = Point(viewArea.width(), viewArea.height())
            val patchArea = Rect(0, 0, maxSize.x, maxSize.y + margin)
            // A view scrolled fully outside that region gets no patch, and the old patch is kept.
            if (!patchArea.intersect(viewArea)) return
            patchArea.offset(-viewArea.left, -viewArea.top)
            val areaUnchanged = patchArea == hqRect && patchViewSize == hqSize
            // An unchanged area redraws only when a touch asked for it.
            if (areaUnchanged && !fromTouch) return
            // False only for a touch on an unchanged area, letting the task update the patch
            // without redrawing it all.
            val completeRedraw = !(areaUnchanged && fromTouch)
            hqJob.cancel()
            if (hqImageView == null) {
                hqImageView = OpaqueImageView(mContext).apply { scaleType = ImageView.ScaleType.MATRIX }
                addView(hqImageView)
                // The patch view is added after the overlay, so the overlay is moved back on top
                // of it.
                overlayView?.bringToFront()
            }
            // Without a patch bitmap the view is still created, but nothing is launched.
            if (patchBitmap == null) return
            hqJob = CoroutineScope(Dispatchers.Main.immediate).launch(
                block = UpdateHqTask(completeRedraw, this, patchViewSize, patchArea)
            )
            return
        }
        // Reached when either side matches the unzoomed size; the patch is cleared because the
        // base image already suffices.
        hqImageView?.setImageBitmap(null)
        hqImageView?.invalidate()
    }

    /**
     * Commits selectedRect to the selected annotation. In ADD_SIGNATURE mode it first converts to
     * page units and then scales or moves the ink, depending on textAutoResize and isScaling.
     */
    fun updateAnnotationPosition(isScaling: Boolean) {
        // runCatching swallows any exception from these updates, so the reload and refresh below
        // run even when the update failed.
        runCatching {
            if (currentMode == Mode.ADD_SIGNATURE) {
                val scale = mSourceScale * width / (mSize?.x?.toFloat() ?: 1f)
                val rect = RectF(selectedRect)
                val scaleInk = isScaling && textAutoResize
                val moveInk = isScaling && !textAutoResize
                if (scaleInk) {
                    rect.left /= scale
                    rect.top /= scale
                    rect.right /= scale
                    rect.bottom /= scale
                    scaleInkToRect(rect)
                } else if (moveInk) {
                    rect.left /= scale
                    rect.top /= scale
                    rect.right /= scale
                    rect.bottom /= scale
                    updateInkBounds(rect)
                } else {
                    updateAnnotationRect(selectedRect)
                }
            } else {
                Timber.tag("devtrace")
                Timber.d("---> update Position Annotate")
                updateAnnotationRect(selectedRect)
            }
        }
        // Reload makes the lists reflect the updated annotation; the true flag forces a patch
        // redraw even if its area is unchanged.
        reloadAnnotations()
        updateHqPatch(true)
        refreshPage()
    }

    /**
     * With auto-resize, the wrap width is the page width minus the selection's left edge, and the
     * box is placed at the selection; without it, the box is centered on the page.
     */
    fun measureTextBox(text: String, textSize: Float, isTextAutoResize: Boolean): RectF {
        val pageBounds = core.pageBounds().toRectF()
        val maxWidth =
            if (isTextAutoResize) pageBounds.width().toInt() - selectedRect.left.toInt() else pageBounds.width().toInt()
        val padding = 20f
        // The wrap width drops 20 on each side: a 612-wide page wraps at 572, and widths of 40 or
        // less become 0.
        val width = if (maxWidth - 2 * padding <= 0) 0 else maxWidth - 2 * padding.toInt()
        // Use StaticLayout to calculate the size
        val textPaint =
            TextPaint().apply {
                typeface = ResourcesCompat.getFont(mContext.applicationContext, R.font.helvetica)
                this.textSize = textSize
            }
        val layout = StaticLayout.Builder.obtain(text, 0, text.length, textPaint, width)
            .setAlignment(Layout.Alignment.ALIGN_CENTER)
            .build()

        // Find the width and height needed for the text
        val textWidth = (0 until layout.lineCount).maxOf { layout.getLineWidth(it) }
        val textHeight = layout.height

        val boundingBox = RectF(0f, 0f, textWidth, textHeight.toFloat())

        val calculatedWidth = boundingBox.width()
        val calculatedHeight = boundingBox.height()

        // Place the box at the selection, or center it on the page
        val left: Float
        val top: Float

        if (isTextAutoResize) {
            left = selectedRect.left
            top = selectedRect.top
        } else {
            left = pageBounds.centerX() - calculatedWidth / 2
            top = pageBounds.centerY() - calculatedHeight / 2
        }

        // Padding is added on the right only, after centering on the text width: a 100-wide text
        // on a 612-wide page spans 256 to 396.
        val right = left + calculatedWidth + 2 * padding
        val bottom = top + calculatedHeight

        return RectF(left, top, right, bottom)
    }

    /**
     * Recomputes resize limits for every annotation in view pixels, so it must run again after
     * zoom changes; reloadAnnotations calls it on each reload.
     */
    fun updateAnnotationLimits() {
        val scale = mSourceScale * width / (mSize?.x?.toFloat() ?: 1f)

        pdfAnnotations.forEach {
            // 2: free text, 28: ink signature, 13: stamp
            if (it.type == 2) {
                val pageBounds = core.pageBounds().toRectF()

                it.setTextColor(NavigationUtils.toTextColor(it.defaultAppearance.color))
                it.setTextSize(it.defaultAppearance.size.toInt())
                it.minWidth = 60f
                it.minHeight = 40f
                // Free text may grow to the whole page at the current zoom but not below a fixed
                // 60 by 40.
                it.maxWidth = pageBounds.width() * scale
                it.maxHeight = pageBounds.height() * scale
            } else if (it.type == 28) {
                // Type 28 limits come from the annotation's text measured at sizes 10 and 100,
                // then scaled to view pixels.
                val minRect =
                    createTextRect(this, it.contents, 10f)
                val maxRect =
                    createTextRect(this, it.contents, 100f)

                it.setTextColor(NavigationUtils.toTextColor(it.defaultAppearance.color))
                it.setTextSize(it.defaultAppearance.size.toInt())
                it.minWidth = minRect.width() * scale
                it.minHeight = minRect.height() * scale
                it.maxWidth = maxRect.width() * scale
                it.maxHeight = maxRect.height() * scale
            } else if (it.type == 13) {
                val pageBounds = core.pageBounds().toRectF()
                // Type 13 keeps a fixed 150 by 150 minimum, which the move and resize methods also
                // use.
                it.minWidth = 150f
                it.minHeight = 150f
                it.maxWidth = pageBounds.width() * scale
                it.maxHeight = pageBounds.height() * scale
            }
        }
    }

    /**
     * Does nothing without a selection or an outline view; in ADD_SIGNATURE mode it only re-frames
     * selectedRect.
     */
    fun updateOutline(deltaRect: Float, isGreater: Boolean) {
        if (selectedIndex == -1 || outlineView == null) return

        if (currentMode == Mode.ADD_SIGNATURE) {
            outlineView?.beginEditing(selectedRect, true)
        } else {
            val annotate = pdfAnnotations.getOrNull(selectedIndex) ?: return
            val type = annotate.type
            if (type == 2) {
                // Spreads the change over both sides: a delta of 20 moves each edge 10 pixels,
                // growing or shrinking the rect by 20 in each direction.
                if (isGreater) {
                    selectedRect.set(
                        selectedRect.left - deltaRect / 2,
                        selectedRect.top - deltaRect / 2,
                        selectedRect.right + deltaRect / 2,
                        selectedRect.bottom + deltaRect / 2
                    )
                } else {
                    selectedRect.set(
                        selectedRect.left + deltaRect / 2,
                        selectedRect.top + deltaRect / 2,
                        selectedRect.right - deltaRect / 2,
                        selectedRect.bottom - deltaRect / 2
                    )
                }
                outlineView?.beginEditing(selectedRect, false)
            } else if (type == 13) {
                val scale = mSourceScale * width / (mSize?.x?.toFloat() ?: 1f)

                // The page bounds in view pixels become parentRect, giving the outline the area
                // the frame must stay within.
                val originalRect = core.pageBounds().toRectF()
                val scaledRect = RectF(originalRect).apply {
                    top *= scale
                    left *= scale
                    right *= scale
                    bottom *= scale
                }
                outlineView?.run {
                    val selection = this@PageView.selectedRect
                    Timber.tag("drawOutlineAnnotateFrame")
                    Timber.e("ADD ANNOT --> $selection <---")

                    annotType = AddAnnotateViewContainer.AnnotType.IMAGE
                    // The frame sits 40 pixels outside the selection, the same padding
                    // hitTestHandles uses in page units.
                    val frameRect =
                        RectF(
                            selection.left - 40f,
                            selection.top - 40f,
                            selection.right + 40f,
                            selection.bottom + 40f
                        )
                    annotRect = frameRect
                    parentRect = scaledRect

                    val centerX = frameRect.left + frameRect.width() / 2
                    val centerY = frameRect.top + frameRect.height() / 2

                    editPath.reset()
                    // Segments start 30 from each corner and stop 15 short of each edge's
                    // midpoint, inset 15 from the frame, which leaves a 30-pixel break in the
                    // middle of every edge.
                    val gap = 30f
                    // Each frame edge is drawn as two segments split at its midpoint
                    editPath.apply {
                        moveTo(frameRect.left + gap, frameRect.top + 15f)
                        lineTo(centerX - 15f, frameRect.top + 15f)
                        moveTo(centerX + 15f, frameRect.top + 15f)
                        lineTo(frameRect.right - gap, frameRect.top + 15f)
                        moveTo(frameRect.right - 15f, frameRect.top + gap)
                        lineTo(frameRect.right - 15f, centerY - 15f)
                        moveTo(frameRect.right - 15f, centerY + 15f)
                        lineTo(frameRect.right - 15f, frameRect.bottom - gap)
                        moveTo(frameRect.right - gap, frameRect.bottom - 15f)
                        lineTo(centerX + 15f, frameRect.bottom - 15f)
                        moveTo(centerX - 15f, frameRect.bottom - 15f)
                        lineTo(frameRect.left + gap, frameRect.bottom - 15f)
                        moveTo(frameRect.left + 15f, frameRect.bottom - gap)
                        lineTo(frameRect.left + 15f, centerY + 15f)
                        moveTo(frameRect.left + 15f, centerY - 15f)
                        lineTo(frameRect.left + 15f, frameRect.top + gap)
                    }
                    // Redraws the outline view itself, since editPath was rebuilt in place.
                    invalidate()

                    Timber.tag("drawOutlineAnnotateFrame")
                    Timber.e("ADD ANNOT  --> END <---")
                }
            }
        }

        // check view
        outlineView?.let {
            // The outline is added with addView in setPageAndSize, so its parent is this page and
            // the cast holds.
            val parent = it.parent as ViewGroup
            val isViewInFront = parent.getChildAt(parent.childCount - 1) === it
            Timber.tag("ViewCheck")
            Timber.d("Is view in front? $isViewInFront")

            // Keeps the outline above the image, patch and overlay so its frame and buttons stay
            // visible.
            if (!isViewInFront) {
                outlineView?.bringToFront()
            }
        }
    }

    /**
     * Takes page units. It returns a hit kind with the matching PDFAnnotation, or null; it also
     * changes selectedIndex, itemSelectBox and the outline as a side effect.
     */
    fun hitTest(x: Float, y: Float): Pair<Hit, Any?>? {
        val scale = mSourceScale * width / (mSize?.x?.toFloat() ?: 1f)

        // First check existing annotation selection
        if (selectedIndex != -1 && selectedAnnotation != null) {
            outlineView?.let { container ->
                val scaledX = x * scale
                val scaledY = y * scale

                if (container.secondButtonRect.contains(scaledX, scaledY) ||
                    container.thirdButtonRect.contains(scaledX, scaledY) ||
                    container.isOnResizeHandle(scaledX, scaledY) ||
                    container.firstButtonRect.contains(scaledX, scaledY) ||
                    container.isInsideAnnotRect(scaledX, scaledY)
                ) {
                    return hitTestHandles(x, y, scale)
                }
            }
        }

        // Then check all annotations
        for ((i, annot) in annotations.withIndex()) {
            val annotRect = RectF(annot.left, annot.top, annot.right, annot.bottom)
            val pdfRect = pdfAnnotations

            // Annotations whose isPreRemove is 1 can't be hit.
            if (annotRect.contains(x, y) && annot.isPreRemove != 1) {
                // A listed type whose mode doesn't match falls through to the next annotation; an
                // unlisted type stops the search with null and leaves the current selection
                // untouched.
                when (annot.type) {
                    AnnotationType.TYPE_TEXT, AnnotationType.TYPE_FREE_TEXT,
                    AnnotationType.TYPE_SQUARE, AnnotationType.TYPE_CIRCLE -> {
                        if (selectionMode == SelectionMode.ANNOTATION) {
                            selectedIndex = i
                            itemSelectBox = null
                            outlineView?.clearEditing()
                            itemSelectBox = annot
                            // Returns the pdfAnnotations entry at the same index, which relies on
                            // the two lists staying aligned.
                            return Hit.Annotation to pdfRect.getOrNull(selectedIndex)
                        }
                    }
                    AnnotationType.TYPE_WIDGET, AnnotationType.TYPE_STAMP -> {
                        if (selectionMode == SelectionMode.STAMP && currentMode == Mode.EDIT_IMAGE_AND_TEXT) {
                            selectedIndex = i
                            itemSelectBox = null
                            outlineView?.clearEditing()
                            setSelectedRect(annot)
                            return Hit.Annotation to pdfRect.getOrNull(selectedIndex)
                        }

                    }
                    AnnotationType.TYPE_INK_SIGNATURE -> {
                        if (selectionMode == SelectionMode.SIGNATURE) {
                            selectedIndex = i
                            itemSelectBox = null
                            outlineView?.clearEditing()
                            setSelectedRect(annot)
                            return Hit.Annotation to pdfRect.getOrNull(selectedIndex)
                        }

                    }
                    else -> return null
                }
            } else {
                // For a point outside this annotation, these modes still give the selected
                // annotation's buttons a chance to take the touch.
                if (currentMode == Mode.EDIT_IMAGE_AND_TEXT ||
                    (annot.type == AnnotationType.TYPE_INK_SIGNATURE && currentMode == Mode.ADD_SIGNATURE) ||
                    (currentMode == Mode.VIEW && annot.type == AnnotationType.TYPE_INK)
                ) {

                    if (selectedIndex != -1) {
                        if (annot.type == AnnotationType.TYPE_STAMP ||
                            annot.type == AnnotationType.TYPE_FREE_TEXT ||
                            annot.type == AnnotationType.TYPE_INK_SIGNATURE
                        ) {
                            val scale = mSourceScale * width / (mSize?.x?.toFloat() ?: 1f)
                            val handleResult = hitTestHandles(x, y, scale)
                            if (handleResult != null) return handleResult
                        }
                    } else if (annotRect.contains(x, y) && annot.isPreRemove != 1) {
                        selectedIndex = i
                        when (annot.type) {
                            AnnotationType.TYPE_TEXT, AnnotationType.TYPE_FREE_TEXT,
                            AnnotationType.TYPE_SQUARE, AnnotationType.TYPE_CIRCLE -> {
                                itemSelectBox = annot
                            }
                            AnnotationType.TYPE_WIDGET, AnnotationType.TYPE_STAMP, AnnotationType.TYPE_INK_SIGNATURE -> {
                                setSelectedRect(annot)
                            }
                            else -> Unit
                        }

                        return Hit.Annotation to pdfRect.getOrNull(selectedIndex)
                    }
                }
            }
        }

        // No selection case
        selectedIndex = -1
        // Nothing was hit, so the outline and highlight box are cleared along with the index.
        outlineView?.clearEditing()
        itemSelectBox = null
        return null
    }

    /**
     * x and y are in page units, and the outline's button rects are in view pixels, so each test
     * multiplies by scale; the padded rect below stays in page units.
     */
    fun hitTestHandles(x: Float, y: Float, scale: Float): Pair<Hit, Any?>? {
        val annotation = annotations.getOrNull(selectedIndex) ?: return null
        val selectRect = RectF(
            annotation.left - 40f,
            annotation.top - 40f,
            annotation.right + 40f,
            annotation.bottom + 40f
        )

        with(outlineView) {
            // The first button resizes in ADD_SIGNATURE mode or for type 2, and otherwise reports
            // a left flip.
            if (this?.firstButtonRect?.contains(x * scale, y * scale) == true) {
                return if (currentMode == Mode.ADD_SIGNATURE) {
                    Hit.ChangeAnnotationSize to selectedAnnotation
                } else {
                    if (selectedAnnotation?.type == 2) {
                        Hit.ChangeAnnotationSize to selectedAnnotation
                    } else {
                        Hit.ImageFlipLeftMode to selectedAnnotation
                    }
                }
            }

            if (this?.secondButtonRect?.contains(x * scale, y * scale) == true) {
                // The second button reports a right flip for type 13 and a color change for all
                // others.
                return if (selectedAnnotation?.type == 13) {
                    Hit.ImageFlipRightMode to selectedAnnotation
                } else {
                    Hit.ChangeAnnotationColor to selectedAnnotation
                }
            }

            if (this?.thirdButtonRect?.contains(x * scale, scale * y) == true) {
                // Cancelling the earlier task keeps only one ClickAnnotationOptionTask running per
                // tap.
                val job = clickAnnotationJob
                job?.cancel()

                clickAnnotationJob = CoroutineScope(Dispatchers.Main).launch(
                    block = ClickAnnotationOptionTask(this@PageView)
                )
                return Hit.Delete to selectedAnnotation
            }

            // A tap inside the 40-unit padded area of type 2 opens text editing.
            if (selectRect.contains(x, y) && selectedAnnotation?.type == 2) {
                return Hit.EditText to pdfAnnotations.getOrNull(selectedIndex)
            }
        }

        return null
    }

    /**
     * Takes parent coordinates and converts them to page units before testing link bounds.
     * External links start an activity and return 0, internal links return the resolved page, and
     * 0 is also returned when no link is hit.
     */
    fun hitLinkPage(x: Float, y: Float): Int {
        val scale = mSourceScale * width / (mSize?.x?.toFloat() ?: 1f)
        // With left -300 and scale 2, a touch at x 500 maps to page x 400.
        var mx = (x - this.left) / scale
        var my = (y - this.top) / scale

        mLinks?.forEach { link ->
            if (link.bounds.contains(mx, my)) {
                var page_ = 0
                if (link.isExternal) {
                    val uri = link.uri
                    val uri_ = Uri.parse(uri)
                    val intent = Intent(Intent.ACTION_VIEW, uri_)
                    // FLAG_ACTIVITY_NEW_DOCUMENT opens the link target as a separate task entry.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                    try {
                        mContext.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        Timber.w(e)
                    }
                } else {
                    // The lock on core keeps access to the document serialized with other users of
                    // core, as in linkInfo.
                    synchronized(core) {
                        val doc = core.docDocument
                        if (doc != null) {
                            page_ = doc.pageNumberFromLocation(doc.resolveLink(link))
                        }
                    }
                }
                return page_
            }
        }
        return 0
    }

    /**
     * Compares the event, moved from parent to view coordinates, with tempBounds grown by extend
     * on every side.
     */
    fun isInsideSelection(e: MotionEvent, extend: Float): Boolean {
        val x = e.x
        val y = e.y

        val tolerance = extend
        // No popup drawn yet: nothing to be inside.
        if (pageViewExt.tempBounds == null) return false
        val extendedRect = RectF(
            pageViewExt.tempBounds.left - tolerance,
            pageViewExt.tempBounds.top - tolerance,
            pageViewExt.tempBounds.right + tolerance,
            pageViewExt.tempBounds.bottom + tolerance
        )

        return extendedRect.contains(x - this.left.toFloat(), y - this.top.toFloat())
    }

    /**
     * Synchronized so two reloads can't interleave their clear and add steps; the lists are
     * emptied first, so a failed page load leaves them empty.
     */
    @Synchronized
    fun reloadAnnotations() {
        annotations.clear()
        pdfAnnotations.clear()
        val loadedPage = core.docDocument?.loadPage(page)
        // Anything that is not a PDFPage leaves both lists empty and skips the limit update.
        val pdfPage = loadedPage as? PDFPage ?: return
        val annotationsList = pdfPage.getAnnotationsImpl(core.docDocument)
        if (annotationsList != null) {
            annotations.addAll(annotationsList)
        }
        val pdfAnnotations = pdfPage.getPdfAnnotationsImpl()
        if (pdfAnnotations != null) {
            this.pdfAnnotations.addAll(pdfAnnotations)
        }
        updateAnnotationLimits()
    }

    /**
     * Full teardown on top of resetState: the selected annotation is destroyed and the listeners,
     * links and drawing are dropped.
     */
    fun releaseResources() {
        Timber.tag("PageView")
        Timber.d("---> releaseResources")
        resetState()
        mHandler.removeCallbacksAndMessages(null)
        textSelectionRect = null
        annotations.clear()
        pdfAnnotations.clear()
        selectedAnnotation?.destroy()
        selectedAnnotation = null
        selectedIndex = -1

        searchDrawCallback = null
        mLinks = null
        mDrawing?.clear()
        mDrawing = null
        resizeTextListener = null

        hqJob.cancel()
        pageJob.cancel()
        renderJob.cancel()

        if (progressBar != null) {
            removeView(progressBar)
            progressBar = null
        }
    }

    /**
     * Keeps the child views for reuse while dropping page content, jobs, the patch and search
     * results.
     */
    fun resetState() {
        pageJob.cancel()
        hqJob.cancel()
        renderJob.cancel()
        pageReleased = true
        page = 0
        // An existing mSize is kept; only a missing one falls back to maxSize, so later scale math
        // has a divisor.
        mSize = mSize ?: maxSize
        imageView?.setImageBitmap(null)
        imageView?.invalidate()
        hqImageView?.setImageBitmap(null)
        hqImageView?.invalidate()
        hqSize = null
        hqRect = null
        searchBoxes = null

        mLinks = null
        itemSelectBox = null
    }

    /**
     * Drops only the patch and leaves the base image in place.
     */
    fun clearHq() {
        hqJob.cancel()
        hqSize = null
        hqRect = null
        hqImageView?.setImageBitmap(null)
        hqImageView?.invalidate()
    }

    /**
     * Does nothing before the overlay exists, leaving the selection fields set.
     */
    fun clearSelection() {
        overlayView?.let {
            itemSelectBox = null
            textSelectionRect = null
            it.invalidate()
        }
    }

    /**
     * Lays every child out across the full view except the patch, which goes at hqRect.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val width = right - left
        val height = bottom - top

        if (imageView != null) {
            if (imageView?.width != width || imageView == null || imageView?.height != height) {
                // Stretches the unzoomed image to the view: mSize 1080 by 1397 in a 2160 by 2794
                // view gives a 2.0 scale on both axes.
                imageMatrix.setScale(
                    width / (mSize?.x?.toFloat() ?: 1f),
                    height / (mSize?.y?.toFloat() ?: 1f)
                )

                imageView?.setImageMatrix(imageMatrix)
                imageView?.invalidate()
            }
            imageView?.layout(0, 0, width, height)
        }
        overlayView?.layout(0, 0, width, height)

        // Ensure hq patch is consistent with new size
        if (hqSize != null) {
            // A patch made for another view size is discarded; a matching one is placed at hqRect.
            if (hqSize?.x != width || hqSize?.y != height) {
                hqSize = null
                hqRect = null
                hqImageView?.setImageBitmap(null)
                hqImageView?.invalidate()
            } else {
                hqImageView?.layout(hqRect?.left ?: 0, hqRect?.top ?: 0, hqRect?.right ?: 0, hqRect?.bottom ?: 0)
            }
        }

        outlineView?.let {
            val container = it

            container.layout(0, 0, width, height)
            if (pageViewScaling) {
                // These returns leave onLayout early, so the progress bar is not laid out on that
                // pass.
                if (currentMode == Mode.ADD_SIGNATURE) return
                if (currentMode == Mode.EDIT_IMAGE_AND_TEXT) return
                selectedIndex = -1

                Timber.tag("Signature")
                Timber.d("onLayout remove outline")
                container.clearEditing()
            }
        }

        progressBar?.let {
            val pW = it.measuredWidth
            val pH = it.measuredHeight
            // Centers the bar: a 100-pixel bar in a 1080-wide view spans 490 to 590.
            it.layout((width - pW) / 2, (height - pH) / 2, (width + pW) / 2, (height + pH) / 2)
        }
    }

    /**
     * Despite the name, this drags a corner of selectedRect in view pixels. ADD_SIGNATURE moves
     * the bottom-right corner with a 100 minimum; type 2 and type 13 move the bottom-left corner,
     * keeping 40 pixels inside limit.
     */
    fun moveAnnotation(limit: RectF, deltaX: Float, deltaY: Float) {
        if (selectedIndex == -1) return
        val annotation = annotations[selectedIndex]
        if (annotation != null) {
            val type = annotation.type ?: return
            // Assumes pdfAnnotations has an entry at selectedIndex, like the annotations lookup
            // above.
            val annot = pdfAnnotations[selectedIndex]

            val mode = currentMode
            val selectedRect = selectedRect
            if (mode == Mode.ADD_SIGNATURE) {
                val maxRight = limit.right - 40f

                val newRight = (selectedRect.right + deltaX).coerceIn(selectedRect.left + 100f, maxRight)
                val newBottom = (selectedRect.bottom + deltaY).coerceIn(selectedRect.top + 100f, limit.bottom - 40f)

                selectedRect.right = newRight
                selectedRect.bottom = newBottom
                return

            }

            when (type.code) {
                2 -> {
                    // Keeps the box at least 150 wide and at least minHeight tall.
                    val newLeft = (selectedRect.left + deltaX).coerceIn(limit.left + 40f, selectedRect.right - 150f)
                    val newBottom = (selectedRect.bottom + deltaY).coerceIn(selectedRect.top + annot.minHeight, limit.bottom - 40f)

                    selectedRect.left = newLeft
                    selectedRect.bottom = newBottom
                }

                13 -> {
                    val width = selectedRect.width()
                    val height = selectedRect.height()
                    val ratio = width / height

                    val newLeft = (selectedRect.left + deltaX).coerceIn(limit.left + 40f, selectedRect.right - 150f)
                    val newBottom = (selectedRect.bottom + deltaY).coerceIn(selectedRect.top + 150f, limit.bottom - 40f)

                    // Keeps the aspect ratio using the looser axis: (100, 100, 400, 300) has ratio
                    // 1.5, and deltaX -60 with deltaY 10 gives left 40; since 360 / 210 exceeds
                    // 1.5, bottom becomes 340.
                    if ((selectedRect.right - newLeft) / (newBottom - selectedRect.top) > ratio) {
                        selectedRect.left = newLeft
                        selectedRect.bottom = ((selectedRect.right - newLeft) / ratio + selectedRect.top)
                            .coerceIn(selectedRect.top + 150f, limit.bottom - 40f)

                    } else {
                        selectedRect.left = (selectedRect.right - (newBottom - selectedRect.top) * ratio)
                            .coerceIn(limit.left + 40f, selectedRect.right - 150f)
                        selectedRect.bottom = newBottom
                    }
                }

                else -> Unit
            }
        }
    }

    /**
     * Drags the bottom-right corner of selectedRect in view pixels, keeping the ratio for
     * ADD_SIGNATURE and type 13 and using the limits from updateAnnotationLimits for type 2.
     */
    fun resizeAnnotation(limit: RectF, deltaX: Float, deltaY: Float) {
        if (selectedIndex == -1) return
        val annot = pdfAnnotations[selectedIndex]
        val mode = currentMode
        val selectedRect = selectedRect

        if (mode == Mode.ADD_SIGNATURE) {
            val ratio = selectedRect.width() / selectedRect.height()

            val newRight =
                (selectedRect.right + deltaX).coerceIn(selectedRect.left + 100f, limit.right - 40f)
            // The bottom follows the width through the ratio and is not clamped to limit.
            val newBottom = selectedRect.top + (newRight - selectedRect.left) / ratio
            selectedRect.right = newRight
            selectedRect.bottom = newBottom
            return

        }

        val type = annotations[selectedIndex]?.type
        when (type?.code) {
            2 -> {
                // max keeps the upper bound at least the lower one, since coerceIn throws when
                // they cross.
                val newRight = (selectedRect.right + deltaX).coerceIn(selectedRect.left + annot.minWidth, selectedRect.left + max(annot.minWidth, annot.maxWidth))
                val newBottom = (selectedRect.bottom + deltaY).coerceIn(selectedRect.top + annot.minHeight, selectedRect.top + max(annot.minHeight, annot.maxHeight))
                selectedRect.right = newRight
                selectedRect.bottom = newBottom
            }

            13 -> {
                val width = selectedRect.width()
                val height = selectedRect.height()
                val ratio = width / height

                val newRight = (selectedRect.right + deltaX).coerceIn(selectedRect.left + 150f, limit.right - 40f)
                val newBottom = (selectedRect.bottom + deltaY).coerceIn(selectedRect.top + 150f, limit.bottom - 40f)
                val newHeight = newBottom - selectedRect.top
                val heightForWidth = (newRight - selectedRect.left) / ratio

                // Takes the tighter axis: (0, 0, 300, 200) with deltaX 60 and deltaY 0 gives
                // heightForWidth 240 over height 200, so right stays at 300 and nothing grows.
                if (heightForWidth > newHeight) {
                    selectedRect.right = (newHeight * ratio + selectedRect.left)
                        .coerceIn(selectedRect.left + 150f, limit.right - 40f)
                    selectedRect.bottom = newBottom
                } else {
                    selectedRect.right = newRight
                    selectedRect.bottom = (heightForWidth + selectedRect.top)
                        .coerceIn(selectedRect.top + 150f, limit.bottom - 40f)
                }
            }

            else -> Unit
        }
    }

    /**
     * ADD_SIGNATURE moves the bottom-right corner; EDIT_IMAGE_AND_TEXT moves the right edge and
     * sets the top from the ratio, ignoring deltaY; other modes change nothing.
     */
    fun resizeTopRight(limit: RectF, deltaX: Float, deltaY: Float) {
        val mode = currentMode
        val selectedRect = selectedRect
        if (mode == Mode.ADD_SIGNATURE) {
            val newRight =
                (selectedRect.right + deltaX).coerceIn(selectedRect.left + 100f, limit.right - 40f)
            val newBottom =
                (selectedRect.bottom + deltaY).coerceIn(selectedRect.top + 100f, limit.bottom - 40f)
            selectedRect.right = newRight
            selectedRect.bottom = newBottom
            return

        }

        if (currentMode == Mode.EDIT_IMAGE_AND_TEXT) {
            val ratio = selectedRect.width() / selectedRect.height()
            val newRight =
                (selectedRect.right + deltaX).coerceIn(selectedRect.left + 150f, limit.right - 40f)
            val newHeight = (newRight - selectedRect.left) / ratio


            // The top comes from the bottom minus the ratio height, kept 40 below limit.top and at
            // least 150 above the bottom.
            val newTop = (selectedRect.bottom - newHeight).coerceIn(limit.top + 40f, selectedRect.bottom - 150f)
            selectedRect.right = newRight
            selectedRect.top = newTop
        }
    }

    /**
     * Requires a valid selectedIndex, since it reads the selected annotation's minHeight; it has
     * no mode check.
     */
    fun resizeBottomRight(limit: RectF, deltaX: Float, deltaY: Float) {
        val selectedRect = selectedRect
        val newRight =
            (selectedRect.right + deltaX).coerceIn(selectedRect.left + 150f, limit.right - 40f)
        val newBottom = (selectedRect.bottom + deltaY).coerceIn(
            selectedRect.top + pdfAnnotations[selectedIndex].minHeight,
            limit.bottom - 40f
        )
        selectedRect.right = newRight
        selectedRect.bottom = newBottom
    }

    /**
     * ADD_SIGNATURE changes the bottom-right corner like the other signature branches, while
     * EDIT_IMAGE_AND_TEXT moves the top-left corner and keeps the ratio.
     */
    fun resizeTopLeft(limit: RectF, deltaX: Float, deltaY: Float) {
        val selectedRect = selectedRect
        val mode = currentMode
        if (mode == Mode.ADD_SIGNATURE) {
            val newRight =
                (selectedRect.right + deltaX).coerceIn(selectedRect.left + 100f, limit.right - 40f)
            val newBottom =
                (selectedRect.bottom + deltaY).coerceIn(selectedRect.top + 100f, limit.bottom - 40f)
            selectedRect.right = newRight
            selectedRect.bottom = newBottom
            return

        }

        if (currentMode == Mode.EDIT_IMAGE_AND_TEXT) {
            val ratio = selectedRect.width() / selectedRect.height()

            val newLeft = (selectedRect.left + deltaX).coerceIn(limit.left + 40f, selectedRect.right - 150f)
            val newTop = (selectedRect.top + deltaY).coerceIn(limit.top + 40f, selectedRect.bottom - 150f)

            // A wider-than-ratio result keeps the new left and derives the top; otherwise it keeps
            // the new top and derives the left.
            if ((selectedRect.right - newLeft) / (selectedRect.bottom - newTop) > ratio) {
                selectedRect.left = newLeft
                selectedRect.top = (selectedRect.bottom - ((selectedRect.right - newLeft) / ratio)).coerceIn(
                    limit.top + 40f,
                    selectedRect.bottom - 150f
                )
            } else {
                selectedRect.left = (selectedRect.right - (selectedRect.bottom - newTop) * ratio).coerceIn(
                    limit.left + 40f,
                    selectedRect.right - 150f
                )
                selectedRect.top = newTop
            }
        }
    }

    /**
     * Takes parent coordinates and converts them to page units for hitTest; returns Nothing while
     * the core is not ready.
     */
    fun hitTestWidget(x: Float, y: Float): Pair<Hit, Any?> {
        if (!core.ready) return Hit.Nothing to null
        val scale = mSourceScale * width / (mSize?.x?.toFloat() ?: 1f)
        val mx = (x - this.left) / scale
        val my = (y - this.top) / scale
        return when (currentMode) {
            Mode.ADD_TEXT,
            Mode.ADD_SIGNATURE,
            Mode.EDIT_IMAGE_AND_TEXT,
            Mode.DRAW_SIGNATURE -> {
                val result = hitTest(mx, my) ?: widgetRects.firstOrNull { it.contains(mx, my) }
                    ?.let { Hit.Widget to null } ?: (Hit.Nothing to null)
                // In editing modes the hit annotation becomes selectedAnnotation, and a widget hit
                // or a miss clears it to null.
                selectedAnnotation = result.second as PDFAnnotation?
                result.first to selectedAnnotation
            }
            else -> hitTest(mx, my) ?: widgetRects.firstOrNull { it.contains(mx, my) }
            ?.let { Hit.Widget to null } ?: (Hit.Nothing to null)
        }
    }

    /**
     * Lets the framework skip drawing whatever lies behind this view.
     */
    override fun isOpaque(): Boolean {
        return true
    }

    /**
     * Collects quads for the words of textWords inside textSelectionRect; returns false without
     * launching anything when none are found, so the caller knows nothing was marked.
     */
    fun markupSelection(pageNumber: Int, type: AnnotationType): Boolean {
        val quads = mutableListOf<Any>()
        val objectRef = Ref.ObjectRef<Any?>()
        val selector = TextSelector()
        val blocks = textWords

        val rect = textSelectionRect
        val select = TextSelectCallback(6, objectRef, quads)
        selector.select(blocks, rect, select)
        if (quads.isEmpty()) return false

        // Cancels any earlier markup task before starting one for this selection.
        markupJob?.cancel()
        markupJob = CoroutineScope(Dispatchers.Main).launch(
            block = MarkupSelectionTask(this, pageNumber, quads, type)
        )
        return true
    }

    /**
     * Moves selectedRect by the delta, keeping its size; the left and top stay at least 40, and
     * their upper bounds also subtract this view's x and y.
     */
    fun moveSelection(limit: RectF, deltaX: Float, deltaY: Float) {
        val selectedRect = selectedRect
        val textSelectionRectF = PointF(deltaX, deltaY)
        val oldRect = RectF(selectedRect)
        val newRect = oldRect.apply { offset(textSelectionRectF.x, textSelectionRectF.y) }
        val width = selectedRect.width()
        val height = selectedRect.height()

        val newLeft =
            newRect.left.coerceIn(40f, limit.right - 40f - width - x)
        val newTop =
            newRect.top.coerceIn(40f, limit.bottom - 40f - height - y)
        with(selectedRect) {
            this.set(newLeft, newTop, width + newLeft, height + newTop)
        }
    }

    /** Moves the selected ink signature so that its padded bounds start at the top-left corner of [targetRectF]. */
    fun updateInkBounds(targetRectF: RectF) {
        // Tính bbox có padding 20px
        var left = Float.MAX_VALUE
        var top = Float.MAX_VALUE
        var right = Float.MIN_VALUE
        var bottom = Float.MIN_VALUE

        // Rejects a missing selection or anything but type 28 before reading ink points.
        if (selectedIndex == -1 || selectedIndex >= pdfAnnotations.size) return
        val inkAnnotation = pdfAnnotations[selectedIndex]
        // 28: ink signature
        if (inkAnnotation.type != 28) return
        val ink = inkAnnotation.inkList

        // Bounds of all ink points, padded 20 units on each side.
        for (stroke in ink) {
            for (point in stroke) {
                left = min(left, point.x - 20f)
                top = min(top, point.y - 20f)
                right = max(right, point.x + 20f)
                bottom = max(bottom, point.y + 20f)
            }
        }

        // Shifts every point so the padded top-left lands on the target's corner: with left 80 and
        // target left 300, a point at x 100 moves to 320.
        val mappedPaths = ink.map { stroke ->
            stroke.map { pt ->
                com.dortalor.android.libpdf.Point(
                    pt.x - left + targetRectF.left,
                    pt.y - top + targetRectF.top
                )
            }.toTypedArray()
        }.toTypedArray()
        inkAnnotation.setInkList(mappedPaths)
        inkAnnotation.update()
    }


    /** Scales the selected ink signature uniformly into [targetRectF], keeping its aspect ratio. */
    fun scaleInkToRect(targetRectF: RectF) {
        // Compute bounding box with padding (20f)
        var left = Float.MAX_VALUE
        var top = Float.MAX_VALUE
        var right = Float.MIN_VALUE
        var bottom = Float.MIN_VALUE

        if (selectedIndex == -1 || selectedIndex >= pdfAnnotations.size) return
        val inkAnnotation = pdfAnnotations[selectedIndex]
        if (inkAnnotation.type != 28) return
        val ink = inkAnnotation.inkList

        for (stroke in ink) {
            for (point in stroke) {
                left = min(left, point.x - 20f)
                top = min(top, point.y - 20f)
                right = max(right, point.x + 20f)
                bottom = max(bottom, point.y + 20f)
            }
        }

        // The smaller ratio fits both axes: padded bounds 200 by 100 into a 100 by 100 target give
        // min(0.5, 1.0) = 0.5.
        val scale = min(targetRectF.width() / (right - left), targetRectF.height() / (bottom - top))

        // Each coordinate is passed to StringFormatter.scaleValue with the padded corner, the
        // factor and the target corner.
        val mappedPaths = ink.map { stroke ->
            stroke.map { point ->
                com.dortalor.android.libpdf.Point(
                    StringFormatter.scaleValue(point.x, left, scale, targetRectF.left),
                    StringFormatter.scaleValue(point.y, top, scale, targetRectF.top)
                )
            }.toTypedArray()
        }.toTypedArray()
        inkAnnotation.setInkList(mappedPaths)
        inkAnnotation.update()
    }

    /** Shows the magnifier above the touch point with a snapshot of this page, or hides it outside the page. */
    fun showMagnifier(
        x: Float,
        y: Float
    ) {
        Timber.tag("MagnifierView")
        Timber.d("PageView, x: $x, y: $y, top: ${this.top}, left: ${this.left}")

        // The touch is in parent coordinates; the vertical test uses the offset from top, and the
        // horizontal test compares directly with left and right.
        if (y - this@PageView.top > this@PageView.height ||
            y - this@PageView.top < 0 ||
            x > this@PageView.right ||
            x < this@PageView.left
        ) {
            hideMagnifier()
            return
        }

        // Added as a child only once; after that, only its position and snapshot change.
        if (!magnifier.enabled) {
            val control = magnifier.control
            if (control != null && magnifier.parent == null) {
                magnifier.enabled = true
                control.addView(magnifier)
                magnifier.layout(
                    0, 0, magnifier.magnifierSize,
                    magnifier.magnifierSize
                )
            }
        }

        // The magnifier is hidden while the snapshot is taken, so the lens doesn't capture itself.
        magnifier.visibility = View.INVISIBLE
        val bitmap: Bitmap = drawToBitmap()

        magnifier.visibility = View.VISIBLE
        magnifier.setBitmapSnapshot(bitmap)
        // Centers the lens over the touch and lifts it by size plus gap: 222 + 50 puts its top 272
        // pixels above the finger.
        magnifier.x = x - this@PageView.left - magnifier.magnifierSize / 2f
        magnifier.y = y - this@PageView.top - (magnifier.magnifierSize + magnifier.gap)
        magnifier.invalidate()
    }

    /**
     * Removes the lens from this view and disables it, so the next showMagnifier adds it again.
     */
    fun hideMagnifier() {
        val control = magnifier.control ?: return
        if (magnifier.parent != null) {
            magnifier.enabled = false
            control.removeView(magnifier)
        }
    }

    /**
     * Refreshes only while the snapshot bitmap is still usable.
     */
    fun refreshValidBitmap() {
        if (snapshotBitmap != null && !snapshotBitmap.isRecycled) {
            refreshPage()
        }
    }

    /**
     * Uses mSize for an unspecified dimension and the given size otherwise; 0 is used when mSize
     * is not set yet.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize: Int? = if (widthMode == MeasureSpec.UNSPECIFIED) {
            mSize?.x
        } else {
            MeasureSpec.getSize(widthMeasureSpec)
        }
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize: Int? = if (heightMode == MeasureSpec.UNSPECIFIED) {
            mSize?.y
        } else {
            MeasureSpec.getSize(heightMeasureSpec)
        }

        setMeasuredDimension(widthSize ?: 0, heightSize ?: 0)

        progressBar?.let {
            // The progress bar gets at most half the smaller maxSize side: a 1080 by 1920 maximum
            // allows 540.
            val minSize = (min(maxSize.x.toDouble(), maxSize.y.toDouble()) / 2).toInt()
            it.measure(
                MeasureSpec.makeMeasureSpec(minSize, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(minSize, MeasureSpec.AT_MOST)
            )
        }
    }

    companion object {
        const val NONE_INDEX = 0

        @JvmStatic
        fun createTextRect(pdf: PageView, text: String, textSize: Float): RectF {
            val scale = pdf.mSourceScale * pdf.width / (pdf.mSize?.x?.toFloat() ?: 1f)
            val textBounds = Rect()
            // Changes the shared paint's size, which stays set after this returns.
            val textPaint = pdf.textPaint.apply {
                this.textSize = textSize
                getTextBounds(text, 0, text.length, textBounds)
            }
            val textWidth = textPaint.measureText(text)
            val textHeight = textBounds.height().toFloat()

            // Get the PDF's page bounds
            val pageBounds = pdf.core.pageBounds().toRectF()
            val pageLeft = pageBounds.left
            val pageTop = pageBounds.top
            val pageWidth = pageBounds.width()
            val pageHeight = pageBounds.height()

            // Start the text box at the page center
            val padding = 10f
            // The page center is divided by scale, while the text width and height are paint
            // pixels used as they are.
            val centerX = (pageLeft + pageWidth / 2) / scale
            val centerY = (pageTop + pageHeight / 2) / scale
            val textRect = RectF(
                centerX,
                centerY,
                centerX + textWidth + padding,
                centerY + textHeight + padding
            )
            return textRect
        }
    }
}

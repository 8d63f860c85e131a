/*
 * Connects a PDF core to a HitReaderView that it builds, places in a container layout and drives,
 * passing reader events back out through nullable callback fields. initReader must run once core
 * is set. Until then readerView is null, so most methods do nothing or return defaults. Stamp, ink
 * and markup edits go through the core's current page and then refresh the displayed PageView.
 * Undo bookkeeping is shared by three structures: acceptCounts and pendingCounts keyed by page
 * index, and the undoPages stack. applyAcceptMode, setUndoAnnot, undo and redo update these
 * together, and canUndo checks them against the document journal that enableUndoJournal turns on.
 */
package com.dortalor.android.control

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PointF
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import com.dortalor.android.libpdf.ColorParams
import com.dortalor.android.libpdf.DisplayList
import com.dortalor.android.libpdf.DisplayListDevice
import com.dortalor.android.libpdf.Image
import com.dortalor.android.libpdf.Matrix
import com.dortalor.android.libpdf.NativeDevice
import com.dortalor.android.libpdf.PDFAnnotation
import com.dortalor.android.libpdf.PDFDocument
import com.dortalor.android.libpdf.PDFPage
import com.dortalor.android.libpdf.Rect
import com.dortalor.android.libpdf.TextSelector
import com.dortalor.android.viewer.IKPdfCore
import android.os.SystemClock
import android.view.MotionEvent
import com.common.pdfview.CoroutineLauncher
import com.ralrono.pdfview.CopyOrClearTask
import com.ralrono.pdfview.HitReaderView
import com.ralrono.pdfview.IndexChangeListener
import com.ralrono.pdfview.PageQuads
import com.ralrono.pdfview.ScrollCallback
import com.tallator.viewer.TaskQueue
import com.tallator.text.TextAppender
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import java.util.LinkedHashMap

class PdfReaderController {
    /**
     * The document core. initReader returns at once while it is null, and page reads and edits go
     * through it.
     */
    @JvmField
    var core: IKPdfCore? = null
    /**
     * initReader empties this layout and adds the new reader view to it. If it is null, the view
     * is built but never shown.
     */
    var container: FrameLayout? = null
    @JvmField
    var onDocumentChange: ((PDFAnnotation?) -> Unit)? = null
    @JvmField
    var onPageChange: ((Int) -> Unit)? = null
    var onModeChange: Function0<*> = {}
    @JvmField
    var onClose: ((Boolean) -> Unit)? = null
    var sourceSink: ((Int) -> Unit)? = null
    /**
     * Result of the last accept action, passed on to onAcceptModeChange. The Draw branch always
     * sets it true. Markup branches leave the old value when no PageView is displayed.
     */
    var annotationApplied: Boolean = false
    /**
     * applyAcceptMode returns without doing anything while this is null.
     */
    var acceptMode: AcceptMode? = null
    /**
     * Page index mapped to the accepted count recorded with the last step on that page. Redo looks
     * for a page whose accepted count has fallen below this value.
     */
    val pendingCounts: LinkedHashMap<Int, Int> = linkedMapOf()
    /**
     * Page index mapped to the number of recorded annotation steps still applied. New steps and
     * redo raise it, undo lowers it, and canUndo needs its sum above zero.
     */
    @JvmField
    val acceptCounts: LinkedHashMap<Int, Int> = linkedMapOf()
    /**
     * Page indexes, one per recorded step, newest last. Undo pops from the end to find which
     * page's count to lower.
     */
    private val undoPages: MutableList<Int> = mutableListOf()
    var filePath: String? = null
    var onAcceptModeChange: ((AcceptMode, Boolean) -> Unit)? = null
    @JvmField
    var readerView: HitReaderView? = null
    /**
     * applyAcceptMode sets this to Annot after Draw or markup, and to More after CopyText.
     */
    var topBarMode: TopBarMode = TopBarMode.Main
    var pageSink: ((Float) -> Unit)? = null
    /**
     * Kept in step with the reader through its scale-change callback, before onScaleChange fires.
     */
    var scale: Float = 1.0f
    /**
     * Wait in milliseconds before initReader runs layoutRunnable.
     */
    val delayMs: Int = 500
    // Hands the reader a release of the finger, so it settles on its current page.
    val layoutRunnable: Runnable = Runnable {
        // Does nothing before a reader view exists. The obtained event is recycled right after
        // dispatch, returning it to MotionEvent's pool.
        readerView?.let { readerView ->
            val event = MotionEvent.obtain(
                SystemClock.uptimeMillis() + 200, SystemClock.uptimeMillis() + 210, MotionEvent.ACTION_UP, 1.0f, 1.0f, 0
            )
            readerView.onTouchEvent(event)
            event.recycle()
        }
    }
    /**
     * Created and started by enableUndoJournal on the calling thread's looper. While it is null,
     * addInkPath drops its input.
     */
    @JvmField
    var taskQueue: TaskQueue? = null
    /**
     * Made by initReader with this controller and the core. startSearch cancels and relaunches its
     * scope for every query.
     */
    var searchTask: CoroutineLauncher? = null
    val searchAdapter: () -> Unit = {}
    @JvmField
    var pageListener: (() -> Unit)? = null
    var taskScope: ((PageQuads?, Boolean, Boolean) -> Unit)? = null
    var onDocumentEdit: (() -> Unit)? = null
    @JvmField
    var renderer: ((PDFAnnotation?) -> Unit)? = null
    @JvmField
    var onZoom: (() -> Unit)? = null
    @JvmField
    var onSelect: (() -> Unit)? = null
    @JvmField
    var onSlide: (() -> Unit)? = null
    @JvmField
    var onScroll: ((PDFAnnotation?) -> Unit)? = null
    @JvmField
    var onEdit: ((Boolean) -> Unit)? = null
    var onAnnotate: (() -> Unit)? = null
    @JvmField
    var onSearchResult: ((PDFAnnotation?) -> Unit)? = null
    var onUndo: ((PDFAnnotation?) -> Unit)? = null
    var onResizeAddTextChange: ((Int) -> Unit)? = null
    var onScaleChange: ((Float) -> Unit)? = null
    var onTapOutsideAnnotation: (() -> Unit)? = null
    var onScrollBarVisibilityChange: ((Float, Boolean) -> Unit)? = null
    var onUserTapChange: ((Boolean) -> Unit)? = null
    var onScrollLimitReached: (() -> Unit)? = null

    /**
     * Called just before a new step is recorded. When canUndo is false, for example after every
     * accepted step has been undone, old pending counts are dropped so redo stops aiming at them.
     * acceptCounts and undoPages are left as they are.
     */
    fun clearStaleCounts() {
        if (this.pendingCounts.values.sum() > 0 && !this.canUndo()) {
            this.pendingCounts.clear()
        }
    }

    /**
     * Builds a fresh reader view for the core and puts it into container. The view's listeners
     * call this controller's callback fields when they fire, so fields assigned later still take
     * effect. setOnDocumentEditChange is the exception: it receives whatever onDocumentEdit holds
     * at this moment.
     */
    fun initReader(context: Context) {
        if (this.core == null) return
        val readerView = HitReaderView(context, this)
        this.readerView = readerView
        // The scale is stored before being forwarded, so readers of scale already see the new
        // value inside onScaleChange.
        readerView.setOnDocumentScaleChange { value: Float ->
            this.scale = value
            this.onScaleChange?.invoke(value)
        }
        readerView.setResizeAddTextListener(IndexChangeListener { size -> this.onResizeAddTextChange?.invoke(size) })
        readerView.setOnDocumentEditChange(this.onDocumentEdit)
        readerView.onTapOutsideAnnotation = { this.onTapOutsideAnnotation?.invoke() }
        readerView.onScrollBarVisibilityChange = { ratio: Float, moveCursor: Boolean -> this.onScrollBarVisibilityChange?.invoke(ratio, moveCursor) }
        readerView.onUserTapChange = { scrolling: Boolean -> this.onUserTapChange?.invoke(scrolling) }
        readerView.onScrollLimitReached = { this.onScrollLimitReached?.invoke() }
        readerView.setDrawCallback(null)
        readerView.setScrollCallback(object : ScrollCallback {})
        readerView.setDrawCallback(null)
        // The adapter reaches the view only through a weak reference.
        val weakRef = WeakReference(readerView)
        val actualCore = this.core!!
        val adapter = PageAdapter(context, actualCore, weakRef, this)
        readerView.setAdapter(adapter)
        readerView.setEventCallback(null)
        
        val currentCore = this.core
        // A new search launcher is made on each call, replacing any earlier one and its scope.
        this.searchTask = CoroutineLauncher(this, currentCore)
        
        // These results are not used
        val pageCount = currentCore?.pageCount ?: 1
        val pageArea = maxOf((pageCount - 1).toDouble(), 1.0).toInt()
        val temp = (pageArea + 9) / pageArea

        currentCore?.let { core ->
            val title = core.title ?: ""
            title.endsWith("PDF", false)
        }
        
        if ((this.core?.pageCount ?: 1) > 0) {
            readerView.setDisplayedViewIndex(0)
        } else {
            readerView.setDisplayedViewIndex(0)
        }
        
        // Any earlier reader view is removed first, for example when unlockDocument calls this
        // again.
        this.container?.removeAllViews()
        this.container?.addView(readerView)
        
        // Handler() binds to the calling thread's looper, so this method must run on a looper
        // thread, normally the main one. layoutRunnable then runs there after delayMs.
        Handler().postDelayed(this.layoutRunnable, this.delayMs.toLong())
        readerView.setSelectAnnotationMapper(CopyOrClearTask(this))
    }

    /**
     * Drops all undo bookkeeping without touching the document journal.
     */
    fun clearAnnotationCounts() {
        this.acceptCounts.clear()
        this.pendingCounts.clear()
        this.undoPages.clear()
    }

    /**
     * Starts the queue if needed and queues the strokes, width and colour as one InkSignatureTask.
     * With no queue, nothing is drawn.
     */
    fun addInkPath(path: Array<Array<PointF>>, strokeWidth: Float, colorArgb: Int) {
        this.taskQueue?.let { queue ->
            if (!queue.started) queue.start()
        }
        this.taskQueue?.enqueue(InkSignatureTask(this, path, strokeWidth, colorArgb))
    }

    fun startSearch(direction: Int, query: String) {
        val viewIndex = this.readerView?.getDisplayedViewIndex() ?: 0
        val quadCacheIndex = PageQuads.cachedInstance?.page ?: -1
        // Returns when initReader has not made a launcher or the launcher has no core.
        val currentSearcher = this.searchTask ?: return
        if (currentSearcher.core == null) return

        // Cancelling stops a search still running. A cancelled scope stays inactive, so a new Main
        // scope replaces it before the launch.
        currentSearcher.scope.cancel()
        if (!currentSearcher.scope.isActive) {
            currentSearcher.scope = CoroutineScope(Dispatchers.Main)
        }
        // Continue from the last match when there is one, else from the displayed page
        val startPage = if (quadCacheIndex != -1) (quadCacheIndex + direction) else viewIndex
        currentSearcher.scope.launch {
            currentSearcher.search(startPage, direction, query)
        }
    }

    /**
     * Adds image as a stamp centred on the displayed page, then puts it first in the page view's
     * annotation list and selects it. The stamp keeps the default width from createAnnotationStamp
     * and takes its height from the image's aspect ratio.
     */
    fun addImageStamp(image: Image) {
        val pageView = this.readerView?.getDisplayedView() as? PageView ?: return
        // The core is locked while it moves to this page, so the bounds read belong to it.
        val baseRect = synchronized(pageView.core) { pageView.core.gotoPage(pageView.page); pageView.core.getPageBounds().toRectF() }

        var centerX = 2f
        var centerY = 2f
        // Halving the size and adding the left and top edges gives the centre: bounds
        // (0,0)-(612,792) give (306,396).
        val viewCenterX = baseRect.width() / centerX + baseRect.left
        val viewCenterY = baseRect.height() / centerY + baseRect.top
        val targetPage = pageView.page

        val viewCenter = PointF(viewCenterX, viewCenterY)
        val actualCore = pageView.core
        actualCore.gotoPage(targetPage)

        var pdfAnnot: PDFAnnotation? = null
        var pdfDoc: PDFPage? = actualCore.page as? PDFPage
        if (pdfDoc != null) {
            // Type 13 is the same type moveStampAnnotation checks for before it turns a stamp.
            pdfAnnot = pdfDoc.createAnnotationStamp(13, 0)

            val rawWidth = image.width.toFloat()
            // Height over width: an image 200 wide and 100 high gives 0.5, so an annotation 100
            // units wide gets a height of 50.
            var aspectRatio = image.height.toFloat() / rawWidth

            val annotBounds = pdfAnnot.getBounds()
            val activeWidth = annotBounds.x1 - annotBounds.x0
            var activeHeight = aspectRatio * activeWidth

            var angle = 0.0
            val radians = Math.toRadians(0.0)
            
            val cosVal = Math.abs(Math.cos(radians)).toFloat()
            val sinVal = Math.abs(Math.sin(Math.toRadians(0.0))).toFloat()

            // Bounding box of the image rotated by the stamp angle
            val maxDim = activeHeight * sinVal + activeWidth * cosVal
            // With the angle at 0, cos is 1 and sin is 0, so the box is exactly activeWidth by
            // activeHeight, for example 100 by 50.
            val minorDim = activeHeight * cosVal + activeWidth * sinVal

            val rect = Rect(0.0f, 0.0f, maxDim, minorDim)

            val displayList = DisplayList(rect)
            val device: NativeDevice = DisplayListDevice(displayList)
            val centerProxyX: Float
            val centerProxyY: Float
            // The image is drawn into a display list the size of the box. The device is closed in
            // finally, so the list is finished even if filling throws.
            try {
                val matrix = Matrix.Identity()
                centerProxyX = maxDim / 2.0f
                centerProxyY = minorDim / 2.0f
                matrix.translate(centerProxyX, centerProxyY)
                matrix.rotate(angle.toFloat())
                matrix.scale(activeWidth, activeHeight)
                matrix.translate(-0.5f, -0.5f)
                device.fillImage(image, matrix, 1.0f, ColorParams.pack(ColorParams.RenderingIntent.RELATIVE_COLORIMETRIC, true, false, false))
            } finally {
                device.close()
            }

            // A box of the same size centred on the page: 100 by 50 at (306,396) spans x 256 to
            // 356 and y 371 to 421.
            val finalRect = Rect(viewCenter.x - centerProxyX, viewCenter.y - centerProxyY, viewCenter.x + centerProxyX, viewCenter.y + centerProxyY)
            actualCore.adjustRect(finalRect)
            pdfAnnot.setRect(finalRect)
            pdfAnnot.setAppearance(displayList)
            pdfAnnot.setIcon("")
            pdfAnnot.update()
        }
        
        // Index 0 matches the selectedIndex set next. If the page is not a PDFPage, nothing is
        // added and selectedAnnotation becomes null.
        pdfAnnot?.let { pageView.pdfAnnotations.add(0, it) }
        pageView.selectedAnnotation = pdfAnnot
        pageView.selectedIndex = 0
        
        // Without a rect, the page view is not redrawn and no selection frame is set.
        pdfAnnot?.getRect()?.let { frameRect ->
                val newRectF = frameRect.toRectF()
                pageView.refreshPage()
                pageView.updateHqPatch(true)
                pageView.reloadAnnotations()
                pageView.setSelectedRect(newRectF)
        }
    }

    /**
     * Turns the selected stamp by deltaY more degrees. It deletes the stamp, adds a new one with
     * the same image and rect and the summed rotation, and reselects it at the old index. The
     * reader switches to EDIT_IMAGE_AND_TEXT first, even when no stamp is selected.
     */
    fun moveStampAnnotation(deltaY: Float) {
        val documentView = this.readerView
        val pageView = documentView?.getDisplayedView() as? PageView
        documentView?.setMMode(ReaderView.Mode.EDIT_IMAGE_AND_TEXT)

        val currentPageView = pageView ?: return
        
        // The page view is locked for the whole replace, so its selection and lists change
        // together.
        synchronized(currentPageView) {
            val originalAnnotation = currentPageView.selectedAnnotation
            if (originalAnnotation == null) return@synchronized
            // The list entry is read before the delete so it can be removed afterwards.
            val polyAnnot = currentPageView.annotations[currentPageView.selectedIndex]

            var currentAnnot: PDFAnnotation? = originalAnnotation
            if (currentAnnot!!.getType() != 13) return@synchronized

            val origImage = currentAnnot.getAppearanceImageFromAnnot()
            val origRect = currentAnnot.getRect()
            val origRotation = currentAnnot.getRotationPdfAnnotStamp()
            val activeIndex = currentPageView.selectedIndex

            // Deletes the stamp from the document and clears the selection and select box, so the
            // old frame is not drawn while the new stamp is made.
            if (activeIndex != -1) {
                currentPageView.core.deleteAnnotation(currentPageView.page, currentAnnot)
                currentPageView.reloadAnnotations()
                currentPageView.selectedIndex = -1
                currentPageView.selectedAnnotation = null
                currentPageView.refreshValidBitmap()
                currentPageView.updateHqPatch(true)
                currentPageView.itemSelectBox = null
                currentPageView.itemSelectBox = null
            }

            currentPageView.pdfAnnotations.remove(currentAnnot)
            currentPageView.annotations.remove(polyAnnot)

            val extractedActualCore = currentPageView.core
            val safeOrigRotation = origRotation
            // A stamp at 30 turned by 15 is rebuilt at 45.
            val newTargetRotation = deltaY + safeOrigRotation
            val newStamp = extractedActualCore.addStampAnnotation(currentPageView.page, origImage!!, newTargetRotation, origRect!!)

            // If no stamp comes back, the old one stays deleted and selectedAnnotation stays null
            // while the index is restored.
            if (newStamp != null) {
                currentAnnot = newStamp
                currentPageView.selectedAnnotation = currentAnnot
                currentPageView.pdfAnnotations.add(activeIndex, currentAnnot)
            }
            
            currentPageView.selectedIndex = activeIndex
            val closestBrush = newStamp?.rect?.toRectF()
            val viewReady = closestBrush != null

            if (viewReady) {
                currentPageView.setSelectedRect(closestBrush)
                currentPageView.refreshPage()
                currentPageView.updateHqPatch(true)
                currentPageView.reloadAnnotations()
            }
        }
    }

    /**
     * Does nothing when the mode is unchanged, and lays out again otherwise.
     */
    fun setSlideMode(enabled: Boolean) {
        val currentView = this.readerView ?: return
        if (currentView.getEnableSlideMode() == enabled) return
        currentView.setEnableSlideMode(enabled)
        currentView.relayout()
    }

    fun getCurrentPage(): Int = this.readerView?.getDisplayedViewIndex() ?: 0
    /** The page on screen, counted from 1. */
    fun getPageVisible(): Int = getCurrentPage() + 1
    /**
     * Zero without a document.
     */
    fun getPageCount(): Int = this.core?.pageCount ?: 0

    /**
     * Renders on the IO dispatcher so a caller on the main thread does not block. Returns null
     * without a core.
     */
    suspend fun getPreviewPageBitmap(page: Int, viewWid: Int, viewHei: Int): Bitmap? {
        val scopeContext = Dispatchers.IO
        return withContext(scopeContext) {
            this@PdfReaderController.core?.renderPageBitmap(page, viewWid, viewHei)
        }
    }

    /** The page (from 0) drawn at dpi, for the page previews; null without a document. */
    fun getPageBitmap(page: Int, dpi: Int): Bitmap? {
        val core = this.core ?: return null
        return synchronized(core) {
            core.gotoPage(page)
            // At 72 points per inch, dpi 144 gives scale 2, so a 612 by 792 page renders at 1224
            // by 1584. Each side is at least 1 pixel.
            val scale = dpi / 72f
            core.renderPageBitmap(page, maxOf(1, (core.pageWidth * scale).toInt()), maxOf(1, (core.pageHeight * scale).toInt()))
        }
    }

    /**
     * Posts to the main looper, so the block runs later even when called from the main thread.
     */
    fun runOnMainThread(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post(block)
    }

    /** Undoes the latest journal step (on the calling worker), calls onDone, and gives back its accepted count on the main thread. */
    fun undo(onDone: () -> Unit) {
        val doc = this.core?.document as? PDFDocument
        // Both the journal and canUndo's positive accepted total must allow the undo. The count
        // bookkeeping runs later on the main thread, and onDone is called either way.
        if (doc != null && this.canUndo()) {
            doc.undo()
            runOnMainThread {
                val page = this.undoPages.removeLastOrNull()
                // The page just popped loses one step: acceptCounts[2] = 3 becomes 2. getValue
                // throws if the page has no entry.
                if (page != null) this.acceptCounts[page] = this.acceptCounts.getValue(page) - 1
                this.readerView?.refreshDisplayedViews(); this.readerView?.reloadPages()
            }
        }
        onDone()
    }

    /** Redoes the latest undone journal step, calls onDone, and takes its accepted count again on the main thread. */
    fun redo(onDone: () -> Unit) {
        val doc = this.core?.document as? PDFDocument
        if (doc != null && doc.canRedo()) {
            doc.redo()
            runOnMainThread {
                // Takes the first page, in pendingCounts insertion order, whose accepted count is
                // below its pending one. Pending {1=2, 3=1} and accepted {1=2, 3=0} give page 3.
                val page = this.pendingCounts.entries.firstOrNull { it.value > (this.acceptCounts[it.key] ?: 0) }?.key
                if (page != null) { this.acceptCounts[page] = (this.acceptCounts[page] ?: 0) + 1; this.undoPages.add(page) }
                this.readerView?.refreshDisplayedViews(); this.readerView?.reloadPages()
            }
        }
        onDone()
    }

    /**
     * Puts the image file at path on page (counted from 1) as a stamp, flipped and turned by rotate
     * degrees, width by height page units where they fit, centred on the page or at its top.
     */
    fun addImageAnnotation(page: Int, path: String, width: Int, height: Int, rotate: Int, flipHorizontal: Boolean, flipVertical: Boolean, addAtTop: Boolean) {
        val core = this.core ?: throw IllegalStateException("no document")
        val decoded = BitmapFactory.decodeFile(path) ?: throw IllegalArgumentException("can't read $path")
        // Negative scales mirror the picture. createBitmap applies this matrix with filtering.
        val flip = android.graphics.Matrix().apply { postScale(if (flipHorizontal) -1f else 1f, if (flipVertical) -1f else 1f) }
        val bitmap = Bitmap.createBitmap(decoded, 0, 0, decoded.width, decoded.height, flip, true)
        val index = page - 1
        core.gotoPage(index)
        val bounds = core.pageBounds()
        // A width or height of 0 or less falls back to the bitmap's pixel size.
        val w = if (width > 0) width.toFloat() else bitmap.width.toFloat()
        val h = if (height > 0) height.toFloat() else bitmap.height.toFloat()
        val centerX = (bounds.x0 + bounds.x1) / 2
        // Centred vertically: y0 = 0, y1 = 792 and h = 100 put the top at 346. addAtTop uses y0.
        val top = if (addAtTop) bounds.y0 else (bounds.y0 + bounds.y1 - h) / 2
        // A null result becomes an exception, so the caller learns that no stamp was added.
        core.addStampAnnotation(index, Image(bitmap), rotate.toFloat(), Rect(centerX - w / 2, top, centerX + w / 2, top + h))
            ?: throw IllegalStateException("page $page takes no stamp")
        this.readerView?.refreshDisplayedViews()
        this.readerView?.reloadPages()
    }

    /** Records the annotation just added on the current page as one undo step. */
    fun setUndoAnnot() {
        // Runs before counting, so a history that was fully undone is forgotten before the new
        // step joins it.
        this.clearStaleCounts()
        val page = this.getCurrentPage()
        // Both maps get the new value: acceptCounts[0] = 1 makes both 2.
        val count = (this.acceptCounts[page] ?: 0) + 1
        this.acceptCounts[page] = count
        this.pendingCounts[page] = count
        this.undoPages.add(page)
    }

    /**
     * Ends editing in the displayed page's outline view, if a PageView is shown.
     */
    fun clearSelection() {
        val displayedView = this.readerView?.getDisplayedView()
        val pageView = displayedView as? PageView
        pageView?.outlineView?.clearEditing()
    }

    /**
     * Returns the reader to view mode and clears edit state and all undo bookkeeping.
     */
    fun reset() {
        this.readerView?.setMMode(ReaderView.Mode.VIEW)
        this.readerView?.resetEditState()
        this.acceptCounts.clear()
        this.pendingCounts.clear()
        this.undoPages.clear()
    }

    /**
     * Turns the document journal on. The queue is made only once, and later calls reuse it.
     */
    fun enableUndoJournal() {
        val doc = this.core?.document as? PDFDocument
        doc?.enableJournal()
        if (this.taskQueue == null) {
            val loop = Looper.myLooper()
            this.taskQueue = TaskQueue(loop).also { it.start() }
        }
    }

    fun setSelectionMode(targetEditMode: ReaderView.SelectionMode) {
        this.readerView?.setSelectionMode(targetEditMode)
    }

    /**
     * A blank password is refused without asking the core. On success, initReader rebuilds the
     * reader view and replaces the one in container.
     */
    fun unlockDocument(context: Context, password: String): Boolean {
        var unlocked = false
        if (!password.isBlank()) {
            val activeCore = this.core
            if (activeCore != null && activeCore.authenticatePassword(password)) {
                this.initReader(context)
                unlocked = true
            }
        }
        return unlocked
    }

    /**
     * Loads the displayed page from the document and resets its unsaved annotations. Failures
     * there are swallowed by runCatching, and the views are refreshed and edit state reset either
     * way.
     */
    fun discardUnsavedChanges() {
        val displayedView = this.readerView?.getDisplayedView()
        val pageView = displayedView as? PageView
        if (pageView != null) {
            runCatching {
                val docValue = pageView.core.document
                val loadedPage = docValue?.loadPage(pageView.page) as? PDFPage
                loadedPage?.resetUnSaveAnnotationInternal()
                pageView.mDrawing = null
            }
        }
        this.readerView?.refreshDisplayedViews()
        this.readerView?.reloadPages()
        this.readerView?.resetEditState()
    }

    /**
     * Any exception while reading the document counts as nothing to undo. doc.canUndo() true with
     * every accepted count at 0 still gives false.
     */
    fun canUndo(): Boolean {
        val localCore = this.core ?: return false
        val undoAvailable = try {
            val doc = localCore.document as? PDFDocument ?: return false
            doc.canUndo()
        } catch (e: Exception) {
            return false
        }
        return undoAvailable && this.acceptCounts.values.sum() > 0
    }

    /** The markup or copy action the reader's accept button applies; the order is fixed (AcceptModeSwitchMap). */
    enum class AcceptMode {
        Underline,
        Strike,
        Highlight,
        CopyText,
        Draw
    }

    /** The reader's top bar. */
    enum class TopBarMode {
        Main,
        Search,
        More,
        Annot,
        Accept
    }

    companion object {
        @JvmStatic
        fun applyAcceptMode(controller: PdfReaderController) {
            val pageView = controller.readerView?.getDisplayedView() as? PageView
            val mode = controller.acceptMode ?: return
            when (mode) {
                // Draw needs no page view: it sets annotationApplied to true and counts a step
                // even when no PageView is displayed.
                AcceptMode.Draw -> {
                    controller.annotationApplied = true
                    controller.topBarMode = TopBarMode.Annot
                    controller.clearStaleCounts()
                    val pIdx = controller.getCurrentPage()
                    // The count always goes up here. pendingCounts gets the
                    // same new value as acceptCounts instead of its own incremented count, e.g.
                    // acceptCounts[2] = 3 makes both 4.
                    val existing = controller.acceptCounts[pIdx] ?: 0
                    controller.acceptCounts[pIdx] = existing + 1
                    controller.pendingCounts[controller.getCurrentPage()] = existing + 1
                    controller.undoPages.add(pIdx)
                    controller.onAcceptModeChange?.invoke(AcceptMode.Draw, controller.annotationApplied)
                }
                AcceptMode.Underline -> {
                    if (pageView != null) {
                        // The reader's viewIndex is passed, or 0 without a reader.
                        controller.annotationApplied = pageView.markupSelection(controller.readerView?.viewIndex ?: 0, AnnotationType.TYPE_UNDERLINE)
                    }
                    controller.topBarMode = TopBarMode.Annot
                    controller.clearStaleCounts()
                    if (pageView != null && controller.annotationApplied) {
                        val pIdx = controller.getCurrentPage()
                        val existing = controller.acceptCounts[pIdx] ?: 0
                        controller.acceptCounts[pIdx] = existing + 1
                        controller.pendingCounts[controller.getCurrentPage()] = existing + 1
                        controller.undoPages.add(pIdx)
                    }
                    controller.onAcceptModeChange?.invoke(AcceptMode.Underline, controller.annotationApplied)
                }
                AcceptMode.Strike -> {
                    if (pageView != null) {
                        controller.annotationApplied = pageView.markupSelection(controller.readerView?.viewIndex ?: 0, AnnotationType.TYPE_STRIKE_OUT)
                    }
                    controller.topBarMode = TopBarMode.Annot
                    controller.clearStaleCounts()
                    if (pageView != null && controller.annotationApplied) {
                        val pIdx = controller.getCurrentPage()
                        val existing = controller.acceptCounts[pIdx] ?: 0
                        controller.acceptCounts[pIdx] = existing + 1
                        controller.pendingCounts[controller.getCurrentPage()] = existing + 1
                        controller.undoPages.add(pIdx)
                    }
                    controller.onAcceptModeChange?.invoke(AcceptMode.Strike, controller.annotationApplied)
                }
                AcceptMode.Highlight -> {
                    if (pageView != null) {
                        controller.annotationApplied = pageView.markupSelection(controller.readerView?.viewIndex ?: 0, AnnotationType.TYPE_HIGHLIGHT)
                    }
                    controller.topBarMode = TopBarMode.Annot
                    controller.clearStaleCounts()
                    if (pageView != null && controller.annotationApplied) {
                        val pIdx = controller.getCurrentPage()
                        val existing = controller.acceptCounts[pIdx] ?: 0
                        controller.acceptCounts[pIdx] = existing + 1
                        controller.pendingCounts[controller.getCurrentPage()] = existing + 1
                        controller.undoPages.add(pIdx)
                    }
                    controller.onAcceptModeChange?.invoke(AcceptMode.Highlight, controller.annotationApplied)
                }
                AcceptMode.CopyText -> {
                    if (pageView != null) {
                        val strBuilder = StringBuilder()
                        // Collects the page words inside textSelectionRect into strBuilder through
                        // TextAppender.
                        TextSelector().select(pageView.textWords, pageView.textSelectionRect, TextAppender(strBuilder))
                        // Only non-empty text goes to the clipboard, labelled DocViewer. The
                        // selection rect is then cleared and the overlay redrawn. An empty
                        // selection gives false.
                        controller.annotationApplied = if (strBuilder.isNotEmpty()) {
                            val clipboard = pageView.mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            clipboard.setPrimaryClip(ClipData.newPlainText("DocViewer", strBuilder))
                            pageView.textSelectionRect = null
                            pageView.overlayView?.invalidate()
                            true
                        } else {
                            false
                        }
                    }
                    // The top bar goes to More even when no PageView is displayed.
                    controller.topBarMode = TopBarMode.More
                    controller.onAcceptModeChange?.invoke(AcceptMode.CopyText, controller.annotationApplied)
                }
            }
        }
    }
}

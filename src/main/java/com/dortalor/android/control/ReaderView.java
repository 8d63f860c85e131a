/*
 * Lays out a PageAdapter's pages as child views kept in childViews by page index, with views taken
 * off screen parked in viewCache for reuse. The view state is xScroll, yScroll and scale. Drags,
 * flings, pinches, the Scroller loop in run() and scrollBy change that state and then call
 * requestLayout; onLayout passes the actual placement to layoutReaderPages. onTouchEvent routes
 * each touch by mMode: single-finger DRAW touches go to freehand ink, edit-mode touches on a
 * selected annotation's frame go to annotation dragging, and all other touches go to the scale and
 * gesture detectors, with a snap back on release. Scrollbar jumps and saving drawn ink run as
 * coroutines on the view's main scope.
 */
package com.dortalor.android.control;

import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Scroller;

import com.dortalor.android.libpdf.PDFAnnotation;
import com.dortalor.android.libpdf.PDFPage;
import com.dortalor.android.libpdf.Page;
import com.dortalor.android.libpdf.StructuredText;
import com.dortalor.android.model.IKPdfScrollMode;
import com.dortalor.android.viewer.IKPdfCore;
import com.ralrono.pdfview.Action;
import com.ralrono.pdfview.IndexChangeListener;
import com.ralrono.pdfview.PageQuads;
import com.ralrono.pdfview.PageViewTask;
import com.ralrono.pdfview.ScrollCallback;
import com.ralrono.pdfview.ViewMarker;
import com.app.view.ChildViewAction;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Stack;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Shows the pages of a PageAdapter as PageViews, one after another vertically or horizontally
 * (or one at a time in slide mode), with scrolling, flinging and pinch or double-tap zoom.
 * Placing the pages is done by layoutReaderPages (ReaderViewOnLayout2.kt); the gestures by
 * ReaderGestureListener. What a tap on a page meets is reported through onHit, page changes
 * through onMoveToPage and notifyPageListener.
 */
public class ReaderView extends AdapterView<Adapter> implements Runnable {
    /** What touches do on the pages. The order is fixed: switch maps elsewhere use the ordinals. */
    public enum Mode {
        /**
         * DRAW sends single-finger touches to drawTouch, SELECT shows the magnifier while a finger
         * moves, and ADD_TEXT, ADD_SIGNATURE, DRAW_SIGNATURE and EDIT_IMAGE_AND_TEXT are the modes
         * isEditMode lets drag an annotation's frame.
         */
        VIEW,
        SELECT,
        DRAW,
        ADD_TEXT,
        ADD_SIGNATURE,
        DRAW_SIGNATURE,
        EDIT_IMAGE_AND_TEXT
    }

    /** Which annotations a tap selects. */
    public enum SelectionMode {
        NONE,
        ANNOTATION,
        STAMP,
        SIGNATURE
    }

    /**
     * onScale clamps scale to this range; 1 is the size measureChild fits to the reader, and 8 is
     * eight times that.
     */
    public static final float MIN_SCALE = 1.0f;
    public static final float MAX_SCALE = 8.0f;
    /**
     * In slide mode an inertial fling starts only when the origin lies inside the scroll bounds
     * widened by this many pixels on every side.
     */
    private static final int FLING_MARGIN = 100;

    /** Posts the reader's run() on the next animation frame, once per frame. */
    public static final class Stepper {
        /**
         * The view whose postOnAnimation schedules the runnable; the reader passes itself in both
         * roles.
         */
        private final View view;
        private final Runnable runnable;
        /**
         * Set from step() until the posted frame runs, so several step() calls within one frame
         * queue the runnable only once.
         */
        private boolean pending;

        public Stepper(View view, Runnable runnable) {
            this.view = view;
            this.runnable = runnable;
        }

        public void step() {
            if (pending)
                return;
            pending = true;
            view.postOnAnimation(() -> {
                // Cleared before running, so a run() that calls step() again (as an animating
                // Scroller does) gets the next frame.
                pending = false;
                runnable.run();
            });
        }
    }

    /**
     * Cast from whatever setAdapter receives; an Adapter that is not a PageAdapter fails there
     * with a ClassCastException.
     */
    public PageAdapter pageAdapter;
    public int currentIndex;
    public boolean resetLayout;
    /**
     * Page index to view, holding only the pages the layout has created; getOrCreateChild fills it
     * and detachAllChildren empties it.
     */
    public final SparseArray<View> childViews = new SparseArray<>(3);
    /**
     * getOrCreateChild takes views from the front of this list and hands them to the adapter as
     * its convertView.
     */
    public final LinkedList<View> viewCache = new LinkedList<>();
    /**
     * True from ACTION_DOWN until the finger lifts or the touch is cancelled; while it is true,
     * run() posts no page task when the scroller stops.
     */
    public boolean userInteracting;
    public boolean scaling;
    public float scale = 1.0f;
    /**
     * Scroll offsets in pixels that getScrollBounds adds to a child's current position; drags
     * subtract scroll distances and the scroller loop adds its deltas.
     */
    public int xScroll;
    public int yScroll;
    public final GestureDetector gestureDetector;
    public final ScaleGestureDetector scaleDetector;
    public final Scroller scroller;
    public final Stepper pageStepper;
    private int scrollerLastX;
    private int scrollerLastY;
    private float lastScaleFocusX = -1;
    private float lastScaleFocusY = -1;

    public final Stack<Integer> history = new Stack<>();
    public boolean linksEnabled = true;
    public IKPdfScrollMode scrollMode = IKPdfScrollMode.VERTICAL;
    public boolean enableSlideMode;
    public Mode mMode = Mode.VIEW;
    public SelectionMode selectionMode = SelectionMode.NONE;
    public boolean zoomAnimating;
    public boolean userScrolled;
    /** A drag is under way in the current touch. */
    private boolean dragging;
    /**
     * Set while an annotation frame is dragged, and cleared by the drag's release or by
     * resetEditState; while it is set, fling does nothing.
     */
    public boolean scrollLocked;
    /**
     * When false, lifting the finger neither snaps the page back nor posts its page task.
     */
    public boolean snapOnRelease = true;
    public boolean invertColor;
    /** The page chosen by scrollToVerticalRatio / scrollToHorizontalRatio, shown shortly after. */
    public int pendingPageIndex;

    public Function1<Float, ?> onDocumentScaleChange;
    public Function0<?> onSignatureAdded;
    public Function0<?> onAnnotationChanged;
    public Function0<?> onDocumentEdit;
    /** A tap in an edit mode that met no annotation. */
    public Function0<?> onTapOutsideAnnotation;
    /** How far through the pages the reader is (0..1), and whether the scrollbar thumb should follow. */
    public Function2<Float, Boolean, ?> onScrollBarVisibilityChange;
    /** A drag started (true) or the finger left after one (false). */
    public Function1<Boolean, ?> onUserTapChange;
    /** A drag pushed past the first or the last page. */
    public Function0<?> onScrollLimitReached;
    public Function0 fullscreenCheck;
    private Function0<Unit> onRequestEnterFullscreen;
    public Action selectionAction;
    public IndexChangeListener resizeAddTextListener;
    public ViewMarker drawCallback;
    public ViewMarker eventCallback;
    public ScrollCallback scrollCallback;

    /**
     * Runs the delayed page jumps and the saving of drawn ink on the main thread.
     */
    private final CoroutineScope scope = CoroutineScopeKt.MainScope();
    /**
     * The last jump launched; jumpToRatio cancels it first, so only the newest jump is carried
     * out.
     */
    private Job jumpJob;
    /**
     * getAllAddedAnnotation counts an annotation as added when its creation date is no more than
     * one second before this moment.
     */
    private final long startTime = System.currentTimeMillis();

    /** Annotation drag in the edit modes: 0 none, 1 move, 2 resize, 3 top left, 4 top right, 5 bottom left. */
    private int dragKind;
    /**
     * Position of the previous touch of an annotation drag, so each ACTION_MOVE applies only the
     * distance since the last event.
     */
    private float dragLastX;
    private float dragLastY;

    public ReaderView(Context context) {
        super(context);
        // The gesture listener gets this reader and drives its scrolling, flinging and taps;
        // pageStepper runs this view's run() once per animation frame.
        gestureDetector = new GestureDetector(context, new ReaderGestureListener(this));
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        scroller = new Scroller(context);
        pageStepper = new Stepper(this, this);
    }

    // ---- adapter and current page ----

    @Override
    public Adapter getAdapter() {
        return pageAdapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // A different adapter drops every child and the reuse cache, so views made by the old
        // adapter are never handed to the new one; setting the same adapter again keeps them.
        if (pageAdapter != null && pageAdapter != adapter)
            detachAllChildren(true);
        pageAdapter = (PageAdapter) adapter;
        // resetLayout plus requestLayout makes the next onLayout place the pages from scratch.
        resetLayout = true;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return getDisplayedView();
    }

    @Override
    public void setSelection(int position) {
        setDisplayedViewIndex(position);
    }

    public View getDisplayedView() {
        return childViews.get(currentIndex);
    }

    public int getDisplayedViewIndex() {
        return currentIndex;
    }

    public int getCurrentPage() {
        return currentIndex;
    }

    public int getViewIndex() {
        return currentIndex;
    }

    public int getCountItem() {
        // Without an adapter there are no pages, so getLastItemIndex then gives -1.
        return pageAdapter == null ? 0 : pageAdapter.getCount();
    }

    public int getLastItemIndex() {
        return getCountItem() - 1;
    }

    /** Height of the current page's view, null while it has none. */
    public Integer getPageHeight() {
        View v = childViews.get(currentIndex);
        return v == null ? null : v.getMeasuredHeight();
    }

    public void setDisplayedViewIndex(int index) {
        // An index outside 0..count-1, or having no adapter, is ignored and leaves the current
        // page as it was.
        if (pageAdapter == null || index < 0 || index >= pageAdapter.getCount())
            return;
        currentIndex = index;
        // Listeners hear of the new page before the relayout that shows it.
        onCurrentPageChanged(index);
        resetLayout = true;
        requestLayout();
    }

    /** The layout moved the current page to index. */
    public void onCurrentPageChanged(int index) {
        onMoveToPage(index);
        notifyPageListener();
    }

    /** A page became current: a search result on another page is dropped. */
    public void onMoveToPage(int index) {
        // A search result is kept only while its own page is current: if the result is on page 4
        // and page 5 becomes current, the result is dropped, and setupChild on every child removes
        // its boxes.
        PageQuads result = PageQuads.cachedInstance;
        if (result != null && result.page != index) {
            PageQuads.cachedInstance = null;
            for (int i = 0; i < childViews.size(); i++)
                setupChild(childViews.keyAt(i), childViews.valueAt(i));
        }
    }

    /** Tells whoever follows the current page that it changed. */
    public void notifyPageListener() {
    }

    public boolean isHorizontalMode() {
        return scrollMode == IKPdfScrollMode.HORIZONTAL;
    }

    // ---- modes and callbacks ----

    public Mode getMMode() {
        return mMode;
    }

    public void setMMode(Mode mode) {
        mMode = mode;
    }

    public void setSelectionMode(SelectionMode mode) {
        selectionMode = mode;
    }

    public boolean getEnableSlideMode() {
        return enableSlideMode;
    }

    public void setEnableSlideMode(boolean enable) {
        enableSlideMode = enable;
    }

    public void setOnDocumentScaleChange(Function1<Float, ?> listener) {
        onDocumentScaleChange = listener;
    }

    public void setResizeAddTextListener(IndexChangeListener listener) {
        resizeAddTextListener = listener;
        // A null listener is stored but pushed to no view, so existing pages keep the listener
        // they already have; setupChild also skips null.
        for (int i = 0; i < childViews.size(); i++) {
            View v = childViews.valueAt(i);
            if (v instanceof PageView && listener != null)
                ((PageView) v).setOnResizeAddTextListener(listener);
        }
    }

    public void setOnDocumentEditChange(Function0<?> listener) {
        onDocumentEdit = listener;
    }

    public void setDrawCallback(ViewMarker callback) {
        drawCallback = callback;
    }

    public void setEventCallback(ViewMarker callback) {
        eventCallback = callback;
    }

    public void setScrollCallback(ScrollCallback callback) {
        scrollCallback = callback;
    }

    public void setSelectAnnotationMapper(Action action) {
        selectionAction = action;
    }

    public void setOnRequestEnterFullscreen(Function0<Unit> listener) {
        onRequestEnterFullscreen = listener;
    }

    public Function0<Unit> getOnRequestEnterFullscreen() {
        return onRequestEnterFullscreen;
    }

    public void setInFullscreen(Function0<Boolean> check) {
        fullscreenCheck = check;
    }

    /** What a tap on a page met; the base class only marks a selected annotation as being edited. */
    public void handleHit(Hit hit, PDFAnnotation annotation) {
        // onHit always runs first; an Annotation hit then marks editing, a Nothing hit outside
        // VIEW mode reports a tap outside any annotation, and every other hit goes only to onHit.
        onHit(hit, annotation);
        if (hit == Hit.Annotation)
            onEditChanged(true);
        else if (hit == Hit.Nothing && mMode != Mode.VIEW && onTapOutsideAnnotation != null)
            onTapOutsideAnnotation.invoke();
    }

    /**
     * Does nothing in this class; it is the hook through which a tap's result is reported.
     */
    public void onHit(Hit hit, PDFAnnotation annotation) {
    }

    public void onEditChanged(boolean editing) {
    }

    // ---- children ----

    public static SparseArray<View> getChildViews(ReaderView view) {
        return view.childViews;
    }

    /** The view of page index, made by the adapter (reusing a cached view) when there is none. */
    public View getOrCreateChild(int index) {
        // An existing view is returned as it is; otherwise the first cached view, if there is one,
        // is offered to the adapter for reuse.
        View v = childViews.get(index);
        if (v == null && pageAdapter != null) {
            View cached = viewCache.isEmpty() ? null : viewCache.removeFirst();
            v = pageAdapter.getView(index, cached, this);
            LayoutParams params = v.getLayoutParams();
            if (params == null)
                params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Added at index 0 without requesting another layout, since this runs while layout is
            // in progress; the final true marks the params as already set by the reader.
            addViewInLayout(v, 0, params, true);
            childViews.append(index, v);
            // Measured before setupChild so the view has its fitted size before search boxes and
            // colours are applied.
            measureChild(v);
            setupChild(index, v);
        }
        return v;
    }

    private void setupChild(int index, View v) {
        // Views that are not PageViews get no set-up.
        if (!(v instanceof PageView))
            return;
        PageView pv = (PageView) v;
        PageQuads result = PageQuads.cachedInstance;
        // Boxes only for the page the cached search result belongs to; every other page gets null,
        // which clears its boxes.
        pv.setSearchBoxes(result != null && result.page == index ? result.quads : null);
        pv.setLinkHighlighting(false);
        pv.setInvertColor(invertColor);
        if (resizeAddTextListener != null)
            pv.setOnResizeAddTextListener(resizeAddTextListener);
    }

    /** Measures v at the size that fits the reader (its width when scrolling down), times scale. */
    private void measureChild(View v) {
        // The first, unconstrained measure gives the page's natural size, and the exact measure
        // below replaces it.
        v.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        int mw = v.getMeasuredWidth();
        int mh = v.getMeasuredHeight();
        // Before the reader or page has a size, the natural size is kept, because a fit factor
        // cannot be computed yet.
        if (mw <= 0 || mh <= 0 || getWidth() <= 0 || getHeight() <= 0)
            return;
        // In continuous vertical scrolling the page fills the width; otherwise it fits both sides.
        // For a 1080x1920 reader and a 540x800 page, the vertical fit is 2 and at scale 1.5 the
        // page becomes 1620x2400; the other modes take min(2, 2.4) = 2 as well.
        float fit = !isHorizontalMode() && !enableSlideMode
                ? (float) getWidth() / mw
                : Math.min((float) getWidth() / mw, (float) getHeight() / mh);
        v.measure(MeasureSpec.makeMeasureSpec((int) (mw * fit * scale), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec((int) (mh * fit * scale), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Every child is measured again, so a scale change made by onScale reaches all pages on
        // the next measure.
        for (int i = 0; i < childViews.size(); i++)
            measureChild(childViews.valueAt(i));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Nothing is laid out until there is an adapter with pages and the reader has a size.
        if (pageAdapter == null || pageAdapter.getCount() == 0 || getWidth() == 0 || getHeight() == 0)
            return;
        // If the adapter has shrunk, the current index is pulled back to its last page before the
        // layout.
        if (currentIndex >= pageAdapter.getCount())
            currentIndex = pageAdapter.getCount() - 1;
        ReaderViewOnLayout2Kt.layoutReaderPages(this);
    }

    /** Centring margin of v: half of the room it leaves in each direction. */
    public Point getScreenOffset(View v) {
        // For a reader 1080 wide and a page 900 wide, x is 90; a page wider than the reader gets
        // 0, not a negative margin.
        return new Point(Math.max((getWidth() - v.getMeasuredWidth()) / 2, 0),
                Math.max((getHeight() - v.getMeasuredHeight()) / 2, 0));
    }

    /** How far content at these edges may scroll; a side smaller than the reader is centred. */
    public Rect getScrollBounds(int left, int top, int right, int bottom) {
        // The result is the range of shifts that keep the content covering the reader. For width
        // 1080 and content from -100 to 1200, xmin is -120 and xmax is 100; any shift in that
        // range leaves no gap.
        int xmin = getWidth() - right;
        int xmax = -left;
        int ymin = getHeight() - bottom;
        int ymax = -top;
        // Content narrower than the reader gets a single shift that centres it: content from 0 to
        // 900 in 1080 gives xmin 180 and xmax 0, so the shift is 90.
        if (xmin > xmax)
            xmin = xmax = (xmin + xmax) / 2;
        if (ymin > ymax)
            ymin = ymax = (ymin + ymax) / 2;
        return new Rect(xmin, ymin, xmax, ymax);
    }

    public Rect getScrollBounds(View v) {
        // The pending xScroll and yScroll are added, so the bounds describe where the view will be
        // after the next layout.
        return getScrollBounds(v.getLeft() + xScroll, v.getTop() + yScroll,
                v.getLeft() + v.getMeasuredWidth() + xScroll, v.getTop() + v.getMeasuredHeight() + yScroll);
    }

    public static Point getCorrection(Rect bounds) {
        // Clamps 0 into each range, giving the smallest shift that brings the content back: bounds
        // from -120 to 100 give 0, while a centring range of [30,30] gives 30.
        return new Point(Math.min(Math.max(0, bounds.left), bounds.right),
                Math.min(Math.max(0, bounds.top), bounds.bottom));
    }

    private void detachAllChildren(boolean dropCache) {
        for (int i = 0; i < childViews.size(); i++) {
            View v = childViews.valueAt(i);
            // Each page view releases its resources before it is removed, whether it is then
            // cached or thrown away.
            if (v instanceof PageView)
                ((PageView) v).releaseResources();
            removeViewInLayout(v);
            if (!dropCache)
                viewCache.add(v);
        }
        childViews.clear();
        if (dropCache)
            viewCache.clear();
    }

    /** Applies action to every page view, those in use and those kept for reuse. */
    public void mapChildren(ChildViewAction action) {
        for (int i = 0; i < childViews.size(); i++)
            action.applyTo(childViews.valueAt(i));
        // Cached views are included so that a setting such as colour inversion is already on them
        // when they are reused.
        for (View v : viewCache)
            action.applyTo(v);
    }

    /** Applies action to the page views in use and redraws them. */
    public void runTask(ChildViewAction action) {
        for (int i = 0; i < childViews.size(); i++) {
            View v = childViews.valueAt(i);
            action.applyTo(v);
            // Each view is invalidated after the action, so the change is drawn without waiting
            // for a layout.
            v.invalidate();
        }
    }

    // ---- refreshing ----

    /** Lays the pages out anew at scale 1, recreating their views (after a mode or search change). */
    public void refresh() {
        resetLayout = true;
        // Zoom and scroll offsets go back to the starting state, so the fresh layout shows pages
        // at their fitted size.
        scale = 1.0f;
        xScroll = yScroll = 0;
        requestLayout();
    }

    public void relayout() {
        resetLayout = true;
        requestLayout();
    }

    /** Search boxes set again and page images redrawn. */
    public void refreshPages() {
        for (int i = 0; i < childViews.size(); i++) {
            View v = childViews.valueAt(i);
            // Search boxes are set again before the redraw, so they follow the current PageQuads
            // result.
            setupChild(childViews.keyAt(i), v);
            if (v instanceof PageView)
                ((PageView) v).refreshPage();
        }
    }

    public void refreshDisplayedViews() {
        for (int i = 0; i < childViews.size(); i++) {
            View v = childViews.valueAt(i);
            if (v instanceof PageView) {
                ((PageView) v).refreshPage();
                ((PageView) v).updateHqPatch(true);
            }
        }
    }

    /** Annotations read again from the document and pages redrawn (after undo or discarding). */
    public void reloadPages() {
        for (int i = 0; i < childViews.size(); i++) {
            View v = childViews.valueAt(i);
            if (v instanceof PageView) {
                ((PageView) v).reloadAnnotations();
                ((PageView) v).refreshPage();
            }
        }
    }

    /** No annotation selected or being moved on any page. */
    public void resetEditState() {
        // Stops any frame drag in progress and unlocks flinging before every page's selection is
        // cleared.
        dragKind = 0;
        scrollLocked = false;
        for (int i = 0; i < childViews.size(); i++) {
            View v = childViews.valueAt(i);
            if (v instanceof PageView)
                deselect((PageView) v);
        }
        onEditChanged(false);
    }

    private static void deselect(PageView pv) {
        // -1 is the value every edit path here checks as 'nothing selected'.
        pv.selectedIndex = -1;
        pv.selectedAnnotation = null;
        pv.setItemSelectBox(null);
        if (pv.getOutlineView() != null)
            pv.getOutlineView().clearEditing();
    }

    /** Ends editing: a moved annotation is written, and the selection is dropped. */
    public void finishEditing() {
        View v = getDisplayedView();
        // A position is written only while a drag is under way; it passes true for the resize and
        // corner kinds and false for a plain move (kind 1).
        if (v instanceof PageView && ((PageView) v).selectedIndex != -1 && dragKind != 0)
            ((PageView) v).updateAnnotationPosition(dragKind != 1);
        resetEditState();
    }

    public void clearSelection() {
        View v = getDisplayedView();
        if (v instanceof PageView)
            ((PageView) v).clearSelection();
    }

    /** Readies the displayed page for selecting text: its words are read and old selections dropped. */
    public void prepareHighlight() {
        View v = getDisplayedView();
        if (!(v instanceof PageView))
            return;
        PageView pv = (PageView) v;
        IKPdfCore core = pv.core;
        TextWord[][] words = null;
        // Locked on the core because gotoPage changes its shared currentPage, which is read
        // straight after.
        synchronized (core) {
            core.gotoPage(currentIndex);
            Page page = core.currentPage;
            StructuredText text = page != null ? page.toStructuredText() : null;
            if (text != null)
                words = IKPdfCore.getTextLines(text);
        }
        // A page without text gets an empty array, so textWords is never left null.
        pv.textWords = words != null ? words : new TextWord[0][];
        pv.clearSelection();
    }

    /** The annotations created in the document since this reader was set up. */
    public List<PDFAnnotation> getAllAddedAnnotation() {
        List<PDFAnnotation> added = new ArrayList<>();
        // With no adapter, core or document, the list comes back empty.
        if (pageAdapter == null || pageAdapter.core == null || pageAdapter.core.document == null)
            return added;
        IKPdfCore core = pageAdapter.core;
        synchronized (core) {
            for (int i = 0; i < core.pageCount; i++) {
                Object page = core.document.loadPage(i);
                // Only PDF pages carry annotations here; other page types are skipped.
                if (!(page instanceof PDFPage))
                    continue;
                for (PDFAnnotation a : ((PDFPage) page).getAnnotations()) {
                    Calendar created = a.getCreationDate();
                    // Annotations with no creation date are skipped. If startTime is 10 000 ms, an
                    // annotation created at 9 000 counts and one created at 8 999 does not.
                    if (created != null && created.getTimeInMillis() >= startTime - 1000)
                        added.add(a);
                }
            }
        }
        return added;
    }

    // ---- scrolling ----

    /** Moves the pages by the scroll distances of a drag. */
    public void scrollContent(float distanceX, float distanceY) {
        // onUserTapChange(true) is sent only for the first scroll of a touch; the release resets
        // dragging and sends false.
        if (!dragging && onUserTapChange != null)
            onUserTapChange.invoke(true);
        dragging = true;
        View v = childViews.get(currentIndex);
        if (v != null && onScrollLimitReached != null) {
            float d = isHorizontalMode() ? distanceX : distanceY;
            // Scroll distances are negative toward the start, so this is a pull back on page 0
            // while its leading edge is already on screen; atEnd is the same test, pushing forward
            // on the last page.
            boolean atStart = currentIndex == 0 && d < 0 && (isHorizontalMode() ? v.getLeft() >= 0 : v.getTop() >= 0);
            boolean atEnd = currentIndex == getLastItemIndex() && d > 0
                    && (isHorizontalMode() ? v.getRight() <= getWidth() : v.getBottom() <= getHeight());
            if (atStart || atEnd)
                onScrollLimitReached.invoke();
        }
        // Distances are subtracted: a finger moving left (positive distanceX) moves the pages
        // left.
        xScroll -= (int) distanceX;
        yScroll -= (int) distanceY;
        notifyScrollBar();
        requestLayout();
    }

    /** Tells the scrollbar how far through the pages the current one is. */
    private void notifyScrollBar() {
        if (onScrollBarVisibilityChange != null && getCountItem() > 0)
            onScrollBarVisibilityChange.invoke(currentIndex / (float) Math.max(1, getLastItemIndex()), true);
    }

    /** Scrolls the pages (not the view's canvas), as auto-scroll does. */
    @Override
    public void scrollBy(int x, int y) {
        // Positive x or y moves the content left or up, the same direction as a drag's distances.
        xScroll -= x;
        yScroll -= y;
        requestLayout();
    }

    /** Jumps (after a short pause) to the page at ratio of the document; onPage gets its number from 1. */
    public void scrollToVerticalRatio(float xRatio, float yRatio, Function1<Integer, ?> onPage) {
        jumpToRatio(yRatio, onPage, false);
    }

    public void scrollToHorizontalRatio(float xRatio, float yRatio, Function1<Integer, ?> onPage) {
        jumpToRatio(xRatio, onPage, true);
    }

    /**
     * xRatio in scrollToVerticalRatio and yRatio in scrollToHorizontalRatio are not used.
     */
    private void jumpToRatio(float ratio, Function1<Integer, ?> onPage, boolean horizontal) {
        int count = getCountItem();
        if (count <= 0)
            return;
        // The ratio is clamped to 0..1 and rounded to a page: 0.5 with 11 pages gives index 5, and
        // onPage receives 6.
        float r = Math.max(0f, Math.min(1f, ratio));
        pendingPageIndex = Math.round(r * (count - 1));
        if (onPage != null)
            onPage.invoke(pendingPageIndex + 1);
        if (jumpJob != null)
            jumpJob.cancel(null);
        // The suspend extension for the axis does the actual move; launching it here cancels the
        // jump before it, so fast scrollbar drags end on the newest page.
        jumpJob = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (s, continuation) -> horizontal
                        ? ReaderViewJumpToPageByXKt.jumpToPageByX(this, continuation)
                        : ReaderViewJumpToPageByYKt.jumpToPageByY(this, continuation));
    }

    /** Fling: on to the neighbouring page in slide mode, else an inertial scroll. */
    public boolean fling(MotionEvent event, float velocityX, float velocityY) {
        if (scrollLocked)
            return true;
        View v = childViews.get(currentIndex);
        if (v == null)
            return true;
        Rect bounds = getScrollBounds(v);
        if (enableSlideMode) {
            // The faster axis decides. Going on needs the page's far edge already on screen
            // (bounds.left >= 0 means its right edge has reached the reader's right side), and
            // going back needs the near edge.
            boolean horizontal = Math.abs(velocityX) > Math.abs(velocityY);
            int next = -1;
            if (horizontal && velocityX < 0 && bounds.left >= 0)
                next = currentIndex + 1;
            else if (horizontal && velocityX > 0 && bounds.right <= 0)
                next = currentIndex - 1;
            else if (!horizontal && velocityY < 0 && bounds.top >= 0)
                next = currentIndex + 1;
            else if (!horizontal && velocityY > 0 && bounds.bottom <= 0)
                next = currentIndex - 1;
            // The neighbour must already be a laid-out child; from page 0, or with no such child,
            // the fling continues as an inertial scroll.
            View nv = next >= 0 ? childViews.get(next) : null;
            if (nv != null) {
                snapIntoView(nv);
                return true;
            }
        }
        // run() applies the scroller's movement as deltas from these values, so both start at 0 to
        // match the fling's origin.
        scrollerLastX = scrollerLastY = 0;
        if (enableSlideMode) {
            Rect expanded = new Rect(bounds);
            expanded.inset(-FLING_MARGIN, -FLING_MARGIN);
            // The fling is clamped to the page's bounds, and starts only when the page is within
            // FLING_MARGIN of them.
            if (expanded.contains(0, 0))
                scroller.fling(0, 0, (int) velocityX, (int) velocityY, bounds.left, bounds.right, bounds.top, bounds.bottom);
        } else if (isHorizontalMode()) {
            // Unbounded along the direction the pages follow each other in, clamped across it.
            scroller.fling(0, 0, (int) velocityX, (int) velocityY, Integer.MIN_VALUE / 2, Integer.MAX_VALUE / 2, bounds.top, bounds.bottom);
        } else {
            scroller.fling(0, 0, (int) velocityX, (int) velocityY, bounds.left, bounds.right, Integer.MIN_VALUE / 2, Integer.MAX_VALUE / 2);
        }
        pageStepper.step();
        return true;
    }

    /**
     * Scrolls v back onto the screen: fully in slide mode, otherwise only across the direction the
     * pages follow each other in.
     */
    public void snapIntoView(View v) {
        // The correction uses the bounds including pending scroll, so it is measured from where
        // the view will be after the next layout.
        Point corr = getCorrection(getScrollBounds(v));
        if (!enableSlideMode) {
            if (isHorizontalMode())
                corr.x = 0;
            else
                corr.y = 0;
        }
        if (corr.x != 0 || corr.y != 0) {
            scrollerLastX = scrollerLastY = 0;
            // A 400 ms animation that run() applies frame by frame through pageStepper.
            scroller.startScroll(0, 0, corr.x, corr.y, 400);
            pageStepper.step();
        }
    }

    @Override
    public void run() {
        // While the scroller runs, each frame adds its movement since the last frame and asks for
        // another frame.
        if (!scroller.isFinished()) {
            scroller.computeScrollOffset();
            int x = scroller.getCurrX();
            int y = scroller.getCurrY();
            xScroll += x - scrollerLastX;
            yScroll += y - scrollerLastY;
            scrollerLastX = x;
            scrollerLastY = y;
            notifyScrollBar();
            requestLayout();
            pageStepper.step();
        } else if (!userInteracting) {
            // Once the scroller stops and no finger is down, a PageViewTask for the current page
            // is posted.
            View v = childViews.get(currentIndex);
            if (v != null)
                post(new PageViewTask(this, v, 0));
        }
    }

    // ---- zoom ----

    /** Marks a zoom in progress (pinch or animation) on the reader and the displayed page. */
    public static void setZoomState(ReaderView view, boolean zooming) {
        // The scaling flag also stops the SELECT magnifier from showing during a pinch.
        view.scaling = zooming;
        View v = view.getDisplayedView();
        if (v instanceof PageView)
            ((PageView) v).setPageViewScaling(zooming);
    }

    private final class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float previous = scale;
            // The scale is clamped, so factor is the change actually applied: from 7, a pinch of
            // 1.5 gives 8 and a factor of about 1.14.
            scale = Math.min(Math.max(scale * detector.getScaleFactor(), MIN_SCALE), MAX_SCALE);
            if (onDocumentScaleChange != null)
                onDocumentScaleChange.invoke(scale);
            float factor = scale / previous;
            View v = childViews.get(currentIndex);
            if (v != null) {
                float fx = detector.getFocusX();
                float fy = detector.getFocusY();
                // Focus in page coordinates. Moving by f - f*factor keeps the point under the
                // fingers fixed: a focus 200 px into the page at factor 2 moves xScroll by -200.
                int viewFocusX = (int) fx - (v.getLeft() + xScroll);
                int viewFocusY = (int) fy - (v.getTop() + yScroll);
                xScroll += viewFocusX - viewFocusX * factor;
                yScroll += viewFocusY - viewFocusY * factor;
                // -1 marks the first event of a pinch, which has no previous focus; later events
                // also pan by the focus's movement since the last one.
                if (lastScaleFocusX >= 0)
                    xScroll += fx - lastScaleFocusX;
                if (lastScaleFocusY >= 0)
                    yScroll += fy - lastScaleFocusY;
                lastScaleFocusX = fx;
                lastScaleFocusY = fy;
                requestLayout();
            }
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            setZoomState(ReaderView.this, true);
            // Pending offsets are cleared and the focus markers reset before the pinch's first
            // onScale.
            xScroll = yScroll = 0;
            lastScaleFocusX = lastScaleFocusY = -1;
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            setZoomState(ReaderView.this, false);
        }
    }

    // ---- touch ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        View displayed = getDisplayedView();
        PageView pv = displayed instanceof PageView ? (PageView) displayed : null;

        // A single-finger touch in DRAW mode never reaches the detectors, so it draws rather than
        // scrolls; with two fingers it falls through to zoom.
        if (mMode == Mode.DRAW && pv != null && event.getPointerCount() == 1) {
            drawTouch(pv, event);
            return true;
        }
        // A touch that annotationDrag takes goes to the gesture detector only through
        // annotationDrag itself, never to the scale detector.
        if (isEditMode() && pv != null && annotationDrag(pv, event))
            return true;

        if (action == MotionEvent.ACTION_DOWN)
            userInteracting = true;
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);

        if (mMode == Mode.SELECT && pv != null) {
            if (action == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1 && !scaling)
                pv.showMagnifier(event.getX(), event.getY());
            // On release the magnifier is hidden and the page is told the scroll has finished.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                pv.hideMagnifier();
                pv.setScrollFinished(true);
            }
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            userInteracting = false;
            if (dragging && onUserTapChange != null)
                onUserTapChange.invoke(false);
            dragging = false;
            View v = childViews.get(currentIndex);
            if (v != null && snapOnRelease) {
                // The second check finds the scroller idle only if no snap was started; otherwise
                // run() posts the page task when the snap animation ends.
                if (scroller.isFinished())
                    snapIntoView(v);
                if (scroller.isFinished())
                    post(new PageViewTask(this, v, 0));
            }
        }
        // A layout is requested after every event, whatever it did.
        requestLayout();
        return true;
    }

    private boolean isEditMode() {
        return mMode == Mode.ADD_SIGNATURE || mMode == Mode.EDIT_IMAGE_AND_TEXT
                || mMode == Mode.ADD_TEXT || mMode == Mode.DRAW_SIGNATURE;
    }

    /** Moves or resizes the selected annotation by its frame; false when the touch is not on it. */
    private boolean annotationDrag(PageView pv, MotionEvent event) {
        // Touch position relative to the displayed page, as the frame's hit tests expect.
        float lx = event.getX() - pv.getLeft();
        float ly = event.getY() - pv.getTop();
        AnnotationEditView outline = pv.getOutlineView();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragKind = 0;
                if (pv.selectedIndex == -1 || outline == null)
                    return false;
                // Handles are tested in this order, so a point on both the resize handle and the
                // annotation counts as a resize; kind 5 uses the default branch below,
                // pv.moveAnnotation.
                if (outline.isOnResizeHandle(lx, ly))
                    dragKind = 2;
                else if (outline.isOnTopLeftCorner(lx, ly))
                    dragKind = 3;
                else if (outline.isOnTopRightCorner(lx, ly))
                    dragKind = 4;
                else if (outline.isOnBottomLeftCorner(lx, ly))
                    dragKind = 5;
                else if (outline.isInsideAnnotRect(lx, ly))
                    dragKind = 1;
                if (dragKind == 0)
                    return false;
                // Flinging stays off until this drag is released.
                scrollLocked = true;
                dragLastX = event.getX();
                dragLastY = event.getY();
                // The tap still reaches the gesture detector, for the frame's buttons.
                gestureDetector.onTouchEvent(event);
                return true;
            case MotionEvent.ACTION_MOVE: {
                if (dragKind == 0)
                    return false;
                float dx = event.getX() - dragLastX;
                float dy = event.getY() - dragLastY;
                dragLastX = event.getX();
                dragLastY = event.getY();
                // The page's own rectangle, in page coordinates, is the limit passed to every move
                // and resize.
                RectF limit = new RectF(0, 0, pv.getWidth(), pv.getHeight());
                switch (dragKind) {
                    case 1: pv.moveSelection(limit, dx, dy); break;
                    case 2: pv.resizeAnnotation(limit, dx, dy); break;
                    case 3: pv.resizeTopLeft(limit, dx, dy); break;
                    case 4: pv.resizeTopRight(limit, dx, dy); break;
                    default: pv.moveAnnotation(limit, dx, dy); break;
                }
                pv.updateOutline(0f, false);
                gestureDetector.onTouchEvent(event);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (dragKind == 0)
                    return false;
                // The kind is kept before the reset, because updateAnnotationPosition must still
                // tell a move from a resize.
                int kind = dragKind;
                dragKind = 0;
                scrollLocked = false;
                gestureDetector.onTouchEvent(event);
                // An annotation deselected during the drag is not written and raises no edit
                // callbacks.
                if (pv.selectedIndex != -1) {
                    pv.updateAnnotationPosition(kind != 1);
                    if (onDocumentEdit != null)
                        onDocumentEdit.invoke();
                    if (onAnnotationChanged != null)
                        onAnnotationChanged.invoke();
                }
                return true;
            }
            default:
                return false;
        }
    }

    /** True from a stroke's ACTION_DOWN to its ACTION_UP: a lone release (the controller's settle) draws nothing. */
    private boolean strokeOpen;

    /** Freehand drawing: each stroke is kept on the page view and written to the page as ink. */
    private void drawTouch(PageView pv, MotionEvent event) {
        // Pixels per unscaled page unit. With mSourceScale 2, width 1600 and mSize.x 800, that is
        // 4, so a touch 400 px into the page is stored as 100; without mSize the divisor is 1.
        float pageScale = pv.mSourceScale * pv.getWidth() / (pv.mSize != null ? (float) pv.mSize.x : 1f);
        // A page with no width gives 0, and the touch is ignored.
        if (pageScale <= 0)
            return;
        float x = (event.getX() - pv.getLeft()) / pageScale;
        float y = (event.getY() - pv.getTop()) / pageScale;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // Each ACTION_DOWN starts a new stroke; the stroke list is created the first time.
                if (pv.mDrawing == null)
                    pv.mDrawing = new ArrayList<>();
                ArrayList<PointF> stroke = new ArrayList<>();
                stroke.add(new PointF(x, y));
                pv.mDrawing.add(stroke);
                strokeOpen = true;
                break;
            }
            case MotionEvent.ACTION_MOVE:
                // Points are added only to the last stroke, and only while one is open.
                if (strokeOpen && pv.mDrawing != null && !pv.mDrawing.isEmpty())
                    pv.mDrawing.get(pv.mDrawing.size() - 1).add(new PointF(x, y));
                break;
            case MotionEvent.ACTION_UP:
                if (strokeOpen && pv.mDrawing != null && !pv.mDrawing.isEmpty()) {
                    strokeOpen = false;
                    ArrayList<PointF> stroke = pv.mDrawing.get(pv.mDrawing.size() - 1);
                    stroke.add(new PointF(x, y));
                    // Only the finished stroke is written, as an ink list of one stroke; the page
                    // number is read before the launch, so the save uses the page released on.
                    PointF[][] ink = new PointF[][]{stroke.toArray(new PointF[0])};
                    int page = pv.page;
                    BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                            (s, continuation) -> PageViewSaveDrawKt.saveDraw(pv, page, ink, continuation));
                    // onDocumentEdit fires as soon as the save is launched, before saveDraw
                    // completes.
                    if (onDocumentEdit != null)
                        onDocumentEdit.invoke();
                }
                break;
            default:
                break;
        }
        // The overlay is redrawn on every DRAW event, so the stroke follows the finger.
        if (pv.overlayView != null)
            pv.overlayView.invalidate();
    }
}

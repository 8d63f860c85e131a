/*
 * Turns gestures reported by a GestureDetector into actions on a ReaderView, reading and writing
 * its mode, zoomAnimating, currentIndex and userScrolled state. A double tap toggles zoom between
 * 1x and 2x around the tap point through a ZoomAnimator, asking for fullscreen first when the view
 * is not already fullscreen. A down event stops any running scroller, and a fling is handed to
 * readerView.fling. A scroll either pans the content or, in mode ordinal 1, builds a
 * text-selection rectangle and reloads the page's text lines. A confirmed single tap runs the
 * selection action, a widget hit test or link navigation, depending on the mode.
 */
package com.dortalor.android.control;

import android.animation.ValueAnimator;
import android.graphics.Point;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.dortalor.android.libpdf.PDFAnnotation;
import com.dortalor.android.libpdf.Page;
import com.dortalor.android.libpdf.StructuredText;
import com.dortalor.android.viewer.IKPdfCore;
import com.ralrono.pdfview.Action;
import com.ralrono.pdfview.ZoomAnimator;

import java.util.Stack;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class ReaderGestureListener extends GestureDetector.SimpleOnGestureListener implements GestureDetector.OnGestureListener {
    public final ReaderView readerView;
    
    public ValueAnimator animator;

    public ReaderGestureListener(ReaderView readerView) {
        super();
        this.readerView = readerView;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");

        // Returning false leaves the double tap unconsumed outside VIEW mode or while a zoom
        // animation is marked as running.
        if (readerView.getMMode() != ReaderView.Mode.VIEW || readerView.zoomAnimating)return false;

        View v = ReaderView.getChildViews(readerView)
                .get(readerView.currentIndex);
        if (v == null) return false;

        // While this flag is set, further double taps are ignored and single taps skip the
        // VIEW-mode branch.
        readerView.zoomAnimating = true;
        ReaderView.setZoomState(readerView, true);
        float scale = readerView.scale;

        // Threshold toggle: scale 1.2 zooms to 2.0, while 1.5 or 2.0 goes back to 1.0.
        final float targetScale = scale < 1.5f ? 2.0f : 1.0f;

        ZoomAnimator animatorController = new ZoomAnimator(this, scale, targetScale, readerView, e.getX(),e.getY() );

        // Zoom right away when already fullscreen, otherwise enter fullscreen first and zoom shortly after
        Function0 fullscreenCheck = readerView.fullscreenCheck;
        // A null fullscreenCheck counts as not fullscreen, so fullscreen is requested first.
        if (fullscreenCheck != null && ((Boolean) fullscreenCheck.invoke()).booleanValue()) {
            animatorController.invoke();
        } else {
            Function0<Unit> onRequestEnterFullscreen = readerView.getOnRequestEnterFullscreen();
            if (onRequestEnterFullscreen != null) {
                onRequestEnterFullscreen.invoke();
            }
            readerView.postDelayed(animatorController::invoke, 100);
        }

        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");

        readerView.getClass();
        Scroller scroller = readerView.scroller;
        if (scroller != null) {
            // Stops any fling in progress so the new touch takes hold of the content at once.
            scroller.forceFinished(true);
        }
        return true;
    }

    @Override
    public boolean onFling(MotionEvent event, MotionEvent e2, float velocityX, float velocityY) {
        Intrinsics.checkNotNullParameter(e2, "e2");
        return readerView.fling(e2, velocityX, velocityY);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
    }

    @Override
    public boolean onScroll(MotionEvent event, MotionEvent e2, float distanceX, float distanceY) {
        Intrinsics.checkNotNullParameter(e2, "e2");

        readerView.getClass();

        View displayedView = readerView.getDisplayedView();
        PageView pageView = null;
        if (displayedView instanceof PageView) {
            pageView = (PageView) displayedView;
        }

        // Ordinals 0 and 4 pan the content, and ordinal 4 pans only when scrollLocked is false.
        // Ordinal 1 updates the text selection, and any other mode does nothing but still consumes
        // the event.
        switch (readerView.mMode.ordinal()) {
            case 0:
                readerView.userScrolled = true;
                readerView.scrollContent(distanceX, distanceY);
                break;
            case 1:
                // Two-finger moves are left alone, and so is a move with no start event.
                if (e2.getPointerCount() == 2) {
                    // ignore
                } else if (event != null) {
                    if (e2.getPointerCount() == 1 && !readerView.scaling) {
                        if (pageView != null) {
                            pageView.setScrollFinished(false);
                            float startX = event.getX();
                            float startY = event.getY();
                            float currentX = e2.getX();
                            float currentY = e2.getY();
                            // These four fields receive, in order, the start x, start y, current x
                            // and current y of the drag.
                            pageView.zoomStartX = startX;
                            pageView.magnifierStartX = startY;
                            pageView.magnifierStartY = currentX;
                            pageView.touchSlop = currentY;
                            pageView.invalidate();
                            int page = readerView.currentIndex;
                            float size_sourceScale = pageView.mSourceScale * pageView.getWidth();
                            Point pageSize = pageView.mSize;
                            // Pixels per page unit, with the same formula as when placing a
                            // signature; a missing mSize divides by 1.
                            float scale = size_sourceScale / (pageSize != null ? pageSize.x : 1.0f);

                            float offsetX = pageView.getLeft();
                            float offsetY = pageView.getTop();

                            // View coordinates become page units; for example, with left 100 and
                            // scale 2, x = 300 maps to 100.
                            float selectStartX = (pageView.zoomStartX - offsetX) / scale;
                            float selectStartY = (pageView.magnifierStartX - offsetY) / scale;
                            float selectEndX = (pageView.magnifierStartY - offsetX) / scale;
                            float selectEndY = (pageView.touchSlop - offsetY) / scale;
                            RectF rect;
                            // Only the y values decide the swap, so the rectangle's top comes from
                            // the higher point, and the x values follow whichever pair was chosen.
                            if (selectStartY <= selectEndY) {
                                rect = new RectF(selectStartX, selectStartY, selectEndX, selectEndY);
                            } else {
                                rect = new RectF(selectEndX, selectEndY, selectStartX, selectStartY);
                            }
                            pageView.textSelectionRect = rect;

                            IKPdfCore core = pageView.core;
                            // gotoPage changes the core's current page, so it and the read of
                            // currentPage happen under one lock to keep them consistent.
                            synchronized (core) {
                                core.gotoPage(page);
                                Page currentPage = core.currentPage;
                                StructuredText structuredText = currentPage != null ? currentPage.toStructuredText() : null;
                                TextWord[][] wordArr = null;
                                if (structuredText != null) {
                                    wordArr = IKPdfCore.getTextLines(structuredText);
                                }
                                if (wordArr == null) {
                                    // An empty array stands in when no structured text is
                                    // available, so textWords is not set to null here.
                                    wordArr = new TextWord[0][];
                                }
                                pageView.textWords = wordArr;
                            }
                            View overlayView = pageView.overlayView;
                            if (overlayView != null) {
                                // Redraws the overlay so that the new selection rectangle and text
                                // lines show.
                                overlayView.invalidate();
                            }
                        }
                    }
                }
                break;
            case 4:
                if (!readerView.scrollLocked) {
                    readerView.userScrolled = true;
                    readerView.scrollContent(distanceX, distanceY);
                }
                break;
        }

        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");

        View displayedView = readerView.getDisplayedView();
        PageView pageView = null;
        if (displayedView instanceof PageView) {
            pageView = (PageView) displayedView;
        }

        // Taps are consumed even when no PageView is displayed.
        if (pageView == null) return true;

        ReaderView.Mode mode = readerView.mMode;
        if (mode == ReaderView.Mode.VIEW && !readerView.zoomAnimating) {
            // In VIEW mode a tap must fall inside the selection with no tolerance; SELECT mode
            // allows 10.
            if (pageView.isInsideSelection(e, 0.0f)) {
                Action action = readerView.selectionAction;
                // The tap ends here only when a selection action exists; otherwise it falls
                // through to the widget hit test.
                if (action != null) {
                    action.execute();
                    pageView.clearSelection();
                    return true;
                }
            }
            // The second element of the pair is cast to PDFAnnotation before it is handed to
            // handleHit.
            Pair<Hit, Object> pair = pageView.hitTestWidget(e.getX(), e.getY());
            readerView.handleHit(pair.getFirst(), (PDFAnnotation) pair.getSecond());
            if (readerView.linksEnabled) {
                int linkPage = pageView.hitLinkPage(e.getX(), e.getY());
                // Only positive page results trigger navigation.
                if (linkPage > 0) {
                    Stack stack = readerView.history;
                    if (stack != null) {
                        // The current index is pushed before the jump, so history keeps the page
                        // the user left.
                        stack.push(readerView.currentIndex);
                    }
                    readerView.setDisplayedViewIndex(linkPage);
                }
            } else {
                readerView.clearSelection();
            }
        } else if (mode != ReaderView.Mode.ADD_SIGNATURE && (mode != ReaderView.Mode.EDIT_IMAGE_AND_TEXT || readerView.zoomAnimating)) {
            if (mode == ReaderView.Mode.SELECT && pageView.isInsideSelection(e, 10.0f)) {
                Action selectAction = readerView.selectionAction;
                if (selectAction != null) {
                    selectAction.execute();
                    pageView.clearSelection();
                }
            }
        } else {
            // ADD_SIGNATURE, or EDIT_IMAGE_AND_TEXT with no zoom animation running, goes straight
            // to the widget hit test.
            Pair<Hit, Object> hitResult = pageView.hitTestWidget(e.getX(), e.getY());
            readerView.handleHit(hitResult.getFirst(), (PDFAnnotation) hitResult.getSecond());
        }

        return true;
    }
}

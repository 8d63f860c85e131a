/*
 * Runs one of many small UI and playback jobs, chosen by kind, against whatever object is stored
 * in target. Each case casts target to the type it expects, so a task built with a mismatched pair
 * throws ClassCastException when it runs. Several kinds reschedule this same instance: playback
 * polling, drag auto-scroll, reader auto-scroll, file-open polling and nested scrolling. One
 * object then acts as a repeating timer until its own condition stops reposting it. The
 * CharSequence constructor fixes kind 15, which shows a toast with that text.
 */
package com.ralrono.media;

import android.animation.ValueAnimator;
import android.app.Application;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.fragment.app.z;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bytedance.sdk.openadsdk.core.Uf.WKc.TA;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.dortalor.android.control.PageView;
import com.dortalor.android.control.PdfReaderController;
import com.dortalor.android.control.ReaderView;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.presentation.doc_file.ViewOtherFileActivity;
import com.dortalor.pdf.reader.presentation.pdf_reader.AutoScrollDirection;
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderFragment;
import com.dortalor.pdf.reader.widget.MarkdownTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.app.util.AnalyticsEvents;
import com.sybelix.binding.ViewOtherFileBinding;
import com.sybelix.cache.ResourceReference;
import com.sybelix.format.DateFormatter;
import com.sybelix.lifecycle.LiveValue;
import com.dortalor.pdf.pagepreview.IndexedAction;
import com.sybelix.menu.MenuModel;
import com.sybelix.metrics.MetricsBuilder;
import com.sybelix.notification.NotificationChecker;
import com.sybelix.notification.NotificationHelper;
import com.sybelix.pdfview.ScrollingPageView;
import com.dortalor.pdf.reader.action.PdfReaderUiState;
import com.pelveno.scroll.FastScrollHelper;
import com.pelveno.scroll.RecyclerHolder;
import com.sybelix.refresh.RefreshDelayTask;
import com.sybelix.scroll.NestedScrollRunner;
import com.sybelix.scroll.ScrollerState;
import com.sybelix.sheet.SideSheetSettler;
import com.sybelix.toast.BaseToast;
import com.sybelix.toast.ToastBuilder;
import com.sybelix.toast.ToastManager;
import com.sybelix.toast.ToastOverlayFallback;
import com.sybelix.toast.ToastTask;
import com.sybelix.toolbar.MenuWindowCallback;
import com.sybelix.toolbar.ToolbarActionHost;
import com.sybelix.utils.BundleUtils;
import com.sybelix.utils.PendingTask;
import com.sybelix.view.DragStarter;
import com.app.viewer.OpenFileCallback;
import com.app.viewer.ViewOtherFileLoadRunnable;
import com.sybelix.widget.DrawableStateView;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class UiActionTask implements Runnable {
    /**
     * Holds an object of a different type for each kind, such as a player, a view, a helper or the
     * toast text; run() casts it accordingly.
     */
    public final Object target;
    public final int kind;

    /**
     * Builds the toast task: the text becomes target and kind is fixed at 15.
     */
    public UiActionTask(CharSequence main) {
        this.kind = 15;
        ToastManager toastManager = ToastManager.INSTANCE;
        this.target = main;
    }

    public UiActionTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Locals shared by several cases: downSign negates the reader auto-scroll speed in case 8,
        // elapsed stays 0 in case 3 until a drag-scroll start time exists, and noMouse is the
        // non-mouse flag value in the default case.
        int downSign = -1;
        long elapsed = 0L;
        int noMouse = 0;
        switch (this.kind) {
            case 0:
                {
                    // Playback poll. It compares the value stored in position with the last one to
                    // detect stalls, reports progress, and reposts itself every check interval
                    // until xr() returns true.
                    TA videoPlayer = (TA) this.target;
                    if (PlaybackController.getPlayer(videoPlayer) != null) {
                        long position = videoPlayer.yn();
                        // Stall detection needs a positive position, fOp() true and a recorded
                        // last position; Long.MIN_VALUE marks that none has been stored yet.
                        if (position > 0L && videoPlayer.fOp() && PlaybackController.getLastPosition(videoPlayer) != Long.MIN_VALUE) {
                            try {
                                // position unchanged since the last check: the playback is stalling
                                if (PlaybackController.getLastPosition(videoPlayer) == position) {
                                    // Buffering is reported only after the accumulated stall time
                                    // reaches 400 ms. With a 200 ms interval, the first unchanged
                                    // tick sees 0 and the second sees 200; the third sees 400, so
                                    // it sends info 701 and sets the buffering flag. Each
                                    // unchanged tick adds one interval.
                                    if (!PlaybackController.isBuffering(videoPlayer) && PlaybackController.getBufferingTime(videoPlayer) >= 400L) {
                                        PlaybackController.notifyInfo(videoPlayer, 701, 800);
                                        PlaybackController.setBuffering(videoPlayer, true);
                                    }
                                    PlaybackController.setBufferingTime(videoPlayer,
                                            PlaybackController.getBufferingTime(videoPlayer) + PlaybackController.getCheckInterval(videoPlayer));
                                } else {
                                    if (PlaybackController.isBuffering(videoPlayer)) {
                                        // When the position moves again after a reported stall,
                                        // that stall's time is added to the running total, info
                                        // 702 is sent and the stall is counted. The per-stall time
                                        // and flag are reset on every moving tick.
                                        PlaybackController.setTotalBufferingTime(videoPlayer,
                                                PlaybackController.getTotalBufferingTime(videoPlayer) + PlaybackController.getBufferingTime(videoPlayer));
                                        PlaybackController.notifyInfo(videoPlayer, 702, 800);
                                        PlaybackController.getTotalBufferingTime(videoPlayer);
                                        PlaybackController.countBuffering(videoPlayer);
                                    }
                                    PlaybackController.setBufferingTime(videoPlayer, 0L);
                                    PlaybackController.setBuffering(videoPlayer, false);
                                }
                            } catch (Throwable th) {
                                th.getMessage();
                            }
                        }
                        // Progress is reported only when the position differs from the last tick.
                        // The last position is stored only while Ik() is positive, so until then
                        // the stall check above stays gated off.
                        if (videoPlayer.Ik() > 0L) {
                            if (PlaybackController.getLastPosition(videoPlayer) != position) {
                                PlaybackController.notifyProgress(videoPlayer, position, videoPlayer.Ik());
                            }
                            PlaybackController.setLastPosition(videoPlayer, position);
                        }
                        // While xr() is false, the same task is reposted on the handler after one
                        // check interval; a null handler ends the loop. Once xr() is true, a last
                        // progress report passes Ik() as both values and no repost is made.
                        if (!videoPlayer.xr()) {
                            if (PlaybackController.getHandler(videoPlayer) != null) {
                                PlaybackController.getHandler(videoPlayer).postDelayed(this, PlaybackController.getCheckInterval(videoPlayer));
                            }
                        } else {
                            PlaybackController.notifyProgress(videoPlayer, videoPlayer.Ik(), videoPlayer.Ik());
                        }
                    }
                    return;
                }
            case 1:
                {
                    // Takes the child at the reader's current index and, only if it is a PageView,
                    // requests an update with true.
                    final ReaderView reader = (ReaderView) this.target;
                    final Object view = ReaderView.getChildViews(reader).get(reader.currentIndex);
                    PageView pageView;
                    if (view instanceof PageView) {
                        pageView = (PageView) view;
                    } else {
                        pageView = null;
                    }
                    if (pageView != null) {
                        pageView.updateHqPatch(true);
                    }
                    return;
                }
            case 2:
                {
                    final FastScrollHelper fastScrollHelper = (FastScrollHelper) this.target;
                    // State 1 cancels the running animator before restarting it; state 2 restarts
                    // it directly; any other state leaves the animator alone.
                    final int state = fastScrollHelper.animationState;
                    final ValueAnimator ofFloat = fastScrollHelper.showHideAnimator;
                    if (state != 1) {
                        if (state != 2) {
                            return;
                        }
                    } else {
                        ofFloat.cancel();
                    }
                    fastScrollHelper.animationState = 3;
                    // The animator goes from whatever value it currently shows down to 0 over 500
                    // ms, so a half-shown state fades from there rather than jumping.
                    ofFloat.setFloatValues((Float) ofFloat.getAnimatedValue(), 0.0f);
                    ofFloat.setDuration(500);
                    ofFloat.start();
                    return;
                }
            case 3:
                {
                    // Drag auto-scroll: while an item is selected, this measures how far the
                    // dragged item sits past the list's padded edges, scrolls by an amount from
                    // interpolateScroll, and posts itself for the next animation frame until no
                    // scroll is needed.
                    final RecyclerHolder recyclerHolder = (RecyclerHolder) this.target;
                    if (recyclerHolder.selected != null) {
                        final long currentTimeMillis = System.currentTimeMillis();
                        final long startTime = recyclerHolder.dragScrollStartTime;
                        // elapsed is the time since auto-scrolling began; it stays 0 when no start
                        // time has been recorded (Long.MIN_VALUE).
                        if (startTime != Long.MIN_VALUE) {
                            elapsed = currentTimeMillis - startTime;
                        }
                        final androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = recyclerHolder.recyclerView.getLayoutManager();
                        // The decoration Rect is created once and reused on every frame.
                        if (recyclerHolder.tmpRect == null) {
                            recyclerHolder.tmpRect = new Rect();
                        }
                        layoutManager.calculateItemDecorationsForChild(recyclerHolder.selected.itemView, recyclerHolder.tmpRect);
                        int scrollX;
                        if (layoutManager.canScrollHorizontally()) {
                            // Worked example, dragging left: left = -20 with zero decoration and
                            // padding gives scrollX = -20, which is kept. Dragging right with left
                            // = 950, item width 100 and list width 1000: 100 + 950 - 1000 = 50 px
                            // past the edge. Results that are not positive become 0, and dx = 0
                            // always gives 0.
                            final int left = (int) (recyclerHolder.selectedStartX + recyclerHolder.dx);
                            scrollX = left - recyclerHolder.tmpRect.left - recyclerHolder.recyclerView.getPaddingLeft();
                            final float dx = recyclerHolder.dx;
                            if (!(dx < 0.0f) || scrollX >= 0) {
                                if (!(dx > 0.0f)) {
                                    scrollX = 0;
                                } else {
                                    scrollX = recyclerHolder.selected.itemView.getWidth() + left + recyclerHolder.tmpRect.right
                                            - (recyclerHolder.recyclerView.getWidth() - recyclerHolder.recyclerView.getPaddingRight());
                                    if (scrollX <= 0) {
                                        scrollX = 0;
                                    }
                                }
                            }
                        } else {
                            scrollX = 0;
                        }
                        int scrollY;
                        if (layoutManager.canScrollVertically()) {
                            // The vertical distance follows the same rules as the horizontal one,
                            // using top, height and the top and bottom padding.
                            final int top = (int) (recyclerHolder.selectedStartY + recyclerHolder.dy);
                            scrollY = top - recyclerHolder.tmpRect.top - recyclerHolder.recyclerView.getPaddingTop();
                            final float dy = recyclerHolder.dy;
                            if (!(dy < 0.0f) || scrollY >= 0) {
                                if (dy > 0.0f) {
                                    scrollY = recyclerHolder.selected.itemView.getHeight() + top + recyclerHolder.tmpRect.bottom
                                            - (recyclerHolder.recyclerView.getHeight() - recyclerHolder.recyclerView.getPaddingBottom());
                                    if (scrollY <= 0) {
                                        scrollY = 0;
                                    }
                                } else {
                                    scrollY = 0;
                                }
                            }
                        } else {
                            scrollY = 0;
                        }
                        // The raw distance is passed to interpolateScroll with the item size and
                        // elapsed time, and only when it is non-zero, so a zero stays zero.
                        if (scrollX != 0) {
                            final RecyclerView recyclerView = recyclerHolder.recyclerView;
                            final int width = recyclerHolder.selected.itemView.getWidth();
                            recyclerHolder.recyclerView.getWidth();
                            scrollX = recyclerHolder.callback.interpolateScroll(recyclerView, width, scrollX, elapsed);
                        }
                        if (scrollY != 0) {
                            final RecyclerView recyclerView = recyclerHolder.recyclerView;
                            final int height = recyclerHolder.selected.itemView.getHeight();
                            recyclerHolder.recyclerView.getHeight();
                            scrollY = recyclerHolder.callback.interpolateScroll(recyclerView, height, scrollY, elapsed);
                        }
                        // When no scroll is needed the start time resets to Long.MIN_VALUE, so the
                        // next drag-scroll starts its timing from zero. Otherwise the start time
                        // is set once and then kept.
                        if (scrollX == 0 && scrollY == 0) {
                            recyclerHolder.dragScrollStartTime = Long.MIN_VALUE;
                        } else {
                            if (recyclerHolder.dragScrollStartTime == Long.MIN_VALUE) {
                                recyclerHolder.dragScrollStartTime = currentTimeMillis;
                            }
                            recyclerHolder.recyclerView.scrollBy(scrollX, scrollY);
                            final androidx.recyclerview.widget.RecyclerView.ViewHolder selected = recyclerHolder.selected;
                            if (selected != null) {
                                recyclerHolder.moveIfNecessary(selected);
                            }
                            // The holder's scrollRunnable is removed before this task is posted
                            // for the next animation frame, so a queued copy does not stack up
                            // behind the new post.
                            recyclerHolder.recyclerView.removeCallbacks(recyclerHolder.scrollRunnable);
                            final View view = recyclerHolder.recyclerView;
                            final WeakHashMap viewMap = DragStarter.viewMap;
                            view.postOnAnimation(this);
                        }
                    }
                    return;
                }
            case 4:
                ((StaggeredGridLayoutManager) this.target).e();
                return;
            case 5:
                {
                    final androidx.fragment.app.DialogFragment dialogFragment = (androidx.fragment.app.DialogFragment) this.target;
                    // Calls the dismiss listener directly with the fragment's dialog.
                    dialogFragment.mOnDismissListener.onDismiss(dialogFragment.mDialog);
                    return;
                }
            case 6:
                {
                    final androidx.fragment.app.h effects = (androidx.fragment.app.h) this.target;
                    if (!effects.b_3.isEmpty()) {
                        effects.h();
                    }
                    return;
                }
            case 7:
                ((z) this.target).z(true);
                return;
            case 8:
                {
                    // Reader auto-scroll. The speed and direction are read from the current UI
                    // state; the speed is applied to the page view and the task repeats every 25
                    // ms.
                    final PdfReaderFragment pdfReaderFragment = (PdfReaderFragment) this.target;
                    final int speed = ((PdfReaderUiState) pdfReaderFragment.getPdfReaderViewModel().getUiState().getValue()).autoScroll.speed;
                    final AutoScrollDirection direction = ((PdfReaderUiState) pdfReaderFragment.getPdfReaderViewModel().getUiState().getValue()).autoScroll.direction;
                    final PdfReaderController pdfReaderController = pdfReaderFragment.pdfReaderController;
                    if (pdfReaderController != null) {
                        final ScrollingPageView pageView = pdfReaderController.pageView;
                        if (pageView != null) {
                            int p12;
                            // DOWN gives a negative speed and any other direction a positive one;
                            // for example, speed 3 with DOWN gives scrollSpeed -3.
                            if (direction != AutoScrollDirection.DOWN) {
                                p12 = speed * 1;
                            } else {
                                p12 = speed * downSign;
                            }
                            pageView.scrollSpeed = p12;
                            pageView.requestLayout();
                        }
                    }
                    // The repost is unconditional, so the loop keeps running even when the
                    // controller or page view is null; each tick then just skips the update.
                    pdfReaderFragment.autoScrollHandler.postDelayed(this, 25L);
                    return;
                }
            case 9:
                {
                    final SideSheetSettler sideSheetSettler = (SideSheetSettler) this.target;
                    // settlingPosted is cleared first. Settling continues toward targetState while
                    // dragHelper.h() returns true; otherwise, if field O equals 2, L(targetState)
                    // is called.
                    sideSheetSettler.settlingPosted = false;
                    final BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) sideSheetSettler.behavior;
                    final com.ralrono.p2.d dragHelper = bottomSheetBehavior.P;
                    if (dragHelper != null && dragHelper.h()) {
                        sideSheetSettler.continueSettlingToState(sideSheetSettler.targetState);
                    } else if (bottomSheetBehavior.O == 2) {
                        bottomSheetBehavior.L(sideSheetSettler.targetState);
                    }
                    return;
                }
            case 10:
                {
                    final OpenFileCallback openFileCallback = (OpenFileCallback) this.target;
                    try {
                        // Waits for the opened document to report pages. Once the count is
                        // positive, it logs a read-start event and a successful open event, both
                        // with that count.
                        final int pageCount = ViewOtherFileActivity.getDocumentView((ViewOtherFileActivity) openFileCallback.context).getPageCount();
                        if (pageCount > 0) {
                            AnalyticsEvents.logReadFileStart(pageCount, (String) openFileCallback.owner, (String) openFileCallback.target, (String) openFileCallback.delegate, openFileCallback.attached);
                            AnalyticsEvents.logOpenFile(pageCount, (String) openFileCallback.target, "success", "", (String) openFileCallback.delegate, openFileCallback.attached);
                        } else {
                            // A zero count retries after 1 s on the root layout. Any exception
                            // ends the polling, because no repost happens on that path.
                            ViewOtherFileActivity.getRootLayout((ViewOtherFileActivity) openFileCallback.context).postDelayed(this, 1000L);
                        }
                    } catch (Exception ex) {
                    }
                    return;
                }
            case 11:
                ((ViewOtherFileBinding) ((ViewOtherFileLoadRunnable) this.target).activity.binding).loadingView.setVisibility(8);
                return;
            case 12:
                {
                    // Rebuilds the toolbar's menu from the window callback while change dispatch
                    // is paused.
                    final ToolbarActionHost actionHost = (ToolbarActionHost) this.target;
                    final MenuWindowCallback callback = actionHost.windowCallback;
                    final Menu menu = actionHost.getMenu();
                    MenuModel menuBuilder;
                    if (menu instanceof MenuModel) {
                        menuBuilder = (MenuModel) menu;
                    } else {
                        menuBuilder = null;
                    }
                    if (menuBuilder != null) {
                        // Dispatch is paused only when the menu is a MenuModel; other Menu types
                        // are rebuilt with dispatch running.
                        menuBuilder.stopDispatchingChanges();
                    }
                    try {
                        menu.clear();
                        // onPreparePanel runs only if onCreatePanelMenu returns true. If either
                        // returns false, the menu is cleared again, so it ends up empty.
                        if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, (View) null, menu)) {
                            menu.clear();
                        }
                    } finally {
                        // Dispatch is restarted in finally, so a callback that throws does not
                        // leave the menu paused.
                        if (menuBuilder != null) {
                            menuBuilder.startDispatchingChanges();
                        }
                    }
                    return;
                }
            case 13:
                {
                    final SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) this.target;
                    smartRefreshLayout.getClass();
                    // Posts a RefreshDelayTask built with 0 and false on v0, to run after 2000 ms.
                    smartRefreshLayout.v0.postDelayed(new RefreshDelayTask(0, smartRefreshLayout, false), 2000);
                    return;
                }
            case 14:
                {
                    Object pendingData;
                    // The pending value is read and reset to NOT_SET under dataLock, so each
                    // posted value is taken once. setValue runs after the lock is released, so
                    // nothing it calls runs while dataLock is held.
                    synchronized (((LiveValue) this.target).dataLock) {
                        pendingData = ((LiveValue) this.target).pendingData;
                        ((LiveValue) this.target).pendingData = LiveValue.NOT_SET;
                    }
                    ((LiveValue) this.target).setValue(pendingData);
                    return;
                }
            case 15:
                {
                    // Toast display. It first posts a ToastTask(1), then picks a toast type,
                    // stores it as the current toast, builds its view around the text and shows
                    // it.
                    DateFormatter.post(new ToastTask(1));
                    final ToastManager toastManager = ToastManager.INSTANCE;
                    final Application application = BundleUtils.getApp();
                    BaseToast toast;
                    // pick the toast implementation that can be shown in the current environment
                    if (NotificationChecker.areEnabled(new NotificationHelper(application).manager)
                            && !Settings.canDrawOverlays(BundleUtils.getApp())) {
                        toast = new ToastOverlayFallback(toastManager);
                    } else {
                        // Enabled notifications without overlay permission take the fallback
                        // class. Otherwise: below SDK 25 use 2005; with overlay permission use
                        // 2038 on 26 and up and 2002 on 25; without it use the manager-based
                        // builder.
                        final int sdkInt = Build.VERSION.SDK_INT;
                        if (sdkInt < 25) {
                            toast = new ToastBuilder(2005);
                        } else if (Settings.canDrawOverlays(BundleUtils.getApp())) {
                            if (sdkInt >= 26) {
                                toast = new ToastBuilder(2038);
                            } else {
                                toast = new ToastBuilder(2002);
                            }
                        } else {
                            toast = new ToastBuilder(toastManager, 0);
                        }
                    }
                    // The new toast is held only weakly, so currentToast does not keep it alive.
                    ToastManager.currentToast = new WeakReference<>(toast);
                    final ToastManager style = toast.manager;
                    style.getClass();
                    // Both string comparisons are against null and so are false; the custom layout
                    // is inflated only when at least one of the four icon slots is set.
                    final boolean dark = "dark".equals(null);
                    final CharSequence text = (CharSequence) this.target;
                    final Drawable[] icons = style.icons;
                    View inflate;
                    if (!dark && !"light".equals(null) && icons[0] == null && icons[1] == null && icons[2] == null
                            && icons[3] == null) {
                        inflate = null;
                    } else {
                        inflate = ((LayoutInflater) BundleUtils.getApp().getSystemService("layout_inflater"))
                                .inflate(R.layout.utils_toast_view, null);
                        final TextView textView = (TextView) inflate.findViewById(android.R.id.message);
                        if ("dark".equals(null)) {
                            ((GradientDrawable) inflate.getBackground().mutate()).setColor(Color.parseColor("#BB000000"));
                            // -1 is the int colour with all bits set, which is opaque white.
                            textView.setTextColor(-1);
                        }
                        textView.setText(text);
                        // Icon slots 0 to 3 map to the left, top, right and bottom views; each set
                        // slot becomes that view's background and makes it visible (0 is
                        // View.VISIBLE).
                        if (icons[0] != null) {
                            final View viewById = inflate.findViewById(R.id.utvLeftIconView);
                            final Drawable drawable = icons[0];
                            final WeakHashMap viewMap = DragStarter.viewMap;
                            viewById.setBackground(drawable);
                            viewById.setVisibility(0);
                        }
                        if (icons[1] != null) {
                            final View viewById2 = inflate.findViewById(R.id.utvTopIconView);
                            final Drawable drawable2 = icons[1];
                            final WeakHashMap viewMap = DragStarter.viewMap;
                            viewById2.setBackground(drawable2);
                            viewById2.setVisibility(0);
                        }
                        if (icons[2] != null) {
                            final View viewById3 = inflate.findViewById(R.id.utvRightIconView);
                            final Drawable drawable3 = icons[2];
                            final WeakHashMap viewMap = DragStarter.viewMap;
                            viewById3.setBackground(drawable3);
                            viewById3.setVisibility(0);
                        }
                        if (icons[3] != null) {
                            final View viewById4 = inflate.findViewById(R.id.utvBottomIconView);
                            final Drawable drawable4 = icons[3];
                            final WeakHashMap viewMap = DragStarter.viewMap;
                            viewById4.setBackground(drawable4);
                            viewById4.setVisibility(0);
                        }
                    }
                    if (inflate != null) {
                        toast.view = inflate;
                        toast.systemToast.setView(inflate);
                        toast.prepare();
                    } else {
                        // With no icons, the system toast's own view is reused if it has
                        // android.R.id.message; otherwise the custom layout is inflated so setText
                        // below has a message view to find.
                        final View current = toast.systemToast.getView();
                        toast.view = current;
                        if (current == null || current.findViewById(android.R.id.message) == null) {
                            final View created = toast.view = ((LayoutInflater) BundleUtils.getApp()
                                    .getSystemService("layout_inflater")).inflate(R.layout.utils_toast_view, null);
                            toast.systemToast.setView(created);
                        }
                        ((TextView) toast.view.findViewById(android.R.id.message)).setText(text);
                        toast.prepare();
                    }
                    // prepare() has run on both view paths before show().
                    toast.show();
                    return;
                }
            case 16:
                ((ToastBuilder) this.target).finish();
                return;
            case 17:
                ((ToastBuilder) this.target).finish();
                return;
            case 18:
                {
                    final MarkdownTextView markdownTextView = (MarkdownTextView) ((IndexedAction) this.target).textView;
                    // Sets the text to the view's own current text, which sends it through setText
                    // again.
                    markdownTextView.setText(markdownTextView.getText());
                    return;
                }
            case 19:
                {
                    final PendingTask pendingTask = (PendingTask) this.target;
                    // Hands the pending task back to its owner's complete().
                    pendingTask.owner.complete(pendingTask);
                    return;
                }
            case 20:
                {
                    final Carousel carousel = (Carousel) this.target;
                    carousel.p.setProgress(0.0f);
                    carousel.getClass();
                    carousel.getClass();
                    final int index = carousel.o;
                    throw null;
                }
            case 21:
                {
                    final NestedScrollRunner nestedScrollRunner = (NestedScrollRunner) this.target;
                    // Nested auto-scroll step: it runs only while animating is true and stops by
                    // clearing that flag; otherwise it scrolls the list once and posts itself for
                    // the next frame.
                    if (nestedScrollRunner.animating) {
                        final boolean needsReset = nestedScrollRunner.needsReset;
                        final ScrollerState scroller = nestedScrollRunner.scroller;
                        // A reset restarts the ramp: the start and last-delta times become now,
                        // stopTime -1 means no stop has been requested, and stopValue is 0.5.
                        if (needsReset) {
                            nestedScrollRunner.needsReset = false;
                            final long startTime = scroller.startTime = AnimationUtils.currentAnimationTimeMillis();
                            scroller.stopTime = -1L;
                            scroller.lastDeltaTime = startTime;
                            scroller.stopValue = 0.5f;
                        }
                        // The task stops once a requested stop is older than the ramp-down
                        // duration, or as soon as shouldAnimate() returns false.
                        if (scroller.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.rampDownDuration
                                || !nestedScrollRunner.shouldAnimate()) {
                            nestedScrollRunner.animating = false;
                        } else {
                            final boolean needsCancel = nestedScrollRunner.needsCancel;
                            final View targetView = nestedScrollRunner.targetView;
                            // A pending cancel sends a one-off ACTION_CANCEL (action 3) event to
                            // the target view and recycles it, so the view drops any touch in
                            // progress before scrolling starts.
                            if (needsCancel) {
                                nestedScrollRunner.needsCancel = false;
                                final long uptimeMillis = SystemClock.uptimeMillis();
                                final MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                                targetView.onTouchEvent(obtain);
                                obtain.recycle();
                            }
                            // lastDeltaTime is zero only when the ramp was never started.
                            if (scroller.lastDeltaTime == 0L) {
                                throw new RuntimeException("Cannot compute scroll delta before calling start()");
                            }
                            final long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                            final float value = scroller.getValueAt(currentAnimationTimeMillis);
                            final long delta = currentAnimationTimeMillis - scroller.lastDeltaTime;
                            scroller.lastDeltaTime = currentAnimationTimeMillis;
                            // 4v(1 - v) is 0 at v = 0 and at v = 1 and peaks at 1 when v = 0.5.
                            // For example, v = 0.5, 16 ms since the last tick and velocity 0.5
                            // give 16 × 1 × 0.5 = 8 px.
                            final int scrollBy = (int) (delta * (value * 4.0f + -4.0f * value * value) * scroller.targetVelocity);
                            nestedScrollRunner.listView.scrollListBy(scrollBy);
                            final WeakHashMap viewMap = DragStarter.viewMap;
                            // After scrolling, the task is posted for the next animation frame on
                            // the target view.
                            targetView.postOnAnimation(this);
                        }
                    }
                    return;
                }
            case 22:
                {
                    final View g2 = ((TextInputLayout) this.target).c_3.g;
                    // Clicks view g of c_3, then jumpDrawablesToCurrentState() so its drawables
                    // snap to the new state without transition animations.
                    g2.performClick();
                    g2.jumpDrawablesToCurrentState();
                    return;
                }
            case 23:
                {
                    final DrawableStateView stateView = (DrawableStateView) this.target;
                    // pendingStateUpdate is cleared before the drawable state is refreshed.
                    stateView.pendingStateUpdate = null;
                    stateView.drawableStateChanged();
                    return;
                }
            case 24:
                ((Toolbar) this.target).v();
                return;
            case 25:
                ((com.ralrono.p2.d) this.target).r(0);
                return;
            case 26:
                {
                    final MarkdownTextView markdownTextView2 = (MarkdownTextView) this.target;
                    markdownTextView2.setText(markdownTextView2.getText());
                    return;
                }
            case 27:
                // mPendingRebind is cleared under the lock so that a new request can schedule this
                // task again.
                synchronized (this) {
                    ((androidx.databinding.ViewDataBinding) this.target).mPendingRebind = false;
                }
                // Every reference queued on the shared queue is polled and discarded before
                // binding.
                while (androidx.databinding.ViewDataBinding.sReferenceQueue.poll() != null) {}
                // A detached root gets no bindings now; the reattach listener is registered
                // instead.
                if (!((androidx.databinding.ViewDataBinding) this.target).mRoot.isAttachedToWindow()) {
                    final View root = ((androidx.databinding.ViewDataBinding) this.target).mRoot;
                    final View.OnAttachStateChangeListener listener = androidx.databinding.ViewDataBinding.ROOT_REATTACHED_LISTENER;
                    // Removing before adding keeps the listener from being registered twice on
                    // repeated runs.
                    root.removeOnAttachStateChangeListener(listener);
                    ((androidx.databinding.ViewDataBinding) this.target).mRoot.addOnAttachStateChangeListener(listener);
                } else {
                    final androidx.databinding.ViewDataBinding binding = (androidx.databinding.ViewDataBinding) this.target;
                    // mIsExecutingPendingBindings is set around executeBindings(), so a call that
                    // re-enters during executeBindings() takes the requestRebind() path.
                    if (binding.mIsExecutingPendingBindings) {
                        binding.requestRebind();
                    } else if (binding.hasPendingBindings()) {
                        binding.mIsExecutingPendingBindings = true;
                        binding.executeBindings();
                        binding.mIsExecutingPendingBindings = false;
                    }
                }
                return;
            case 28:
                {
                    final MetricsBuilder metricsBuilder = (MetricsBuilder) this.target;
                    metricsBuilder.getClass();
                    // This blocks on the reference queue until interrupted, so it needs a
                    // thread of its own. An interrupt restores the flag and the task returns.
                    while (true) {
                        try {
                            while (true) {
                                // remove() waits for the next enqueued reference, and each one is
                                // passed to cleanup in the order it arrives.
                                metricsBuilder.cleanup((ResourceReference) ((ReferenceQueue) metricsBuilder.referenceQueue).remove());
                            }
                        } catch (InterruptedException ex2) {
                            Thread.currentThread().interrupt();
                            return;
                        }
                    }
                }
            default:
                {
                    androidx.compose.ui.platform.a composeView = (androidx.compose.ui.platform.a) this.target;
                    // Any other queued copy of this task is removed first, so one run handles the
                    // latest event.
                    composeView.removeCallbacks(this);
                    final MotionEvent lastEvent = composeView.f0;
                    if (lastEvent == null) {
                        return;
                    }
                    // Tool type 3 is TOOL_TYPE_MOUSE. A mouse event stops on ACTION_HOVER_EXIT
                    // (10) or ACTION_UP (1); any other tool stops only on ACTION_UP.
                    final int isMouse = lastEvent.getToolType(0) == 3 ? 1 : noMouse;
                    final int actionMasked = lastEvent.getActionMasked();
                    if (isMouse != 0) {
                        if (actionMasked == 10 || actionMasked == 1) {
                            return;
                        }
                    } else if (actionMasked == 1) {
                        return;
                    }
                    int action;
                    // ACTION_HOVER_MOVE (7) or ACTION_HOVER_ENTER (9) selects 7; every other
                    // action selects ACTION_MOVE (2). That value is what w receives together with
                    // the last event and g0_2.
                    if (actionMasked == 7 || actionMasked == 9) {
                        action = 7;
                    } else {
                        action = 2;
                    }
                    composeView = (androidx.compose.ui.platform.a) this.target;
                    composeView.w(lastEvent, action, composeView.g0_2, false);
                    return;
                }
        }
    }
}

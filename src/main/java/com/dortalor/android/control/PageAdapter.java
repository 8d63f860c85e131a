/*
 * Supplies one PageView per page of the core's document to a list-style container. getView sizes
 * each new view from the parent, replacing a zero dimension with 1. It lays out pages whose size
 * sits in pageOffsets at once. Other pages are reset to a white page with a spinner while a
 * coroutine on the main dispatcher calls loadPageOffset. When the controller's acceptCounts has an
 * entry for the page, its annotations are reloaded and the page refreshed.
 */
package com.dortalor.android.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;

import com.dortalor.android.viewer.IKPdfCore;

import java.lang.ref.WeakReference;

/**
 * Adapter that supplies a page view for each page of the document.
 *
 * Page views share one bitmap of the parent's size, colors can be inverted, and pages whose
 * size is not known yet are loaded asynchronously using coroutines.
 */
public final class PageAdapter extends BaseAdapter
{
    public final Context context;
    public final IKPdfCore core;
    /**
     * The bitmap handed to newly created page views. It is as wide as the parent and extraHeight
     * taller than it.
     */
    public Bitmap pageBitmap;
    public boolean invertColor;
    /**
     * Keyed by page number. A stored PointF lets getView call setPageAndSize right away; a missing
     * entry makes it start an asynchronous load instead.
     */
    public final SparseArray pageOffsets;
    /**
     * Bound to the main dispatcher, so the work launched from getView runs on the UI thread.
     */
    public final kotlinx.coroutines.CoroutineScope scope;
    public final PdfReaderController controller;
    public final WeakReference pagesRef;
    /**
     * Extra pixel rows, 300, added to the page bitmap's height.
     */
    public final int extraHeight;

    public PageAdapter(final Context context, final IKPdfCore mCore, final WeakReference resultPages, final PdfReaderController controller) {
        super();
        this.context = context;
        this.core = mCore;
        this.pagesRef = resultPages;
        this.controller = controller;
        this.pageOffsets = new SparseArray();
        this.scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain());
        this.extraHeight = 300;
    }

    @Override
    public final int getCount() {
        return this.core.pageCount;
    }

    @Override
    public final Object getItem(final int position) {
        return null;
    }

    @Override
    public final long getItemId(final int n) {
        return 0L;
    }

    @Override
    public final View getView(final int page, final View view, final ViewGroup viewGroup) {
        final int n;
        // A zero size, as before the parent is laid out, becomes 1 so Bitmap.createBitmap gets
        // positive dimensions, since it throws on zero.
        if (viewGroup.getWidth() == 0) {
            n = 1;
        }
        else {
            n = viewGroup.getWidth();
        }
        int height;
        if (viewGroup.getHeight() == 0) {
            height = 1;
        }
        else {
            height = viewGroup.getHeight();
        }
        PageView pageView;
        if (view == null) {
            // Allocates a bitmap at parent width by parent height plus extraHeight when none is
            // stored or the stored one's size differs from the checked values. For example, a
            // 1080×1920 parent gives 1080×2220.
            if (this.pageBitmap == null || this.pageBitmap.getWidth() != n || this.pageBitmap == null || this.pageBitmap.getHeight() != height) {
                Bitmap pageBitmap;
                if (n > 0 && height > 0) {
                    pageBitmap = Bitmap.createBitmap(n, this.extraHeight + height, Bitmap.Config.ARGB_8888);
                }
                else {
                    pageBitmap = null;
                }
                this.pageBitmap = pageBitmap;
            }
            final Point point = new Point(n, height);
            pageView = new PageView(this.context, this.core, this.pagesRef, point, this.pageBitmap, this.extraHeight);
        }
        else {
            // A recycled view is assumed to be a PageView created by this adapter.
            pageView = (PageView)view;
        }
        final PointF pointF = (PointF)this.pageOffsets.get(page);
        // Set on every call, because a recycled view may carry the setting from when it showed
        // another page.
        pageView.setInvertColor(this.invertColor);
        if (pointF != null) {
            pageView.setPageAndSize(page, pointF);
        }
        else {
            // Clears what a recycled view showed before, so the page is never drawn with another
            // page's content while its size loads.
            pageView.resetState();
            pageView.page = page;
            // The spinner is created once per view and kept, so reusing the view does not stack
            // spinners.
            if (pageView.progressBar == null) {
                final ProgressBar progressBar = new ProgressBar(pageView.getContext());
                pageView.progressBar = progressBar;
                progressBar.setIndeterminate(true);
                pageView.addView((View)pageView.progressBar);
            }
            pageView.setBackgroundColor(Color.WHITE);
            // A final copy so the lambda captures this view and page even after the method
            // returns.
            final PageView holder = pageView;
            kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    (scope, continuation) -> PageOffsetLoaderKt.loadPageOffset(this, page, holder, continuation));
        }
        // Runs on both paths, whether the size is known or still loading.
        if (this.controller.acceptCounts.get(page) != null) {
            pageView.reloadAnnotations();
            pageView.refreshPage();
        }
        return (View)pageView;
    }
}

/*
 * Tears down a page view: it releases the page's resources, recycles its snapshot and patch
 * bitmaps, and logs before and after. Views that are not PageViews are ignored.
 */
package com.ralrono.pdfview;

import android.graphics.Bitmap;
import android.view.View;

import timber.log.Timber;
import com.app.view.ChildViewAction;
import com.dortalor.android.control.PageView;

public final class PageBitmapRecycler extends ChildViewAction {
    @Override
    public final void applyTo(View view) {
        Bitmap snapshotBitmap;
        Bitmap patchBitmap;

        final PageView maybePageView = (PageView) ((view instanceof PageView) ? view : null);
        if (maybePageView != null) {
            final PageView pageView = maybePageView;
            Timber.tag("PageView");
            Timber.d("---> destroy");
            // Resources are released before the bitmaps are recycled.
            pageView.releaseResources();
            if ((snapshotBitmap = pageView.snapshotBitmap) != null) {
                // The fields keep their references after recycling, so later readers must check
                // isRecycled, as InvertColorTask does.
                snapshotBitmap.recycle();
            }
            if ((patchBitmap = pageView.patchBitmap) != null) {
                patchBitmap.recycle();
            }
            Timber.tag("PageView");
            Timber.d("---> recycled all bitmaps");
        }
    }
}

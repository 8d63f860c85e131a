package com.ralrono.pdfview;

import android.graphics.Bitmap;
import android.view.View;

import timber.log.Timber;
import com.app.view.ChildViewAction;
import com.dortalor.android.control.PageView;

/**
 * Applied per child view. Anything that is not a PageView is ignored.
 */
public final class PageBitmapRecycler extends ChildViewAction {
    @Override
    public final void applyTo(View view) {
        Bitmap bitmap;
        Bitmap bitmap2;

        final PageView view1 = (PageView) ((view instanceof PageView) ? view : null);
        if (view1 != null) {
            final PageView view2 = view1;
            Timber.tag("PageView");
            Timber.d("---> destroy");
            view2.releaseResources();
            // Bitmaps are recycled but the fields keep them. Later readers must check
            // isRecycled(), as InvertColorTask does.
            if ((bitmap = view2.snapshotBitmap) != null) {
                bitmap.recycle();
            }
            if ((bitmap2 = view2.patchBitmap) != null) {
                bitmap2.recycle();
            }
            Timber.tag("PageView");
            Timber.d("---> recycled all bitmaps");
        }
    }
}

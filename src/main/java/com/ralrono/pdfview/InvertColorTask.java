package com.ralrono.pdfview;

import android.graphics.Bitmap;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.app.util.DateFormatter;
import com.app.view.ChildViewAction;
import com.dortalor.android.control.PageView;

/**
 * Applied per child view. Children that are not a PageView are ignored.
 */
public final class InvertColorTask extends ChildViewAction {
    public final boolean invert;

    public InvertColorTask(boolean invert) {
        this.invert = invert;
    }

    @Override
    public final void applyTo(View view) {
        final PageView view1 = (PageView) ((view instanceof PageView) ? view : null);
        if (view1 != null) {
            final PageView view2 = view1;
            final boolean invert = this.invert;
            // Skipped when the page already matches, so an unchanged page does no bitmap work.
            if (view2.getInvertColor() != invert) {
                final boolean boxBoolean = invert;
                // Set first because the flag is read back below as the inversion argument.
                view2.setInvertColor(boxBoolean);
                final PageView pageView = view2;
                final Bitmap bitmap0 = pageView.snapshotBitmap;
                // A missing or recycled snapshot, as left by PageBitmapRecycler, updates only the
                // flag.
                if(bitmap0 != null && !bitmap0.isRecycled()){
                    final AppCompatImageView imageView0 = (pageView.imageView);
                    if (imageView0 != null) {
                        imageView0.setImageBitmap(
                             DateFormatter.invertBitmap(
                                bitmap0,
                                pageView.getInvertColor()
                            )
                        );
                    }
                    final AppCompatImageView imageView1 = pageView.imageView;
                    if (imageView1 != null) {
                        imageView1.invalidate();
                    }
                }
            }
        }
    }
}

/*
 * Sets a page view's colour inversion and refreshes its shown image to match. It is applied to a
 * single child view. Anything that is not a PageView, or already has the requested flag, is left
 * untouched.
 */
package com.ralrono.pdfview;

import android.graphics.Bitmap;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.app.util.DateFormatter;
import com.app.view.ChildViewAction;
import com.dortalor.android.control.PageView;

public final class InvertColorTask extends ChildViewAction {
    public final boolean invert;

    public InvertColorTask(boolean invert) {
        this.invert = invert;
    }

    @Override
    public final void applyTo(View view) {
        // Views of other types fall through silently.
        final PageView pageViewOrNull = (PageView) ((view instanceof PageView) ? view : null);
        if (pageViewOrNull != null) {
            final PageView targetPage = pageViewOrNull;
            final boolean invert = this.invert;
            // Equal flags skip the work, so a repeated request causes no bitmap rebuild.
            if (targetPage.getInvertColor() != invert) {
                targetPage.setInvertColor(invert);
                final PageView pageView = targetPage;
                final Bitmap snapshot = pageView.snapshotBitmap;
                // A missing or recycled snapshot cannot be drawn, so the flag still changes but
                // the image stays as it was.
                if(snapshot != null && !snapshot.isRecycled()){
                    final AppCompatImageView imageView = (pageView.imageView);
                    if (imageView != null) {
                        // Builds the shown image from the untouched snapshot and the flag just
                        // set, so the result depends on the current flag rather than on any
                        // earlier inversion.
                        imageView.setImageBitmap(
                             DateFormatter.invertBitmap(
                                snapshot,
                                pageView.getInvertColor()
                            )
                        );
                    }
                    final AppCompatImageView pageImageView = pageView.imageView;
                    if (pageImageView != null) {
                        // Forces the image view to redraw with the new bitmap.
                        pageImageView.invalidate();
                    }
                }
            }
        }
    }
}

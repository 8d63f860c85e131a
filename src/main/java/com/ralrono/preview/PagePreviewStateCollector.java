/*
 * Pushes values from two flows of the page-preview screen into its views through one FlowCollector
 * whose fixed kind chooses the handling. emit completes at once without suspending and returns
 * Unit.
 */
package com.ralrono.preview;

import android.graphics.Bitmap;

import com.github.chrisbanes.photoview.PhotoView;
import com.dortalor.pdf.reader.presentation.page_preview.PagePreviewFragment;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.internal.Intrinsics;
import com.app.util.BundleUtils;

/**
 * Flow collectors of {@link PagePreviewFragment}; {@code kind} selects which one:
 *   0 — mirrors the selection state of a {@link PagePreviewUiState} on the select button
 *   1 — shows a non-null page bitmap in the zoom image view
 */
public final class PagePreviewStateCollector implements FlowCollector {
    public final int kind;
    public final PagePreviewFragment fragment;

    public PagePreviewStateCollector(PagePreviewFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit;
        switch(this.kind) {
            case 0: {
                // Values for kind 0 must be PagePreviewUiState; anything else throws
                // ClassCastException.
                PagePreviewUiState pagePreviewUiState = (PagePreviewUiState)obj;
                // The button state follows every emitted state, overriding any local toggle made
                // by the click handler.
                this.fragment.getBinding().btnSelectAll.setSelected(pagePreviewUiState.isSelected);
                unit = Unit.INSTANCE;
                break;
            }
            // Any kind other than 0 treats the emitted values as bitmaps.
            default: {
                Bitmap bitmap = (Bitmap)obj;
                PagePreviewFragment fragment = this.fragment;
                // A null bitmap leaves the image view showing whatever it had before.
                if(bitmap != null) {
                    PhotoView photoView = fragment.getBinding().zoomImageView;
                    Intrinsics.checkNotNullExpressionValue(photoView, "zoomImageView");
                    BundleUtils.loadBitmap(photoView, bitmap);
                } else {
                    fragment.getClass();
                }
                unit = Unit.INSTANCE;
                break;
            }
        }
        return unit;
    }
}

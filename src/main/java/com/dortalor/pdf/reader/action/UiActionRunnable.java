/*
 * Packs five small UI steps on the signature binding into one Runnable so any of them can be
 * handed to code that takes a Runnable; kind selects the step.
 */
package com.dortalor.pdf.reader.action;

import android.view.View;

import com.dortalor.pdf.binding.DrawSignatureBinding;
import kotlin.jvm.internal.Intrinsics;
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderFragment;

public final class UiActionRunnable implements Runnable {
    public final int kind;

    public final DrawSignatureBinding host;

    public UiActionRunnable(DrawSignatureBinding host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void run() {
        // Kinds 0 to 2 defer to PdfReaderFragment helpers; kind 3 and the default act on the
        // binding's views directly.
        switch (this.kind) {
            case 0:
                PdfReaderFragment.runDeferredLayoutUpdate ( this.host);
                return;
            case 1:
                PdfReaderFragment.runDeferredScrollUpdate(this.host);
                return;
            case 2:
                PdfReaderFragment.runDeferredViewUpdate(this.host);
                return;
            case 3:
                // Fades the tools layout to full opacity over 600 ms. Visibility is left
                // unchanged, so a hidden layout stays hidden.
                this.host.toolsLayout.animate().alpha(1.0f).setDuration(600L).start();
                return;
            default:
                final View tvPageNumberCenter = this.host.tvPageNumberCenter;
                Intrinsics.checkNotNullExpressionValue(tvPageNumberCenter, "tvPageNumberCenter");
                // 8 is View.GONE. The check avoids calling the setter when the view is already
                // gone; once gone, the view takes no layout space.
                if (tvPageNumberCenter.getVisibility() != 8) {
                    tvPageNumberCenter.setVisibility(8);
                }
        }
    }
}

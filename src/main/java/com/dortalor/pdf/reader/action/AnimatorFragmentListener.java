/*
 * Forwards each frame of a ValueAnimator to one of two static PdfReaderFragment handlers, together
 * with the signature binding whose views they act on.
 */
package com.dortalor.pdf.reader.action;

import android.animation.ValueAnimator;

import com.dortalor.pdf.binding.DrawSignatureBinding;
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderFragment;

public final class AnimatorFragmentListener implements ValueAnimator.AnimatorUpdateListener {

    public final int kind;

    public final DrawSignatureBinding host;

    public AnimatorFragmentListener(DrawSignatureBinding host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Kind 0 runs the forward handler; every other value, not just 1, runs the reverse one.
        switch (this.kind) {
            default:
                PdfReaderFragment.onBindingReverseAnimationUpdate(this.host, valueAnimator);
                return;
            case 0:
                PdfReaderFragment.onBindingAnimationUpdate(this.host, valueAnimator);
                return;
        }
    }
}

/*
 * Relays each ValueAnimator frame to a PdfReaderFragment margin handler, passing the layout params
 * and the binding that owns the view; the kind chosen at construction picks forward or reverse.
 */
package com.dortalor.pdf.reader.action;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.dortalor.pdf.binding.DrawSignatureBinding;
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderFragment;

public final class AnimatorMarginListener implements ValueAnimator.AnimatorUpdateListener
{
    public final int kind;
    /**
     * Stored as given, so every frame hands the handlers this same params object rather than a
     * fresh one.
     */
    public final ViewGroup.MarginLayoutParams params;
    public final DrawSignatureBinding binding;
    
    public AnimatorMarginListener(final ViewGroup.MarginLayoutParams params, final DrawSignatureBinding binding, final int kind) {
        this.kind = kind;
        this.params = params;
        this.binding = binding;
    }
    
    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        // Kind 0 selects the forward update; any other value falls to the reverse update.
        switch (this.kind) {
            default: {
                PdfReaderFragment.updateMarginOnReverseAnimation(this.params, this.binding, valueAnimator);
                return;
            }
            case 0: {
                PdfReaderFragment.updateMarginOnAnimation(this.params, this.binding, valueAnimator);
                return;
            }
        }
    }
}

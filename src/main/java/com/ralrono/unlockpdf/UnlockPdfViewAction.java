/*
 * Single-argument callback over five static lambda bodies of UnlockPdfFragment, chosen by kind.
 * Kind 0 takes an IkmWidgetAdView; kinds 1 to 3 and any other value take a View. The stored
 * fragment is passed first, and an argument of the wrong type for its kind fails at the cast.
 */
package com.ralrono.unlockpdf;

import android.view.View;

import com.dortalor.android.sdk.widgets.IkmWidgetAdView;
import com.dortalor.pdf.reader.presentation.unlock_pdf.UnlockPdfFragment;
import kotlin.jvm.functions.Function1;

public final class UnlockPdfViewAction implements Function1 {
    public final int kind;
    public final UnlockPdfFragment fragment;

    public UnlockPdfViewAction(UnlockPdfFragment unlockPdfFragment, int i) {
        this.kind = i;
        this.fragment = unlockPdfFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return UnlockPdfFragment.onViewCreated$lambda$11(this.fragment, (IkmWidgetAdView) obj);
            case 1:
                return UnlockPdfFragment.onViewCreated$lambda$7$lambda$6(this.fragment, (View) obj);
            case 2:
                return UnlockPdfFragment.onViewCreated$lambda$9$lambda$8(this.fragment, (View) obj);
            case 3:
                return UnlockPdfFragment.onViewCreated$lambda$11$lambda$10(this.fragment, (View) obj);
            default:
                return UnlockPdfFragment.cancelUnlock$lambda$22$lambda$21$lambda$17(this.fragment, (View) obj);
        }
    }
}

/*
 * Single Function1 implementation that routes one callback to a static method of
 * MergeFileSuccessFragment, chosen by callbackId. Ids 0 to 7 handle view clicks, 8 shows a widget
 * ad, and any other id locks the PDF with a password string.
 */
package com.app.merge2;

import android.view.View;

import com.dortalor.android.sdk.widgets.IkmWidgetAdView;
import com.dortalor.pdf.reader.presentation.merge.process.MergeFileSuccessFragment;

public final class MergeFileSuccessCallback implements kotlin.jvm.functions.Function1 {
    /**
     * Selects the target method in invoke and also fixes the type the argument must have.
     */
    public final int callbackId;
    public final MergeFileSuccessFragment fragment;
    public MergeFileSuccessCallback(MergeFileSuccessFragment mergeFileSuccessFragment, int n) {
        this.callbackId = n;
        this.fragment = mergeFileSuccessFragment;
    }
    @Override
    public Object invoke(Object p0) {
        // The argument is cast to match the chosen id: a View for 0 to 7 and an IkmWidgetAdView
        // for 8. A mismatched argument throws ClassCastException.
        switch (this.callbackId) {
            case 0:
                return MergeFileSuccessFragment.onBackClick(this.fragment, (View)p0);
            case 1:
                return MergeFileSuccessFragment.onOpenPdfClick(this.fragment, (View)p0);
            case 2:
                return MergeFileSuccessFragment.onShareClick(this.fragment, (View)p0);
            case 3:
                return MergeFileSuccessFragment.onAnnotateClick(this.fragment, (View)p0);
            case 4:
                return MergeFileSuccessFragment.onMergeManageClick(this.fragment, (View)p0);
            case 5:
                return MergeFileSuccessFragment.onProtectClick(this.fragment, (View)p0);
            case 6:
                return MergeFileSuccessFragment.onConvertToWordClick(this.fragment, (View)p0);
            case 7:
                return MergeFileSuccessFragment.onPrintClick(this.fragment, (View)p0);
            case 8:
                return MergeFileSuccessFragment.showWidgetAd(this.fragment, (IkmWidgetAdView)p0);
        }
        // Reached for every id outside 0 to 8, for example 9 or -1, and the argument must then be
        // a String password.
        return MergeFileSuccessFragment.lockPdfWithPassword(this.fragment, (String)p0);
    }
}

/*
 * Function1 that sends one callback to MergeProcessFragment, chosen by callbackId: banner-ad
 * display or merge-file selection.
 */
package com.app.merge2;

import com.dortalor.android.sdk.widgets.IkmWidgetAdView;
import com.dortalor.pdf.reader.presentation.merge.process.MergeProcessFragment;

public final class MergeProcessCallback implements kotlin.jvm.functions.Function1 {
    public final int callbackId;
    public final MergeProcessFragment fragment;
    public MergeProcessCallback(MergeProcessFragment mergeProcessFragment, int n) {
        this.callbackId = n;
        this.fragment = mergeProcessFragment;
    }
    @Override
    public Object invoke(Object p0) {
        // Id 0 hits the empty case, leaves the switch and calls onMergeFileSelected with a String
        // argument. Every other id takes default and shows the banner ad with an IkmWidgetAdView.
        switch (this.callbackId) {
            default: {
                return MergeProcessFragment.showBannerAd(this.fragment, (IkmWidgetAdView)p0);
            }
            case 0:
        }
        return MergeProcessFragment.onMergeFileSelected(this.fragment, (String)p0);
    }
}

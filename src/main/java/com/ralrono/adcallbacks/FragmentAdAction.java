/*
 * Deferred ad step for a SampleBaseFragment. On invoke, variant 0 passes the fragment and its ad
 * view to reloadAdIfShown, and any other value passes them to hideAdIfNotShown, returning whatever
 * that static helper returns.
 */
package com.ralrono.adcallbacks;

import com.dortalor.android.sdk.widgets.IkmWidgetAdView;
import com.dortalor.pdf.reader.base.SampleBaseFragment;

import kotlin.jvm.functions.Function0;

public final class FragmentAdAction implements Function0 {
    public final int variant;
    public final SampleBaseFragment fragment;
    public final IkmWidgetAdView adView;

    public FragmentAdAction(SampleBaseFragment sampleBaseFragment, IkmWidgetAdView ikmWidgetAdView, int i) {
        this.variant = i;
        this.fragment = sampleBaseFragment;
        this.adView = ikmWidgetAdView;
    }

    @Override
    public final Object invoke() {
        // The variant is fixed at construction, so one instance always takes the same branch.
        switch (this.variant) {
            case 0:
                return SampleBaseFragment.reloadAdIfShown(this.fragment, this.adView);
            default:
                return SampleBaseFragment.hideAdIfNotShown(this.fragment, this.adView);
        }
    }
}

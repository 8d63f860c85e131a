/*
 * Wraps one of three OnboardFragment actions as a Kotlin no-argument function, chosen by the mode
 * given at construction. Mode 0 runs the fragment's next-click handling, mode 1 hides the ad
 * container, and any other mode sets readyLoadNewAd.
 */
package com.dortalor.pdf.reader.lambdas;

import android.view.View;

import com.dortalor.pdf.reader.presentation.onboard.OnboardFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class OnboardFragmentAction implements Function0 {
    public final int mode;
    public final OnboardFragment fragment;
    public OnboardFragmentAction(OnboardFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                // Returns whatever performNextClick yields, not Unit.
                return OnboardFragment.performNextClick(fragment);
            case 1:
                View adsContainer = OnboardFragment.access$getBinding(fragment).flContainerAds;
                Intrinsics.checkNotNullExpressionValue(adsContainer, "flContainerAds");
                // Sets GONE only when the container is not already GONE; Unit is returned either
                // way.
                if (adsContainer.getVisibility() != View.GONE) {
                    adsContainer.setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
            default:
                fragment.readyLoadNewAd = true;
                return Unit.INSTANCE;
        }
    }
}

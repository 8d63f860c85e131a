/*
 * A no-argument action that hides one ad widget view, with kind choosing how. Kinds 0 and 1 set
 * the view to GONE directly, since 8 is View.GONE, and return Unit. Kinds 2 to 10 call static hide
 * methods on SampleBaseActivity, and kinds 11 to 15 call static hide methods on
 * SampleBaseFragment; for these kinds the action returns whatever that method returns.
 */
package com.app.util;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;
import com.dortalor.pdf.reader.base.SampleBaseActivity;
import com.dortalor.pdf.reader.base.SampleBaseFragment;

import kotlin.jvm.functions.Function0;

public final class HideViewAction implements Function0 {
    public final int kind;
    public final IkmWidgetAdView view;

    public HideViewAction(IkmWidgetAdView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                View this_apply = this.view;
                // Throws if the captured view is null, so a null view fails here rather than
                // inside getVisibility.
                Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
                // Checking first avoids a redundant visibility change when the view is already
                // hidden.
                if (this_apply.getVisibility() != 8) {
                    this_apply.setVisibility(8);
                }
                return Unit.INSTANCE;
            case 1:
                View this_apply2 = this.view;
                Intrinsics.checkNotNullParameter(this_apply2, "$this_apply");
                if (this_apply2.getVisibility() != 8) {
                    this_apply2.setVisibility(8);
                }
                return Unit.INSTANCE;
            case 2:
                return SampleBaseActivity.hideBannerView(this.view);
            case 3:
                return SampleBaseActivity.hideNativeView(this.view);
            case 4:
                return SampleBaseActivity.hideCollapseBannerView(this.view);
            case 5:
                return SampleBaseActivity.hideTopBannerView(this.view);
            case 6:
                return SampleBaseActivity.hideBottomBannerView(this.view);
            case 7:
                return SampleBaseActivity.hideNativeBannerView(this.view);
            case 8:
                return SampleBaseActivity.hideInlineBannerView(this.view);
            case 9:
                return SampleBaseActivity.hideLargeNativeView(this.view);
            case 10:
                return SampleBaseActivity.hideMediumRectView(this.view);
            case 11:
                return SampleBaseFragment.hideBannerView(this.view);
            case 12:
                return SampleBaseFragment.hideNativeView(this.view);
            case 13:
                return SampleBaseFragment.hideCollapseBannerView(this.view);
            case 14:
                return SampleBaseFragment.hideTopBannerView(this.view);
            case 15:
                return SampleBaseFragment.hideBottomBannerView(this.view);
            // Kinds of 16 and above, and any negative kind, land here.
            default:
                return SampleBaseFragment.hideNativeBannerView(this.view);
        }
    }
}

/*
 * Runs a deferred ad-binding step for a screen, chosen by the variant set at construction. Variant
 * 0 itself shows or loads a native ad inside a bottom sheet dialog. Variants 1 and 2 hand off to
 * static helpers on SampleBaseActivity, any other value hands off to one on SampleBaseFragment,
 * and each returns what its helper returns. The owner, content and layout id are stored once and
 * cast only on invoke, so the variant, the owner's type and the constructor used must agree.
 */
package com.ralrono.adcallbacks;

import android.view.View;

import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;
import com.dortalor.pdf.reader.base.BaseBottomSheetDialog;
import com.dortalor.pdf.reader.base.SampleBaseActivity;
import com.dortalor.pdf.reader.base.SampleBaseFragment;
import com.dortalor.pdf.binding.CustomAdBaseBinding;
import com.dortalor.pdf.binding.NativeBannerBinding;
import com.dortalor.pdf.binding.NativeBannerBottomBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class AdBindingAction implements Function0 {
    public final int variant;
    public final IkmWidgetAdView adView;
    /**
     * Cast on invoke: to BaseBottomSheetDialog for variant 0, to SampleBaseActivity for variants 1
     * and 2, and to SampleBaseFragment otherwise.
     */
    public final Object owner;
    public final int adLayoutId;
    /**
     * Holds either an ad layout or a data binding, depending on the constructor. Variant 1 and the
     * default branch read it as a layout, while variants 0 and 2 read it as a binding, so a
     * mismatch throws ClassCastException.
     */
    public final Object content;
    public final String screen;

    /**
     * Layout form, for variant 1 and the default branch.
     */
    public AdBindingAction(IkmWidgetAdView ikmWidgetAdView, Object owner, int i, IkmWidgetAdLayout ikmWidgetAdLayout, String str, int i2) {
        this.variant = i2;
        this.adView = ikmWidgetAdView;
        this.owner = owner;
        this.adLayoutId = i;
        this.content = ikmWidgetAdLayout;
        this.screen = str;
    }

    /**
     * Binding form, for variants 0 and 2.
     */
    public AdBindingAction(IkmWidgetAdView ikmWidgetAdView, Object owner, androidx.databinding.ViewDataBinding viewDataBinding, int i, String str, int i2) {
        this.variant = i2;
        this.adView = ikmWidgetAdView;
        this.owner = owner;
        this.content = viewDataBinding;
        this.adLayoutId = i;
        this.screen = str;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                IkmWidgetAdView ikmWidgetAdView = this.adView;
                BaseBottomSheetDialog baseBottomSheetDialog = (BaseBottomSheetDialog) this.owner;
                androidx.databinding.ViewDataBinding viewDataBinding = (androidx.databinding.ViewDataBinding) this.content;
                String str = this.screen;
                int i = this.adLayoutId;
                Intrinsics.checkNotNullParameter(ikmWidgetAdView, "$this_apply");
                Intrinsics.checkNotNullParameter(baseBottomSheetDialog, "this$0");
                Intrinsics.checkNotNullParameter(viewDataBinding, "$vb");
                Intrinsics.checkNotNullParameter(str, "$screen");
                // The view is made visible (0 is View.VISIBLE) before either branch runs, and the
                // check leaves an already visible view untouched.
                if (ikmWidgetAdView.getVisibility() != 0) {
                    ikmWidgetAdView.setVisibility(0);
                }
                // An ad that has already loaded is shown directly, and none of the binding or
                // loading below runs.
                if (ikmWidgetAdView.getIsAdLoaded()) {
                    ikmWidgetAdView.showLoadedAd(null);
                } else {
                    androidx.lifecycle.Lifecycle lifecycle = baseBottomSheetDialog.getLifecycle();
                    Intrinsics.checkNotNullExpressionValue(lifecycle, "<get-lifecycle>(...)");
                    // The ad view is tied to the dialog's lifecycle before any load starts.
                    ikmWidgetAdView.attachLifecycle(lifecycle);
                    View view = viewDataBinding.getRoot();
                    // Only a root that is itself an ad layout can host the ad; any other root
                    // yields null and leads to the view being hidden below.
                    IkmWidgetAdLayout ikmWidgetAdLayout = view instanceof IkmWidgetAdLayout ? (IkmWidgetAdLayout) view : null;
                    // Each binding type maps its own child views onto the layout's title, body,
                    // call-to-action and icon slots. Only the custom binding also supplies a media
                    // view, and the bottom banner's fields carry different names.
                    if (viewDataBinding instanceof CustomAdBaseBinding) {
                        if (ikmWidgetAdLayout != null) {
                            CustomAdBaseBinding customAdBaseBinding = (CustomAdBaseBinding) viewDataBinding;
                            ikmWidgetAdLayout.setTitleView(customAdBaseBinding.headline);
                            ikmWidgetAdLayout.setBodyView(customAdBaseBinding.body);
                            ikmWidgetAdLayout.setCallToActionView(customAdBaseBinding.callToAction);
                            ikmWidgetAdLayout.setIconView(customAdBaseBinding.appIcon);
                            ikmWidgetAdLayout.setMediaView(customAdBaseBinding.media);
                        }
                    } else if (viewDataBinding instanceof NativeBannerBinding) {
                        if (ikmWidgetAdLayout != null) {
                            NativeBannerBinding nativeBannerBinding = (NativeBannerBinding) viewDataBinding;
                            ikmWidgetAdLayout.setTitleView(nativeBannerBinding.headline);
                            ikmWidgetAdLayout.setBodyView(nativeBannerBinding.body);
                            ikmWidgetAdLayout.setCallToActionView(nativeBannerBinding.callToAction);
                            ikmWidgetAdLayout.setIconView(nativeBannerBinding.appIcon);
                        }
                    } else if (viewDataBinding instanceof NativeBannerBottomBinding && ikmWidgetAdLayout != null) {
                        NativeBannerBottomBinding nativeBannerBottomBinding = (NativeBannerBottomBinding) viewDataBinding;
                        ikmWidgetAdLayout.setTitleView(nativeBannerBottomBinding.titleView);
                        ikmWidgetAdLayout.setBodyView(nativeBannerBottomBinding.bodyView);
                        ikmWidgetAdLayout.setCallToActionView(nativeBannerBottomBinding.actionButton);
                        ikmWidgetAdLayout.setIconView(nativeBannerBottomBinding.iconView);
                    }
                    // Example: a binding whose root is a plain container gives a null layout, so
                    // no load starts and the view is set to 8 (View.GONE). Otherwise loading
                    // starts with a callback that hides the view if the ad fails to show.
                    if (ikmWidgetAdLayout != null) {
                        HideOnFailAdCallback hideOnFailAdCallback = new HideOnFailAdCallback(ikmWidgetAdView, 0);
                        ikmWidgetAdView.loadAd(i, ikmWidgetAdLayout, str, hideOnFailAdCallback);
                    } else if (ikmWidgetAdView.getVisibility() != 8) {
                        ikmWidgetAdView.setVisibility(8);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                // These branches return the helper's result rather than Unit.
                return SampleBaseActivity.showAdInLayoutOnShow(this.adView, (SampleBaseActivity) this.owner, this.adLayoutId, (IkmWidgetAdLayout) this.content, this.screen);
            case 2:
                return SampleBaseActivity.bindNativeCustomAd(this.adView, (SampleBaseActivity) this.owner, (androidx.databinding.ViewDataBinding) this.content, this.adLayoutId, this.screen);
            default:
                return SampleBaseFragment.loadWidgetAdLayout(this.adView, (SampleBaseFragment) this.owner, this.adLayoutId, (IkmWidgetAdLayout) this.content, this.screen);
        }
    }
}

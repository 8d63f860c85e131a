/*
 * Defers one of three ad-binding calls behind a no-argument Kotlin function. The fields captured
 * at construction are passed into a static SampleBaseActivity or SampleBaseFragment method when
 * invoke runs. kind picks the call, and owner, target and extra are stored as Object and cast back
 * in invoke. The six-argument constructor fixes kind to 0, which binds a native custom ad with a
 * failure function. The seven-argument one carries a widget layout and an interaction callback for
 * the other kinds. invoke returns whatever the chosen static method returns.
 */
package com.ralrono.adcallbacks;

import com.app.callbacks2.AdInteractionCallback;
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;
import com.dortalor.pdf.reader.base.SampleBaseActivity;
import com.dortalor.pdf.reader.base.SampleBaseFragment;

import kotlin.jvm.functions.Function0;

public final class AdLoadFunction implements Function0 {
    public final IkmWidgetAdView adView;
    public final Object extra;
    public final int kind;
    public final String label;
    public final Object owner;
    public final Object target;
    public final int slot;

    /**
     * Fields are untyped, so the casts in invoke hold only when owner, target and extra match
     * kind. Kind 1 needs a SampleBaseActivity owner, and other non-zero kinds need a
     * SampleBaseFragment. Kind 0 here would fail casting target to ViewDataBinding.
     */
    public AdLoadFunction(IkmWidgetAdView adView, Object owner, int slot, IkmWidgetAdLayout adLayout, String callSide, AdInteractionCallback callback, int kind) {
        this.kind = kind;
        this.adView = adView;
        this.owner = owner;
        this.slot = slot;
        this.target = adLayout;
        this.label = callSide;
        this.extra = callback;
    }

    /**
     * This is the only way to build kind 0. Here target is a data binding rather than an
     * IkmWidgetAdLayout, and extra is a one-argument failure function.
     */
    public AdLoadFunction(IkmWidgetAdView adView, SampleBaseActivity owner, androidx.databinding.ViewDataBinding widgetTarget, int slot, String callSide, kotlin.jvm.functions.Function1 failure) {
        this.kind = 0;
        this.adView = adView;
        this.owner = owner;
        this.target = widgetTarget;
        this.slot = slot;
        this.label = callSide;
        this.extra = failure;
    }

    @Override
    public final Object invoke() {
        Object result;
        int id = this.kind;
        String str = this.label;
        // For example, kind 1 with a SampleBaseActivity owner calls showAdInLayoutWithCallback.
        // Kind 2, or any value other than 0 and 1, casts owner to SampleBaseFragment, so an
        // activity owner there throws ClassCastException.
        switch (id) {
            case 0:
                result = SampleBaseActivity.bindNativeCustomAdWithFail(this.adView, (SampleBaseActivity) this.owner, (androidx.databinding.ViewDataBinding) this.target, this.slot, str, (kotlin.jvm.functions.Function1) this.extra);
                break;
            case 1:
                result = SampleBaseActivity.showAdInLayoutWithCallback(this.adView, (SampleBaseActivity) this.owner, this.slot, (IkmWidgetAdLayout) this.target, str, (AdInteractionCallback) this.extra);
                break;
            default:
                result = SampleBaseFragment.showWidgetNativeAd(this.adView, (SampleBaseFragment) this.owner, this.slot, (IkmWidgetAdLayout) this.target, str, (AdInteractionCallback) this.extra);
                break;
        }
        return result;
    }
}

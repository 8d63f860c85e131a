/*
 * Defers one of seven ad or feature calls until Kotlin invokes this as a Function0. The creator's
 * kind value decides how primary, secondary and extra are cast and in which argument order they
 * are passed with tag. The invoke result is returned unchanged to the caller.
 */
package com.app.ads;

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;
import com.dortalor.pdf.reader.base.SampleBaseActivity;
import com.dortalor.pdf.reader.base.SampleBaseFragment;
import com.dortalor.pdf.reader.presentation.premium.premium_manager.AppFeature;
import com.dortalor.sdk.ik_sdk.ads2.v;
import com.dortalor.sdk.ik_sdk.ads2.w;
import com.dortalor.sdk.ik_sdk.widget.e3;
import com.dortalor.sdk.ik_sdk.widget.y1;
import com.dortalor.sdk.ik_sdk.listener.h;
import com.app.callbacks2.p;

import kotlin.jvm.functions.Function0;

/**
 * Shared no-argument callback; {@code kind} selects which captured call runs,
 * with the captured values passed as its arguments.
 */
public final class LazyAdInvoker implements Function0 {
    public final Object primary;
    public final Object secondary;
    public final String tag;
    public final Object extra;
    public final int kind;

    public LazyAdInvoker(Object primary, Object secondary, String tag, Object extra, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tag = tag;
        this.extra = extra;
    }

    /**
     * Stores the same fields as the other constructor, with the String and Object parameters
     * swapped. If a caller passes String values in both the second and third positions, the call
     * is ambiguous at compile time and needs a cast to choose a constructor.
     */
    public LazyAdInvoker(Object primary, String tag, Object secondary, Object extra, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.tag = tag;
        this.secondary = secondary;
        this.extra = extra;
    }

    @Override
    public Object invoke() {
        // Kinds 0 and 1 expect secondary to be an h config and extra a loaded ad. Kinds 4 to 6
        // expect primary to be an IkmWidgetAdView with secondary as the host. Kinds 2 and 5 read a
        // String from secondary or extra. Values above 5, or below 0, reach the fragment
        // loadWidgetAd call.
        switch (kind) {
            case 0:
                return com.dortalor.sdk.ik_sdk.a0.e.a((com.dortalor.sdk.ik_sdk.a0.f) primary, (h) secondary, tag, (IKSdkBaseLoadedAd) extra);
            case 1:
                return v.a((w) primary, (h) secondary, tag, (IKSdkBaseLoadedAd) extra);
            case 2:
                return y1.a((e3) primary, tag, (String) secondary, (p) extra);
            case 3:
                return SampleBaseActivity.runFeatureAction((SampleBaseActivity) primary, tag, (Function0) secondary, (AppFeature) extra);
            case 4:
                return SampleBaseActivity.loadWidgetAd((IkmWidgetAdView) primary, (SampleBaseActivity) secondary, tag, (p) extra);
            case 5:
                return SampleBaseFragment.loadWidgetAdWithKey((IkmWidgetAdView) primary, (SampleBaseFragment) secondary, tag, (String) extra);
            default:
                return SampleBaseFragment.loadWidgetAd((IkmWidgetAdView) primary, (SampleBaseFragment) secondary, tag, (p) extra);
        }
    }
}

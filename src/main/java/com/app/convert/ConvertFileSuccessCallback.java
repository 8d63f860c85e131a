/*
 * Forwards back, header back, feedback and native-ad-loaded events to static handlers of
 * ConvertFileSuccessFragment, with the bound fragment as first argument.
 */
package com.app.convert;

import android.view.View;

import com.dortalor.android.sdk.widgets.IkmWidgetAdView;
import com.dortalor.pdf.reader.presentation.convert.process.ConvertFileSuccessFragment;
import kotlin.jvm.functions.Function1;

/**
 * View and ad-view callbacks of {@link ConvertFileSuccessFragment}; {@code kind} selects the handler.
 */
@SuppressWarnings("rawtypes")
public final class ConvertFileSuccessCallback implements Function1 {

    public final int kind;
    public final ConvertFileSuccessFragment fragment;

    public ConvertFileSuccessCallback(ConvertFileSuccessFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object p1) {
        // Kinds 0 to 2 cast the argument to View and the default casts it to IkmWidgetAdView, so
        // the ad handler receives every kind from 3 upward and every negative kind.
        switch (kind) {
            case 0: return ConvertFileSuccessFragment.onBackClick(this.fragment, (View) p1);
            case 1: return ConvertFileSuccessFragment.onHeaderBackClick(this.fragment, (View) p1);
            case 2: return ConvertFileSuccessFragment.onFeedbackClick(this.fragment, (View) p1);
            default: return ConvertFileSuccessFragment.onNativeAdLoaded(this.fragment, (IkmWidgetAdView) p1);
        }
    }
}

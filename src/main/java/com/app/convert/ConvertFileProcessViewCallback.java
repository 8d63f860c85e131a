/*
 * Routes click and ad-load events to static handlers of ConvertFileProcessFragment, passing the
 * bound fragment with the event argument and returning the handler's result.
 */
package com.app.convert;

import android.view.View;

import com.dortalor.android.sdk.widgets.IkmWidgetAdView;
import com.dortalor.pdf.reader.presentation.convert.process.ConvertFileProcessFragment;
import kotlin.jvm.functions.Function1;

/**
 * View and ad-view callbacks of {@link ConvertFileProcessFragment}; {@code kind} selects the handler.
 */
@SuppressWarnings("rawtypes")
public final class ConvertFileProcessViewCallback implements Function1 {

    public final int kind;
    public final ConvertFileProcessFragment fragment;

    public ConvertFileProcessViewCallback(ConvertFileProcessFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object p1) {
        switch (kind) {
            case 0: return ConvertFileProcessFragment.onCancelClick(this.fragment, (View) p1);
            case 1: return ConvertFileProcessFragment.onNativeAdLoaded(this.fragment, (IkmWidgetAdView) p1);
            case 2: return ConvertFileProcessFragment.onPremiumClick(this.fragment, (View) p1);
            case 3: return ConvertFileProcessFragment.onErrorViewClick(this.fragment, (View) p1);
            // Kind 4, and any kind above it or below 0, reaches the try-again handler.
            default: return ConvertFileProcessFragment.onTryAgainClick(this.fragment, (View) p1);
        }
    }
}

/*
 * Forwards eight UI events of ConvertFileW2PSuccessFragment to its static handlers, pairing the
 * bound fragment with the event argument. Kind 0 handles a loaded native ad, and kinds 1 to 7
 * handle clicks.
 */
package com.app.convert;

import android.view.View;

import com.dortalor.android.sdk.widgets.IkmWidgetAdView;
import com.dortalor.pdf.reader.presentation.convert.process.ConvertFileW2PSuccessFragment;
import kotlin.jvm.functions.Function1;

/**
 * View and ad-view callbacks of {@link ConvertFileW2PSuccessFragment}; {@code kind} selects the handler.
 */
@SuppressWarnings("rawtypes")
public final class ConvertFileW2PSuccessCallback implements Function1 {

    public final int kind;
    public final ConvertFileW2PSuccessFragment fragment;

    public ConvertFileW2PSuccessCallback(ConvertFileW2PSuccessFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object p1) {
        // The argument is cast unchecked: kind 0 needs an IkmWidgetAdView and the others a View,
        // or a ClassCastException is thrown.
        switch (kind) {
            case 0: return ConvertFileW2PSuccessFragment.onNativeAdLoaded(this.fragment, (IkmWidgetAdView) p1);
            case 1: return ConvertFileW2PSuccessFragment.onOpenPremiumClick(this.fragment, (View) p1);
            case 2: return ConvertFileW2PSuccessFragment.onClearImageClick(this.fragment, (View) p1);
            case 3: return ConvertFileW2PSuccessFragment.onAddMoreClick(this.fragment, (View) p1);
            case 4: return ConvertFileW2PSuccessFragment.onPurchaseCompleteClick(this.fragment, (View) p1);
            case 5: return ConvertFileW2PSuccessFragment.onPremiumClick(this.fragment, (View) p1);
            case 6: return ConvertFileW2PSuccessFragment.onTryAgainClick(this.fragment, (View) p1);
            // Kind 7 and every kind outside 0 to 6 end here, so an unknown kind acts as the done
            // button.
            default: return ConvertFileW2PSuccessFragment.onDoneClick(this.fragment, (View) p1);
        }
    }
}

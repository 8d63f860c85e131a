/*
 * Dispatches view callbacks for ProtectPDFFragment. invoke() forwards its argument to one of five
 * static fragment handlers, picked by the type fixed at construction, so one class stands in for
 * several lambdas.
 */
package com.app.protectpdf;

import android.view.View;

import com.dortalor.android.sdk.widgets.IkmWidgetAdView;
import com.dortalor.pdf.reader.presentation.protect_pdf.ProtectPDFFragment;
import kotlin.jvm.functions.Function1;

public final class ProtectPdfClickHandler implements Function1 {
    public final int type;
    public final ProtectPDFFragment fragment;

    public ProtectPdfClickHandler(ProtectPDFFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                return ProtectPDFFragment.onInterAdsClick(this.fragment, (View) obj);
            case 1:
                return ProtectPDFFragment.onSearchClick(this.fragment, (View) obj);
            case 2:
                return ProtectPDFFragment.clearSearchText(this.fragment, (View) obj);
            case 3:
                return ProtectPDFFragment.onRequestPermissionClick(this.fragment, (View) obj);
            default:
                // This fallback expects an IkmWidgetAdView rather than a plain View. Any type
                // above 3 or below 0 lands here, and any other argument type throws
                // ClassCastException.
                return ProtectPDFFragment.showBannerAd(this.fragment, (IkmWidgetAdView) obj);
        }
    }
}

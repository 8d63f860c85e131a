/*
 * Function1 adapter that binds a ReOrderPageFragment and a kind code, then passes the invoked
 * value to one of seven static fragment handlers. Kinds 0 to 4 expect a View or an ad widget, kind
 * 5 an ImageItem, and any other kind a String. Each handler's result is returned unchanged.
 */
package com.app.reorder;

import android.view.View;

import com.app.gallery.ImageItem;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;
import com.dortalor.pdf.reader.presentation.image_to_pdf.reorder.ReOrderPageFragment;
import kotlin.jvm.functions.Function1;

public final class ReorderFragmentHandler implements Function1 {
    public final int kind;
    public final ReOrderPageFragment fragment;

    public ReorderFragmentHandler(ReOrderPageFragment reOrderPageFragment, int i) {
        this.kind = i;
        this.fragment = reOrderPageFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The default branch catches kind 6 and every unlisted value, so a wrong kind ends in a
        // cast of the value to String.
        switch (this.kind) {
            case 0:
                return ReOrderPageFragment.onBackClick(this.fragment, (View) obj);
            case 1:
                return ReOrderPageFragment.onAddImageClick(this.fragment, (View) obj);
            case 2:
                return ReOrderPageFragment.onConvertButtonClick(this.fragment, (View) obj);
            case 3:
                return ReOrderPageFragment.showBannerAd(this.fragment, (IkmWidgetAdView) obj);
            case 4:
                return ReOrderPageFragment.onLoadingCancelClick(this.fragment, (View) obj);
            case 5:
                return ReOrderPageFragment.onImageRemoved(this.fragment, (ImageItem) obj);
            default:
                return ReOrderPageFragment.startConversion(this.fragment, (String) obj);
        }
    }
}

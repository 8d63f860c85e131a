/*
 * Routes one-argument UI events of the page-selection fragment to its static handlers, chosen by
 * kind, and returns what the handler returns. The argument's type depends on kind: a View for 0, 1
 * and 5, and an Integer position for 2, 3 and 4. Every other kind takes an IkmWidgetAdView, which
 * sets up the banner ad.
 */
package com.dortalor.pdf.pagepreview;

import android.view.View;

import com.app.callbacks.Callback;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;
import com.dortalor.pdf.reader.presentation.pdf_to_image.page_selection.P2IPageSelectionFragment;

public final class PageSelectionListener implements Callback {
    public final int kind;
    public final P2IPageSelectionFragment fragment;

    public PageSelectionListener(P2IPageSelectionFragment fragmentRef, int kindValue) {
        switch (kindValue) {
            case 1: // onSelectAllClick
                this.kind = kindValue;
                this.fragment = fragmentRef;
                break;
            case 2: // onPdfItemClick
                this.kind = kindValue;
                this.fragment = fragmentRef;
                break;
            case 3: // onPdfItemSelect
                this.kind = kindValue;
                this.fragment = fragmentRef;
                break;
            case 4: // onPdfItemPreviewClick
                this.kind = kindValue;
                this.fragment = fragmentRef;
                break;
            case 5: // onLoadingBackClick
                this.kind = kindValue;
                this.fragment = fragmentRef;
                break;
            // Kind 0 and unlisted kinds share this branch, but invoke still separates them: 0 goes
            // to onBackButtonClick and any other value to setupBannerAd.
            case 0:  // onBackButtonClick
            default: // setupBannerAd
                this.kind = kindValue;
                this.fragment = fragmentRef;
                break;
        }
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0: // onBackButtonClick
                View backBtnView = (View) argument;
                return P2IPageSelectionFragment.onBackButtonClick(this.fragment, backBtnView);
            case 1: // onSelectAllClick
                View selectAllView = (View) argument;
                return P2IPageSelectionFragment.onSelectAllClick(this.fragment, selectAllView);
            case 2: // onPdfItemClick
                // The position arrives boxed. A null Integer throws NullPointerException at
                // intValue, and a non-Integer argument throws ClassCastException.
                int itemPos = ((Integer) argument).intValue();
                return P2IPageSelectionFragment.onPdfItemClick(this.fragment, itemPos);
            case 3: // onPdfItemSelect
                int selectedPos = ((Integer) argument).intValue();
                return P2IPageSelectionFragment.onPdfItemSelect(this.fragment, selectedPos);
            case 4: // onPdfItemPreviewClick
                int previewPos = ((Integer) argument).intValue();
                return P2IPageSelectionFragment.onPdfItemPreviewClick(this.fragment, previewPos);
            case 5: // onLoadingBackClick
                View loadingBackView = (View) argument;
                return P2IPageSelectionFragment.onLoadingBackClick(this.fragment, loadingBackView);
            // Unlisted kinds, negative ones included, treat the argument as the banner ad view.
            default: // fun(IkmWidgetAdView bannerAd)
                IkmWidgetAdView bannerAd = (IkmWidgetAdView) argument;
                return P2IPageSelectionFragment.setupBannerAd(this.fragment, bannerAd);
        }
    }
}

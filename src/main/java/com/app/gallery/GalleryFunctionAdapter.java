/*
 * Single Function1 serving many gallery fragment callbacks. callbackId picks which static fragment
 * handler gets the argument, and that handler's return value is passed back. The argument is cast
 * to the type the handler expects: View for clicks, IkmWidgetAdView for the banner, ImageItem or
 * AlbumItem for item events. An id paired with an argument of the wrong type throws
 * ClassCastException.
 */
package com.app.gallery;

import android.view.View;

import kotlin.jvm.functions.Function1;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;
import com.dortalor.pdf.reader.presentation.image_to_pdf.gallery.GalleryFragment;

public final class GalleryFunctionAdapter implements Function1 {
    public final int callbackId;
    public final GalleryFragment fragment;

    public GalleryFunctionAdapter(GalleryFragment fragment, int callbackId) {
        this.callbackId = callbackId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.callbackId) {
            case 0: return GalleryFragment.onToggleAlbumPanel(this.fragment, (View) arg);
            case 1: return GalleryFragment.onImportButtonClick(this.fragment, (View) arg);
            case 2: return GalleryFragment.showBannerAd(this.fragment, (IkmWidgetAdView) arg);
            case 3: return GalleryFragment.onImageClick(this.fragment, (ImageItem) arg);
            case 4: return GalleryFragment.onImageHold(this.fragment, (ImageItem) arg);
            case 5: return GalleryFragment.onSelectedImageClick(this.fragment, (ImageItem) arg);
            case 6: return GalleryFragment.onAlbumSelected(this.fragment, (AlbumItem) arg);
            case 7: return GalleryFragment.onBackButtonClick(this.fragment, (View) arg);
            case 8: return GalleryFragment.onImportClick(this.fragment, (View) arg);
            // Every id outside 0 to 8, negatives included, goes to onRequestStorageClick.
            default: return GalleryFragment.onRequestStorageClick(this.fragment, (View) arg);
        }
    }
}

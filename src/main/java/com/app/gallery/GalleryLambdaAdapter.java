/*
 * No-argument callback for the gallery fragment, where callbackId picks one of three static
 * handlers. 0 calls hideAlbumPanel and 1 calls onBackPressedAd. Any other id calls goBack. The
 * handler's return value is passed back.
 */
package com.app.gallery;

import com.dortalor.pdf.reader.presentation.image_to_pdf.gallery.GalleryFragment;

import kotlin.jvm.functions.Function0;

public final class GalleryLambdaAdapter implements Function0 {
    public final int callbackId;
    public final GalleryFragment fragment;

    public GalleryLambdaAdapter(GalleryFragment fragment, int callbackId) {
        this.callbackId = callbackId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.callbackId) {
            case 0: return GalleryFragment.hideAlbumPanel(this.fragment);
            case 1: return GalleryFragment.onBackPressedAd(this.fragment);
            default: return GalleryFragment.goBack(this.fragment);
        }
    }
}

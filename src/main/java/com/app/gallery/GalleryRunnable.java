/*
 * Runnable for the gallery fragment, where callbackId picks one of four static handlers. 0 calls
 * layoutAlbumList, 1 reloadImages and 2 scrollSelectedToEnd. Any other id, negatives included,
 * calls scrollImageListToTop.
 */
package com.app.gallery;

import com.dortalor.pdf.reader.presentation.image_to_pdf.gallery.GalleryFragment;

public final class GalleryRunnable implements Runnable {
    public final int callbackId;
    public final GalleryFragment fragment;

    public GalleryRunnable(GalleryFragment fragment, int callbackId) {
        this.callbackId = callbackId;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.callbackId) {
            case 0: GalleryFragment.layoutAlbumList(this.fragment); break;
            case 1: GalleryFragment.reloadImages(this.fragment); break;
            case 2: GalleryFragment.scrollSelectedToEnd(this.fragment); break;
            default: GalleryFragment.scrollImageListToTop(this.fragment); break;
        }
    }
}

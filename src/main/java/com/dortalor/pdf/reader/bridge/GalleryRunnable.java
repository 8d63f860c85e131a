/*
 * Wraps one of two GalleryAndCameraFragment actions as a Runnable: selector 0 scrolls the image
 * list to the top, and any other value expands the album list.
 */
package com.dortalor.pdf.reader.bridge;

import com.dortalor.pdf.reader.presentation.add_image_annot.GalleryAndCameraFragment;

// From GalleryAndCameraFragment
public final class GalleryRunnable implements Runnable {
    public final int selector;
    public final GalleryAndCameraFragment fragment;

    /**
     * The fragment reference is kept until run() is called.
     */
    public GalleryRunnable(GalleryAndCameraFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                GalleryAndCameraFragment.scrollImagesToTop(fragment);
                break;
            default:
                GalleryAndCameraFragment.expandAlbumList(fragment);
                break;
        }
    }
}

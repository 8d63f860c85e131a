/*
 * Wraps three GalleryAndCameraFragment actions as a Function0 that returns the handler's result.
 * Selector 0 creates the image adapter, 1 collapses the album list, and any other value requests
 * camera permission.
 */
package com.dortalor.pdf.reader.bridge;

import com.dortalor.pdf.reader.presentation.add_image_annot.GalleryAndCameraFragment;

import kotlin.jvm.functions.Function0;

// From GalleryAndCameraFragment
public final class GallerySupplier implements Function0 {
    public final int selector;
    public final GalleryAndCameraFragment fragment;

    public GallerySupplier(GalleryAndCameraFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Every value outside 0 and 1, including negative ones, falls to the camera permission
        // request.
        switch (selector) {
            case 0:
                return GalleryAndCameraFragment.createImageAdapter(fragment);
            case 1:
                return GalleryAndCameraFragment.collapseAlbumList(fragment);
            default:
                return GalleryAndCameraFragment.onRequestCameraPermission(fragment);
        }
    }
}

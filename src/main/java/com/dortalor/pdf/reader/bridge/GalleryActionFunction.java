/*
 * Adapts GalleryAndCameraFragment's static handlers into a one-argument function that can be
 * passed as a callback. The selector picks the handler and how the argument is cast: a View for 0,
 * 2, 3 and 4, an AlbumItem for 1 and an ImageItem for any other value. The handler's return value
 * is passed back to the caller unchanged.
 */
package com.dortalor.pdf.reader.bridge;

import android.view.View;

import com.app.function.OneArgFunction;
import com.app.gallery.AlbumItem;
import com.app.gallery.ImageItem;
import com.dortalor.pdf.reader.presentation.add_image_annot.GalleryAndCameraFragment;

// From GalleryAndCameraFragment
public final class GalleryActionFunction implements OneArgFunction {
    public final int selector;
    public final GalleryAndCameraFragment fragment;

    public GalleryActionFunction(GalleryAndCameraFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object it) {
        switch (selector) {
            case 0:
                return GalleryAndCameraFragment.toggleAlbumList(fragment, (View) it);
            case 1:
                return GalleryAndCameraFragment.onAlbumSelected(fragment, (AlbumItem) it);
            case 2:
                return GalleryAndCameraFragment.onBackClicked(fragment, (View) it);
            case 3:
                return GalleryAndCameraFragment.onDoneClicked(fragment, (View) it);
            case 4:
                return GalleryAndCameraFragment.onStoragePermissionClick(fragment, (View) it);
            default:
                return GalleryAndCameraFragment.onImageSelected(fragment, (ImageItem) it);
        }
    }
}

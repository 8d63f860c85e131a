/*
 * Holds a thumbnail image under a ConstraintLayout root, with a variant number that records which
 * constructor built it. The two-argument constructor sets variant 1. The four-argument one sets
 * variant 0 and keeps only the root and the image, not the overlay or page number views. getRoot
 * returns the same root for both variants.
 */
package com.dortalor.pdf.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ThumbnailBinding implements ViewBinding {

    // Tells which of the merged layouts this binding was created for
    public final int variant;

    public final ConstraintLayout rootView;

    public final AppCompatImageView image;

    public ThumbnailBinding(ConstraintLayout rootView, AppCompatImageView image) {
        this.variant = 1;
        this.rootView = rootView;
        this.image = image;
    }

    public ThumbnailBinding(ConstraintLayout rootView, AppCompatImageView image,
            AppCompatImageView thumbnailSelectedOverlay, AppCompatTextView txtPageNum) {
        this.variant = 0;
        this.rootView = rootView;
        this.image = image;
    }


    @Override
    public View getRoot() {
        switch (variant) {
            case 0:
                return rootView;
            default:
                return rootView;
        }
    }
}

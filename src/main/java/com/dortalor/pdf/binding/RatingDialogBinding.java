/*
 * View-binding holder for a rating layout with an image, a close icon, title, subtitle,
 * description and action text views, and a ScaleRatingBar. Nothing here inflates or finds views:
 * the caller passes all eight views to the constructor, and getRoot returns the ConstraintLayout
 * root.
 */
package com.dortalor.pdf.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.dortalor.pdf.reader.widget.bottom_sheet.rate.ScaleRatingBar;

public final class RatingDialogBinding implements ViewBinding {
    public final AppCompatImageView closeView;
    public final AppCompatTextView descView;
    public final AppCompatImageView imageView;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView titleView;
    public final ScaleRatingBar ratingBar;
    public final AppCompatTextView actionView;

    /**
     * Arguments are positional and several share a type, so swapping the title, subtitle,
     * description or action text views still compiles but binds the wrong view.
     */
    public RatingDialogBinding(ConstraintLayout recu, AppCompatImageView imageView, 
                             AppCompatTextView titleView, AppCompatTextView subtitleView,
                             AppCompatTextView descView, AppCompatImageView closeView,
                             ScaleRatingBar ratingBar, AppCompatTextView actionView) {
        this.rootLayout = recu;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.descView = descView;
        this.closeView = closeView;
        this.ratingBar = ratingBar;
        this.actionView = actionView;
    }

    @NonNull
    @Override
    public android.view.View getRoot() {
        return rootLayout;
    }
}

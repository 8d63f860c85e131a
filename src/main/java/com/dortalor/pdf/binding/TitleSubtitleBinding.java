/*
 * Stores a ConstraintLayout root with a title and a subtitle text view, all provided by the
 * caller. No lookup takes place, so any of them is null if passed that way; getRoot returns the
 * root.
 */
package com.dortalor.pdf.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TitleSubtitleBinding implements ViewBinding {

    public final AppCompatTextView subtitleView;

    public final ConstraintLayout rootView;

    public final AppCompatTextView titleView;

    public TitleSubtitleBinding(ConstraintLayout rootView,
            AppCompatTextView titleView, AppCompatTextView subtitleView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }


}

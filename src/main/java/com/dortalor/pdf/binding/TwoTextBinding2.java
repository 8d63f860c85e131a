/*
 * View-binding holder for a ConstraintLayout root with two text views. The constructor takes the
 * subtitle before the title and stores both unchecked, and getRoot returns the root.
 */
package com.dortalor.pdf.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TwoTextBinding2 implements ViewBinding {
    public final AppCompatTextView subtitleView;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView titleView;

    public TwoTextBinding2(ConstraintLayout recu, AppCompatTextView subtitleView,
                         AppCompatTextView titleView) {
        this.rootLayout = recu;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    @NonNull
    @Override
    public android.view.View getRoot() {
        return rootLayout;
    }
}

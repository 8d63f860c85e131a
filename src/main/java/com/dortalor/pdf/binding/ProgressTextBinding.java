/*
 * Holds a ConstraintLayout root, a FrameLayout container and six AppCompatTextViews for title,
 * subtitle, description, action, cancel and save. Callers supply all views through the
 * constructor, and getRoot returns the root.
 */
package com.dortalor.pdf.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ProgressTextBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout container;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView descText;
    public final AppCompatTextView actionText;
    public final AppCompatTextView cancelText;
    public final AppCompatTextView saveText;

    public ProgressTextBinding(ConstraintLayout root, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView descText,
                               AppCompatTextView actionText, AppCompatTextView cancelText, AppCompatTextView saveText, FrameLayout container) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descText = descText;
        this.actionText = actionText;
        this.cancelText = cancelText;
        this.saveText = saveText;
        this.container = container;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}

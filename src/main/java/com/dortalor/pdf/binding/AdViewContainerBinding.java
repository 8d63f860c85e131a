/*
 * View-binding holder that keeps a linear root, a text view and an ad view. It does no lookup
 * itself, so whoever constructs it must pass views already found in the inflated layout; getRoot
 * returns the linear root.
 */
package com.dortalor.pdf.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;

public final class AdViewContainerBinding implements ViewBinding {
    public final IkmWidgetAdView adView;
    public final LinearLayoutCompat rootLayout;
    public final AppCompatTextView textView;

    public AdViewContainerBinding(LinearLayoutCompat recu, AppCompatTextView textView, 
                               IkmWidgetAdView adView) {
        this.rootLayout = recu;
        this.textView = textView;
        this.adView = adView;
    }

    @NonNull
    @Override
    public android.view.View getRoot() {
        return rootLayout;
    }
}

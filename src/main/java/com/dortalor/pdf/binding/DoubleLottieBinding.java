/*
 * View-binding holder for a ConstraintLayout root with two Lottie animation views. It has no
 * inflate method, so the caller must look up both views and pass them in, and getRoot returns the
 * root.
 */
package com.dortalor.pdf.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBinding;

public final class DoubleLottieBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final LottieAnimationView primaryAnimation;
    public final LottieAnimationView secondaryAnimation;

    public DoubleLottieBinding(ConstraintLayout recu, LottieAnimationView primaryAnimation,
                             LottieAnimationView secondaryAnimation) {
        this.rootLayout = recu;
        this.primaryAnimation = primaryAnimation;
        this.secondaryAnimation = secondaryAnimation;
    }

    @NonNull
    @Override
    public android.view.View getRoot() {
        return rootLayout;
    }
}

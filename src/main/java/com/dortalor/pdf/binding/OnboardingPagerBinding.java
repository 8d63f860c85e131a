/*
 * Holds the views of the onboarding screen: a ViewPager2, title and subtitle TextSwitchers, a next
 * button, a dots indicator, a divider and a bottom FrameLayout under a ConstraintLayout root.
 * Callers find the views and pass them to the constructor, and getRoot returns the root.
 */
package com.dortalor.pdf.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class OnboardingPagerBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;
    public final ViewPager2 pager;
    public final TextSwitcher titleSwitcher;
    public final TextSwitcher subtitleSwitcher;
    public final MaterialButton nextButton;
    public final DotsIndicator dotsIndicator;
    /**
     * divider is typed as a plain View, so any view can be passed.
     */
    public final View divider;
    public final FrameLayout bottomContainer;

    /**
     * The parameter order (nextButton, dotsIndicator, bottomContainer, pager, titleSwitcher,
     * subtitleSwitcher, divider) differs from the field order. titleSwitcher and subtitleSwitcher
     * share a type, so swapping them compiles but crosses the two.
     */
    public OnboardingPagerBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton nextButton, @NonNull DotsIndicator dotsIndicator, @NonNull FrameLayout bottomContainer, @NonNull ViewPager2 pager, @NonNull TextSwitcher titleSwitcher, @NonNull TextSwitcher subtitleSwitcher, @NonNull View divider) {
        this.root = rootView;
        this.nextButton = nextButton;
        this.dotsIndicator = dotsIndicator;
        this.bottomContainer = bottomContainer;
        this.pager = pager;
        this.titleSwitcher = titleSwitcher;
        this.subtitleSwitcher = subtitleSwitcher;
        this.divider = divider;
    }

    @Override
    public final View getRoot() {
        return root;
    }

}

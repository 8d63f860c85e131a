/*
 * Creates child views for a ViewSwitcher on behalf of an OnboardFragment: mode 0 builds the title
 * view and any other mode the description view, both through static OnboardFragment helpers.
 */
package com.dortalor.pdf.reader.lambdas;

import android.view.View;
import android.widget.ViewSwitcher;

import com.dortalor.pdf.reader.presentation.onboard.OnboardFragment;

public final class OnboardViewFactory implements ViewSwitcher.ViewFactory {
    public final int mode;
    public final OnboardFragment fragment;
    public OnboardViewFactory(OnboardFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
    @Override
    public final View makeView() {
        // The switcher calls makeView for each child it needs, so mode fixes which kind every
        // child is.
        switch (mode) {
            case 0:
                return OnboardFragment.createTitleView(fragment);
            default:
                return OnboardFragment.createDescView(fragment);
        }
    }
}

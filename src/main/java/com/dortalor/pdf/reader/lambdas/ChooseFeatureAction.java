/*
 * Adapts three ChooseFeatureFragment callbacks to one Kotlin one-argument function type, so one
 * class serves as the feature-list listener and both button listeners, picked by an integer id.
 */
package com.dortalor.pdf.reader.lambdas;

import android.view.View;

import kotlin.jvm.functions.Function1;
import com.dortalor.pdf.reader.presentation.onboard.ChooseFeatureFragment;
import com.dortalor.pdf.reader.presentation.onboard.model.JobOrFeature;

/**
 * Forwards to one of the fragment's callbacks, chosen by id.
 */
public final class ChooseFeatureAction implements Function1 {
    public final int id;
    public final ChooseFeatureFragment fragment;

    public ChooseFeatureAction(ChooseFeatureFragment chooseFeatureFragment, int i) {
        this.id = i;
        this.fragment = chooseFeatureFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Id 0 casts the argument to JobOrFeature and id 1 to View; any other id, such as 2, goes
        // to the secondary handler with a View, so a mismatched argument throws
        // ClassCastException.
        switch (this.id) {
            case 0:
                return ChooseFeatureFragment.onFeatureClick(this.fragment, (JobOrFeature) obj);
            case 1:
                return ChooseFeatureFragment.onPrimaryClick(this.fragment, (View) obj);
            default:
                return ChooseFeatureFragment.onSecondaryClick(this.fragment, (View) obj);
        }
    }
}

/*
 * Binds a footer with a centre line and privacy policy and terms links under a ConstraintLayout
 * root. bind looks up the three children in a fixed order and builds the binding through the
 * constructor that sets variant 1. The other constructor, told apart by parameter order, sets
 * variant 0. getRoot returns rootView for either variant, and a missing child makes bind throw
 * instead of returning null.
 */
package com.dortalor.pdf.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

public final class PrivacyFooterBinding implements ViewBinding {

    // Tells which of the merged layouts this binding was created for
    public final int variant;

    public final View lineCenter;

    public final AppCompatTextView privacyPolicy;

    public final ConstraintLayout rootView;

    public final AppCompatTextView termsOfConditions;

    /**
     * The parameter order line, policy, terms selects this constructor, which is the one bind
     * uses.
     */
    public PrivacyFooterBinding(ConstraintLayout rootView, View lineCenter,
            AppCompatTextView privacyPolicy, AppCompatTextView termsOfConditions) {
        this.variant = 1;
        this.rootView = rootView;
        this.lineCenter = lineCenter;
        this.privacyPolicy = privacyPolicy;
        this.termsOfConditions = termsOfConditions;
    }

    /**
     * The parameter order policy, terms, line selects this constructor, which marks variant 0;
     * bind never calls it.
     */
    public PrivacyFooterBinding(ConstraintLayout rootView, AppCompatTextView privacyPolicy,
            AppCompatTextView termsOfConditions, View lineCenter) {
        this.variant = 0;
        this.rootView = rootView;
        this.privacyPolicy = privacyPolicy;
        this.termsOfConditions = termsOfConditions;
        this.lineCenter = lineCenter;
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


    public static PrivacyFooterBinding bind(View root) {
        // Each lookup assigns id before searching, so on failure id names the view that was just
        // missing, not a later one.
        int id;

        final View lineCenter = ViewBindings.findChildViewById(root, id = R.id.lineCenter);
        if (lineCenter != null) {
            final AppCompatTextView privacyPolicy =
                    (AppCompatTextView) ViewBindings.findChildViewById(root, id = R.id.tvPrivacyPolicy);
            if (privacyPolicy != null) {
                final AppCompatTextView termsOfConditions =
                        (AppCompatTextView) ViewBindings.findChildViewById(root, id = R.id.tvTermOfConditions);
                if (termsOfConditions != null) {
                    return new PrivacyFooterBinding((ConstraintLayout) root, lineCenter,
                            privacyPolicy, termsOfConditions);
                }
            }
        }
        // Example: if tvPrivacyPolicy is absent, id still holds R.id.tvPrivacyPolicy, and the
        // message ends with that id's resource name as returned by getResourceName.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}

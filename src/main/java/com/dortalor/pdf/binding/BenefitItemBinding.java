/*
 * View binding for one benefit row that holds an icon and a text view under a ConstraintLayout
 * root. bind() finds both children, wraps them with layoutType 1, and throws if either one is
 * missing.
 */
package com.dortalor.pdf.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

public final class BenefitItemBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView benefitIcon;
    public final AppCompatTextView benefitText;
    public final int layoutType;

    public BenefitItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView benefitIcon, @NonNull AppCompatTextView benefitText, int layoutType) {
        this.layoutType = layoutType;
        this.rootLayout = rootLayout;
        this.benefitIcon = benefitIcon;
        this.benefitText = benefitText;
    }

    @Override
    public final View getRoot() {
        // Each branch returns rootLayout, so the result is the same whatever layoutType holds.
        switch (layoutType) {
            case 0: return rootLayout;
            case 1: return rootLayout;
            default: return rootLayout;
        }
    }

    @NonNull
    public static BenefitItemBinding bind(@NonNull View root) {
        // id always holds the ID of the lookup in progress, so a failed lookup reaches the throw
        // with that view's ID. For example, if tvBenefit is missing, the exception names
        // R.id.tvBenefit.
        int id = R.id.imgBenefit;
        AppCompatImageView benefitIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (benefitIcon != null) {
            id = R.id.tvBenefit;
            AppCompatTextView benefitText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (benefitText != null) {
                // root must be a ConstraintLayout or this cast throws ClassCastException; bindings
                // made here always get layoutType 1.
                return new BenefitItemBinding((ConstraintLayout) root, benefitIcon, benefitText, 1);
            }
        }
        // Turns the numeric ID into its resource name so the exception message names the missing
        // view.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}

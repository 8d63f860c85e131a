/*
 * Binds the choose-job-feature fragment layout: inflate creates the view tree, looks up five
 * required children by id and returns a holder with them and the ConstraintLayout root. The
 * lookups run one after another, each nested in the previous one's success, and id always holds
 * the id of the step being tried. That lets a single throw at the end name whichever view was
 * missing, and getRoot hands back the root for display.
 */
package com.dortalor.pdf.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

public final class ChooseJobFeatureBinding implements ViewBinding {
    public final AppCompatImageView backButton;
    public final MaterialButton nextButton;
    public final AppCompatTextView descView;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView titleView;

    public ChooseJobFeatureBinding(ConstraintLayout recu, AppCompatImageView btnBack,
                                 MaterialButton btnNext, AppCompatTextView descriptionView,
                                 RecyclerView recyclerView, AppCompatTextView titleView) {
        this.rootLayout = recu;
        this.backButton = btnBack;
        this.nextButton = btnNext;
        this.descView = descriptionView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    @NonNull
    public static ChooseJobFeatureBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToRoot) {
        // The tree is always inflated without attaching, so the lookups below run on a detached
        // tree; passing the parent still lets the inflater build layout params for the root.
        View recu = inflater.inflate(R.layout.fragment_choose_job_feature, parent, false);
        // When attachToRoot is true the parent must be non-null, since addView is called on it
        // directly.
        if (attachToRoot) {
            parent.addView(recu);
        }
        
        // Example: if btnNext is absent, id was set to R.id.btnNext just before the failed lookup,
        // so the exception message names that id.
        int id = R.id.btnBack;
        AppCompatImageView btnBack = (AppCompatImageView) ViewBindings.findChildViewById(recu, id);
        if (btnBack != null) {
            id = R.id.btnNext;
            MaterialButton btnNext = (MaterialButton) ViewBindings.findChildViewById(recu, id);
            if (btnNext != null) {
                id = R.id.desc;
                AppCompatTextView descriptionView = (AppCompatTextView) ViewBindings.findChildViewById(recu, id);
                if (descriptionView != null) {
                    id = R.id.rcv;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(recu, id);
                    if (recyclerView != null) {
                        id = R.id.title;
                        AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(recu, id);
                        if (titleView != null) {
                            // The root is cast to ConstraintLayout, so the layout's top element
                            // must be one or this throws ClassCastException.
                            return new ChooseJobFeatureBinding(
                                (ConstraintLayout) recu, btnBack, btnNext,
                                descriptionView, recyclerView, titleView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(recu.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public android.view.View getRoot() {
        return rootLayout;
    }
}

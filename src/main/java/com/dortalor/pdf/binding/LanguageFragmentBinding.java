/*
 * View binding for the fragment_language layout. inflate() creates the view, optionally attaches
 * it, then looks up seven children in a fixed order and builds the binding only when all seven are
 * found. If one is missing, it throws with that view's resource name.
 */
package com.dortalor.pdf.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

public final class LanguageFragmentBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView btnBack;
    public final AppCompatTextView btnTextDone;
    public final AppCompatImageView btnTickDone;
    /**
     * Container meant to host an ad view; the binding only keeps a reference to it.
     */
    public final FrameLayout flContainerAds;
    /**
     * frameDone wraps the done controls, btnTextDone and btnTickDone, which are also bound on
     * their own.
     */
    public final FrameLayout frameDone;
    /**
     * The language list; setting its adapter and layout manager is left to the caller.
     */
    public final RecyclerView rcvLanguage;
    public final AppCompatTextView title;

    public LanguageFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView btnBack, @NonNull AppCompatTextView btnTextDone,
                                   @NonNull AppCompatImageView btnTickDone, @NonNull FrameLayout flContainerAds, @NonNull FrameLayout frameDone,
                                   @NonNull RecyclerView rcvLanguage, @NonNull AppCompatTextView title) {
        this.root = rootView;
        this.btnBack = btnBack;
        this.btnTextDone = btnTextDone;
        this.btnTickDone = btnTickDone;
        this.flContainerAds = flContainerAds;
        this.frameDone = frameDone;
        this.rcvLanguage = rcvLanguage;
        this.title = title;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static LanguageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id is updated before each lookup, so at the throw it names the first view not found.
        int id = R.id.btnBack;
        AppCompatImageView btnBack = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        // Lookups nest in the order btnBack, btnTextDone, btnTickDone, flContainerAds, frameDone,
        // rcv_language, title, and the first null stops the chain. For example, if btnTickDone and
        // title are both missing, only btnTickDone is reported, because title is never looked up.
        if (btnBack != null) {
            id = R.id.btnTextDone;
            AppCompatTextView btnTextDone = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (btnTextDone != null) {
                id = R.id.btnTickDone;
                AppCompatImageView btnTickDone = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                if (btnTickDone != null) {
                    id = R.id.flContainerAds;
                    FrameLayout flContainerAds = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                    if (flContainerAds != null) {
                        id = R.id.frameDone;
                        FrameLayout frameDone = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                        if (frameDone != null) {
                            id = R.id.rcv_language;
                            RecyclerView rcvLanguage = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                            if (rcvLanguage != null) {
                                id = R.id.title;
                                AppCompatTextView title = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                                if (title != null) {
                                    // Every lookup succeeded; root must be a ConstraintLayout or
                                    // this cast throws ClassCastException.
                                    return new LanguageFragmentBinding((ConstraintLayout) root, btnBack, btnTextDone, btnTickDone, flContainerAds, frameDone, rcvLanguage, title);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; if attachToParent was true, the view was
        // already added to the parent before this throw.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


}

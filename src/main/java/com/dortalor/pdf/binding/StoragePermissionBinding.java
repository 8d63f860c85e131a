/*
 * Inflates the storage permission screen and binds its allow and later buttons, description text
 * and ad container under a ConstraintLayout root. inflate creates the view, attaches it by hand
 * when asked, then checks six children in order. The animation view and the title must exist but
 * are not kept. Any missing child ends in a NullPointerException naming its id, so every returned
 * binding has all four stored children non-null.
 */
package com.dortalor.pdf.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

public final class StoragePermissionBinding implements ViewBinding {

    public final FrameLayout adContainer;

    public final MaterialButton allowButton;

    public final AppCompatTextView description;

    public final AppCompatTextView laterButton;

    public final ConstraintLayout rootView;


    public StoragePermissionBinding(ConstraintLayout rootView,
            MaterialButton allowButton, AppCompatTextView laterButton,
            AppCompatTextView description, FrameLayout adContainer) {
        this.rootView = rootView;
        this.allowButton = allowButton;
        this.laterButton = laterButton;
        this.description = description;
        this.adContainer = adContainer;
    }


    @Override
    public View getRoot() {
        return rootView;
    }


    public static StoragePermissionBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // The parent is passed so the root's layout parameters are built for it, but attachment is
        // done below rather than by the inflater.
        final View rootView = inflater.inflate(R.layout.fragment_request_storage_permission, root,
                false);
        // When attachToRoot is true, root must be non-null or addView throws NullPointerException.
        // The view is added before the child checks, so a failed check leaves it attached.
        if (attachToRoot) {
            root.addView(rootView);
        }
        // Every lookup writes id first, so the exception reports the first child not found.
        int id;

        // The animation view is required but is not stored in any field.
        final LottieAnimationView animationView =
                (LottieAnimationView) ViewBindings.findChildViewById(rootView, id = R.id.animationView);
        if (animationView != null) {
            final MaterialButton allowButton =
                    (MaterialButton) ViewBindings.findChildViewById(rootView, id = R.id.btnAllow);
            if (allowButton != null) {
                final AppCompatTextView laterButton =
                        (AppCompatTextView) ViewBindings.findChildViewById(rootView, id = R.id.btnLater);
                if (laterButton != null) {
                    final AppCompatTextView description =
                            (AppCompatTextView) ViewBindings.findChildViewById(rootView, id = R.id.desc);
                    if (description != null) {
                        final FrameLayout adContainer =
                                (FrameLayout) ViewBindings.findChildViewById(rootView, id = R.id.flContainerAds);
                        if (adContainer != null) {
                            // The title is checked only for presence; like the animation view, it
                            // has no field.
                            final AppCompatTextView title =
                                    (AppCompatTextView) ViewBindings.findChildViewById(rootView, id = R.id.title);
                            if (title != null) {
                                return new StoragePermissionBinding((ConstraintLayout) rootView,
                                        allowButton, laterButton, description, adContainer);
                            }
                        }
                    }
                }
            }
        }
        // Example: with btnLater absent, the first two lookups succeed, id is R.id.btnLater, and
        // its resource name is appended to the fixed message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

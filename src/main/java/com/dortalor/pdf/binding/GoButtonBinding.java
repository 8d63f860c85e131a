package com.dortalor.pdf.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

/**
 * layoutType decides which root class getRoot casts to, so it must match the real type of
 * rootGroup.
 */
public final class GoButtonBinding implements androidx.viewbinding.ViewBinding {

    public final ViewGroup rootGroup;
    public final View btnGo;
    public final View rootView;
    public final int layoutType;

    public GoButtonBinding(
            @NonNull ViewGroup rootGroup,
            @NonNull View btnGo,
            @NonNull View rootView,
            int layoutType) {
        this.layoutType = layoutType;
        this.rootGroup = rootGroup;
        this.btnGo = btnGo;
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        // Types 1 and 4 cast to LinearLayoutCompat; 0, 2, 3 and any other value cast to
        // ConstraintLayout, and a mismatch throws ClassCastException.
        switch (layoutType) {
            case 0: return (ConstraintLayout) rootGroup;
            case 1: return (LinearLayoutCompat) rootGroup;
            case 2: return (ConstraintLayout) rootGroup;
            case 3: return (ConstraintLayout) rootGroup;
            case 4: return (LinearLayoutCompat) rootGroup;
            default: return (ConstraintLayout) rootGroup;
        }
    }

    /**
     * Root must be a LinearLayoutCompat and btnGo an AppCompatTextView; the same root fills
     * rootGroup and rootView, with layoutType 4 to match.
     */
    @NonNull
    public static GoButtonBinding bind(@NonNull View root) {
        AppCompatTextView btnGo = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.btnGo);
        if (btnGo == null) {
            String resourceName = root.getResources().getResourceName(R.id.btnGo);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            return new GoButtonBinding((LinearLayoutCompat) root, btnGo, root, 4);
        }
    }

}

/*
 * View binding for layouts built around one go button. bind() finds btnGo and records a layoutType
 * from the root's class, 4 for a LinearLayoutCompat and 0 otherwise. The constructor stores the
 * button and root under several alias fields, and getRoot casts the root according to layoutType.
 */
package com.dortalor.pdf.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

public final class GoButtonBinding implements androidx.viewbinding.ViewBinding {

    public final ViewGroup rootGroup;
    public final View btnGo;
    public final View rootView;
    public final int layoutType;
    /** The fragments on layout_open_setting name its one button and its root in their own ways. */
    public final View btnOpenSetting;
    public final View requestPermissionButton;
    public final View btnOpen;
    public final View openSettingText;
    public final View addMoreLayout;
    public final View bannerRequestPermission;
    public final View openSettingLayout;

    /**
     * rootGroup and rootView get the same object when the binding comes from bind().
     */
    public GoButtonBinding(
            @NonNull ViewGroup rootGroup,
            @NonNull View btnGo,
            @NonNull View rootView,
            int layoutType) {
        this.layoutType = layoutType;
        this.rootGroup = rootGroup;
        this.btnGo = btnGo;
        this.rootView = rootView;
        // The five button aliases all refer to btnGo and the two layout aliases refer to
        // rootGroup, so a change made through any alias reaches the same view.
        this.btnOpenSetting = btnGo;
        this.requestPermissionButton = btnGo;
        this.btnOpen = btnGo;
        this.openSettingText = btnGo;
        this.addMoreLayout = rootGroup;
        this.bannerRequestPermission = btnGo;
        this.openSettingLayout = rootGroup;
    }

    @Override
    public final View getRoot() {
        // Types 1 and 4 cast to LinearLayoutCompat and all others cast to ConstraintLayout. A
        // layoutType that does not match the root's real class throws ClassCastException; for
        // example, type 0 on a LinearLayoutCompat root fails, while bind() picks 4 for that root
        // so the cast succeeds.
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
     * Root must be a LinearLayoutCompat or a ConstraintLayout and btnGo an AppCompatTextView; the
     * same root fills rootGroup and rootView, with layoutType 4 or 0 to match.
     */
    @NonNull
    public static GoButtonBinding bind(@NonNull View root) {
        // findChildViewById returns null when no child has this ID, which leads to the exception
        // below.
        AppCompatTextView btnGo = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.btnGo);
        if (btnGo == null) {
            String resourceName = root.getResources().getResourceName(R.id.btnGo);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            // layout_open_setting's root is a ConstraintLayout (type 0).
            return new GoButtonBinding((ViewGroup) root, btnGo, root, root instanceof LinearLayoutCompat ? 4 : 0);
        }
    }

}

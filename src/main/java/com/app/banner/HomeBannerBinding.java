/*
 * Holds the views of a home banner item and builds them either by inflating a layout or from views
 * passed in directly. inflate creates the layout, optionally attaches it, then looks up each
 * required child in a fixed order and throws if any is absent. The constructors store their
 * arguments by position, so callers must pass views in the slot order each one expects. The kind
 * field records which path built the binding, and getRoot uses it to choose the layout class the
 * root is cast to.
 */
package com.app.banner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

public final class HomeBannerBinding implements ViewBinding {
    public final ViewGroup root;
    public final View container;
    public final View imgBanner;
    public final View tvSubTitle;
    public final View tvTitle;
    public final View tvCta;
    public final int kind;

    public HomeBannerBinding(ViewGroup viewGroup, View view, AppCompatImageView appCompatImageView, View view2, View view3, View view4, int kind) {
        this.kind = kind;
        this.root = viewGroup;
        this.container = view;
        this.imgBanner = appCompatImageView;
        this.tvSubTitle = view2;
        this.tvTitle = view3;
        this.tvCta = view4;
    }

    /**
     * The layout is always inflated with attachToParent false and added by hand afterwards,
     * because inflate with true returns the parent rather than the new layout, and rootView must
     * be the layout itself for the lookups and the root field.
     */
    public static HomeBannerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View rootView = layoutInflater.inflate(R.layout.item_home2_banner, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(rootView);
        }
        // missingId is moved forward before each lookup, so the exception names the first child
        // that was not found; if the container is found but imgBanner is not, the message names
        // imgBanner.
        int missingId = R.id.container;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.container);
        if (constraintLayout != null) {
            missingId = R.id.imgBanner;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.imgBanner);
            if (appCompatImageView != null) {
                missingId = R.id.tvCta;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvCta);
                if (appCompatTextView != null) {
                    missingId = R.id.tvSubTitle;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvSubTitle);
                    if (appCompatTextView2 != null) {
                        missingId = R.id.tvTitle;
                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                        if (appCompatTextView3 != null) {
                            // The cast throws ClassCastException unless the layout's root is a
                            // FrameLayout; kind 2 makes getRoot return it as one.
                            return new HomeBannerBinding((FrameLayout) rootView, constraintLayout, appCompatImageView, appCompatTextView, appCompatTextView2, appCompatTextView3, 2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    // The root's layout type depends on which layout created this binding
    @Override
    public final View getRoot() {
        // kind 0 comes from the LinearLayout constructor and 2 from inflate; 1 and any other
        // value, possible only through the public constructor, are cast to ConstraintLayout. The
        // cast returns the same object and throws if the root has a different class.
        switch (this.kind) {
            case 0:
                return (LinearLayout) this.root;
            case 1:
                return (ConstraintLayout) this.root;
            case 2:
                return (FrameLayout) this.root;
            default:
                return (ConstraintLayout) this.root;
        }
    }

    /**
     * Fixes kind to 0 and fills the slots differently from inflate: the text view becomes
     * tvSubTitle, the first button tvTitle, the two inner LinearLayouts container and imgBanner,
     * and the second button tvCta.
     */
    public HomeBannerBinding(LinearLayout linearLayout, TextView textView, Button button, LinearLayout linearLayout2, LinearLayout linearLayout3, Button button2) {
        this.kind = 0;
        this.root = linearLayout;
        this.tvSubTitle = textView;
        this.tvTitle = button;
        this.container = linearLayout2;
        this.imgBanner = linearLayout3;
        this.tvCta = button2;
    }
}

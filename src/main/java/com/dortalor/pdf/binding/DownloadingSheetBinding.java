/*
 * View binding for the bottom_sheet_downloading layout, a LinearLayoutCompat root holding a
 * progress text view. inflate() creates the view, attaches it to the parent if asked, then finds
 * tvProgressTranslate and throws if it is missing.
 */
package com.dortalor.pdf.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

public final class DownloadingSheetBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayoutCompat root;
    public final AppCompatTextView progressText;

    public DownloadingSheetBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView progressText) {
        this.root = rootView;
        this.progressText = progressText;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static DownloadingSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from attaching the view, so the parent only supplies layout
        // params; attaching is done explicitly below.
        View root = inflater.inflate(R.layout.bottom_sheet_downloading, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        int id = R.id.tvProgressTranslate;
        AppCompatTextView progressText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        // A missing tvProgressTranslate throws with its resource name; this check runs after any
        // addView, so the view may already be attached when it throws.
        if (progressText == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // root must be a LinearLayoutCompat or this cast throws ClassCastException.
        return new DownloadingSheetBinding((LinearLayoutCompat) root, progressText);
    }

}

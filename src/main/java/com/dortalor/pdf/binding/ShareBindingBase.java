/*
 * Abstract data-binding base for the activity_share layout, exposing header buttons, an ad
 * container, a share list, a file title, an icon and an extra view. Subclasses pass their mapped
 * views up through the constructor. The inflate overloads hand layout creation to the data binding
 * mapper, which returns the subclass registered for activity_share.
 */
package com.dortalor.pdf.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

public abstract class ShareBindingBase extends ViewDataBinding {

    public static final int VARIABLE_COUNT;

    public final FrameLayout btnHome;
    public final FrameLayout adContainer;
    public final FrameLayout shareBtnBack;
    public final RecyclerView recyclerView;
    public final AppCompatTextView titleView;
    /**
     * Kept apart from the binding root passed as view; the subclass decides which mapped view
     * fills it.
     */
    public final View rootView;
    public final AppCompatImageView iconView;

    static {
        VARIABLE_COUNT = 0;
    }

    /**
     * Parameters are stored under other names: backContainer goes to btnHome, fileName to
     * titleView, containerAds to adContainer, and back to shareBtnBack. Check this mapping before
     * reordering arguments.
     */
    public ShareBindingBase(View view, View rootView, FrameLayout backContainer, AppCompatTextView fileName, FrameLayout containerAds, AppCompatImageView icon, RecyclerView rcvShare, FrameLayout back) {
        super(view, 0, null);
        this.rootView = rootView;
        this.btnHome = backContainer;
        this.titleView = fileName;
        this.adContainer = containerAds;
        this.iconView = icon;
        this.recyclerView = rcvShare;
        this.shareBtnBack = back;
    }

    /**
     * Inflates without a parent and without attaching.
     */
    public static ShareBindingBase inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * No binding component is given, so the default component is used.
     */
    public static ShareBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.activity_share, root,
                attachToRoot, null);
    }
}

package com.dortalor.pdf.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.databinding.ViewDataBinding;

/**
 * Base for the share screen binding. It holds direct view references and declares no bindable
 * variables.
 */
public abstract class ShareBindingBase extends ViewDataBinding {

    public static final int VARIABLE_COUNT;

    public final FrameLayout backContainer;
    public final FrameLayout adContainer;
    public final FrameLayout containerAds;
    public final RecyclerView recyclerView;
    public final AppCompatTextView titleView;
    public final View rootView;
    public final AppCompatImageView iconView;

    static {
        VARIABLE_COUNT = 0;
    }

    /**
     * Parameters are stored under other names: fileName goes to titleView, containerAds to
     * adContainer, and back to containerAds. Check this mapping before reordering arguments.
     */
    public ShareBindingBase(View view, View rootView, FrameLayout backContainer, AppCompatTextView fileName, FrameLayout containerAds, AppCompatImageView icon, RecyclerView rcvShare, FrameLayout back) {
        super(view, 0, null);
        this.rootView = rootView;
        this.backContainer = backContainer;
        this.titleView = fileName;
        this.adContainer = containerAds;
        this.iconView = icon;
        this.recyclerView = rcvShare;
        this.containerAds = back;
    }

}

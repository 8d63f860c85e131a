/*
 * Holds the exit sheet's views, found through a data binding slot map. sViewsWithIds gives each id
 * a slot number, mapBindings fills an array of four with the root at slot zero, and the
 * constructor casts the slots into fields. The dirty flag starts set, so the first rebind runs
 * executeBindings, which only clears it.
 */
package com.dortalor.pdf.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

/**
 * Data binding for the exit sheet (dialog_exit_app): the ad container and the exit and cancel
 * buttons. It binds no variables, so a rebind only clears the dirty flag.
 */
public final class DialogExitAppBinding extends ViewDataBinding {

    /**
     * Slot numbers index the array that mapBindings returns. Slot 0 is kept for the root, so this
     * map starts at 1.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.adContainer, 1);
        sViewsWithIds.put(R.id.exitButton, 2);
        sViewsWithIds.put(R.id.cancelButton, 3);
    }

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final AppCompatTextView cancelButton;

    @NonNull
    public final AppCompatTextView exitButton;

    public long mDirtyFlags = -1L;

    public DialogExitAppBinding(@NonNull View view) {
        // The array has four slots: the root plus the three mapped views.
        this(view, mapBindings(view, 4, sViewsWithIds));
    }

    private DialogExitAppBinding(View view, Object[] bindings) {
        super(view, 0, null);
        this.adContainer = (FrameLayout) bindings[1];
        this.exitButton = (AppCompatTextView) bindings[2];
        this.cancelButton = (AppCompatTextView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // A pending bind is marked before requestRebind, so hasPendingBindings reports true until
        // executeBindings runs.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true from construction until the first executeBindings; nothing in this
            // class sets the flag again.
            return mDirtyFlags != 0;
        }
    }

    @NonNull
    public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.dialog_exit_app, root, attachToRoot, null);
    }
}

/*
 * Posts deferred work as a Runnable that dispatches on action and forwards the enabled flag
 * together with the target. The first constructor accepts only a BaseFragment, so targets of other
 * types such as a RecyclerView or a Context must come through the second constructor. Action
 * values 6 and above, or values that are not listed, reach the default case.
 */
package com.dortalor.pdf.reader.bridge;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.pdf.reader.animation.AdapterDetachListener;
import com.dortalor.pdf.reader.base.BaseFragment;
import com.dortalor.pdf.reader.presentation.add_image_annot.GalleryAndCameraFragment;
import com.dortalor.pdf.reader.presentation.image_to_pdf.gallery.GalleryFragment;
import com.dortalor.pdfreader.xs.system.MainControl;
import com.inmobi.media.ca;
import com.inmobi.media.g4;
import com.inmobi.media.v8;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentActionRunnable implements Runnable {
    public final int action;
    /**
     * Passed to every case; in case 2 it decides whether the RecyclerView's adapter is cleared.
     */
    public final boolean enabled;
    public final Object target;

    /**
     * Note the argument order: flag, fragment, action. The second constructor takes action,
     * target, flag.
     */
    public FragmentActionRunnable(boolean z, BaseFragment baseFragment, int i) {
        this.action = i;
        this.enabled = z;
        this.target = baseFragment;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                GalleryAndCameraFragment.postScrollToTopIfNeeded(enabled, (GalleryAndCameraFragment) target);
                break;
            case 1:
                GalleryFragment.postScrollImageListToTop(enabled, (GalleryFragment) target);
                break;
            case 2:
                // Case 2 expects a RecyclerView target, so it must be built with the second
                // constructor.
                RecyclerView recyclerView = (RecyclerView) target;
                Intrinsics.checkNotNullParameter(recyclerView, "$this_apply");
                // Detached views drop their adapter at once; attached ones wait for the detach event.
                if (!recyclerView.isAttachedToWindow()) {
                    // A detached view with enabled set to false keeps its adapter unchanged.
                    if (enabled) {
                        recyclerView.setAdapter(null);
                    }
                    break;
                } else {
                    // The listener receives the view twice plus the flag, and the adapter is
                    // handled when the view's attach state changes.
                    recyclerView.addOnAttachStateChangeListener(new AdapterDetachListener(recyclerView, enabled, recyclerView));
                    break;
                }
            case 3:
                MainControl.runPostedAction((MainControl) target, enabled);
                break;
            case 4:
                ca.a((Context) target, enabled);
                break;
            case 5:
                g4.a((g4) target, null, enabled);
                break;
            default:
                v8.A((v8) target, enabled);
                break;
        }
    }

    /**
     * General form of the constructor, accepting any target type; its argument order differs from
     * the BaseFragment constructor.
     */
    public FragmentActionRunnable(int action, Object target, boolean enabled) {
        this.action = action;
        this.target = target;
        this.enabled = enabled;
    }
}

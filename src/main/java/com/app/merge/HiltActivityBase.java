/*
 * Injects a MergeManageActivity's dependencies through its Hilt component once the activity's
 * context becomes available. The casts require this object to be both a
 * GeneratedComponentManagerHolder and a MergeManageActivity.
 */
package com.app.merge;

import com.dortalor.pdf.reader.base.BaseActivity;
import com.dortalor.pdf.reader.presentation.merge.MergeManageActivity;
import com.dortalor.pdf.reader.presentation.merge.MergeManageActivity_GeneratedInjector;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltActivityBase<VB extends ViewBinding> extends BaseActivity<VB> {
    private boolean injected = false;

    public HiltActivityBase() {
        // Runs inject when the context becomes available, which happens before onCreate, so
        // subclasses can use injected fields there.
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((MergeManageActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMergeManageActivity((MergeManageActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}

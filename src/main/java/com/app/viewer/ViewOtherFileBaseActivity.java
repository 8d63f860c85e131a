/*
 * Base activity that injects a ViewOtherFileActivity through its generated Hilt component,
 * registering an InjectListener for this activity as soon as it is constructed.
 */
package com.app.viewer;

import androidx.viewbinding.ViewBinding;

import com.dortalor.pdf.reader.base.BaseActivity;
import com.dortalor.pdf.reader.presentation.doc_file.ViewOtherFileActivity;
import com.dortalor.pdf.reader.presentation.doc_file.ViewOtherFileActivity_GeneratedInjector;
import com.dortalor.pdf.reader.bridge.InjectListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ViewOtherFileBaseActivity<VB extends ViewBinding> extends BaseActivity<VB> {
    /**
     * Guards inject, so the component injects this activity only once even if inject is called
     * again.
     */
    private boolean injected = false;

    public ViewOtherFileBaseActivity() {
        // Registered in the constructor, so the listener is in place before any context becomes
        // available.
        addOnContextAvailableListener(new InjectListener((ViewOtherFileActivity) this, 7));
    }

    @Override
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((ViewOtherFileActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectViewOtherFileActivity((ViewOtherFileActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}

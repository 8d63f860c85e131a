/*
 * Activity base that asks Hilt's generated component to inject it as an AddImageAnnotActivity,
 * triggered by an index-0 InjectListener registered at construction.
 */
package com.dortalor.pdf.reader.bridge;

import androidx.viewbinding.ViewBinding;

import com.dortalor.pdf.reader.base.BaseActivity;
import com.dortalor.pdf.reader.presentation.add_image_annot.AddImageAnnotActivity;
import com.dortalor.pdf.reader.presentation.add_image_annot.AddImageAnnotActivity_GeneratedInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableActivity<VB extends ViewBinding> extends BaseActivity<VB> {

    private boolean injected = false;

    public InjectableActivity() {
        // The cast runs in the constructor, so a subclass that is not an AddImageAnnotActivity
        // fails with a ClassCastException as soon as it is created.
        addOnContextAvailableListener(new InjectListener((AddImageAnnotActivity) this, 0));
    }

    @Override
    public void inject() {
        // The flag turns repeat calls into no-ops, so injection happens at most once per instance.
        if (!this.injected) {
            this.injected = true;
            ((AddImageAnnotActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectAddImageAnnotActivity((AddImageAnnotActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}

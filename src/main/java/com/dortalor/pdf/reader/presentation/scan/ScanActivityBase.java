/*
 * Injects ScanActivity's dependencies through the activity's Hilt component the first time a
 * context becomes available.
 */
package com.dortalor.pdf.reader.presentation.scan;

import com.dortalor.pdf.binding.PanelRootBinding;
import com.dortalor.pdf.reader.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for ScanActivity. Injection runs once, when the activity's context becomes available.
 */
public abstract class ScanActivityBase extends BaseActivity<PanelRootBinding> {
    private boolean injected = false;

    public ScanActivityBase() {
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public void inject() {
        // The flag is set before the component call, so any later call, from the listener or from
        // elsewhere, returns at once and injection happens once.
        if (!injected) {
            injected = true;
            ((ScanActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectScanActivity((ScanActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}

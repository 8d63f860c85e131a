/*
 * Sets up Hilt field injection for the share activity: the constructor registers an InjectListener
 * that runs when a context becomes available, and inject() asks the generated component to inject
 * the activity.
 */
package com.app.share;

import com.dortalor.pdf.binding.ShareBindingBase;

import com.dortalor.pdf.reader.bridge.InjectListener;
import com.dortalor.pdf.reader.base.BaseActivity;
import com.dortalor.pdf.reader.presentation.share.ShareActivity;
import com.dortalor.pdf.reader.presentation.share.ShareActivity_GeneratedInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ShareActivityBase extends BaseActivity<ShareBindingBase> {
    private boolean injected = false;

    public ShareActivityBase() {
        this.addOnContextAvailableListener(new InjectListener((ShareActivity) this, 19));
    }

    @Override
    public void inject() {
        // The flag turns repeat calls into no-ops, so the activity is injected exactly once.
        if (!this.injected) {
            this.injected = true;
            ((ShareActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
                    .generatedComponent()).injectShareActivity((ShareActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}

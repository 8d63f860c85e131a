package com.core.base;

import androidx.viewbinding.ViewBinding;

import com.dortalor.pdf.reader.bridge.InjectListener;
import com.dortalor.pdf.reader.presentation.signature.SignatureActivity;
import com.dortalor.pdf.reader.presentation.signature.SignatureActivity_GeneratedInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base class of {@link SignatureActivity}: injects the activity once its context is available.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends com.dortalor.pdf.reader.base.BaseActivity<VB> {
    /**
     * Makes inject() run the component injection at most once per instance.
     */
    private boolean injected = false;

    public BaseActivity() {
        super();
        // The cast fails with ClassCastException for any subclass that is not SignatureActivity.
        addOnContextAvailableListener(new InjectListener((SignatureActivity) this, 20));
    }

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((SignatureActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectSignatureActivity((SignatureActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}

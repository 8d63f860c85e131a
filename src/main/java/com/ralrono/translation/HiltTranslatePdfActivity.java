/*
 * Adds Hilt injection to the translate PDF activity. The constructor registers a context-available
 * listener that calls inject. inject casts this instance to the component holder and to the
 * TranslatePdfActivity type, then injects it.
 */
package com.ralrono.translation;

import com.dortalor.pdf.reader.databinding.ActivityTranslatePdfBinding;

import com.dortalor.pdf.reader.base.BaseActivity;
import com.dortalor.pdf.reader.presentation.translate.TranslatePdfActivity;
import com.dortalor.pdf.reader.presentation.translate.TranslatePdfActivity_GeneratedInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltTranslatePdfActivity extends BaseActivity<ActivityTranslatePdfBinding> {
    private boolean injected = false;

    public HiltTranslatePdfActivity() {
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public void inject() {
        // Guards against a second call injecting the fields again.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((TranslatePdfActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectTranslatePdfActivity((TranslatePdfActivity) UnsafeCasts.unsafeCast(this));
    }
}

/*
 * Abstract activity base that performs Hilt member injection once, triggered when the activity
 * first gets a context; the injected flag turns later inject calls into no-ops.
 */
package com.tallator.callbacks;

import androidx.viewbinding.ViewBinding;

import com.dortalor.pdf.reader.base.BaseActivity;
import com.dortalor.pdf.reader.presentation.convert.ConvertFileActivity;
import com.dortalor.pdf.reader.presentation.convert.ConvertFileActivity_GeneratedInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableActivity<VB extends ViewBinding> extends BaseActivity<VB> {
    private boolean injected;

    public InjectableActivity() {
        injected = false;
        // The listener runs once a context is available.
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public void inject() {
        if (!injected) {
            // The generated component must be a ConvertFileActivity_GeneratedInjector and this
            // activity a ConvertFileActivity, or the casts below throw ClassCastException.
            injected = true;
            ((ConvertFileActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectConvertFileActivity((ConvertFileActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}

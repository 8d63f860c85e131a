/*
 * Runs Hilt injection for the add-text screen at most once per instance. The constructor registers
 * a listener for when the activity's context becomes available, and inject reaches the generated
 * component through the activity and passes the activity to its generated injector.
 */
package com.ralrono.addtext;

import androidx.viewbinding.ViewBinding;

import com.dortalor.pdf.reader.base.BaseActivity;
import com.dortalor.pdf.reader.bridge.InjectListener;
import com.dortalor.pdf.reader.presentation.add_text.AddTextActivity;
import com.dortalor.pdf.reader.presentation.add_text.AddTextActivity_GeneratedInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base class of {@link AddTextActivity}: injects the activity once its context is available.
 */
public abstract class AddTextBaseActivity<VB extends ViewBinding> extends BaseActivity<VB> {
    private boolean injected = false;

    public AddTextBaseActivity() {
        super();
        // The cast means every concrete subclass must be AddTextActivity; any other subclass fails
        // with ClassCastException while it is being constructed.
        addOnContextAvailableListener(new InjectListener((AddTextActivity)this, 1));
    }

    @Override
    public void inject() {
        if(! injected) {
            injected = true;
            ((AddTextActivity_GeneratedInjector)((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast
                (this)).generatedComponent()).injectAddTextActivity(((AddTextActivity)UnsafeCasts
                .unsafeCast(this)));
        }
    }
}

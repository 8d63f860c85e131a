/*
 * Base activity for the feedback screen that runs Hilt field injection through the generated
 * component. The constructor registers an InjectListener to fire once the activity's context is
 * available, and inject() uses a flag so that repeated calls do nothing.
 */
package com.app.feedback;

import com.dortalor.pdf.reader.base.BaseActivity;
import com.dortalor.pdf.reader.presentation.feedback.FeedbackActivity;
import com.dortalor.pdf.reader.presentation.feedback.FeedbackActivity_GeneratedInjector;
import com.dortalor.pdf.reader.bridge.InjectListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class FeedbackActivityBase extends BaseActivity<com.app.binding.FeedbackBinding> {
    /**
     * Set on the first inject() call so that later calls never inject a second time.
     */
    private boolean injected = false;

    public FeedbackActivityBase() {
        addOnContextAvailableListener(new InjectListener((FeedbackActivity) this, 13));
    }

    @Override
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((FeedbackActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFeedbackActivity((FeedbackActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}

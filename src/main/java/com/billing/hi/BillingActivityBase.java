/*
 * Base class for BillingActivity that runs Hilt member injection once. The constructor registers
 * an InjectListener that fires when a context becomes available.
 */
package com.billing.hi;

import com.dortalor.pdf.reader.bridge.InjectListener;
import com.dortalor.pdf.reader.base.BaseActivity;
import com.dortalor.pdf.reader.presentation.premium.billing.BillingActivity;
import com.dortalor.pdf.reader.presentation.premium.billing.BillingActivity_GeneratedInjector;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BillingActivityBase<VB extends ViewBinding> extends BaseActivity<VB> {
    /**
     * Set on the first inject call, so later calls skip injection.
     */
    private boolean injected = false;

    public BillingActivityBase() {
        // The cast means only a BillingActivity subclass can be built; any other subclass throws
        // ClassCastException. The listener is given code 9.
        addOnContextAvailableListener(new InjectListener((BillingActivity) this, 9));
    }

    @Override
    public void inject() {
        // The guard makes repeated calls do nothing, so members are injected only once per
        // instance.
        if (!this.injected) {
            this.injected = true;
            ((BillingActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
                    .generatedComponent()).injectBillingActivity((BillingActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}

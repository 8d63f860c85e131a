/*
 * Base class for BillingSaleActivity that injects its Hilt members once, when a context first
 * becomes available.
 */
package com.billing.hi;

import com.dortalor.pdf.reader.bridge.InjectListener;
import com.dortalor.pdf.reader.base.BaseActivity;
import com.dortalor.pdf.reader.presentation.premium.billing.BillingSaleActivity;
import com.dortalor.pdf.reader.presentation.premium.billing.BillingSaleActivity_GeneratedInjector;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BillingSaleActivityBase<VB extends ViewBinding> extends BaseActivity<VB> {
    /**
     * Guards inject so later calls do nothing.
     */
    private boolean injected = false;

    public BillingSaleActivityBase() {
        // The cast ties this base class to BillingSaleActivity; any other subclass throws
        // ClassCastException. The listener is given code 10.
        addOnContextAvailableListener(new InjectListener((BillingSaleActivity) this, 10));
    }

    @Override
    public void inject() {
        // Only the first call reaches the generated injector.
        if (!this.injected) {
            this.injected = true;
            ((BillingSaleActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
                    .generatedComponent()).injectBillingSaleActivity((BillingSaleActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}

/*
 * Click function for a plan row. It passes the captured BillingModel to the adapter's onItemClick
 * callback and returns Unit.
 */
package com.billing.hi;

import android.view.View;

import com.dortalor.pdf.reader.presentation.premium.billing.BillingModel;

public final class PlanClickHandler implements kotlin.jvm.functions.Function1 {
    /**
     * Both switch branches do the same thing, so kind does not change behaviour.
     */
    public final int kind;
    public final BillingPackageAdapter handler;
    public final BillingModel item;

    public PlanClickHandler(BillingPackageAdapter adapter, BillingModel billingModel, int kind) {
        this.kind = kind;
        this.handler = adapter;
        this.item = billingModel;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        // The cast runs before the switch, so an argument that is not a View throws
        // ClassCastException whatever kind is.
        View v = (View) value;
        switch (kind) {
            case 0:
                {
                    BillingPackageAdapter handler = this.handler;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(handler, "this$0");
                    BillingModel model = this.item;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "$item");
                    // A null clicked view throws here even though the view itself is not used
                    // afterwards.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v, "it");
                    // The model captured at construction is passed, not the clicked view, so the
                    // holder must build this handler with the current item on each bind.
                    handler.onItemClick.invoke(model);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    BillingPackageAdapter handler = this.handler;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(handler, "this$0");
                    BillingModel model = this.item;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "$item");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v, "it");
                    handler.onItemClick.invoke(model);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}

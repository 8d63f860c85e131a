package com.billing.hi;

import android.view.View;

import com.dortalor.pdf.reader.presentation.premium.billing.BillingModel;

public final class PlanClickHandler implements com.ralrono.ir.j {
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
        View v = (View) value;
        // Both kinds forward the bound model to the adapter's onItemClick. The clicked view is
        // only checked and then ignored.
        switch (kind) {
            case 0:
                {
                    BillingPackageAdapter handler = this.handler;
                    com.ralrono.jr.f.e(handler, "this$0");
                    BillingModel model = this.item;
                    com.ralrono.jr.f.e(model, "$item");
                    com.ralrono.jr.f.e(v, "it");
                    handler.onItemClick.invoke(model);
                    return com.ralrono.uq.o.a;
                }
            default:
                {
                    BillingPackageAdapter handler = this.handler;
                    com.ralrono.jr.f.e(handler, "this$0");
                    BillingModel model = this.item;
                    com.ralrono.jr.f.e(model, "$item");
                    com.ralrono.jr.f.e(v, "it");
                    handler.onItemClick.invoke(model);
                    return com.ralrono.uq.o.a;
                }
        }
    }
}

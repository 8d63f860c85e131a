/*
 * Receives a Play Billing purchases-query result and hands the BillingResult and purchase list,
 * together with the stored wa and ra objects, to one of two static wa routines chosen once at
 * construction.
 */
package com.dortalor.ads.dispatch;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.inmobi.media.ra;
import com.inmobi.media.wa;

import java.util.List;

public final class BillingPurchasesListener implements PurchasesResponseListener {
    public final int action;
    public final wa first;
    public final ra second;

    public BillingPurchasesListener(wa waVar, ra raVar, int i) {
        this.action = i;
        this.first = waVar;
        this.second = raVar;
    }

    @Override // com.android.billingclient.api.PurchasesResponseListener
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        // Code 0 goes to wa.a and any other code to wa.b. The raw-typed list is passed as
        // received.
        switch (this.action) {
            case 0:
                wa.a(this.first, this.second, billingResult, list);
                return;
            default:
                wa.b(this.first, this.second, billingResult, list);
                return;
        }
    }
}

/*
 * Wraps a ProductDetailsListener. Each non-null product list is saved into
 * PurchaseCache.productsCache under a fixed key, stamped with the current time, before it is
 * passed to the delegate. Errors go straight to the delegate.
 */
package com.dortalor.sdk.ik_sdk.billing;

import com.dortalor.android.sdk.data.dto.pub.IKBillingError;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;

public final class CachedProductsListener implements ProductDetailsListener {
    public final ProductDetailsListener delegate;
    public final PurchaseCache cache;
    public final String key;
    public final BillingClientWrapper dispatcher;

    public CachedProductsListener(ProductDetailsListener delegate, PurchaseCache cache, String key, BillingClientWrapper dispatcher) {
        this.delegate = delegate;
        this.cache = cache;
        this.key = key;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void onDetailsError(IKBillingError error) {
        delegate.onDetailsError(error);
    }

    @Override
    public final void onDetailsLoaded(List list) {
        // A null list is neither cached nor forwarded, so the delegate hears nothing for it.
        if (list != null) {
            try {
                // Store the list together with the time it was fetched
                ConcurrentHashMap productsCache = cache.productsCache;
                Long time = System.currentTimeMillis();
                // Overwrites any earlier entry for the key; for example, a list loaded at 5000 ms
                // is stored as Pair(5000, list). A null key makes ConcurrentHashMap throw, and the
                // catch absorbs that so the delegate still gets the list.
                productsCache.put(key, new Pair<>(time, list));
            } catch (Throwable e) {
                kotlin.ResultKt.createFailure(e);
            }
            delegate.onDetailsLoaded(list);
        }
    }
}

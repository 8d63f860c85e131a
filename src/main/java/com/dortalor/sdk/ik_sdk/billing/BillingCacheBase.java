/*
 * Holds a context and derives a per-app cache name from its package name; for example, package a.b
 * gives ik_bl_data_local_a.b_cache.
 */
package com.dortalor.sdk.ik_sdk.billing;

import android.content.Context;

public abstract class BillingCacheBase {
    public final Context context;

    public BillingCacheBase(Context context) {
        this.context = context;
    }

    public final String getLocalCacheName() {
        return "ik_bl_data_local_" + this.context.getPackageName() + "_cache";
    }

}

/*
 * Runs a SaveValueBlock for key and value on the IO dispatcher through withContext, in coroutine
 * style. The caller's continuation is passed in, and the method returns COROUTINE_SUSPENDED when
 * the work suspends, otherwise Unit.
 */
package com.dortalor.sdk.ik_sdk.storage;

import com.dortalor.sdk.ik_sdk.billing.BillingContinuation;
import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public abstract class SaveUtils {
    public static Object saveValue(String key, String value, BillingContinuation continuation) {
        // reading the dispatchers holder loads it before the IO scheduler is used
        kotlinx.coroutines.CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
        kotlinx.coroutines.CoroutineDispatcher ioScheduler = kotlinx.coroutines.Dispatchers.getIO();
        Object objWithContext = kotlinx.coroutines.BuildersKt.withContext(ioScheduler, new SaveValueBlock(key, value, null), continuation);
        // Any result that is not the suspension marker is replaced by Unit, so the block's own
        // return value never reaches the caller.
        return objWithContext == CoroutineSingletons.COROUTINE_SUSPENDED ? objWithContext : kotlin.Unit.INSTANCE;
    }
}

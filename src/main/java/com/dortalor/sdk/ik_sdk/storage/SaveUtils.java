package com.dortalor.sdk.ik_sdk.storage;

import com.dortalor.sdk.ik_sdk.billing.BillingContinuation;
import com.ralrono.cu.c0;
import com.ralrono.cu.l0;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public abstract class SaveUtils {
    public static Object saveValue(String key, String value, BillingContinuation continuation) {
        // reading the dispatchers holder loads it before the IO scheduler is used
        com.ralrono.ju.d defaultScheduler = l0.a;
        com.ralrono.ju.c ioScheduler = com.ralrono.ju.c.c;
        Object objWithContext = c0.D(new SaveValueBlock(key, value, null), ioScheduler, continuation);
        // COROUTINE_SUSPENDED is passed through so the caller resumes later; any other result
        // becomes one fixed value, dropping the block's own.
        return objWithContext == CoroutineSingletons.COROUTINE_SUSPENDED ? objWithContext : kotlin.Unit.INSTANCE;
    }
}

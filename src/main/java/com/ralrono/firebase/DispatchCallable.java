/*
 * Pairs a task code with two untyped arguments so that several deferred computations can share one
 * Callable class. call() switches on taskType, casts receiver and param to the types that
 * computation needs, and returns the helper's result as a plain Object. Codes 0 to 5 forward to
 * static helpers for messaging, concurrency and remote config, and any other code loads an
 * animation composition from an asset. Callers must cast the result themselves, and a code paired
 * with arguments of the wrong types throws ClassCastException only when call() runs.
 */
package com.ralrono.firebase;

import android.content.Context;
import android.content.Intent;

import com.airbnb.lottie.LottieAnimationView;
import com.app.concurrent.CallableTasks;
import com.app.lottie.CompositionFactory;
import com.google.common.base.Supplier;
import com.google.common.util.concurrent.Callables;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.remoteconfig.CustomSignals;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.util.HashMap;
import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function0;

/**
 * Computes one of several deferred results, selected by taskType, from the captured arguments.
 */
public final class DispatchCallable implements Callable {
    /**
     * Any value other than 0 to 5, negatives included, selects the asset-loading default branch.
     */
    public final int taskType;
    public final Object receiver;
    public final Object param;

    public DispatchCallable(int taskType, Object receiver, Object param) {
        this.taskType = taskType;
        this.receiver = receiver;
        this.param = param;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        // Exceptions thrown by a helper propagate out of call() unchanged, as the Callable
        // contract allows.
        switch (this.taskType) {
            case 0:
                return FcmBroadcastProcessor.b((Context) this.receiver, (Intent) this.param);
            case 1:
                return Callables.c((Supplier) this.receiver, (Callable) this.param);
            case 2:
                return CallableTasks.callWith((Callable) this.receiver, (Function0) this.param);
            case 3:
                return FirebaseRemoteConfig.c((FirebaseRemoteConfig) this.receiver, (CustomSignals) this.param);
            case 4:
                return FirebaseRemoteConfig.a((FirebaseRemoteConfig) this.receiver, (FirebaseRemoteConfigSettings) this.param);
            case 5:
                return ConfigCacheClient.b((ConfigCacheClient) this.receiver, (ConfigContainer) this.param);
            default:
                LottieAnimationView lottieAnimationView = (LottieAnimationView) this.receiver;
                boolean cacheEnabled = lottieAnimationView.j_2;
                String assetName = (String) this.param;
                // The view's j_2 flag picks the cache key. When true, the key is "asset_" plus the
                // asset name, so "intro.json" gives "asset_intro.json"; when false, a null key is
                // passed.
                if (cacheEnabled) {
                    Context context = lottieAnimationView.getContext();
                    HashMap map = CompositionFactory.taskCache;
                    return CompositionFactory.fromAsset(context, assetName, "asset_" + assetName);
                }
                return CompositionFactory.fromAsset(lottieAnimationView.getContext(), assetName, null);
        }
    }
}

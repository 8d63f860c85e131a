package com.ralrono.screenad;

import com.app.callbacks2.AdActionHandler;
import com.app.callbacks2.AdLoadCallback;
import com.dortalor.android.sdk.activity.IkmInterAdH5View;
import com.dortalor.sdk.ik_sdk.ads5.AdLoadManager;
import com.dortalor.sdk.ik_sdk.ads5.CoroutineAdLoadListener;
import com.dortalor.sdk.ik_sdk.ads5.InterAdCleanupTask;
import com.dortalor.sdk.ik_sdk.ads5.KeyedAdLoadListener;
import com.dortalor.sdk.ik_sdk.ads5.RegisterListenerLambda;
import com.dortalor.sdk.ik_sdk.loader.AdRepository;
import com.dortalor.sdk.ik_sdk.startup.ScopedBlockLambda;
import com.dortalor.sdk.ik_sdk.view.AdTimeoutTask;
import kotlinx.coroutines.CoroutineScope;
import com.ralrono.cu.c0;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import androidx.lifecycle.Lifecycle;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import com.ralrono.httpcore.n0;

import java.util.LinkedHashMap;
import java.util.UUID;

/**
 * Pending callbacks are keyed by a per-request id, and loaded ads are also kept per key; release
 * empties both.
 */
public final class ScreenAdManager {
    public final LinkedHashMap callbacks = new LinkedHashMap();
    public final LinkedHashMap loadedAds = new LinkedHashMap();
    public AdActionHandler adRepository;
    public boolean canLoad;
    public boolean isLoaded;
    public boolean isShowing;
    public CoroutineScope scope;
    public IkmInterAdH5View adView;
    public AdTimeoutTask adListener;

    /**
     * canLoad starts true in both constructors; only this one binds a lifecycle owner at
     * construction.
     */
    public ScreenAdManager(Lifecycle lifecycleOwner) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "life");
        canLoad = true;
        bindLifecycle(lifecycleOwner);
    }

    public ScreenAdManager() {
        canLoad = true;
    }

    public final void bindLifecycle(Lifecycle lifecycleOwner) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "life");
        this.scope = androidx.lifecycle.LifecycleKt.getCoroutineScope(lifecycleOwner);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        MainCoroutineDispatcher dispatcher = Dispatchers.getMain();


        RegisterListenerLambda registerBlock = new RegisterListenerLambda(lifecycleOwner, this, null);
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleKt.getCoroutineScope(lifecycleOwner), n0.f(c0.d(), dispatcher), kotlinx.coroutines.CoroutineStart.DEFAULT, new ScopedBlockLambda(registerBlock, null));
    }

    public final void release() {
        // Pending callbacks and loaded ads are dropped before the cleanup task is launched.
        this.callbacks.clear();
        this.loadedAds.clear();
        // The scope is copied to a local first: the cleanup task is launched on it, and the field
        // is nulled only afterwards.
        CoroutineScope coroutineScope = scope;
        if (coroutineScope != null) {
            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            kotlinx.coroutines.BuildersKt.launch(coroutineScope, Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new InterAdCleanupTask(this, null));
        }

        this.scope = null;
        this.adRepository = null;
    }

    public final void showScreenAd(String screenAd, AdLoadCallback callback) {
        Intrinsics.checkNotNullParameter(screenAd, "screenAd");
        // Each call gets its own random key, so two pending loads, even for the same screenAd,
        // never overwrite each other's callback.
        String requestId = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(requestId, "toString(...)");
        // The callback is stored before the load starts, so the entry already exists when the
        // listener built with requestId is invoked.
        callbacks.put(requestId, callback);
        AdRepository fullScreenState = AdLoadManager.FullScreenState;
        KeyedAdLoadListener listener = new KeyedAdLoadListener(this, requestId);
        fullScreenState.loadAd(screenAd, new CoroutineAdLoadListener(listener));
    }
}

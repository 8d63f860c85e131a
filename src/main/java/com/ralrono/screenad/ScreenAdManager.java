/*
 * Tracks interstitial ad requests for one screen. Each load or show is handed to a shared ad
 * loader with a listener keyed by a fresh random UUID, and the caller's callback is stored under
 * that key so the listener can look it up. A lifecycle, bound at construction or later through
 * bindLifecycle, supplies the coroutine scope used to register with it and to launch release's
 * cleanup. release clears the stored callbacks and unbinds the scope.
 */
package com.ralrono.screenad;

import android.app.Activity;

import com.app.callbacks2.AdActionHandler;
import com.app.callbacks2.AdLoadCallback;
import com.app.callbacks2.AdLoadingCallback;
import com.app.callbacks2.AdShowCallback;
import com.dortalor.android.sdk.activity.IkmInterAdH5View;
import com.dortalor.sdk.ik_sdk.ads5.AdLoadManager;
import com.dortalor.sdk.ik_sdk.ads5.CoroutineAdLoadListener;
import com.dortalor.sdk.ik_sdk.ads5.InterAdCleanupTask;
import com.dortalor.sdk.ik_sdk.ads5.KeyedAdLoadListener;
import com.dortalor.sdk.ik_sdk.ads5.KeyedAdShowListener;
import com.dortalor.sdk.ik_sdk.ads5.RegisterListenerLambda;
import com.dortalor.sdk.ik_sdk.loader.AdRepository;
import com.dortalor.sdk.ik_sdk.startup.ScopedBlockLambda;
import com.dortalor.sdk.ik_sdk.view.AdTimeoutTask;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import androidx.lifecycle.Lifecycle;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;

import java.util.LinkedHashMap;
import java.util.UUID;

public final class ScreenAdManager {
    /**
     * Maps each request id to its AdLoadCallback, one entry per load request.
     */
    public final LinkedHashMap callbacks = new LinkedHashMap();
    /**
     * Maps each request id to its AdShowCallback, one entry per showAd call.
     */
    public final LinkedHashMap loadedAds = new LinkedHashMap();
    public AdActionHandler adRepository;
    public boolean canLoad;
    public boolean isLoaded;
    public boolean isShowing;
    public CoroutineScope scope;
    public IkmInterAdH5View adView;
    public AdTimeoutTask adListener;

    /**
     * Binds the lifecycle at once, so scope is set from the start.
     */
    public ScreenAdManager(Lifecycle lifecycleOwner) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "life");
        canLoad = true;
        bindLifecycle(lifecycleOwner);
    }

    /**
     * Leaves scope null; bindLifecycle must run before release can launch its cleanup.
     */
    public ScreenAdManager() {
        canLoad = true;
    }

    public final void bindLifecycle(Lifecycle lifecycleOwner) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "life");
        // Kept so release can launch its cleanup in this lifecycle's scope.
        this.scope = androidx.lifecycle.LifecycleKt.getCoroutineScope(lifecycleOwner);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        MainCoroutineDispatcher dispatcher = Dispatchers.getMain();


        RegisterListenerLambda registerBlock = new RegisterListenerLambda(lifecycleOwner, this, null);
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        // The registration block runs on the main dispatcher, with a new SupervisorJob as its job
        // in place of the lifecycle scope's own.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleKt.getCoroutineScope(lifecycleOwner), kotlinx.coroutines.SupervisorKt.SupervisorJob(null).plus(dispatcher), kotlinx.coroutines.CoroutineStart.DEFAULT, new ScopedBlockLambda(registerBlock, null));
    }

    public final void release() {
        this.callbacks.clear();
        this.loadedAds.clear();
        // Read into a local before scope is nulled below, so the cleanup is launched in the scope
        // that was bound.
        CoroutineScope coroutineScope = scope;
        if (coroutineScope != null) {
            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            kotlinx.coroutines.BuildersKt.launch(coroutineScope, Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new InterAdCleanupTask(this, null));
        }

        // A second release finds no scope and launches no cleanup until bindLifecycle runs again.
        this.scope = null;
        this.adRepository = null;
    }

    /**
     * Only loads, despite its name: the callback is stored first under a new id, then the shared
     * FullScreenState loader is asked for screenAd.
     */
    public final void showScreenAd(String screenAd, AdLoadCallback callback) {
        Intrinsics.checkNotNullParameter(screenAd, "screenAd");
        // A new id per call keeps two requests for the same screenAd from overwriting each other's
        // callback.
        String requestId = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(requestId, "toString(...)");
        callbacks.put(requestId, callback);
        AdRepository fullScreenState = AdLoadManager.FullScreenState;
        KeyedAdLoadListener listener = new KeyedAdLoadListener(this, requestId);
        fullScreenState.loadAd(screenAd, new CoroutineAdLoadListener(listener));
    }

    /** Loads the interstitial of screenAd; callback is told whether it is ready. */
    public final void loadAd(String screenAd, AdLoadCallback callback) {
        showScreenAd(screenAd, callback);
    }

    /** Loads the interstitial of screenAd; onDone runs once the load has ended, loaded or not. */
    public final void loadAd(String screenAd, final kotlin.jvm.functions.Function0<kotlin.Unit> onDone) {
        Intrinsics.checkNotNullParameter(onDone, "onDone");
        showScreenAd(screenAd, new AdLoadCallback() {
            @Override
            public void onAdLoadFail(com.dortalor.android.sdk.data.dto.pub.IKAdError error) {
                onDone.invoke();
            }

            @Override
            public void onAdLoaded() {
                onDone.invoke();
            }
        });
    }

    /**
     * Shows the interstitial of screenAd over activity, loading it first when none is ready;
     * loadingCallback is told while it loads. The callback is kept under its own key like the
     * load callbacks, so release drops it.
     */
    public final void showAd(Activity activity, String screenAd, AdShowCallback callback, AdLoadingCallback loadingCallback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(screenAd, "screenAd");
        String requestId = UUID.randomUUID().toString();
        // Stored before the manager's showAd is called, so a listener call made during that call
        // still finds the callback.
        loadedAds.put(requestId, callback);
        AdLoadManager.instance.showAd(activity, screenAd, new KeyedAdShowListener(this, requestId), loadingCallback);
    }

    /** The custom show of screenAd's interstitial, shown as showAd shows it. */
    public final void showAdCustom(Activity activity, String screenAd, AdShowCallback callback, AdLoadingCallback loadingCallback) {
        showAd(activity, screenAd, callback, loadingCallback);
    }

    /** Shows the interstitial of the back-to-app screen. */
    public final void showBackAppAd(Activity activity, String screenAd, AdShowCallback callback, AdLoadingCallback loadingCallback) {
        showAd(activity, screenAd, callback, loadingCallback);
    }

    public final void destroy() {
        // Does nothing beyond release.
        release();
    }
}

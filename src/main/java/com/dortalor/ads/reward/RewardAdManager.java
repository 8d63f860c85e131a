/*
 * Coordinates loading and showing rewarded ads tied to a Lifecycle. Each loadAd or showAd call
 * takes a random UUID and files its callback under that key. It then launches ScreenAdLoader or
 * ShowAdCoroutine on a main-dispatcher scope under a child SupervisorJob. The constructor also
 * starts an AdLoadRegistrar through the lifecycle's coroutine scope. release, also reached through
 * destroy, clears both callback maps and cancels both scopes.
 */
package com.dortalor.ads.reward;

import android.app.Activity;

import com.app.callbacks2.AdLoadCallback;
import com.app.callbacks2.RewardedAdShowCallback;
import com.app.logging.MessageLambda;
import com.dortalor.sdk.ik_sdk.db.AdConfigService;
import com.dortalor.sdk.ik_sdk.rewarded.AdLoadRegistrar;
import com.dortalor.sdk.ik_sdk.rewarded.ScreenAdLoader;
import com.dortalor.sdk.ik_sdk.rewarded.ShowAdCoroutine;
import com.dortalor.sdk.ik_sdk.startup.DelegatingSuspendLambda;
import com.dortalor.sdk.ik_sdk.startup.Logger;
import com.dortalor.sdk.ik_sdk.startup.ScopedBlockLambda;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.Lazy;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.UUID;

import kotlin.jvm.functions.Function0;

public final class RewardAdManager {
    /**
     * Load callbacks keyed by request UUID; the same key is passed to ScreenAdLoader.
     */
    public final LinkedHashMap pendingRequests;
    /**
     * Show callbacks keyed by the request UUID handed to ShowAdCoroutine.
     */
    public final LinkedHashMap loadedAds;
    /**
     * AdConfigService.INSTANCE is read only on first access to this Lazy.
     */
    public final Lazy lazyHelper;
    public final CoroutineScope scope;
    public final LifecycleCoroutineScope lifecycleScope;

    public static final int DEFAULT_ID = 0;

    public RewardAdManager(Lifecycle life) {
        Intrinsics.checkNotNullParameter(life, "life");
        this.pendingRequests = new LinkedHashMap<>();
        this.loadedAds = new LinkedHashMap<>();
        this.lazyHelper = kotlin.LazyKt.lazy(() -> AdConfigService.INSTANCE);
        CoroutineDispatcher defaultContext = Dispatchers.getDefault();
        MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
        // release cancels this scope explicitly, since it is not tied to the lifecycle.
        this.scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(dispatcher);
        this.lifecycleScope = androidx.lifecycle.LifecycleKt.getCoroutineScope(life);
        LifecycleCoroutineScope viewScope = androidx.lifecycle.LifecycleKt.getCoroutineScope(life);
        AdLoadRegistrar registrar = new AdLoadRegistrar(life, this, null);
        // The registrar gets the lifecycle and this manager and runs on the main dispatcher.
        kotlinx.coroutines.BuildersKt.launch(viewScope, kotlinx.coroutines.SupervisorKt.SupervisorJob(null).plus(dispatcher), kotlinx.coroutines.CoroutineStart.DEFAULT, new ScopedBlockLambda(registrar, null));
    }

    public static final void logAndInvoke(RewardAdManager manager, String message, Function0 function) {
        manager.getClass();
        // All of this manager's log lines, including those of loadAd and showAd, use the
        // IKRewardAd tag.
        Logger.logDebug("IKRewardAd", new MessageLambda(message, 8, function));
    }

    public final void release() {
        this.pendingRequests.clear();
        this.loadedAds.clear();
        // Any error while cancelling is caught and wrapped in a failure result that is discarded,
        // so release does not throw.
        try {
            LifecycleCoroutineScope scopeToCancel = this.lifecycleScope;
            if (scopeToCancel != null) {
                kotlinx.coroutines.CoroutineScopeKt.cancel(scopeToCancel, (java.util.concurrent.CancellationException) null);
            }
            kotlinx.coroutines.CoroutineScopeKt.cancel(this.scope, (java.util.concurrent.CancellationException) null);
        } catch (Throwable error) {
            kotlin.ResultKt.createFailure(error);
        }
    }

    public final void loadAd(String screen, AdLoadCallback callback) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        Logger.logDebug("IKRewardAd", new MessageLambda("loadAd", 8, () -> "start run"));
        // A fresh UUID per call gives concurrent loads for the same screen separate entries.
        String requestId = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(requestId, "toString(...)");
        this.pendingRequests.put(requestId, callback);
        ScreenAdLoader loader = new ScreenAdLoader(this, callback, screen, requestId, null);
        CoroutineScope launchScope = this.scope;
        Intrinsics.checkNotNullParameter(launchScope, "<this>");
        // The child SupervisorJob means a failing load does not cancel this.scope or other
        // requests.
        kotlinx.coroutines.BuildersKt.launch(launchScope, kotlinx.coroutines.SupervisorKt.SupervisorJob(kotlinx.coroutines.JobKt.getJob(launchScope.getCoroutineContext())), kotlinx.coroutines.CoroutineStart.DEFAULT, new DelegatingSuspendLambda(loader, null));
    }

    /**
     * Shows the rewarded ad of screen over activity. The callback is kept under its own key, as
     * the load callbacks are, and the show reads it from there; release drops it.
     */
    public final void showAd(Activity activity, String screen, RewardedAdShowCallback callback) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        Logger.logDebug("IKRewardAd", new MessageLambda("showAd", 8, () -> "start run"));
        String requestId = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(requestId, "toString(...)");
        // Stored in loadedAds, not pendingRequests, so show and load callbacks never share a map.
        this.loadedAds.put(requestId, callback);
        ShowAdCoroutine show = new ShowAdCoroutine(this, callback, new WeakReference<>(activity), screen, requestId, null);
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlinx.coroutines.SupervisorKt.SupervisorJob(kotlinx.coroutines.JobKt.getJob(this.scope.getCoroutineContext())), kotlinx.coroutines.CoroutineStart.DEFAULT, new DelegatingSuspendLambda(show, null));
    }

    public final void destroy() {
        // Cancelled scopes stay cancelled, so loadAd or showAd after this launches into cancelled
        // jobs.
        release();
    }
}

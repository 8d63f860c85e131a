package com.dortalor.ads.reward;

import com.app.callbacks2.AdLoadCallback;
import com.app.suppliers.IndexedSupplier;
import com.app.logging.MessageLambda;
import com.dortalor.sdk.ik_sdk.rewarded.AdLoadRegistrar;
import com.dortalor.sdk.ik_sdk.rewarded.RewardAdCompanion;
import com.dortalor.sdk.ik_sdk.rewarded.ScreenAdLoader;
import com.dortalor.sdk.ik_sdk.startup.DelegatingSuspendLambda;
import com.dortalor.sdk.ik_sdk.startup.Logger;
import com.dortalor.sdk.ik_sdk.startup.ScopedBlockLambda;
import com.ralrono.cu.c0;
import com.ralrono.cu.l0;
import com.ralrono.cu.l1;
import com.ralrono.hu.c;
import com.ralrono.hu.k;
import com.ralrono.j3.n;
import com.ralrono.j3.o;
import com.ralrono.jr.f;
import com.ralrono.ju.d;
import com.ralrono.uq.e;
import com.ralrono.httpcore.n0;

import java.util.LinkedHashMap;
import java.util.UUID;

import kotlin.jvm.functions.Function0;

/**
 * Tracks reward ad load requests keyed by a random UUID string. Both maps are LinkedHashMap, so
 * they iterate in insertion order.
 */
public final class RewardAdManager {
    public final LinkedHashMap pendingRequests;
    public final LinkedHashMap loadedAds;
    public final e lazyHelper;
    public final c scope;
    public final o lifecycleScope;

    public static final int DEFAULT_ID = 0;

    static {
        new RewardAdCompanion();
    }

    public RewardAdManager(n life) {
        f.e(life, "life");
        this.pendingRequests = new LinkedHashMap<>();
        this.loadedAds = new LinkedHashMap<>();
        this.lazyHelper = kotlin.a.c(new IndexedSupplier(19));
        d defaultContext = l0.a;
        l1 dispatcher = k.a_3;
        this.scope = c0.c(dispatcher);
        this.lifecycleScope = androidx.lifecycle.a.a(life);
        o viewScope = androidx.lifecycle.a.a(life);
        AdLoadRegistrar registrar = new AdLoadRegistrar(life, this, null);
        c0.t(viewScope, n0.f(c0.d(), dispatcher), null, new ScopedBlockLambda(registrar, null), 2);
    }

    /**
     * The getClass call makes a null manager throw at once. The message and function go to the
     * logger wrapped in a MessageLambda.
     */
    public static final void logAndInvoke(RewardAdManager manager, String message, Function0 function) {
        manager.getClass();
        Logger.logDebug("IKRewardAd", new MessageLambda(message, 8, function));
    }

    /**
     * Both maps are cleared before the scopes are cancelled, so callbacks still pending are
     * dropped here without being invoked.
     */
    public final void release() {
        this.pendingRequests.clear();
        this.loadedAds.clear();
        try {
            o scopeToCancel = this.lifecycleScope;
            if (scopeToCancel != null) {
                c0.h(scopeToCancel, null);
            }
            c0.h(this.scope, null);
        } catch (Throwable error) {
            kotlin.b.a(error);
        }
    }

    public final void loadAd(String screen, AdLoadCallback callback) {
        f.e(screen, "screen");
        IndexedSupplier supplier = new IndexedSupplier(20);
        Logger.logDebug("IKRewardAd", new MessageLambda("loadAd", 8, supplier));
        // Every call gets a fresh UUID. Loading the same screen twice therefore adds two entries
        // instead of replacing one.
        String requestId = UUID.randomUUID().toString();
        f.d(requestId, "toString(...)");
        // The callback is stored before the loader is launched, so the entry already exists when
        // the loader starts.
        this.pendingRequests.put(requestId, callback);
        ScreenAdLoader loader = new ScreenAdLoader(this, callback, screen, requestId, null);
        c launchScope = this.scope;
        f.e(launchScope, "<this>");
        c0.t(launchScope, c0.d(), null, new DelegatingSuspendLambda(loader, null), 2);
    }
}

/*
 * Checks whether the Pangle SDK classes exist at runtime, starts Pangle initialization at most
 * once, and provides message builders for logging. initPangle first claims the initStarted flag.
 * It then looks up the app id in a one-entry map, checks that the SDK is available, and calls
 * PAGMSdk.init with a PangleInitCallback that times the result. Last, it launches a PangleInitJob
 * coroutine on the main dispatcher.
 */
package com.dortalor.sdk.ik_sdk.pangle;

import android.content.Context;

import com.app.dialog.DialogDefaultsProvider;
import com.app.ads.ThrowableInvoker;
import com.bundled.model.IKDataSourceAdNetwork;
import com.ralrono.functions.ActionSupplier;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.init.PAGMConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGMSdk;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.dortalor.android.sdk.data.dto.AdNetwork;
import com.dortalor.sdk.ik_sdk.startup.Logger;
import com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class PangleHelper {

    /**
     * Set by the first initPangle call and never reset here. Every later call returns at once,
     * even if that first call stopped early because of a missing app id or an absent SDK.
     */
    public static final AtomicBoolean initStarted = new AtomicBoolean(false);


    /**
     * Referring to PAGSdk.class throws NoClassDefFoundError when the SDK is absent; catching
     * Throwable turns that into false instead of a crash.
     */
    public static boolean isPangleAvailable() {
        boolean available;
        try {
            Class.forName(PAGSdk.class.getName());
            Logger.logDebug("IKPAGHelper", new DialogDefaultsProvider(15));
            available = true;
        } catch (Throwable th) {
            Logger.logDebug("IKPAGHelper", new DialogDefaultsProvider(16));
            available = false;
        }
        return available;
    }

    public static boolean isBannerAd(Object object){
        // instanceof fails when the Pangle classes are missing at runtime
        try {
            return object instanceof PAGBannerAd;
        } catch (Throwable th) {
            return false;
        }
    }

    public static final String sdkKeyMessage(String str) {
        return "PAGSdk Initialization sdkKey = " + str;
    }

    public static final String initFailedMessage(Throwable th) {
        return "PAGSdk Initialization failed: " + th.getMessage();
    }

    public static void initPangle(Context context) {
        // compareAndSet lets exactly one caller through, even when several threads call at the
        // same moment.
        if (!initStarted.compareAndSet(false, true)) {
            return;
        }

        // The map is keyed by IKDataSourceAdNetwork.AD_PAG but read with AdNetwork.AD_PAG. The
        // lookup succeeds only when both give the same string; otherwise appId is null and
        // initialization stops.
        Map<String, String> appIds = MapsKt.mapOf(new Pair<>(IKDataSourceAdNetwork.AD_PAG.getValue(), "PANGLE_APP_ID"));
        String value = AdNetwork.AD_PAG.getValue();

        final String appId = appIds.get(value);
        if (appId == null) {
            return;
        }
        if (!isPangleAvailable()) {
            return;
        }
        Logger.logDebug("IKPAGHelper", new ActionSupplier(appId, 0));
        // Start time for the millisecond durations reported here when init throws, and later by
        // PangleInitCallback.
        long nanoTime = System.nanoTime();
        try {
            PAGMSdk.init(context, new PAGMConfig.Builder().appId(appId).debugLog(true).build(), new PangleInitCallback(nanoTime));
        } catch (Throwable initError) {
            // An exception thrown directly by init is reported as a failure with no error code;
            // the callback's fail method reports the other failures.
            AnalyticsTracker.trackInitResult(AdNetwork.AD_PAG.getValue(), (System.nanoTime() - nanoTime) / 1000000, "failure", null, initError.getMessage());
            Logger.logDebug("IKPAGHelper", new ThrowableInvoker(initError, 1));
        }
        // Launched whether or not init threw, in a new scope bound to the main dispatcher.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PangleInitJob(null));
    }

    public static final String availableMessage() {
        return "Pangle has available";
    }

    public static final String notAvailableMessage() {
        return "Pangle not available";
    }

    /**
     * Makes the same class-presence check as isPangleAvailable and differs only in the log
     * supplier it passes.
     */
    public static boolean isPangleReady() {
        try {
            Class.forName(PAGSdk.class.getName());
            Logger.logDebug("IKPAGHelper", new DialogDefaultsProvider(17));
        } catch (Throwable th) {
            Logger.logDebug("IKPAGHelper", new DialogDefaultsProvider(18));
            return false;
        }
        return true;
    }

    public static final String notInitMessage() {
        return "Pangle not Init";
    }

    public static final String hasInitMessage() {
        return "Pangle has Init";
    }
}

/*
 * Reports the outcome of preloading a native ad under one placement name. Each callback logs a
 * debug message under the IKPreloadController tag. It then publishes a PreloadLoaded or
 * PreloadFailed value carrying that name into the shared state flow.
 */
package com.dortalor.sdk.ik_sdk.widget;

import com.bundled.coroutines.BackgroundScope;
import com.bundled.flow.MutableStateFlowHolder;
import com.ralrono.functions.ActionSupplier;
import kotlin.jvm.internal.Intrinsics;
import com.bundled.strings.StringBuilderUtil;
import com.app.ads3.AdErrorThunk;
import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.app.callbacks2.AdLoadCallback;
import com.dortalor.sdk.ik_sdk.startup.Logger;

import kotlinx.coroutines.flow.StateFlowImpl;

public final class PreloadNativeListener implements AdLoadCallback {
    public final MutableStateFlowHolder flow;
    public final String name;

    public PreloadNativeListener(MutableStateFlowHolder flow, String name) {
        this.flow = flow;
        this.name = name;
    }

    /**
     * Formats the failure log line: for example, placement "home" gives "preloadNative: home
     * onAdLoadFail " followed by the error's toString.
     */
    public static final String describeLoadFail(String placementId, IKAdError ikAdError) {
        return "preloadNative: " + placementId + " onAdLoadFail " + ikAdError;
    }

    public static final String describe(String placementId) {
        return StringBuilderUtil.concat("preloadNative: ", placementId, " onAdLoaded");
    }

    @Override
    public final void onAdLoadFail(IKAdError ikAdError) {
        Intrinsics.checkNotNullParameter(ikAdError, "error");
        BackgroundScope ioScope = Logger.ioScope;
        String placementId = this.name;
        Logger.logDebug("IKPreloadController", new AdErrorThunk(placementId, ikAdError, 0));
        MutableStateFlowHolder flowHolder = this.flow;
        PreloadFailed loadFailed = new PreloadFailed(this.name, ikAdError);
        // The holder is cast to StateFlowImpl, so passing any other MutableStateFlowHolder fails
        // with ClassCastException.
        StateFlowImpl stateFlow = (StateFlowImpl) flowHolder;
        stateFlow.updateState(null, loadFailed);
    }

    @Override
    public final void onAdLoaded() {
        BackgroundScope ioScope = Logger.ioScope;
        String placementId = this.name;
        Logger.logDebug("IKPreloadController", new ActionSupplier(placementId, 29));
        MutableStateFlowHolder flowHolder = this.flow;
        // Success carries only the name; failure also carries the IKAdError.
        PreloadLoaded loaded = new PreloadLoaded(this.name);
        StateFlowImpl stateFlow = (StateFlowImpl) flowHolder;
        stateFlow.updateState(null, loaded);
    }
}

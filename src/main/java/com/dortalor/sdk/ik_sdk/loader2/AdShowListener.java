/*
 * Turns show outcomes for one placement into AdController actions. A failed show is wrapped in a
 * ShowFailTask and launched as a coroutine in the given scope, so onShowFail returns before the
 * failure is handled. A show request either passes the supplied ad to the controller or, when the
 * ad is null, reports NOT_VALID_ADS_TO_SHOW to the event listener. The controller, scope, script
 * name, placement and listener are fixed at construction and reused on every callback.
 */
package com.dortalor.sdk.ik_sdk.loader2;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode;
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4;
import com.dortalor.sdk.ik_sdk.listener.AdLoadCallback;
import com.dortalor.sdk.ik_sdk.startup.DelegatingSuspendLambda;

public final class AdShowListener implements AdLoadCallback {

    public final AdController controller;

    public final kotlinx.coroutines.CoroutineScope scope;

    public final String scriptName;

    public final String placement;

    public final AdEventListener4 listener;

    public AdShowListener(AdController controller, kotlinx.coroutines.CoroutineScope scope, String scriptName, String placement, AdEventListener4 listener) {
        this.controller = controller;
        this.scope = scope;
        this.scriptName = scriptName;
        this.placement = placement;
        this.listener = listener;
    }

    @Override
    public final void onShowFail(String adNetwork, IKAdError error) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetwork, "adNetwork");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        AdController adController = this.controller;
        kotlinx.coroutines.CoroutineScope launchScope = this.scope;
        String script = this.scriptName;
        String place = this.placement;
        AdEventListener4 eventListener = this.listener;
        ShowFailTask task = new ShowFailTask(adController, script, place, eventListener, error, null);
        // Handle the failure asynchronously in the given scope.
        kotlinx.coroutines.BuildersKt.launch(launchScope, com.ralrono.cu.c0.d(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DelegatingSuspendLambda(task, null));
    }

    @Override
    public final void onShowAd(String adNetwork, IKSdkBaseLoadedAd ad) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetwork, "adNetwork");
        AdController adController = this.controller;
        String script = this.scriptName;
        String place = this.placement;
        AdEventListener4 eventListener = this.listener;
        // The adNetwork argument is only null-checked; on the failure path below, the network name
        // reported comes from adController.adNetworkName instead.
        if (ad != null) {
            adController.showLoadedAd(ad, script, place, eventListener);
            return;
        }
        // A null ad ends the show as a failure: a message is logged, then onAdFailed receives a
        // new NOT_VALID_ADS_TO_SHOW error with the script name.
        adController.logMessage("showAd not valid Ad2");
        eventListener.onAdFailed(new IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW), script, adController.adNetworkName);
    }
}

/*
 * Handles per-network load results for a ScreenMetrics loader. A loaded ad goes synchronously to
 * loader.handleLoaded, along with the stored listener, scriptName and placement. A network failure
 * builds a ShowCachedAdTask from the same values plus the error, then launches it as a coroutine
 * on scope. The failure callback therefore returns at once, and the task runs asynchronously.
 */
package com.dortalor.sdk.ik_sdk.ads4;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4;
import com.dortalor.sdk.ik_sdk.listener.AdLoadCallback;
import com.dortalor.sdk.ik_sdk.startup.DelegatingSuspendLambda;

public final class NetworkLoadListener implements AdLoadCallback {

    public final ScreenMetrics loader;
    /**
     * The scope on which the failure task is launched.
     */
    public final kotlinx.coroutines.CoroutineScope scope;
    public final AdEventListener4 listener;
    public final String scriptName;
    public final String placement;

    public NetworkLoadListener(ScreenMetrics loader, kotlinx.coroutines.CoroutineScope scope, AdEventListener4 listener,
                               String scriptName, String placement) {
        this.loader = loader;
        this.scope = scope;
        this.listener = listener;
        this.scriptName = scriptName;
        this.placement = placement;
    }

    /**
     * adNetwork is null-checked but not given to the task. CoroutineStart.DEFAULT schedules the
     * coroutine immediately, with no separate start call.
     */
    @Override
    public void onAdNetworkFail(String adNetwork, IKAdError error) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetwork, "adNetwork");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        // The last constructor argument is always null here.
        ShowCachedAdTask task = new ShowCachedAdTask(this.loader, this.placement, this.scriptName,
                this.listener, error, null);
        // Handles the failure in a coroutine launched on the listener's scope.
        kotlinx.coroutines.BuildersKt.launch(this.scope, com.ralrono.cu.c0.d(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DelegatingSuspendLambda(task, null));
    }

    /**
     * Only adNetwork is null-checked. The ad is passed to handleLoaded unchecked, and adNetwork is
     * not used further.
     */
    @Override
    public void onAdNetworkLoaded(String adNetwork, IKSdkBaseLoadedAd ad) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetwork, "adNetwork");
        this.loader.handleLoaded(ad, this.listener, this.scriptName, this.placement);
    }
}

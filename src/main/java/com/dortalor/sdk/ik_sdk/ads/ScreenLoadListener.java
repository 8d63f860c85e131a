/*
 * Relays native ad load results, including the loaded ad, to an AdLoadWithResultCallback on the
 * main dispatcher. Each outcome is first logged synchronously through the controller's showLogSdk,
 * tagged with the screen name. An AdLoadedTask or AdLoadFailTask holding the listener and the
 * result is then launched as a coroutine in the controller's UI scope. The log entry is therefore
 * always written before the listener runs.
 */
package com.dortalor.sdk.ik_sdk.ads;

import com.dortalor.pdf.reader.deferred.NativeLoadedAd;
import com.app.callbacks2.AdLoadWithResultCallback;
import com.dortalor.sdk.ik_sdk.startup2.AdLoaderDelegate;
import com.adsdk.coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import com.adsdk.message.AdTypeLogMessage;
import com.adsdk.strings.StringBuilderUtil;
import com.app.ads3.AdErrorThunk;
import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.sdk.ik_sdk.startup.DelegatingSuspendLambda;

public final class ScreenLoadListener implements AdLoadWithResultCallback {
    /**
     * Not null-checked here; it is only captured by the tasks, which receive it as is.
     */
    public final AdLoadWithResultCallback listener;
    public final String screenName;

    /**
     * Takes the screen name first and the callback second, the reverse of the preload listeners'
     * constructors.
     */
    public ScreenLoadListener(String str, AdLoadWithResultCallback adLoadWithResultCallback) {
        this.screenName = str;
        this.listener = adLoadWithResultCallback;
    }

    public static final String screenLoadedMessage(String screen) {
        return StringBuilderUtil.concat("screen = ", screen, " onAdLoaded");
    }

    public static final String screenFailedMessage(String screen, IKAdError error) {
        return "screen = " + screen + " error = " + error;
    }

    @Override // com.app.callbacks2.AdLoadWithResultCallback
    public void onAdLoadFail(IKAdError error) {
        // Logged on the calling thread before the coroutine launch, so the log entry precedes
        // delivery to the listener.
        AdLoaderDelegate.controller.showLogSdk("onAdLoadFail", new AdErrorThunk(this.screenName, error, 18));
        CoroutineScope mUiScope = AdLoaderDelegate.controller.getMUiScope();
        AdLoadFailTask task = new AdLoadFailTask(this.listener, error, null);
        CoroutineLauncher.launch(mUiScope, CoroutineLauncher.mainDispatcher(), null, new DelegatingSuspendLambda(task, null), 2);
    }

    @Override // com.app.callbacks2.AdLoadWithResultCallback
    public void onAdLoaded(NativeLoadedAd ad) {
        AdLoaderDelegate.controller.showLogSdk("onAdLoaded", new AdTypeLogMessage(this.screenName, 19));
        CoroutineScope mUiScope = AdLoaderDelegate.controller.getMUiScope();
        AdLoadedTask task = new AdLoadedTask(this.listener, ad, null);
        // The loaded ad is held by the task until the coroutine runs on the main dispatcher, and
        // only then reaches the listener.
        CoroutineLauncher.launch(mUiScope, CoroutineLauncher.mainDispatcher(), null, new DelegatingSuspendLambda(task, null), 2);
    }
}

/*
 * Delivers show events for a named screen to a caller's AdShowCallback and logs each one under
 * "showAdCustom". Every handler wraps the callback in the notifier for its event and adapts it
 * with DelegatingSuspendLambda. It launches that on AdRepository.INSTANCE.scope with
 * CoroutineLauncher's default dispatcher, then logs with the screen name. Nothing joins the
 * launched job, so the log call does not wait for the callback. The static helpers build the
 * matching "screen=" texts.
 */
package com.dortalor.sdk.ik_sdk.ads5;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.sdk.ik_sdk.startup.DelegatingSuspendLambda;
import com.app.callbacks2.AdShowCallback;
import com.vendor.coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import com.app.deferred2.StringActionFactory;
import com.vendor.text.StringBuilderUtil;

public final class ScreenAdShowListener implements AdShowCallback {

    public final AdShowCallback callback;

    public final String screen;

    public ScreenAdShowListener(AdShowCallback adShowCallback, String str) {
        this.callback = adShowCallback;
        this.screen = str;
    }

    /**
     * Joins "screen=", the screen name and " onAdsDismiss". The three helpers below differ from it
     * only in that event suffix.
     */
    public static final String dismissMessage(String s) {
        return StringBuilderUtil.wrap("screen=", s, " onAdsDismiss");
    }

    public static final String showFailMessage(String s) {
        return StringBuilderUtil.wrap("screen=", s, " onAdsShowFail");
    }

    public static final String showTimeoutMessage(String s) {
        return StringBuilderUtil.wrap("screen=", s, " onAdsShowTimeout");
    }

    public static final String showedMessage(String s) {
        return StringBuilderUtil.wrap("screen=", s, " onAdsShowed");
    }

    @Override
    public void onAdsDismiss() {
        // Each event gets its own launch. If the dispatcher runs work in parallel, events such as
        // showed and dismiss could reach the callback in a different order from the one in which
        // they arrived here.
        CoroutineScope coroutineScope = AdRepository.INSTANCE.scope;
        AdDismissNotifier function2 = new AdDismissNotifier(this.callback, null);
        Intrinsics.checkNotNullParameter(coroutineScope, "<this>");
        CoroutineLauncher.launch(coroutineScope, CoroutineLauncher.defaultDispatcher(), null, new DelegatingSuspendLambda(function2, null), 2);
        String str = this.screen;
        AdRepository.logEvent("showAdCustom", new StringActionFactory(str, 3));
    }

    @Override
    public void onAdsShowFail(IKAdError error) {
        // Checking the error before the notifier captures it means a null fails on the reporting
        // thread instead of inside the launched coroutine.
        Intrinsics.checkNotNullParameter(error, "error");
        CoroutineScope coroutineScope = AdRepository.INSTANCE.scope;
        AdShowFailNotifier function2 = new AdShowFailNotifier(this.callback, error, null);
        Intrinsics.checkNotNullParameter(coroutineScope, "<this>");
        CoroutineLauncher.launch(coroutineScope, CoroutineLauncher.defaultDispatcher(), null, new DelegatingSuspendLambda(function2, null), 2);
        String str = this.screen;
        AdRepository.logEvent("showAdCustom", new StringActionFactory(str, 1));
    }

    @Override
    public void onAdsShowTimeout() {
        CoroutineScope coroutineScope = AdRepository.INSTANCE.scope;
        AdShowTimeoutNotifier function2 = new AdShowTimeoutNotifier(this.callback, null);
        Intrinsics.checkNotNullParameter(coroutineScope, "<this>");
        CoroutineLauncher.launch(coroutineScope, CoroutineLauncher.defaultDispatcher(), null, new DelegatingSuspendLambda(function2, null), 2);
        String str = this.screen;
        AdRepository.logEvent("showAdCustom", new StringActionFactory(str, 0));
    }

    @Override
    public void onAdsShowed() {
        CoroutineScope coroutineScope = AdRepository.INSTANCE.scope;
        AdShowedNotifier function2 = new AdShowedNotifier(this.callback, null);
        Intrinsics.checkNotNullParameter(coroutineScope, "<this>");
        CoroutineLauncher.launch(coroutineScope, CoroutineLauncher.defaultDispatcher(), null, new DelegatingSuspendLambda(function2, null), 2);
        String str = this.screen;
        AdRepository.logEvent("showAdCustom", new StringActionFactory(str, 2));
    }
}

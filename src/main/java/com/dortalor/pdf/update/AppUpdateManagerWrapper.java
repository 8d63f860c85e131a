package com.dortalor.pdf.update;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.tasks.Task;

public final class AppUpdateManagerWrapper {
    public final FragmentActivity activity;
    public final AppUpdateManager appUpdateManager;

    public AppUpdateManagerWrapper(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
        // The library keeps one manager per process, built on the application context, so it does
        // not hold this activity.
        AppUpdateManager manager = AppUpdateManagerFactory.create(fragmentActivity);
        Intrinsics.checkNotNullExpressionValue(manager, "create(...)");
        this.appUpdateManager = manager;
    }

    public final void checkForUpdate(Function1 function1) {
        Task a = this.appUpdateManager.getAppUpdateInfo();
        Intrinsics.checkNotNullExpressionValue(a, "getAppUpdateInfo(...)");
        // Only success is handled; if the info task fails, the callback is never invoked.
        a.addOnSuccessListener(new ActionResultHandler(0, function1)::invoke);
    }

    public final void launchUpdate() {
        if (Boolean.TRUE.equals(Boolean.TRUE)) {
            Task a = this.appUpdateManager.getAppUpdateInfo();
            Intrinsics.checkNotNullExpressionValue(a, "getAppUpdateInfo(...)");
            a.addOnSuccessListener(result -> {
                AppUpdateInfo info = (AppUpdateInfo) result;
                // The flow launches only when an update is available; any other result is ignored.
                // The library starts the immediate flow at most once per info, with request code 688.
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    try {
                        this.appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, this.activity, 688);
                    } catch (IntentSender.SendIntentException ignored) {
                    }
                }
            });
            return;
        }
        FragmentActivity fragmentActivity = this.activity;
        String packageName = fragmentActivity.getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=".concat(packageName)));
        intent.addFlags(1476919296);
        try {
            fragmentActivity.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            // When nothing handles the market: URI, the store web page is opened instead, without
            // the flags set above.
            fragmentActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=".concat(packageName))));
        }
    }
}

/*
 * Wraps the Play in-app update manager for one activity. checkForUpdate asks for update info and
 * reports through its callback whether an immediate update can start. launchUpdate asks again and,
 * if so, starts the immediate flow from the activity. Both calls return before the info arrives,
 * and Task success listeners added without an executor run on the main thread.
 */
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
import com.google.android.play.core.appupdate.AppUpdateOptions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.tasks.Task;

public final class AppUpdateManagerWrapper {
    public final FragmentActivity activity;
    /**
     * Created once in the constructor and reused for every check and launch.
     */
    public final AppUpdateManager appUpdateManager;

    public AppUpdateManagerWrapper(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
        // The library keeps one manager per process, built on the application context, so it does
        // not hold this activity.
        AppUpdateManager manager = AppUpdateManagerFactory.create(fragmentActivity);
        Intrinsics.checkNotNullExpressionValue(manager, "create(...)");
        this.appUpdateManager = manager;
    }

    /**
     * Each call starts a new info request, so several calls may each invoke onResult later, once
     * per request.
     */
    public final void checkForUpdate(Function1<? super Boolean, Unit> onResult) {
        Task<AppUpdateInfo> infoTask = this.appUpdateManager.getAppUpdateInfo();
        Intrinsics.checkNotNullExpressionValue(infoTask, "getAppUpdateInfo(...)");
        // Only success is handled; if the info task fails, the callback is never invoked.
        // status 2: an update is available; the immediate flow needs that type to be allowed.
        infoTask.addOnSuccessListener(result -> onResult.invoke(result.updateAvailability() == 2 && result.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)));
    }

    public final void launchUpdate() {
        if (Boolean.TRUE.equals(Boolean.TRUE)) {
            // Fresh info is requested here instead of reusing one from checkForUpdate, since a
            // given AppUpdateInfo can start only one update flow.
            Task<AppUpdateInfo> infoTask = this.appUpdateManager.getAppUpdateInfo();
            Intrinsics.checkNotNullExpressionValue(infoTask, "getAppUpdateInfo(...)");
            // The flow launches only when status is 2 and the immediate type is allowed.
            infoTask.addOnSuccessListener(result -> {
                if (result.updateAvailability() == 2 && result.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    try {
                        // 688 is the request code, so the activity sees the flow's outcome in
                        // onActivityResult under that code.
                        this.appUpdateManager.startUpdateFlowForResult(result, this.activity, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE), 688);
                    } catch (IntentSender.SendIntentException ignored) {
                    }
                }
            });
            return;
        }
        FragmentActivity fragmentActivity = this.activity;
        String packageName = fragmentActivity.getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=".concat(packageName)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            fragmentActivity.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            fragmentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=".concat(packageName))));
        }
    }
}

/*
 * Keeps a process-wide on/off flag that switches itself off five minutes after the last
 * scheduleReset call, and chooses the small icon for an incoming notification. The reset is a
 * runnable posted on a lazily created main-thread Handler. scheduleReset cancels any pending copy
 * before posting it again, and setEnabled(false) cancels it as well. getNotificationIcon tries
 * candidates in a fixed order: the icon named in the message, the manifest meta-data default, the
 * application icon, then a bundled drawable. Each candidate except the last must pass
 * isUsableIcon.
 */
package com.dortalor.sdk.ik_sdk.startup;

import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.messaging.NotificationParams;
import com.dortalor.android.sdk.core.fcm.IkmCoreFMService;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

import kotlin.Result;

public abstract class FcmFeature {
    public static Class targetClass;
    /**
     * The Handler is built on first use and bound to the main looper, so the reset runs on the
     * main thread whichever thread schedules it.
     */
    public static final kotlin.Lazy handlerLazy = kotlin.LazyKt.lazy(FcmFeature::createHandler);
    public static final Runnable resetRunnable = FcmFeature::disable;
    /**
     * 300000 ms is five minutes.
     */
    public static final long RESET_DELAY_MS = 300000L;
    public static boolean enabled;
    public static long timestamp;

    /**
     * Each call restarts the countdown: with calls at 0 and 4 minutes, the flag is cleared at 9
     * minutes. This method does not set enabled itself.
     */
    public static void scheduleReset() {
        FuncLogger.logDebugFunc("FeatureFcm", FcmFeature::callCallbackMessage);
        Handler handler = (Handler) handlerLazy.getValue();
        if (handler != null) {
            handler.removeCallbacks(resetRunnable);
        }
        Handler handler2 = (Handler) handlerLazy.getValue();
        if (handler2 != null) {
            handler2.postDelayed(resetRunnable, RESET_DELAY_MS);
        }
    }

    public static int getNotificationIcon(NotificationParams params, IkmCoreFMService appContext) {
        Object applicationInfo;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(params, "params");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appContext, "appContext");
        int sdk = Build.VERSION.SDK_INT;
        int defaultIcon = R.drawable.baseline_notifications_24;
        // API 24 and lower always get the bundled icon, so lookups start at API 25.
        if (sdk <= 24) {
            return defaultIcon;
        }
        try {
            Resources resources = appContext.getResources();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
            String packageName = appContext.getPackageName();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
            String paramIcon = params.getString("gcm.n.icon");
            // Name lookup runs only when the message carries an icon name that passes the helper
            // check. Drawable is tried before mipmap, and getIdentifier returns 0 for an unknown
            // name.
            if (!(paramIcon == null || com.ralrono.zt.j.I(paramIcon))) {
                int drawableId = resources.getIdentifier(paramIcon, "drawable", packageName);
                if (drawableId != 0 && isUsableIcon(resources, drawableId)) {
                    return drawableId;
                }
                int mipmapId = resources.getIdentifier(paramIcon, "mipmap", packageName);
                if (mipmapId != 0 && isUsableIcon(resources, mipmapId)) {
                    return mipmapId;
                }
            }
            try {
                // 128 is PackageManager.GET_META_DATA, which is needed for metaData to be filled
                // in; from API 33 on, the flag argument comes from a separate call.
                if (sdk >= 33) {
                    applicationInfo = appContext.getPackageManager().getApplicationInfo(appContext.getPackageName(), com.ralrono.af.d.d());
                } else {
                    applicationInfo = appContext.getPackageManager().getApplicationInfo(appContext.getPackageName(), 128);
                }
            } catch (Throwable th) {
                applicationInfo = kotlin.ResultKt.createFailure(th);
            }
            // A failed lookup becomes null, so the steps below fall back to an empty bundle and an
            // app icon of 0.
            if (applicationInfo instanceof Result.Failure) {
                applicationInfo = null;
            }
            ApplicationInfo it = (ApplicationInfo) applicationInfo;
            int metaIcon = 0;
            // Missing metaData is treated as Bundle.EMPTY, where getInt yields the default 0.
            Bundle bundle = (it != null ? it.metaData : null) != null ? it.metaData : Bundle.EMPTY;
            if (bundle != null) {
                metaIcon = bundle.getInt("com.google.firebase.messaging.default_notification_icon", 0);
            }
            // Example: meta-data icon 0 with a usable app icon returns the app icon; if both are 0
            // or unusable, the bundled default is kept.
            if (metaIcon == 0 || !isUsableIcon(resources, metaIcon)) {
                int manifestIcon = it != null ? it.icon : 0;
                if (manifestIcon != 0 && isUsableIcon(resources, manifestIcon)) {
                    defaultIcon = manifestIcon;
                }
            } else {
                defaultIcon = metaIcon;
            }
            return defaultIcon;
        } catch (Throwable e2) {
            kotlin.ResultKt.createFailure(e2);
            // Any failure in resource or package lookup falls back to the bundled icon.
            return R.drawable.baseline_notifications_24;
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Turning the flag off cancels a pending reset; turning it on leaves any scheduled reset in
     * place.
     */
    public static void setEnabled(boolean value) {
        if (!value) {
            Handler handler = (Handler) handlerLazy.getValue();
            if (handler != null) {
                handler.removeCallbacks(resetRunnable);
            }
        }
        enabled = value;
        FuncLogger.logDebugFunc("FeatureFcm", FcmFeature::setValueMessage);
    }

    /**
     * Outside API 26, every id is accepted without being loaded.
     */
    public static boolean isUsableIcon(Resources resources, int iconRes) {
        boolean ok = true;
        // On API 26 an adaptive icon is not accepted as notification icon
        if (Build.VERSION.SDK_INT == 26) {
            ok = false;
            // A missing resource leaves ok false, so the id is rejected.
            try {
                Drawable it = resources.getDrawable(iconRes, null);
                ok = !(it instanceof AdaptiveIconDrawable);
            } catch (Resources.NotFoundException ignored) {
            }
        }
        return ok;
    }

    /**
     * Log supplier; it reads enabled when the logger calls it, not when it is passed.
     */
    public static final String callCallbackMessage() {
        return "callCallback ff=" + enabled;
    }

    public static final Handler createHandler() {
        return new Handler(Looper.getMainLooper());
    }

    public static final void disable() {
        setEnabled(false);
    }

    public static final String setValueMessage() {
        return "setValue ff=" + enabled;
    }
}

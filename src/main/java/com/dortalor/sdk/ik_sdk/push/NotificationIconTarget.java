/*
 * Handles the outcome of an image load for a push notification. When the load succeeds, the
 * resulting bitmap goes to NotificationImageTask. When it fails, NotificationFallbackTask runs
 * with the same service, extras, bundle and intent. Each task is launched as a coroutine in the
 * service's serviceScope on the c0.d() context, and a cleared load does nothing.
 */
package com.dortalor.sdk.ik_sdk.push;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.dortalor.android.sdk.core.fcm.IkmCoreFMService;
import com.dortalor.sdk.ik_sdk.startup.DelegatingSuspendLambda;
import com.ralrono.cu.c0;
import com.ralrono.i7.b;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class NotificationIconTarget extends b {
    public final Bundle bundle;
    public final Intent intent;
    public final Map extras;
    public final IkmCoreFMService service;

    /**
     * Stores the four references as given, with no null checks, so both tasks later receive
     * exactly these objects.
     */
    public NotificationIconTarget(IkmCoreFMService ikmCoreFMService, Map map, Bundle bundle, Intent intent) {

        this.service = ikmCoreFMService;
        this.extras = map;
        this.bundle = bundle;
        this.intent = intent;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {

    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        // The failure drawable is dropped, and the fallback task gets only the data captured at
        // construction.
        kotlinx.coroutines.BuildersKt.launch(this.service.serviceScope, c0.d(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DelegatingSuspendLambda(new NotificationFallbackTask(this.service, this.extras, this.bundle, this.intent, null), null));
    }

    @Override
    public final void onResourceReady(Object resource, com.ralrono.j7.c transition) {
        // The cast runs before the null check, so a non-Bitmap resource throws ClassCastException
        // here. A null resource passes the cast and then fails on the next line.
        Bitmap bitmap = (Bitmap) resource;
        Intrinsics.checkNotNullParameter(bitmap, "resource");
        kotlinx.coroutines.BuildersKt.launch(this.service.serviceScope, c0.d(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DelegatingSuspendLambda(new NotificationImageTask(this.service, this.extras, bitmap, this.bundle, this.intent, null), null));
    }
}

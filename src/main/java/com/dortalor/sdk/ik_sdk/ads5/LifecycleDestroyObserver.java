/*
 * Ties ScreenAdManager cleanup to an Android Lifecycle: on destroy, the observer detaches itself
 * and then calls release on the manager.
 */
package com.dortalor.sdk.ik_sdk.ads5;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import com.ralrono.screenad.ScreenAdManager;

import kotlin.ResultKt;

public final class LifecycleDestroyObserver implements DefaultLifecycleObserver {

    public final ScreenAdManager cleanup;

    public final Lifecycle lifecycle;

    public LifecycleDestroyObserver(ScreenAdManager cleanup, Lifecycle lifecycle) {
        this.cleanup = cleanup;
        this.lifecycle = lifecycle;
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        // Any throwable from removeObserver is caught and turned into a discarded failure value,
        // so release below still runs.
        try {
            this.lifecycle.removeObserver(this);
        } catch (Throwable error) {
            ResultKt.createFailure(error);
        }
        this.cleanup.release();
    }
}

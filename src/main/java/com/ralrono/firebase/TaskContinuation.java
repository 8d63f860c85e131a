/*
 * Carries captured arguments into a Tasks continuation for one of two uses. The Context, Intent
 * and flag constructor feeds then(Task), which calls FcmBroadcastProcessor. The ConfigCacheClient,
 * flag and ConfigContainer constructor feeds then(Object), which calls ConfigCacheClient. The
 * fields are untyped so either set fits, which means each then method works only with its matching
 * constructor.
 */
package com.ralrono.firebase;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

public final class TaskContinuation implements Continuation, SuccessContinuation {
    public final Object contextOrCache;
    public final Object intentOrContainer;
    public final boolean useFlag;

    public TaskContinuation(Context context, Intent intent, boolean flag) {
        contextOrCache = context;
        intentOrContainer = intent;
        useFlag = flag;
    }

    public TaskContinuation(ConfigCacheClient configCacheClient, boolean flag, ConfigContainer configContainer) {
        contextOrCache = configCacheClient;
        useFlag = flag;
        intentOrContainer = configContainer;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        Context context = (Context) this.contextOrCache;
        boolean flag = this.useFlag;
        return FcmBroadcastProcessor.a(context, (Intent) this.intentOrContainer, flag, task);
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object obj) {
        ConfigCacheClient configCacheClient = (ConfigCacheClient) this.contextOrCache;
        boolean flag = this.useFlag;
        ConfigContainer configContainer = (ConfigContainer) this.intentOrContainer;
        return ConfigCacheClient.a(configCacheClient, flag, configContainer, (Void) obj);
    }
}

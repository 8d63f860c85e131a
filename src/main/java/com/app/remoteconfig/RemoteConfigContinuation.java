/*
 * Task callback bound to one FirebaseRemoteConfig that serves as both continuation kinds of the
 * Play services Tasks API.
 */
package com.app.remoteconfig;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class RemoteConfigContinuation implements Continuation, SuccessContinuation {
    public final FirebaseRemoteConfig config;

    public RemoteConfigContinuation(FirebaseRemoteConfig config) {
        this.config = config;
    }

    @Override
    public Task then(Object result) {
        // SuccessContinuation path: it runs only after success, and its result is cast to Void.
        return FirebaseRemoteConfig.h(this.config, (Void) result);
    }

    @Override
    public Object then(Task task) {
        // Continuation path: it receives the finished task itself, whatever its outcome.
        return FirebaseRemoteConfig.b(this.config, task);
    }
}

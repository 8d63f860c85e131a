/*
 * Lazily yields a Firebase object through a Provider. get() calls one of three static factories,
 * picking the branch by type and casting the two stored objects to the arguments that branch
 * expects. Nothing is computed until get() runs.
 */
package com.app.firebase;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.inject.Provider;

/**
 * Provider that forwards to one of several Firebase factory functions, selected by {@code type}.
 */
public final class FirebaseComponentProvider implements Provider {
    public final int type;
    public final Object first;
    public final Object second;

    public FirebaseComponentProvider(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    /**
     * Shortcut for the default branch: type 2, with the name stored in first and the context in
     * second, which matches the argument casts get() applies there.
     */
    public FirebaseComponentProvider(Context context, String name) {
        this.type = 2;
        this.second = context;
        this.first = name;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                return FirebaseApp.b((FirebaseApp) this.first, (Context) this.second);
            case 1:
                return ComponentRuntime.a((ComponentRuntime) this.first, (Component) this.second);
            default:
                return DefaultHeartBeatController.b((Context) this.second, (String) this.first);
        }
    }
}

/*
 * Callable that picks its work by kind and casts target to match: 0 FirebaseInstallations.a, 1
 * RemoteConfigComponent.getDefault, 2 ConfigStorageClient.read, 3 IdGenerator.b, 4
 * CrashlyticsCore.b, 5 StreamReader.readStream, and any other kind
 * com.vungle.ads.internal.session.a.b. A target of the wrong type makes call() throw
 * ClassCastException. IOException is declared, so a checked IOException from a delegated call
 * reaches whoever runs the callable.
 */
package com.core.tasks;

import androidx.work.impl.utils.IdGenerator;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;
import com.core.io.StreamReader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

public final class MultiCallable implements Callable {

    public final int kind;
    public final Object target;

    public MultiCallable(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override 
    public final Object call() throws IOException {
        switch (this.kind) {
            case 0:
                return FirebaseInstallations.a((FirebaseInstallations) this.target);
            case 1:
                return ((RemoteConfigComponent) this.target).getDefault();
            case 2:
                return ((ConfigStorageClient) this.target).read();
            case 3:
                return IdGenerator.b((IdGenerator) this.target);
            case 4:
                return CrashlyticsCore.b((CrashlyticsCore) this.target);
            case 5:
                return StreamReader.readStream((ByteArrayInputStream) this.target, null);
            default:
                return com.vungle.ads.internal.session.a.b((com.vungle.ads.internal.session.a) this.target);
        }
    }
}

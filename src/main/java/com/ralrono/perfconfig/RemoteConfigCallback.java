/*
 * Task listener for both outcomes, forwarding to static RemoteConfigManager methods with the held
 * manager. A failure's exception goes to a. A success's result goes to b after a cast to Boolean,
 * so a non-Boolean result throws ClassCastException.
 */
package com.ralrono.perfconfig;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.perf.config.RemoteConfigManager;

public final class RemoteConfigCallback implements OnSuccessListener, OnFailureListener {

    public final RemoteConfigManager configManager;

    public RemoteConfigCallback(RemoteConfigManager configManager) {
        this.configManager = configManager;
    }

    @Override
    public void onFailure(Exception exc) {
        RemoteConfigManager.a(this.configManager, exc);
    }

    @Override
    public void onSuccess(Object value) {
        RemoteConfigManager.b(this.configManager, (Boolean) value);
    }
}

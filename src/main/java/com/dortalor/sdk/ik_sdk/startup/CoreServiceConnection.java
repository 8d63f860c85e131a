/*
 * Reacts to the binding of a remote service. On connect it stores the proxy made from the binder
 * in SdkManager, sends each queued message through it, reads the service info and registers a
 * callback. It then announces the connection with the app's package name and loads ad configs. On
 * disconnect it announces that too and clears the stored service and service info, so other code
 * sees the service only between these two callbacks.
 */
package com.dortalor.sdk.ik_sdk.startup;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.dortalor.sdk.ik_sdk.ipc.ServiceApi;
import com.dortalor.sdk.ik_sdk.ipc.ServiceApiImpl;
import com.dortalor.sdk.ik_sdk.ipc.ServiceBinderProxy;
import com.dortalor.sdk.ik_sdk.startup2.SdkInitializer;

import java.util.List;

public final class CoreServiceConnection implements ServiceConnection {
    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder binder) {
        try {
            SdkManager sdkManager = SdkManager.INSTANCE;
            SdkManager.setService(ServiceBinderProxy.asInterface(binder));
            Iterable pending = com.ralrono.vq.o.d1(SdkManager.getPendingMessages());
            SdkManager.getPendingMessages().clear();
            // Each message has its own try, so a failing send is dropped and the rest are still
            // sent; with no proxy stored, the messages are skipped.
            for (String message : (Iterable<String>) pending) {
                try {
                    ServiceApi service = SdkManager.getService();
                    if (service != null) {
                        ((ServiceApiImpl) service).sendMessage(message);
                    }
                } catch (Throwable e) {
                    kotlin.ResultKt.createFailure(e);
                }
            }
            ServiceApi service = SdkManager.getService();
            // Service info stays null when no proxy was stored.
            SdkManager.setServiceInfo(service != null ? ((ServiceApiImpl) service).getServiceInfo() : null);
            ServiceApi current = SdkManager.getService();
            if (current != null) {
                ServiceCallback callback = new ServiceCallback();
                ((ServiceApiImpl) current).setCallback(callback);
            }
            Context context = SdkInitializer.getContext();
            // With no context, the appId text becomes "null" through string concatenation.
            SdkManager.sendMessage(com.ralrono.zt.k.k("{\n                    \"type\":\"ikn_sdk_init_connected\",\n                    \"appId\":\""
                    + (context != null ? context.getPackageName() : null) + "\"\n                    }"));
            List configs = AdConfigLoader.entries;
            AdConfigLoader.load(SdkInitializer.getContext());
        } catch (Throwable e) {
            // Any failure above is wrapped and discarded, so the remaining steps, such as config
            // loading, are skipped and no exception leaves the callback.
            kotlin.ResultKt.createFailure(e);
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        SdkManager sdkManager = SdkManager.INSTANCE;
        Context context = SdkInitializer.getContext();
        // The disconnect notice is sent while the old service is still stored; service and service
        // info are cleared only after that.
        SdkManager.sendMessage(com.ralrono.zt.k.k("{\n                    \"type\":\"ikn_sdk_init_disconnected\",\n                    \"appId\":\""
                + (context != null ? context.getPackageName() : null) + "\"\n                    }"));
        SdkManager.setService((ServiceApi) null);
        SdkManager.setServiceInfo((String) null);
    }
}

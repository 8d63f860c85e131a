/*
 * Passes the AppLovin SDK initialization result straight to o.a.
 */
package com.app.ads;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.dortalor.sdk.ik_sdk.ads2.o;

public final class SdkInitCallback implements AppLovinSdk.SdkInitializationListener {
    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration cfg) {
        o.a(cfg);
    }
}

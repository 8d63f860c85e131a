/*
 * Declares the Remote Config entry keyed "config_setup_open_ad", read as SplashAdsExternalConfig
 * through SplashAdsExternalConfigAdapter. A single static INSTANCE is created when the class
 * loads.
 */
package com.app.remoteconfig2;

import com.google.gson.JsonDeserializer;
import com.dortalor.pdf.reader.utils.firebase_config.RemoteConfigEntry;
import com.dortalor.pdf.reader.utils.firebase_config.SplashAdsExternalConfigAdapter;

public final class SetupOpenAdConfig extends RemoteConfigEntry<SplashAdsExternalConfig> {

    public static final SetupOpenAdConfig INSTANCE = new SetupOpenAdConfig(SplashAdsExternalConfig.class, "config_setup_open_ad", SplashAdsExternalConfigAdapter.INSTANCE);

    public SetupOpenAdConfig(Class type, String key, JsonDeserializer deserializer) {
        super(type, key, deserializer);
    }

    /**
     * Returns a new SplashAdsExternalConfig on each call, built from the single argument 2.
     */
    @Override
    public final SplashAdsExternalConfig getDefaultValue() {
        return new SplashAdsExternalConfig(2);
    }
}

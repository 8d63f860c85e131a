/*
 * Declares the Remote Config entry keyed "config_script_ads_in_app", read as ConfigScriptAds
 * through ConfigScriptAdsAdapter. A single static INSTANCE is created when the class loads.
 */
package com.app.remoteconfig2;

import com.google.gson.JsonDeserializer;
import com.dortalor.pdf.reader.utils.firebase_config.ConfigScriptAdsAdapter;
import com.dortalor.pdf.reader.utils.firebase_config.RemoteConfigEntry;

public final class ScriptAdsInAppConfig extends RemoteConfigEntry<ConfigScriptAds> {

    public static final ScriptAdsInAppConfig INSTANCE = new ScriptAdsInAppConfig(ConfigScriptAds.class, "config_script_ads_in_app", ConfigScriptAdsAdapter.INSTANCE);

    public ScriptAdsInAppConfig(Class type, String key, JsonDeserializer deserializer) {
        super(type, key, deserializer);
    }

    /**
     * Returns a new ConfigScriptAds built with no arguments on each call.
     */
    @Override
    public final ConfigScriptAds getDefaultValue() {
        return new ConfigScriptAds();
    }
}

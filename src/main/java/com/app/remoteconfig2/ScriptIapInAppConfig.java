/*
 * Declares the Remote Config entry keyed "config_script_iap_in_app", read as
 * ConfigScriptIapInAppData through ConfigScriptIapInAppAdapter. One static INSTANCE is built when
 * the class loads.
 */
package com.app.remoteconfig2;

import com.google.gson.JsonDeserializer;
import com.dortalor.pdf.reader.utils.firebase_config.ConfigScriptIapInAppAdapter;
import com.dortalor.pdf.reader.utils.firebase_config.RemoteConfigEntry;

public final class ScriptIapInAppConfig extends RemoteConfigEntry<ConfigScriptIapInAppData> {

    public static final ScriptIapInAppConfig INSTANCE = new ScriptIapInAppConfig(ConfigScriptIapInAppData.class, "config_script_iap_in_app", ConfigScriptIapInAppAdapter.INSTANCE);

    public ScriptIapInAppConfig(Class type, String key, JsonDeserializer deserializer) {
        super(type, key, deserializer);
    }

    /**
     * Returns a new ConfigScriptIapInAppData built with no arguments on each call.
     */
    @Override
    public final ConfigScriptIapInAppData getDefaultValue() {
        return new ConfigScriptIapInAppData();
    }
}

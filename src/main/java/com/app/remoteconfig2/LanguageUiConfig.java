/*
 * Declares the Remote Config entry keyed "config_language_ui", read as ConfigLanguageUiData
 * through ConfigLanguageUiAdapter. A single static INSTANCE is created when the class loads.
 */
package com.app.remoteconfig2;

import com.google.gson.JsonDeserializer;
import com.dortalor.pdf.reader.utils.firebase_config.ConfigLanguageUiAdapter;
import com.dortalor.pdf.reader.utils.firebase_config.RemoteConfigEntry;

public final class LanguageUiConfig extends RemoteConfigEntry<ConfigLanguageUiData> {

    public static final LanguageUiConfig INSTANCE = new LanguageUiConfig(ConfigLanguageUiData.class, "config_language_ui", ConfigLanguageUiAdapter.INSTANCE);

    public LanguageUiConfig(Class type, String key, JsonDeserializer deserializer) {
        super(type, key, deserializer);
    }

    /**
     * Returns a new ConfigLanguageUiData built with no arguments on each call.
     */
    @Override
    public final ConfigLanguageUiData getDefaultValue() {
        return new ConfigLanguageUiData();
    }
}

/*
 * Declares the Remote Config entry keyed "config_in_app", read as InAppConfigData through
 * ConfigInAppAdapter. It is exposed through one static INSTANCE.
 */
package com.app.remoteconfig2;

import com.google.gson.JsonDeserializer;
import com.dortalor.pdf.reader.utils.firebase_config.ConfigInAppAdapter;
import com.dortalor.pdf.reader.utils.firebase_config.RemoteConfigEntry;

public final class InAppConfig extends RemoteConfigEntry<InAppConfigData> {

    public static final InAppConfig INSTANCE = new InAppConfig(InAppConfigData.class, "config_in_app", ConfigInAppAdapter.INSTANCE);

    public InAppConfig(Class type, String key, JsonDeserializer deserializer) {
        super(type, key, deserializer);
    }

    /**
     * Returns a new InAppConfigData built with no arguments on each call.
     */
    @Override
    public final InAppConfigData getDefaultValue() {
        return new InAppConfigData();
    }
}

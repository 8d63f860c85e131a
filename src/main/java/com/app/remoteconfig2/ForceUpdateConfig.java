/*
 * Declares the Remote Config entry keyed "force_update_default", read as UpdateAppConfig through
 * UpdateAppConfigAdapter. A single shared INSTANCE is built at class load.
 */
package com.app.remoteconfig2;

import com.google.gson.JsonDeserializer;
import com.dortalor.pdf.reader.utils.firebase_config.RemoteConfigEntry;
import com.dortalor.pdf.reader.utils.firebase_config.UpdateAppConfigAdapter;

public final class ForceUpdateConfig extends RemoteConfigEntry<UpdateAppConfig> {

    public static final ForceUpdateConfig INSTANCE = new ForceUpdateConfig(UpdateAppConfig.class, "force_update_default", UpdateAppConfigAdapter.INSTANCE);

    public ForceUpdateConfig(Class type, String key, JsonDeserializer deserializer) {
        super(type, key, deserializer);
    }

    /**
     * Returns a new UpdateAppConfig built with no arguments on every call.
     */
    @Override
    public final UpdateAppConfig getDefaultValue() {
        return new UpdateAppConfig();
    }
}

/*
 * Declares the Remote Config entry keyed "config_setup_notify", read as NotifySetupConfig through
 * NotifySetupConfigAdapter. One static INSTANCE is built at class load.
 */
package com.app.remoteconfig2;

import com.google.gson.JsonDeserializer;
import com.dortalor.pdf.reader.utils.firebase_config.NotifySetupConfigAdapter;
import com.dortalor.pdf.reader.utils.firebase_config.RemoteConfigEntry;

public final class SetupNotifyConfig extends RemoteConfigEntry<NotifySetupConfig> {

    public static final SetupNotifyConfig INSTANCE = new SetupNotifyConfig(NotifySetupConfig.class, "config_setup_notify", NotifySetupConfigAdapter.INSTANCE);

    /**
     * The constructor has generic parameter types, so both the class and the deserializer must be
     * for NotifySetupConfig.
     */
    public SetupNotifyConfig(Class<NotifySetupConfig> type, String key, JsonDeserializer<NotifySetupConfig> deserializer) {
        super(type, key, deserializer);
    }

    @Override
    public final NotifySetupConfig getDefaultValue() {
        return new NotifySetupConfig();
    }
}

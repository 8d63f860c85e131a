package com.app.remoteconfig2;

import com.google.gson.JsonDeserializer;
import com.dortalor.pdf.reader.utils.firebase_config.NotifySetupConfigAdapter;
import com.dortalor.pdf.reader.utils.firebase_config.RemoteConfigEntry;

public final class SetupNotifyConfig extends RemoteConfigEntry {

    /**
     * The adapter is reached through its lowercase instance field here, not INSTANCE as in some
     * sibling entries.
     */
    public static final SetupNotifyConfig INSTANCE = new SetupNotifyConfig(NotifySetupConfig.class, "config_setup_notify", NotifySetupConfigAdapter.instance);

    public SetupNotifyConfig(Class type, String key, JsonDeserializer deserializer) {
        super(type, key, deserializer);
    }

    @Override
    public final Object getDefaultValue() {
        return new NotifySetupConfig(0);
    }
}

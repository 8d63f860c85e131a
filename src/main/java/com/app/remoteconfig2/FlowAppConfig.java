/*
 * Declares the Remote Config entry keyed "config_flow_app", read as FlowInAppConfigData through
 * FlowConfigInAppAdapter. A single shared INSTANCE is created when the class loads.
 */
package com.app.remoteconfig2;

import com.google.gson.JsonDeserializer;
import com.dortalor.pdf.reader.utils.firebase_config.FlowConfigInAppAdapter;
import com.dortalor.pdf.reader.utils.firebase_config.RemoteConfigEntry;

public final class FlowAppConfig extends RemoteConfigEntry<FlowInAppConfigData> {

    public static final FlowAppConfig INSTANCE = new FlowAppConfig(FlowInAppConfigData.class, "config_flow_app", FlowConfigInAppAdapter.INSTANCE);

    public FlowAppConfig(Class type, String key, JsonDeserializer deserializer) {
        super(type, key, deserializer);
    }

    /**
     * Builds a new object on every call, passing false for all four constructor arguments.
     */
    @Override
    public final FlowInAppConfigData getDefaultValue() {
        return new FlowInAppConfigData(false, false, false, false);
    }
}

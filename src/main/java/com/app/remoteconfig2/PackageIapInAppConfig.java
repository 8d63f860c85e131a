/*
 * Binds ConfigPackageIapInAppData to its Remote Config key and to ConfigPackageIapInAppAdapter,
 * which turns the JSON into that type. One static INSTANCE is built at class load.
 */
package com.app.remoteconfig2;

import com.google.gson.JsonDeserializer;
import com.dortalor.pdf.reader.utils.firebase_config.ConfigPackageIapInAppAdapter;
import com.dortalor.pdf.reader.utils.firebase_config.RemoteConfigEntry;

/**
 * Remote Config entry for "config_package_iap_in_app".
 */
public final class PackageIapInAppConfig extends RemoteConfigEntry<ConfigPackageIapInAppData> {

    public static final PackageIapInAppConfig INSTANCE = new PackageIapInAppConfig(ConfigPackageIapInAppData.class, "config_package_iap_in_app", ConfigPackageIapInAppAdapter.INSTANCE);

    public PackageIapInAppConfig(Class type, String key, JsonDeserializer deserializer) {
        super(type, key, deserializer);
    }

    /**
     * Each call returns a new ConfigPackageIapInAppData built with no arguments, so callers never
     * share the object they receive.
     */
    @Override
    public final ConfigPackageIapInAppData getDefaultValue() {
        return new ConfigPackageIapInAppData();
    }
}

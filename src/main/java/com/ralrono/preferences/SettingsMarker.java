package com.ralrono.preferences;

/**
 * The preferences store as injected: getPreference, getPreferenceFlowable and putPreference come
 * from DataStorePrefs.
 */
public interface SettingsMarker extends DataStorePrefs {
}

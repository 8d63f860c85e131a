package com.ralrono.preferences;

/**
 * Marker interface with no members; implementing it adds no behaviour.
 */
public interface SettingsMarker {
}

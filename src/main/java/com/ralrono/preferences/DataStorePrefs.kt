package com.ralrono.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

/**
 * The app's preferences store: one typed value per key, read once, watched as a flow, or written.
 * SettingsMarker, the name the callers inject, extends it.
 */
interface DataStorePrefs {
    suspend fun <T> getPreference(key: Preferences.Key<T>, defaultValue: T): T

    fun <T> getPreferenceFlowable(key: Preferences.Key<T>, defaultValue: T): Flow<T>

    /** The same watched value, under the name the view models call. */
    fun <T> getPreferenceFlow(key: Preferences.Key<T>, defaultValue: T): Flow<T> =
        getPreferenceFlowable(key, defaultValue)

    suspend fun <T> putPreference(key: Preferences.Key<T>, value: T)
}

/*
 * Reads and writes typed preference values through one DataStore of Preferences taken from the
 * context. One-shot reads, observed flows and edits all share that store, so a finished write is
 * seen by later reads and by running flows.
 */
package com.dortalor.global.data.datasource.local.data_store

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import com.ralrono.preferences.KeyedPreferenceFlow
import com.ralrono.preferences.SettingsMarker
import com.ralrono.preferences.newDataStore
import com.squareup.moshi.Moshi
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull

class DataStorePrefsImpl @Inject constructor(
    private val context: Context,
    moshi: Moshi
) : SettingsMarker {
    private val dataStore: DataStore<Preferences> = context.newDataStore

    /**
     * Takes only the first snapshot of the store. The default comes back when the store emits
     * nothing or the key is absent.
     */
    override suspend fun <T> getPreference(key: Preferences.Key<T>, defaultValue: T): T {
        return dataStore.data.firstOrNull()?.get(key) ?: defaultValue
    }

    override fun <T> getPreferenceFlowable(key: Preferences.Key<T>, defaultValue: T): KeyedPreferenceFlow<T> {
        return KeyedPreferenceFlow(
            // Fall back to empty preferences when the store cannot be read
            dataStore.data.catch { exception ->
                if (exception is IOException) emit(emptyPreferences()) else throw exception
            }, key, defaultValue
        )
    }

    /**
     * edit runs as one transactional read-modify-write and returns only after the change is
     * persisted.
     */
    override suspend fun <T> putPreference(key: Preferences.Key<T>, value: T) {
        dataStore.edit { preferences ->
            preferences[key] = value
        }
    }
}

/*
 * Moves preferences from an older DataStore into the current one while the store initializes.
 * DataStore calls shouldMigrate, then migrate to build the new contents, then cleanUp to empty the
 * old store once migration has succeeded.
 */
package com.dortalor.global.data.datasource.local.data_store

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.ralrono.preferences.dataStore as oldDataStore
import kotlinx.coroutines.flow.firstOrNull

class DataStorePrefsMigration(
    private val context: Context
) : DataMigration<Preferences> {

    /**
     * Always true, so migrate runs on every initialization. After the first cleanUp the old store
     * is empty and the copy adds nothing.
     */
    override suspend fun shouldMigrate(currentData: Preferences): Boolean {
        return true
    }

    /**
     * A null snapshot leaves currentData unchanged. Otherwise old values overwrite current ones
     * with the same name: an old theme=dark over a current theme=light yields dark.
     */
    override suspend fun migrate(currentData: Preferences): Preferences {
        val prefs = context.oldDataStore.data.firstOrNull()
        val mapPrefs = prefs?.asMap()
        return currentData
            .migrateData(mapPrefs)
            .toPreferences()
    }

    override suspend fun cleanUp() {
        context.oldDataStore.edit {
            it.clear()
        }
    }

    // Copies every value of a supported type from the old store into the current preferences
    private fun Preferences.migrateData(map: Map<Preferences.Key<*>, Any>?): MutablePreferences {
        return toMutablePreferences().apply {
            // Keys are rebuilt by name for each value type, and values of any other type are
            // dropped.
            map?.forEach { (key, value) ->
                when (value) {
                    is String -> this[stringPreferencesKey(key.name)] = value
                    is Int -> this[intPreferencesKey(key.name)] = value
                    is Long -> this[longPreferencesKey(key.name)] = value
                    is Float -> this[floatPreferencesKey(key.name)] = value
                    is Boolean -> this[booleanPreferencesKey(key.name)] = value
                }
            }
        }
    }
}

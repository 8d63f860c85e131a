/*
 * Declares two preference stores as Context extensions, each with its own file name, created
 * lazily by the delegate.
 */
package com.ralrono.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * If the file can't be read, stored values are replaced with empty preferences instead of failing
 * reads.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "DATA_STORE_PREFS_FILE_NAME", corruptionHandler = ReplaceFileCorruptionHandler(
    produceNewData = {
        emptyPreferences()
    }
))

/**
 * No migrations run, so nothing is copied over from the other store.
 */
val Context.newDataStore: DataStore<Preferences> by preferencesDataStore(name = "DATA_STORE_PREFS_NEW_VERSION", corruptionHandler = ReplaceFileCorruptionHandler(
    produceNewData = {
        emptyPreferences()
    }
), produceMigrations = { emptyList() })

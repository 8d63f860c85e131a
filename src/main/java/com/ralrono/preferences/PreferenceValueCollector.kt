package com.ralrono.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

// Forwards the value stored under key, or defaultValue when the key is absent.
class PreferenceValueCollector<T>(
    private val upstream: FlowCollector<T>,
    private val key: Preferences.Key<T>,
    private val defaultValue: T
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Each Preferences snapshot yields one emission; a missing key sends defaultValue, so
        // downstream sees null only if defaultValue is null.
        upstream.emit(value[key]?:defaultValue)
    }
}

package com.dortalor.sdk.ik_sdk.storage

// Returns an empty string when the preferences are not ready or the stored value is null.
internal suspend fun readStringPrefWithDefault(key: String, default: String): String =
    BillPrefs.prefs?.getString(key, default) ?: ""

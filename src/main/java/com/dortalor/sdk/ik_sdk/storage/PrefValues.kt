/*
 * Wraps reads and writes of the SDK's stored strings and flags as objects that can run as a
 * suspending block in a coroutine scope or be called directly through read or execute. The
 * internal helpers at the end call execute directly, so they never actually suspend. Reads go to
 * DataPrefs.prefs and fall back to empty or the default. Writes go through DataPrefs.putString and
 * putBoolean.
 */
package com.dortalor.sdk.ik_sdk.storage

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Reads the SDK's stored string [key]; empty when unset. */
class ReadStringPref(
    private val key: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String = read()

    /**
     * Both a null DataPrefs.prefs and a stored null give an empty string, so callers never get
     * null.
     */
    fun read(): String = DataPrefs.prefs?.getString(key, "") ?: ""
}

/** Stores the string [value] under [key]. */
class WriteStringPref(
    private val key: String,
    private val value: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = execute()

    fun execute() {
        DataPrefs.putString(key, value)
    }
}

/** Reads the SDK's stored flag [key], or [defaultValue] when unset. */
class ReadBooleanPref(
    private val key: String,
    private val defaultValue: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean = execute()

    /**
     * When DataPrefs.prefs is null, defaultValue comes back, exactly as for a key that was never
     * set.
     */
    fun execute(): Boolean = DataPrefs.prefs?.getBoolean(key, defaultValue) ?: defaultValue
}

/** Stores the flag [boolean] under [key]. */
class WriteBooleanPref(
    private val key: String,
    private val boolean: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = execute()

    fun execute() {
        DataPrefs.putBoolean(key, boolean)
    }
}

/**
 * Example: with no store, readBooleanPref("k", true) gives true, and readBooleanPref("k", false)
 * gives false.
 */
internal suspend fun readBooleanPref(key: String, defaultValue: Boolean): Boolean =
    ReadBooleanPref(key, defaultValue).execute()

internal suspend fun writeBooleanPref(key: String, value: Boolean) {
    WriteBooleanPref(key, value).execute()
}

internal suspend fun saveStringPref(key: String, value: String) {
    WriteStringPref(key, value).execute()
}

/*
 * Returns AdLoadManager's value for the stored key, which may be null.
 */
package com.dortalor.sdk.ik_sdk.ads5

internal class FetchValueCoroutine(private val key: String) {
    suspend fun run(): Any? {
        return AdLoadManager.fetchValue(key)
    }
}

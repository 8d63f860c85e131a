/*
 * Lets callers run an AdConfigService's runDbCall as a suspend call.
 */
package com.dortalor.sdk.ik_sdk.db

internal class DbCallContinuation(
    private val owner: AdConfigService
) {

    suspend fun run(): Any? {
        return owner.runDbCall()
    }
}

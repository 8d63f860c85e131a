/*
 * Increments a persisted session counter and logs the new session number.
 */
package com.dortalor.sdk.ik_sdk.startup2

import com.dortalor.sdk.ik_sdk.startup.Logger
import com.dortalor.sdk.ik_sdk.storage.ReadLongPref
import com.dortalor.sdk.ik_sdk.storage.WriteLongPref

internal object UserSessionCounter {

    private const val KEY = "user_session"

    suspend operator fun invoke() {
        // Both storage calls run on Dispatchers.IO
        val index = ReadLongPref(KEY, -1L)
        // The default of -1 makes the first run store 0. The next run reads 0 and stores 1.
        WriteLongPref(KEY, index + 1L)
        Logger.log(3, "", "IKSdk", true) { sessionMessage(index) }
    }

    /**
     * Prints the value just stored, index + 1.
     */
    private fun sessionMessage(index: Long): String = "user session: ${index + 1}"
}

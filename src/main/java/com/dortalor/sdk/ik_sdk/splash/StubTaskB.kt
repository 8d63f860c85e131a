/*
 * The listener field starts null and is settable, and run always throws NullPointerException.
 */
package com.dortalor.sdk.ik_sdk.splash

internal class StubTaskB(listener: com.ralrono.pf.l?) {
    var listener: com.ralrono.pf.l? = null

    suspend fun run(): Nothing = throw NullPointerException()
}

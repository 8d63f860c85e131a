/*
 * Wrapper that calls show on the given ad handler when run.
 */
package com.dortalor.sdk.ik_sdk.ads5

import com.app.callbacks2.AdActionHandler

class ShowAdTask(private val ad: AdActionHandler) {
    fun run() {
        ad.show()
    }
}

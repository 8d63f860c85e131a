package com.dortalor.android.sdk.data.dto.sdk

import com.dortalor.sdk.ik_sdk.listener.AdEventListener
import java.util.UUID

/**
 * An ad a network has loaded, kept until it is shown or expires: the network's ad object with
 * its unit, priorities, load time and the listener of its display events.
 */
open class IKSdkBaseLoadedAd(
    var unitId: String?,
    var loadedAd: Any?,
    var adPriority: Int,
    var showPriority: Int,
    var lastTimeLoaded: Long,
    var listener: AdEventListener?
) {
    val uuid: String = UUID.randomUUID().toString()
    var adNetwork: String? = null
    var adFormat: String? = null
    var isDisplayAdView: Boolean = false
    var isRemove: Boolean = false

    fun removeListener() {
        listener = null
    }
}

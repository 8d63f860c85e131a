package com.ralrono.bidrequest

import kotlinx.serialization.Serializable

/**
 * Common request body holding the device, app, user, ext and request objects.
 * Only [device] is required; [ext] and [request] can be replaced after creation.
 */
@Serializable
data class CommonRequestBody (
    val device: DeviceInfo,
    val app: AppInfo? = null,
    val user: UserInfo? = null,
    var ext:ExtInfo? = null,
    var request:RequestInfo? = null

)

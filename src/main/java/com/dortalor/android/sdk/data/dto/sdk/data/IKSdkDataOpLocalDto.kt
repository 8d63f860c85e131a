package com.dortalor.android.sdk.data.dto.sdk.data

/**
 * The app-open config kept on the device, with the date until which it holds.
 */
class IKSdkDataOpLocalDto @JvmOverloads constructor(
    var idAuto: Int = 0,
    var validDate: String? = null
) : IKSdkBaseDto()

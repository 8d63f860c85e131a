package com.dortalor.android.sdk.data.dto.sdk.data

/**
 * The SDK config of the banner format.
 */
class IKSdkBannerDto @JvmOverloads constructor(var idAuto: Int = 0) : IKSdkBaseDto()

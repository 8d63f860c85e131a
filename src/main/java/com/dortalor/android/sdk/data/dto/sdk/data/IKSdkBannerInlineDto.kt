package com.dortalor.android.sdk.data.dto.sdk.data

/**
 * The SDK config of the inline banner format.
 */
class IKSdkBannerInlineDto @JvmOverloads constructor(var idAuto: Int = 0) : IKSdkBaseDto()

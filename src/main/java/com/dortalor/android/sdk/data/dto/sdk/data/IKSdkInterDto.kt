package com.dortalor.android.sdk.data.dto.sdk.data

/**
 * The SDK config of the inter format.
 */
class IKSdkInterDto @JvmOverloads constructor(var idAuto: Int = 0) : IKSdkBaseDto()

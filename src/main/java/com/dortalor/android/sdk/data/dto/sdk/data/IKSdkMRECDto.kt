package com.dortalor.android.sdk.data.dto.sdk.data

/**
 * The SDK config of the MREC format.
 */
class IKSdkMRECDto @JvmOverloads constructor(var idAuto: Int = 0) : IKSdkBaseDto()

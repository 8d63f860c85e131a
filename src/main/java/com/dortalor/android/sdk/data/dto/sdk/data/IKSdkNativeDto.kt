package com.dortalor.android.sdk.data.dto.sdk.data

/**
 * The SDK config of the native format.
 */
class IKSdkNativeDto @JvmOverloads constructor(var idAuto: Int = 0) : IKSdkBaseDto()

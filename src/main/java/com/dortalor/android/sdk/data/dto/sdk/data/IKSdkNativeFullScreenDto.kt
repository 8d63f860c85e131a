package com.dortalor.android.sdk.data.dto.sdk.data

/**
 * The SDK config of the full-screen native format.
 */
class IKSdkNativeFullScreenDto @JvmOverloads constructor(var idAuto: Int = 0) : IKSdkBaseDto()

package com.dortalor.android.sdk.data.dto.sdk.data

/**
 * The SDK config of the open format.
 */
class IKSdkOpenDto @JvmOverloads constructor(var idAuto: Int = 0) : IKSdkBaseDto()

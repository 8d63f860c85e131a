package com.dortalor.android.sdk.data.dto.sdk.data

/**
 * The SDK config of the reward format.
 */
class IKSdkRewardDto @JvmOverloads constructor(var idAuto: Int = 0) : IKSdkBaseDto()

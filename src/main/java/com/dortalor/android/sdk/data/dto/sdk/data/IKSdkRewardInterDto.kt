package com.dortalor.android.sdk.data.dto.sdk.data

/**
 * The SDK config of the rewarded interstitial format.
 */
class IKSdkRewardInterDto @JvmOverloads constructor(var idAuto: Int = 0) : IKSdkBaseDto()

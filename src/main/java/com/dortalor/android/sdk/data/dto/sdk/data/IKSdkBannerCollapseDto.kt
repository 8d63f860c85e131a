package com.dortalor.android.sdk.data.dto.sdk.data

/**
 * The SDK config of the collapsible banner format.
 */
class IKSdkBannerCollapseDto @JvmOverloads constructor(var idAuto: Int = 0) : IKSdkBaseDto()

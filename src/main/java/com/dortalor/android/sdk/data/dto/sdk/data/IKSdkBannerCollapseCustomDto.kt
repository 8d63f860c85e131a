package com.dortalor.android.sdk.data.dto.sdk.data

/**
 * The SDK config of the custom collapsible banner format.
 */
class IKSdkBannerCollapseCustomDto @JvmOverloads constructor(var idAuto: Int = 0) : IKSdkBaseDto()

package com.dortalor.android.sdk.data.dto.pub

import com.applovin.mediation.MaxError
import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.google.android.gms.ads.AdError

/**
 * An ad load or show failure as the SDK reports it: the error code and message of the SDK
 * itself or of the ad network that failed.
 */
data class IKAdError(val code: Int, val message: String) {
    constructor(error: IKSdkErrorCode) : this(error.code, error.message)
    constructor(error: AdError) : this(error.code, error.message)
    constructor(error: MaxError) : this(error.code, error.message ?: "")
    constructor(error: PAGErrorModel) : this(error.errorCode, error.errorMessage ?: "")
}

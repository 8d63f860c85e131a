package com.dortalor.android.sdk.data.dto.pub

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

/**
 * A billing failure as the SDK reports it to the app.
 */
data class IKBillingError(val code: Int, val message: String) {
    constructor(error: IKSdkBillingErrorCode) : this(error.code, error.message)
}

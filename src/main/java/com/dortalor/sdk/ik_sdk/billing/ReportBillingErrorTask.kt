/*
 * Coroutine block that, when launched, passes one billing error code to the event listener's
 * onPurchaseError and ignores the scope.
 */
package com.dortalor.sdk.ik_sdk.billing

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import kotlinx.coroutines.CoroutineScope

class ReportBillingErrorTask(
    private val listener: PurchaseEventListener,
    private val errorCode: IKSdkBillingErrorCode
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        listener.onPurchaseError(errorCode)
    }
}

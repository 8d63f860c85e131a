/*
 * Finds purchased packages tied to billing details whose end date has passed. For each expired
 * detail, every in-app id is looked up in the in-app cache and every subscription id in the
 * subscription cache. A typed package is added when the stored purchase's order id equals the
 * detail's. Matches go into the supplied list, which is also the return value.
 */
package com.dortalor.sdk.ik_sdk.billing

import com.dortalor.android.sdk.data.dto.pub.SdkIapPackageDto
import com.dortalor.android.sdk.data.dto.sdk.data.UserBillingDetail
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Collects the in-app and subscription packages whose purchase order id
 * matches a billing detail that has already ended.
 */
class ExpiredSubscriptionScanner(
    private val details: List<UserBillingDetail>,
    private val resultPackages: ArrayList<SdkIapPackageDto>,
    private val dateFormat: SimpleDateFormat,
    private val inAppIds: ArrayList<String>,
    private val subIds: ArrayList<String>,
    private val billingManager: BillingManager,
) {
    /**
     * Matches are appended, so a list passed in non-empty keeps its entries, and an id matched by
     * two details appears twice.
     */
    suspend fun scan(): ArrayList<SdkIapPackageDto> {
        for (detail in details) {
            try {
                // Unparseable text throws and is caught below, while a null parse result skips the
                // detail.
                val expiryDate = dateFormat.parse(detail.endDate) ?: continue
                // An end date equal to the current instant counts as expired, since only a
                // strictly later date is skipped.
                if (!expiryDate.after(Date())) {
                    for (id in inAppIds) {
                        val billing = billingManager.billing
                        val orderId = if (billing != null) {
                            billing.queryPurchase(id, billing.inAppCache)?.purchaseData?.orderId
                        } else {
                            null
                        }
                        if (orderId == detail.orderId) {
                            resultPackages.add(SdkIapPackageDto(id, "inapp"))
                        }
                    }
                    for (id in subIds) {
                        val billing = billingManager.billing
                        val orderId = if (billing != null) {
                            billing.queryPurchase(id, billing.subsCache)?.purchaseData?.orderId
                        } else {
                            null
                        }
                        if (orderId == detail.orderId) {
                            resultPackages.add(SdkIapPackageDto(id, "subscription"))
                        }
                    }
                }
            } catch (_: Exception) {
                // A detail that fails to parse or query is skipped
            }
        }
        return resultPackages
    }
}

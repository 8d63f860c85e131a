/*
 * Decides whether one product ID belongs to a known subscription or in-app product and, on a
 * match, records a temporary purchase entry for it. load builds each ID list from three sources: a
 * list read only when PurchaseSyncer.getLoaded() is non-null, a PremiumChecker.fetch lookup, and a
 * JSON list from AdapterRegistry's adapter map. A match sets PurchaseSyncer's pending package and
 * state. The pending package is then saved as JSON under the key ik_temp_cache_purchase_history.
 */
package com.dortalor.sdk.ik_sdk.billing

import com.google.gson.Gson
import com.dortalor.android.sdk.data.dto.pub.IKProductType
import com.dortalor.android.sdk.data.dto.pub.SdkTempIapPackageDto
import com.dortalor.sdk.ik_sdk.startup.PremiumChecker
import com.dortalor.sdk.ik_sdk.startup2.AdapterRegistry
import com.dortalor.sdk.ik_sdk.storage.SaveStringPairPref
import java.lang.reflect.Type

/**
 * Checks whether a product ID is one of the known subscription or in-app product IDs
 * and, if so, caches a temporary purchase record for it.
 *
 * @param productId The product ID to look up
 */
internal class PurchaseHistoryLoader(
    private val productId: String,
) {

    /**
     * Looks the product up in the subscription IDs first, then in the in-app IDs.
     * If a matching product is found, caches it.
     *
     * @return [Result.success] when the operation completes (regardless of whether package found),
     *         [Result.failure] on exception
     */
    suspend fun load(): Result<Unit> = runCatching {
        // Stays null unless a list contains the ID. The subscription lookup runs first and the
        // in-app lookup only runs when it found nothing, so an ID present in both is recorded as
        // SUBS.
        var result: SdkTempIapPackageDto? = null

        run {
            val subIds = ArrayList<String>()
            val current = PurchaseSyncer.getLoaded()
            // The first source is read only when PurchaseSyncer has a loaded value; otherwise the
            // list starts empty.
            val ids = if (current != null) com.ralrono.hi.b.a else null
            if (ids != null) {
                subIds.addAll(ids)
            }
            try {
                // If this fetch throws, the outer catch skips the rest of the block, including the
                // membership check. The ID then cannot match as a subscription even if the first
                // source held it.
                val present = PremiumChecker.fetch("sdk_other_product_id_sub")
                subIds.addAll(present)
                try {
                    // Errors while reading or parsing the other_sub_id entry are swallowed on
                    // their own, so the IDs already collected are still checked.
                    val other = AdapterRegistry.getAdapterMap().get("other_sub_id")
                    val other2 = other?.toString() ?: ""
                    val other3 = Gson().fromJson<MutableList<String>?>(
                        other2,
                        MutableList::class.java as Type
                    )
                    if (other3 != null) {
                        subIds.addAll(other3)
                    }
                } catch (ignored: Throwable) {
                    // ignored
                }
                val subIds2 = com.ralrono.vq.o.v0(subIds)
                // Membership is tested on the list returned by com.ralrono.vq.o.v0, not on subIds
                // itself.
                if (subIds2.contains(this.productId)) {
                    // The record pairs the ID with the SUBS type value and the current time in
                    // milliseconds.
                    result = SdkTempIapPackageDto(
                        this.productId,
                        IKProductType.SUBS.getValue(),
                        System.currentTimeMillis()
                    )
                }
            } catch (ignored: Throwable) {
                // ignored
            }
        }

        if (result == null) {
            run {
                val inappIds = ArrayList<String>()
                val current = PurchaseSyncer.getLoaded()
                // Unlike the subscription block, a missing second list is replaced here by an
                // empty one before being added.
                val pendingIds = (if (current != null) com.ralrono.hi.b.b else null) ?: ArrayList()
                inappIds.addAll(pendingIds)
                // Same structure as above: a failing fetch skips the in-app check entirely, while
                // a failing other_pur_id parse only drops that one source.
                try {
                    inappIds.addAll(
                        PremiumChecker.fetch("sdk_other_product_id_in_app")
                    )
                    try {
                        val other = AdapterRegistry.getAdapterMap().get("other_pur_id")
                        val other2 = other?.toString() ?: ""
                        val other3 = Gson().fromJson<MutableList<String>?>(
                            other2,
                            MutableList::class.java as Type
                        )
                        if (other3 != null) {
                            inappIds.addAll(other3)
                        }
                    } catch (ignored: Throwable) {
                        // ignored
                    }
                    val inappIds2 = com.ralrono.vq.o.v0(inappIds)
                    if (inappIds2.contains(this.productId)) {
                        result = SdkTempIapPackageDto(
                            this.productId,
                            IKProductType.INAPP.getValue(),
                            System.currentTimeMillis()
                        )
                    }
                } catch (ignored: Throwable) {
                    // ignored
                }
            }
        }

        // When nothing matched, load still ends as Result.success and nothing is cached or
        // changed.
        val pkg = result ?: return@runCatching

        PurchaseSyncer.setPendingPackage(pkg)
        // The pending state is reset to zero and false along with the new package.
        PurchaseSyncer.setPendingState(Pair(0L, false))
        // The JSON comes from getPendingPackage(), read back after the set call, rather than from
        // pkg directly.
        val packageJson = PurchaseSyncer.getGson().toJson(PurchaseSyncer.getPendingPackage())
        // Exceptions from this saving step propagate into runCatching and become Result.failure.
        // Exceptions inside the two lookups never reach here because they are caught there.
        com.ralrono.cu.c0.D(
            SaveStringPairPref("ik_temp_cache_purchase_history", packageJson, null),
            com.ralrono.ju.c.c
        )
        Unit
    }
}

/*
 * Keeps an in-memory map of purchases keyed by product id, guarded by a coroutine mutex, and
 * starts loading stored purchases as soon as it is built. Reads lock the mutex directly. Removal
 * is launched as a block on the main-thread scope, so the caller returns before the map changes.
 * Store and remove blocks that change the map launch a save, and persisted data uses keys built
 * from the cache name plus the given key.
 */
package com.dortalor.sdk.ik_sdk.billing

import android.content.Context
import android.text.TextUtils
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.billing.dto.SdkProductDetails
import com.dortalor.sdk.ik_sdk.startup.launchWithSupervisorJob
import com.dortalor.sdk.ik_sdk.storage.KeyUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import java.util.concurrent.ConcurrentHashMap

class PurchaseCache(context: Context, private val key: String) : BillingCacheBase(context) {

    internal val purchases = ConcurrentHashMap<String, PurchaseInfo>()
    internal var storedVersion: String = ""
    internal val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    internal val mutex: Mutex = Mutex()

    /** Loading is launched, not awaited; a reader that needs the stored purchases joins it. */
    internal val loading: Job = scope.launchWithSupervisorJob { loadPurchases() }

    @JvmField
    internal val productsCache = ConcurrentHashMap<String, Pair<Long, List<SdkProductDetails>>>()

    /**
     * Launches rather than awaits, so store and remove blocks that still hold the mutex return
     * without waiting for the save to finish.
     */
    internal fun scheduleSave() {
        scope.launchWithSupervisorJob { ScheduleSaveBlock(this@PurchaseCache).invoke(this) }
    }

    /**
     * Suspends until any store or remove block holding the mutex finishes, so the result reflects
     * that change.
     */
    suspend fun getPurchase(productId: String): PurchaseInfo? {
        val lock = this.mutex
        lock.lock(null)
        return try {
            this.purchases.get(productId)
        } finally {
            lock.unlock(null)
        }
    }

    fun removePurchase(productId: String) {
        scope.launchWithSupervisorJob { RemovePurchaseBlock(this@PurchaseCache, productId).invoke(this) }
    }

    suspend fun containsPurchase(productId: String): Boolean {
        val lock = this.mutex
        lock.lock(null)
        return try {
            this.purchases.containsKey(productId)
        } finally {
            lock.unlock(null)
        }
    }

    internal fun getStorageKey(): String {
        return KeyUtils.canonicalKey(getLocalCacheName() + key)
    }

    /**
     * Uses the same prefix as the storage key with ".version" appended, so the version is stored
     * under its own entry.
     */
    internal fun getVersionKey(): String {
        return KeyUtils.canonicalKey(getLocalCacheName() + key + ".version")
    }

    override fun toString(): String {
        return TextUtils.join(", ", purchases.keys)
    }
}

package com.dortalor.sdk.ik_sdk.billing

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.billing.dto.SdkProductDetails
import com.dortalor.android.sdk.data.dto.pub.IKBillingError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import com.dortalor.sdk.ik_sdk.listener.BillingCallback
import com.dortalor.sdk.ik_sdk.listener.ProductRequest
import com.dortalor.sdk.ik_sdk.storage.BillPrefs
import com.dortalor.sdk.ik_sdk.startup.launchWithSupervisorJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

/**
 * The SDK's billing processor over Play Billing's [BillingClient]: it connects (retrying with
 * backoff), restores owned purchases into the in-app and subscription caches, queries product
 * details, launches purchase flows, and verifies each purchase's signature against [publicKey]
 * before it is cached and reported to [listener].
 *
 * With no Play Store on the device the client never becomes ready: every request fails and the
 * caches keep only what was stored before.
 */
class BillingClientWrapper(
    context: Context,
    val publicKey: String?,
    @Volatile var listener: BillingCallback?,
) {
    val context: Context = context.applicationContext

    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    val inAppCache: PurchaseCache
    val subsCache: PurchaseCache

    /** The request of each purchase in flight, by product id. */
    val pendingRequests = ConcurrentHashMap<String, ProductRequest>()

    @Volatile
    var initialized: Boolean = false

    @Volatile
    var retryDelayMs: Long = RETRY_START_MS

    var client: BillingClient? = null
        private set

    private val connectionListener = object : BillingClientStateListener {
        override fun onBillingSetupFinished(result: BillingResult) {
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                retryDelayMs = RETRY_START_MS
                scope.launchWithSupervisorJob { BillingInitializer(this@BillingClientWrapper).run() }
            } else {
                reportError(mapResponseCode(result.responseCode), Throwable(result.debugMessage))
                if (isRetriable(result.responseCode)) {
                    retry(this)
                }
            }
        }

        override fun onBillingServiceDisconnected() {
            if (!isReady()) {
                retry(this)
            }
        }
    }

    /** Connects again after the current delay, which then doubles. */
    private fun retry(callback: BillingClientStateListener) {
        scope.launchWithSupervisorJob { RetryBackoffTask(this@BillingClientWrapper, callback).invoke(this) }
    }

    init {
        // The caches and the purchase payload live in the SDK's billing preferences.
        BillPrefs.INSTANCE.init(this.context)
        inAppCache = PurchaseCache(this.context, ".products.cache.v2_6")
        subsCache = PurchaseCache(this.context, ".subscriptions.cache.v2_6")
        client = BillingClient.newBuilder(this.context)
            .setListener(PurchasesUpdatedListener { result, purchases ->
                scope.launchWithSupervisorJob { purchasesUpdateHandler(result, purchases, this@BillingClientWrapper) }
            })
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
        connect()
    }

    fun isReady(): Boolean = client?.isReady == true

    /** Starts connecting to the store unless already connected. */
    fun connect() {
        if (!isReady()) {
            startConnection(connectionListener)
        }
    }

    fun startConnection(callback: BillingClientStateListener) {
        try {
            client?.startConnection(callback)
        } catch (e: Exception) {
            reportError(IKSdkBillingErrorCode.BILLING_ERROR_OTHER_ERROR, e)
        }
    }

    private val preferencesBaseKey: String
        get() = context.packageName + "_preferences"

    /** Key of the flag set once owned purchases were restored. */
    fun storageKey(): String = "$preferencesBaseKey.products.restored.v2_6"

    /** Key of the "type:productId" payload of the purchase in flight. */
    fun pendingPurchaseKey(): String = "$preferencesBaseKey.purchase.last.v2_6"

    /** Saves the payload of the purchase in flight, or clears it with null. */
    fun storeKey(value: String?) {
        if (value == null) {
            BillPrefs.remove(pendingPurchaseKey())
        } else {
            BillPrefs.putString(pendingPurchaseKey(), value)
        }
    }

    /** A new request for a product ends any earlier one still waiting for it. */
    fun prepareProduct(productId: String) {
        clearPendingPurchase(productId)
    }

    fun reportError(error: IKSdkBillingErrorCode, throwable: Throwable?) {
        listener?.onBillingError(error, throwable)
    }

    /** Reports a failed purchase update and ends every purchase request waiting on it. */
    fun notifyError(error: IKSdkBillingErrorCode, throwable: Throwable?) {
        reportError(error, throwable)
        for (productId in pendingRequests.keys.toList()) {
            pendingRequests.remove(productId)?.onPurchaseError(productId, error)
        }
    }

    /** Owned purchases of one type: the cache is replaced by what the store holds. */
    fun queryPurchases(type: String, cache: PurchaseCache, listener: PurchaseCallback?) {
        val billingClient = client
        if (billingClient == null || !isReady()) {
            connect()
            listener?.onPurchaseError(IKSdkBillingErrorCode.BILLING_ERROR_INITIALIZE_PURCHASE)
            return
        }
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(type).build()
        ) { result, purchases ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                scope.launchWithSupervisorJob {
                    val owned = HashMap<String, PurchaseInfo>()
                    for (purchase in purchases) {
                        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) continue
                        val json = purchase.originalJson
                        if (TextUtils.isEmpty(json)) continue
                        val productId = runCatching { JSONObject(json).getString("productId") }.getOrNull() ?: continue
                        if (!isSignatureValid(productId, json, purchase.signature)) continue
                        owned[productId] = PurchaseInfo(json, purchase.signature, type)
                    }
                    for (productId in cache.purchases.keys.toList()) {
                        if (!owned.containsKey(productId)) cache.removePurchase(productId)
                    }
                    for ((productId, info) in owned) {
                        StorePurchaseTask(cache, productId, info).invoke(this)
                    }
                    deliverSuccess(null, listener)
                }
            } else {
                deliverError(mapResponseCode(result.responseCode), listener)
            }
        }
    }

    /** Owned in-app purchases, then owned subscriptions. */
    fun refreshPurchases(listener: PurchaseCallback?) {
        queryPurchases(
            BillingClient.ProductType.INAPP,
            inAppCache,
            SubsPurchaseCallback(this, DelegatingPurchaseForwarder(this, listener), PurchaseForwarder(this, listener))
        )
    }

    fun deliverSuccess(info: PurchaseInfo?, listener: PurchaseCallback?) {
        listener?.onPurchaseSuccess(info)
    }

    fun deliverError(error: IKSdkBillingErrorCode, listener: PurchaseCallback?) {
        listener?.onPurchaseError(error)
    }

    /** A bought purchase is acknowledged, then verified and cached. */
    fun handlePurchase(purchase: Purchase) {
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return
        val billingClient = client
        if (purchase.isAcknowledged || billingClient == null) {
            scope.launchWithSupervisorJob { verifyPurchaseCoroutine(purchase) }
            return
        }
        billingClient.acknowledgePurchase(
            AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        ) { result ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                scope.launchWithSupervisorJob { verifyPurchaseCoroutine(purchase) }
            } else {
                reportError(mapResponseCode(result.responseCode), Throwable(result.debugMessage))
            }
        }
    }

    /** Tells the listener and the product's request that the product was bought. */
    suspend fun dispatchPurchaseSuccess(productId: String, info: PurchaseInfo, request: ProductRequest?) {
        PurchaseSuccessNotifier(this, productId, info, request).invoke(scope)
    }

    /** Confirms with the store that the product is owned before its success is reported. */
    fun verifyPurchase(productId: String, callback: PurchaseCallback) {
        refreshPurchases(object : PurchaseCallback {
            override fun onPurchaseSuccess(info: PurchaseInfo?) {
                scope.launchWithSupervisorJob {
                    val owned = inAppCache.getPurchase(productId) ?: subsCache.getPurchase(productId)
                    if (owned != null) {
                        callback.onPurchaseSuccess(owned)
                    } else {
                        callback.onPurchaseError(IKSdkBillingErrorCode.BILLING_PRODUCT_NOT_FOUND)
                    }
                }
            }

            override fun onPurchaseError(error: IKSdkBillingErrorCode) {
                callback.onPurchaseError(error)
            }
        })
    }

    /**
     * The store says the product is already owned: owned purchases are loaded again and the
     * request hears of the stored purchase, or of an error when none is stored.
     */
    suspend fun tryFetchDetails(productId: String, request: ProductRequest?) {
        val owned = getPurchaseInfo(productId, inAppCache) ?: getPurchaseInfo(productId, subsCache)
        if (owned != null) {
            listener?.onProductPurchased(productId, owned)
            request?.onPurchaseSuccess(owned, productId)
            return
        }
        refreshPurchases(object : PurchaseCallback {
            override fun onPurchaseSuccess(info: PurchaseInfo?) {
                scope.launchWithSupervisorJob {
                    val restored = getPurchaseInfo(productId, inAppCache) ?: getPurchaseInfo(productId, subsCache)
                    if (restored != null) {
                        listener?.onProductPurchased(productId, restored)
                        request?.onPurchaseSuccess(restored, productId)
                    } else {
                        request?.onPurchaseError(productId, IKSdkBillingErrorCode.BILLING_ERROR_OTHER_ERROR)
                    }
                }
            }

            override fun onPurchaseError(error: IKSdkBillingErrorCode) {
                request?.onPurchaseError(productId, error)
            }
        })
    }

    suspend fun getPurchaseInfo(productId: String, cache: PurchaseCache): PurchaseInfo? =
        cache.getPurchase(productId)

    /** Product details of one type from the store, as the SDK's details. */
    fun queryDetails(productId: String, productType: String, listener: ProductDetailsListener) {
        val billingClient = client
        if (billingClient == null || !isReady()) {
            connect()
            listener.onDetailsError(IKBillingError(IKSdkBillingErrorCode.BILLING_ERROR_INITIALIZE_PURCHASE))
            return
        }
        try {
            val params = QueryProductDetailsParams.newBuilder()
                .setProductList(
                    listOf(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(productId)
                            .setProductType(productType)
                            .build()
                    )
                )
                .build()
            billingClient.queryProductDetailsAsync(params) { result, detailsResult ->
                val details = detailsResult.productDetailsList
                if (result.responseCode == BillingClient.BillingResponseCode.OK && details.isNotEmpty()) {
                    listener.onDetailsLoaded(details.map { SdkProductDetails.from(it) })
                } else if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    listener.onDetailsError(IKBillingError(IKSdkBillingErrorCode.BILLING_PRODUCT_NOT_FOUND))
                } else {
                    listener.onDetailsError(IKBillingError(mapResponseCode(result.responseCode)))
                }
            }
        } catch (e: Exception) {
            reportError(IKSdkBillingErrorCode.BILLING_ERROR_OTHER_ERROR, e)
            listener.onDetailsError(IKBillingError(IKSdkBillingErrorCode.BILLING_ERROR_OTHER_ERROR))
        }
    }

    /** Looks the product up, then launches its purchase flow; the request hears the outcome. */
    suspend fun purchase(activity: Activity, productId: String, productType: String, request: ProductRequest): Boolean =
        ProductDetailsQuery(this, productId, productType, request, activity).invoke()

    companion object {
        const val RETRY_START_MS = 1000L

        @JvmStatic
        fun mapResponseCode(responseCode: Int): IKSdkBillingErrorCode = when (responseCode) {
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> IKSdkBillingErrorCode.BILLING_PRODUCT_NOT_FOUND
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> IKSdkBillingErrorCode.BILLING_ERROR_INITIALIZE_PURCHASE
            else -> IKSdkBillingErrorCode.BILLING_ERROR_OTHER_ERROR
        }

        private fun isRetriable(responseCode: Int): Boolean = when (responseCode) {
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
            BillingClient.BillingResponseCode.NETWORK_ERROR,
            BillingClient.BillingResponseCode.ERROR -> true
            else -> false
        }
    }
}

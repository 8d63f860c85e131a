/*
 * Routes the app's billing calls to one BillingClientWrapper held in the companion, created by the
 * first initBilling call. Until then, each call that needs it answers at once with an initialise
 * error, an unpaid result or false. Detail loads, purchases and re-checks run as supervised
 * coroutines in the wrapper's scope, so a failure there is only logged. Store events reach the app
 * through Dispatcher, which fans them out to the handlers, the billing listener and the pending
 * init callbacks. Ownership is read from the wrapper's subscription and in-app caches, and both a
 * callback re-check and a verified purchase set PremiumChecker.userPremium.
 */
package com.ralrono.hf

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.app.callbacks2.BillingResultCallback
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.billing.dto.SdkProductDetails
import com.dortalor.android.sdk.data.dto.pub.IKBillingError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import com.dortalor.pdf.reader.presentation.premium.billing.FailPurchase
import com.dortalor.pdf.reader.presentation.premium.billing.FailSubscribe
import com.dortalor.sdk.ik_sdk.ads.AdConfig2
import com.dortalor.sdk.ik_sdk.billing.BillingAvailability
import com.dortalor.sdk.ik_sdk.billing.BillingClientWrapper
import com.dortalor.sdk.ik_sdk.billing.ProductDetailsListener
import com.dortalor.sdk.ik_sdk.billing.ProductDetailsLoader
import com.dortalor.sdk.ik_sdk.billing.PurchaseCallback
import com.dortalor.sdk.ik_sdk.billing.PurchaseSyncTask
import com.dortalor.sdk.ik_sdk.listener.BillingCallback
import com.dortalor.sdk.ik_sdk.listener.ProductRequest
import com.dortalor.sdk.ik_sdk.startup.PremiumChecker
import com.dortalor.sdk.ik_sdk.startup.launchWithSupervisorJob
import com.pelveno.adapter.PurchaseListener
import com.pelveno.adapter.SubscribeListener
import kotlinx.coroutines.Dispatchers
import java.util.concurrent.CopyOnWriteArrayList
import com.dortalor.pdf.reader.presentation.premium.billing.BillingCallback as DetailsCallback

/**
 * The app's billing. One billing processor (the SDK's [BillingClientWrapper] over Play Billing)
 * serves the whole process, whichever instance is asked: it gives product prices, runs purchases
 * and subscriptions, and re-checks owned purchases.
 *
 * Every answer comes from the store. With no Play Store on the device nothing is ever bought and
 * every re-check answers unpaid; the purchases stored before are kept.
 */
class IKBilling {

    /**
     * Starts the billing processor once; [handler] hears its events and [onInitialized] runs when
     * the store connection is set up.
     */
    fun initBilling(context: Context, handler: BillingCallback?, onInitialized: () -> Unit) {
        // The same handler object is registered only once, however often initBilling is called.
        if (handler != null) {
            handlers.addIfAbsent(handler)
        }
        // Queued before the wrapper is checked, so Dispatcher.onBillingInitialized can run it if
        // the connection comes up later.
        initListeners.add(onInitialized)
        // The lock on the companion makes concurrent first calls share one wrapper. Later calls
        // keep the first wrapper and its context, and the context they pass is ignored.
        val billing = synchronized(Companion) {
            wrapper ?: BillingClientWrapper(context, AdConfig2.getPublicKey(), Dispatcher).also {
                wrapper = it
                appContext = context.applicationContext
            }
        }
        // Already connected: the callback is taken off the queue and run at once instead of
        // waiting for Dispatcher.
        if (billing.initialized) {
            initListeners.remove(onInitialized)
            onInitialized()
        }
    }

    /** [listener] runs each time the store connection is set up. */
    fun setBillingListener(listener: () -> Unit) {
        // Only one listener is kept in the companion, so a later call from any instance replaces
        // it.
        billingListener = listener
    }

    /** Whether the Play billing service is installed on this device. */
    fun isIabServiceAvailable(context: Context): Boolean = BillingAvailability.isBillingAvailable(context)

    fun getPurchaseDetail(iapId: String, result: BillingResultListener<SdkProductDetails>) {
        // Success carries iapId and the first details the store returns, or null when the list is
        // empty or null.
        loadDetails(BillingClient.ProductType.INAPP, iapId, listenerFor(iapId, result))
    }

    fun getPurchaseDetail(iapId: String, result: DetailsCallback) {
        // The callback gets true with the first details, or false with null on an error or an
        // empty list.
        loadDetails(BillingClient.ProductType.INAPP, iapId, callbackFor(result))
    }

    fun getSubscriptionDetail(iapId: String, result: BillingResultListener<SdkProductDetails>) {
        loadDetails(BillingClient.ProductType.SUBS, iapId, listenerFor(iapId, result))
    }

    fun getSubscriptionDetail(iapId: String, result: DetailsCallback) {
        loadDetails(BillingClient.ProductType.SUBS, iapId, callbackFor(result))
    }

    /** Buys a one-time product; [onSuccess] runs once the purchase is verified. */
    fun purchase(activity: Activity, iapId: String, onSuccess: () -> Unit) {
        // Errors are dropped, so onSuccess is the only outcome this caller ever hears.
        buy(activity, iapId, BillingClient.ProductType.INAPP, object : ProductRequest {
            override fun onPurchaseSuccess(info: PurchaseInfo?, productId: String) = onSuccess()

            override fun onPurchaseError(productId: String?, error: IKSdkBillingErrorCode) {}
        })
    }

    fun purchase(activity: Activity, iapId: String, listener: PurchaseListener) {
        buy(activity, iapId, BillingClient.ProductType.INAPP, object : ProductRequest {
            override fun onPurchaseSuccess(info: PurchaseInfo?, productId: String) = listener.onPurchaseCompleted()

            // A null product id from the wrapper falls back to iapId, so FailPurchase always names
            // a product.
            override fun onPurchaseError(productId: String?, error: IKSdkBillingErrorCode) =
                listener.onPurchaseFailed(FailPurchase(productId ?: iapId, IKBillingError(error)))
        })
    }

    /** Buys a subscription; [onSuccess] runs once the purchase is verified. */
    fun subscribe(activity: Activity, iapId: String, onSuccess: () -> Unit) {
        // As with the lambda purchase, errors are dropped here.
        buy(activity, iapId, BillingClient.ProductType.SUBS, object : ProductRequest {
            override fun onPurchaseSuccess(info: PurchaseInfo?, productId: String) = onSuccess()

            override fun onPurchaseError(productId: String?, error: IKSdkBillingErrorCode) {}
        })
    }

    fun subscribe(activity: Activity, iapId: String, listener: SubscribeListener) {
        buy(activity, iapId, BillingClient.ProductType.SUBS, object : ProductRequest {
            override fun onPurchaseSuccess(info: PurchaseInfo?, productId: String) = listener.onSubscribeCompleted()

            override fun onPurchaseError(productId: String?, error: IKSdkBillingErrorCode) =
                listener.onSubscribeFailed(FailSubscribe(productId ?: iapId, IKBillingError(error)))
        })
    }

    /**
     * Loads owned purchases from the store again: success when one is owned, fail when none is or
     * when the store can't be reached.
     */
    fun reCheckIAP(listener: BillingResultCallback) {
        // A null result covers no purchase, no wrapper and a store error alike, so all three end
        // in onBillingFail.
        recheck { owned ->
            if (owned != null) listener.onBillingSuccess() else listener.onBillingFail()
        }
    }

    /** As above; success carries the owned product's id, "" when none is owned. */
    fun reCheckIAP(listener: BillingResultListener<Any?>) {
        // Unlike the callback overload, this path leaves PremiumChecker.userPremium untouched.
        val billing = wrapper
        if (billing == null) {
            listener.onError(IllegalStateException(IKSdkBillingErrorCode.BILLING_ERROR_INITIALIZE_PURCHASE.message))
            return
        }
        billing.refreshPurchases(object : PurchaseCallback {
            override fun onPurchaseSuccess(info: PurchaseInfo?) {
                // Reading ownership suspends on the caches' loading jobs, so it is launched in the
                // wrapper's scope rather than run inside the plain callback.
                billing.scope.launchWithSupervisorJob {
                    val owned = ownedPurchase(billing)
                    listener.onSuccess(owned?.first ?: "", owned?.second)
                }
            }

            override fun onPurchaseError(error: IKSdkBillingErrorCode) {
                listener.onError(IllegalStateException(error.message))
            }
        })
    }

    /**
     * The wrapper reloads purchases, then the first owned one decides the result; null means none
     * owned, no wrapper yet, or a store error.
     */
    private fun recheck(done: (Pair<String, PurchaseInfo>?) -> Unit) {
        val billing = wrapper
        if (billing == null) {
            done(null)
            return
        }
        billing.refreshPurchases(object : PurchaseCallback {
            override fun onPurchaseSuccess(info: PurchaseInfo?) {
                billing.scope.launchWithSupervisorJob {
                    val owned = ownedPurchase(billing)
                    // The flag follows the store after each successful refresh, so it also turns
                    // false once no purchase remains.
                    PremiumChecker.userPremium = owned != null
                    done(owned)
                }
            }

            // A store error leaves the premium flag as it was.
            override fun onPurchaseError(error: IKSdkBillingErrorCode) = done(null)
        })
    }

    private fun loadDetails(productType: String, productId: String, listener: ProductDetailsListener) {
        val billing = wrapper
        if (billing == null) {
            listener.onDetailsError(IKBillingError(IKSdkBillingErrorCode.BILLING_ERROR_INITIALIZE_PURCHASE))
            return
        }
        billing.scope.launchWithSupervisorJob {
            ProductDetailsLoader(productType, billing, listener, productId).load()
        }
    }

    private fun buy(activity: Activity, productId: String, productType: String, request: ProductRequest) {
        val billing = wrapper
        if (billing == null) {
            request.onPurchaseError(productId, IKSdkBillingErrorCode.BILLING_ERROR_INITIALIZE_PURCHASE)
            return
        }
        // The request is handed to the wrapper, which reports the purchase outcome to it.
        billing.scope.launchWithSupervisorJob {
            billing.purchase(activity, productId, productType, request)
        }
    }

    private fun listenerFor(iapId: String, result: BillingResultListener<SdkProductDetails>) =
        object : ProductDetailsListener {
            override fun onDetailsLoaded(details: List<SdkProductDetails>?) =
                result.onSuccess(iapId, details?.firstOrNull())

            override fun onDetailsError(error: IKBillingError) =
                result.onError(IllegalStateException(error.message))
        }

    private fun callbackFor(result: DetailsCallback) = object : ProductDetailsListener {
        override fun onDetailsLoaded(details: List<SdkProductDetails>?) {
            val first = details?.firstOrNull()
            result.onResult(first != null, first)
        }

        override fun onDetailsError(error: IKBillingError) = result.onResult(false, null)
    }

    companion object {
        @Volatile
        private var wrapper: BillingClientWrapper? = null

        @Volatile
        private var appContext: Context? = null

        @Volatile
        private var billingListener: (() -> Unit)? = null

        /**
         * Copy-on-write lists let Dispatcher iterate over a snapshot while other threads add or
         * remove entries.
         */
        private val handlers = CopyOnWriteArrayList<BillingCallback>()
        /**
         * Init callbacks waiting for a connection; Dispatcher removes each one as it runs it.
         */
        private val initListeners = CopyOnWriteArrayList<() -> Unit>()

        /** Whether a verified purchase is stored, in-app or subscription. */
        @JvmStatic
        suspend fun isUserIAPAvailable(): Boolean {
            // No wrapper yet means no purchase is known, so the answer is false.
            val billing = wrapper ?: return false
            return ownedPurchase(billing) != null
        }

        /**
         * Subscriptions are searched before in-app products, and within a cache the first key with
         * stored info wins. Example: subs keys with no info and an in-app "pro" with info give
         * ("pro", info).
         */
        private suspend fun ownedPurchase(billing: BillingClientWrapper): Pair<String, PurchaseInfo>? {
            for (cache in listOf(billing.subsCache, billing.inAppCache)) {
                // Suspends until the cache's loading job completes before its purchases are read.
                cache.loading.join()
                // The keys are copied first, so the loop walks a fixed list even if purchases
                // changes meanwhile.
                for (productId in cache.purchases.keys.toList()) {
                    val info = cache.getPurchase(productId) ?: continue
                    return productId to info
                }
            }
            return null
        }

        /** Fans the processor's events out to the app's handlers and listeners. */
        private object Dispatcher : BillingCallback {
            /**
             * Each callback is removed before it runs, so a later connection doesn't run it again;
             * removing inside the loop works because the iterator is a snapshot.
             */
            override fun onBillingInitialized() {
                for (listener in initListeners) {
                    initListeners.remove(listener)
                    listener()
                }
                // Unlike the queued init callbacks, the billing listener and the handlers hear
                // every connection.
                billingListener?.invoke()
                handlers.forEach { it.onBillingInitialized() }
            }

            override fun onPurchaseHistoryRestored() {
                handlers.forEach { it.onPurchaseHistoryRestored() }
            }

            /** A verified purchase: the user is premium and the purchase is reported. */
            override fun onProductPurchased(productId: String, info: PurchaseInfo?) {
                // Set before the handlers are told, so they already see the user as premium.
                PremiumChecker.userPremium = true
                val billing = wrapper
                val context = appContext
                // Without a wrapper or a context the purchase isn't synced, but the handlers are
                // still told.
                if (billing != null && context != null) {
                    // The sync runs on the IO dispatcher, supervised so that a failure is only
                    // logged.
                    billing.scope.launchWithSupervisorJob(Dispatchers.IO) {
                        PurchaseSyncTask(context, productId, info, null).invoke(this)
                    }
                }
                handlers.forEach { it.onProductPurchased(productId, info) }
            }

            override fun onBillingError(error: IKSdkBillingErrorCode, throwable: Throwable?) {
                handlers.forEach { it.onBillingError(error, throwable) }
            }

            override fun onBillingDataSave(result: Boolean) {
                handlers.forEach { it.onBillingDataSave(result) }
            }
        }
    }
}

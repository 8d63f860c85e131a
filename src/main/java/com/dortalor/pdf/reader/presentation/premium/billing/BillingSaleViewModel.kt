/*
 * Drives a single sale offer screen by keeping one BillingModel in a state flow, seeded with a
 * fixed yearly subscription. On creation it may replace that model from the remote IAP config,
 * then asks IKBilling for the product's price and writes the result back into the same model.
 * startPayment checks billing availability, then subscribes or purchases depending on the model's
 * typePackage. Billing outcomes update the stored premium preference and are sent as events
 * through the shared EventChannel, which eventFlow narrows to BillingEvent.
 */
package com.dortalor.pdf.reader.presentation.premium.billing

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dortalor.android.sdk.billing.dto.SdkProductDetails
import com.dortalor.global.data.datasource.local.data_store.DataStorePrefsImpl
import com.dortalor.pdf.reader.base.EventChannel
import com.pelveno.adapter.PurchaseListener
import com.pelveno.adapter.SubscribeListener
import com.billing.hi.BillingEvent
import com.billing.hi.PurchaseSuccess
import com.billing.hi.BillingSaleUiState
import com.sybelix.billing.IabUnavailableEvent
import com.ralrono.preferences.PreferenceKeys
import com.ralrono.preferences.SettingsMarker
import com.app.remoteconfig2.ConfigPackageIapInAppData
import com.app.remoteconfig2.PackageIapInAppConfig
import com.app.remoteconfig2.PackageIapItem
import com.ralrono.hf.IKBilling
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class BillingSaleViewModel @Inject constructor(
    private val dataStorePrefs: SettingsMarker,
    private val eventChannel: EventChannel,
    private val ikBilling: IKBilling
) : ViewModel() {

    /**
     * The seed model is what the screen shows until the remote config and price lookups complete,
     * and it supplies the fallback values for any null config fields.
     */
    private val _billingSaleUiState = MutableStateFlow(
        BillingSaleUiState(
            BillingModel.create(
                "0",
                "sub_yearly_25_99_none_trial",
                "25.99$",
                false,
                "Yearly 6.99$",
                true,
                0.499,
                25.99,
            )
        )
    )
    val billingSaleUiState = _billingSaleUiState

    init {
        // Starts the asynchronous chain of config override followed by the price lookup, so the
        // state may change after construction.
        initializeBillingPackages()
    }

    /**
     * Each nullable config field falls back to the current model's value; for example, a null
     * orderId keeps the current productId. The other arguments are fixed literals and are not read
     * from the config item.
     */
    private fun convertToBillingModel(
        packageItem: PackageIapItem,
        currentBillingModel: BillingModel
    ): BillingModel {
        return BillingModel(
            packageItem.format ?: currentBillingModel.id,
            packageItem.orderId ?: currentBillingModel.productId,
            "25.99S",
            1.0,
            packageItem.titleFreeTrial ?: currentBillingModel.description,
            packageItem.nameButton ?: currentBillingModel.title,
            packageItem.freeTrial ?: currentBillingModel.isTrial,
            0
        )
    }

    private fun getPrice(item: BillingModel) {
        // Only "sub" and "pur" start a lookup, and any other typePackage leaves the seeded price
        // untouched. The year flag is set when the model id is listed in
        // BillingViewModel.LIST_YEAR_PACKAGE_ID.
        when (item.typePackage) {
            "sub" -> getPriceSubscribe(
                item.productId,
                isYearPackage = BillingViewModel.LIST_YEAR_PACKAGE_ID.contains(item.id)
            )

            "pur" -> getPricePurchase(
                item.productId,
                isYearPackage = BillingViewModel.LIST_YEAR_PACKAGE_ID.contains(item.id)
            )

        }
    }

    fun getPricePeerWeek(productDetails: SdkProductDetails, isYearPackage: Boolean = false): Double {
        val weekMore =
            if (isYearPackage) 52f
            else 1f

        // For a year package the value is divided by 52, so 25.99 gives about 0.4998, and for any
        // other package the full value is returned. The !! throws if priceValue is null.
        return productDetails.priceValue!! / weekMore
    }

    private fun getPricePurchase(productId: String, isYearPackage: Boolean = false) {
        ikBilling.getPurchaseDetail(
            productId,
            object : BillingCallback {
                private val viewModel = this@BillingSaleViewModel

                override fun onResult(
                    success: Boolean,
                    result: SdkProductDetails?
                ) {
                    // A failed lookup is ignored, so the previous price stays in the state. On
                    // success, result and its priceValue must be non-null or the !! throws, and
                    // the currency is always written as "$".
                    if (success) {
                        val pricePerWeek = viewModel.getPricePeerWeek(result!!, isYearPackage)
                        val price = "${result!!.price}"
                        viewModel.updatePackagePrice(
                            productId = productId,
                            price = price,
                            pricePerWeek = pricePerWeek,
                            currency = "$",
                            priceValue = result.priceValue!!
                        )
                    }
                }
            }
        )
    }

    private fun getPriceSubscribe(productId: String, isYearPackage: Boolean = false) {
        // This mirrors getPricePurchase but queries subscription details instead of one-time
        // purchase details.
        ikBilling.getSubscriptionDetail(productId, object : BillingCallback {
            private val viewModel = this@BillingSaleViewModel

            override fun onResult(
                success: Boolean,
                result: SdkProductDetails?
            ) {
                if (success) {
                    val pricePerWeek = viewModel.getPricePeerWeek(result!!, isYearPackage)
                    val price = "${result!!.price}"
                    viewModel.updatePackagePrice(
                        productId = productId,
                        price = price,
                        pricePerWeek = pricePerWeek,
                        currency = "$",
                        priceValue = result.priceValue!!
                    )
                }
            }
        })
    }

    private fun initializeBillingPackages() {
        viewModelScope.launch {
            // The override must finish first, because retrieveAllPrices reads the model's
            // productId and should see the configured product rather than the seed.
            overrideFromRemoteConfig()

            retrieveAllPrices()
        }
    }

    private suspend fun overrideFromRemoteConfig() {
        val packageIapData = PackageIapInAppConfig.INSTANCE.getRemoteConfig()

        // The gate checks iapIntro, but the parsing step reads iapSale, so an empty iapIntro skips
        // the override even when sale items exist.
        if (packageIapData.iapIntro.isNotEmpty()) {
            parseFirebaseRemoteConfig(packageIapData)
        }
    }

    private fun parseFirebaseRemoteConfig(packageIapData: ConfigPackageIapInAppData) {
        // Apply the first sale item at position "pos1" that has an order id
        val inAppPopup = packageIapData.iapSale.find {
            it.param == "pos1" && !it.orderId.isNullOrEmpty()
        }

        if (inAppPopup != null) {
            // update retries its lambda if the state changes concurrently, so the conversion is
            // always based on the latest model.
            _billingSaleUiState.update { currentState ->
                val updatedPackageBilling =
                    convertToBillingModel(inAppPopup, currentState.saleModel)
                currentState.copy(saleModel = updatedPackageBilling)
            }
        }
    }

    private fun purchase(activity: Activity, item: BillingModel) {
        // A completed purchase stores premium as true, and a failed one stores it as false; each
        // outcome also emits its matching event.
        ikBilling.purchase(activity, item.productId, object : PurchaseListener {
            private val viewModel = this@BillingSaleViewModel

            override fun onPurchaseCompleted() {
                viewModel.updateIAPState(true)
                viewModel.sendBillingEvent(PurchaseSuccess())
            }

            override fun onPurchaseFailed(failPurchase: FailPurchase) {
                viewModel.updateIAPState(false)
                viewModel.sendBillingEvent(BillingPurchaseFailEvent(failePurcharse = failPurchase))
            }
        })
    }

    private fun retrieveAllPrices() {
        // This reads the model at call time, so it picks up any override already applied.
        val packageItem = _billingSaleUiState.value.saleModel

        getPrice(packageItem)
    }

    fun sendBillingEvent(event: BillingEvent) {
        // Launching in viewModelScope lets billing callbacks send events without suspending,
        // though pending sends are cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            eventChannel.send(event = event)
        }
    }

    private fun subscribe(activity: Activity, item: BillingModel) {
        ikBilling.subscribe(activity, item.productId, object : SubscribeListener {
            private val viewModel = this@BillingSaleViewModel

            override fun onSubscribeCompleted() {
                viewModel.updateIAPState(true)
                viewModel.sendBillingEvent(PurchaseSuccess())
            }

            // A failed subscription only emits the failure event and leaves the stored premium
            // flag as it was.
            override fun onSubscribeFailed(failSubscribe: FailSubscribe) {
                viewModel.sendBillingEvent(BillingSubscriptionFailEvent(failSubscribe))
            }
        })
    }

    fun updateIAPState(isSubscribed: Boolean) {
        viewModelScope.launch {
            (dataStorePrefs as DataStorePrefsImpl).putPreference(PreferenceKeys.isUserPremiumKey, isSubscribed)
        }
    }

    fun updatePackagePrice(
        productId: String,
        price: String,
        pricePerWeek: Double,
        currency: String,
        priceValue: Double
    ) {
        // Only the four price fields are replaced, and the id, product and texts keep their
        // current values.
        _billingSaleUiState.update { currentState ->
            val updatedPackageBilling = currentState.saleModel.copy(
                price = price,
                pricePerWeek = pricePerWeek,
                currency = currency,
                priceValue = priceValue
            )
            currentState.copy(saleModel = updatedPackageBilling)
        }
    }

    /**
     * Each read of this property builds a new filtered flow over the channel's flow.
     */
    val eventFlow get() = eventChannel.getFlow().filterIsInstance<BillingEvent>()

    fun startPayment(activity: Activity) {
        val item = _billingSaleUiState.value.saleModel

        // When billing is unavailable, only IabUnavailableEvent is emitted and no purchase flow
        // starts.
        if (!ikBilling.isIabServiceAvailable(activity)) {
            sendBillingEvent(IabUnavailableEvent)
        } else {
            // Any typePackage other than "sub", including unknown values, goes down the one-time
            // purchase path.
            if (item.typePackage == "sub") {
                subscribe(activity, item)
            } else {
                purchase(activity, item)
            }
        }
    }
}

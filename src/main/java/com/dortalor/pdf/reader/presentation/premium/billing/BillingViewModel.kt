/*
 * Holds the paywall's package list as observable state, fills it with real store prices, and
 * starts the purchase for whichever package is selected. On creation it starts from two hardcoded
 * packages, a selected yearly one and a weekly trial. It may replace them with packages from
 * remote config, and only then asks the billing service for the prices of the resulting product
 * ids. Price replies, selection changes and remote overrides all write through the single
 * MutableStateFlow with update, matching packages by productId or id. A completed purchase or a
 * positive recheck stores the premium flag in preferences, while one-off UI events travel through
 * the shared EventChannel.
 */
package com.dortalor.pdf.reader.presentation.premium.billing

import android.app.Activity
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralrono.hf.IKBilling
import com.ralrono.preferences.PreferenceKeys
import com.ralrono.preferences.SettingsMarker
import com.billing.hi.BillingEvent
import com.ralrono.hf.BillingResultListener
import com.billing.hi.BillingUiState
import com.app.remoteconfig2.ConfigPackageIapInAppData
import com.app.remoteconfig2.PackageIapInAppConfig
import com.app.remoteconfig2.PackageIapItem
import com.dortalor.android.sdk.billing.dto.SdkProductDetails
import com.dortalor.global.data.datasource.local.data_store.DataStorePrefsImpl
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.base.EventChannel
import com.sybelix.billing.IabUnavailableEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The application context is used only to read the string resources for package titles.
 */
@HiltViewModel
class BillingViewModel @Inject constructor(
    private val dataStorePrefs: SettingsMarker,
    private val eventChannel: EventChannel,
    private val ikBilling: IKBilling,
    @ApplicationContext private val context: Context,
) : ViewModel() {

    companion object {
        const val TAG: String = "BillingViewModel"

        /**
         * These values are used only when a remote package has no current model at its position to
         * inherit from.
         */
        const val DEFAULT_PRICE: String = "26.99$"
        const val DEFAULT_PRICE_PER_WEEK = 0.499

        /**
         * Package ids treated as yearly: for these, getPricePeerWeek divides the store price by
         * 52, while every other id divides by 1.
         */
        @JvmField
        val LIST_YEAR_PACKAGE_ID = listOf(
            "yearly_none_trial",
            "year_trial"
        )

    }

    /**
     * Until store prices arrive, the UI shows these hardcoded prices, with the yearly entry
     * selected.
     */
    private val _billingUiState: MutableStateFlow<BillingUiState> = MutableStateFlow(
        BillingUiState(
            listOf(
                BillingModel.create(
                    id = "yearly_none_trial",
                    productId = "sub_yearly_29_99_none_trial",
                    price = "$29.99",
                    isTrial = false,
                    title = context.getString(R.string.yearly),
                    isSelected = true,
                    pricePerWeek = 0.567,
                    priceValue = 29.99
                ),
                BillingModel.create(
                    id = "weekly_trial",
                    productId = "sub_weekly_6_99_trial_3_day",
                    price = "$6.99",
                    isTrial = true,
                    title = context.getString(R.string.weekly),
                    isSelected = false,
                    priceValue = 6.99,
                    pricePerWeek = 6.99
                )
            ),
            false
        )
    )
    val billingUiState: StateFlow<BillingUiState> = _billingUiState.asStateFlow()

    /**
     * Builds a new filtered view over the shared event channel on each access, passing on only
     * BillingEvent instances and dropping other event types.
     */
    val eventFlow: Flow<BillingEvent>
        get() = eventChannel.getFlow().filterIsInstance<BillingEvent>()

    init {
        initializeBillingPackages()
    }

    /**
     * Applies package config from Firebase Remote Config if available, then retrieves current prices
     *
     * - Package config (id, productId, isTrial, title, description) - Firebase overrides hardcoded defaults
     * - Hardcoded config is kept if the Firebase config is empty or incomplete
     */
    private fun initializeBillingPackages() {
        // Both steps run in one coroutine, so the suspend override finishes before prices are
        // requested and retrieveAllPrices reads the already replaced list, querying the remote
        // product ids rather than the hardcoded ones.
        viewModelScope.launch {
            // Step 1: Override package config from Firebase Remote Config
            overrideFromRemoteConfig()
            // Step 2: Retrieve current prices from the billing service
            retrieveAllPrices()
        }
    }

    /**
     * Overrides package config (id, productId, isTrial, title, description) from Firebase Remote Config
     *
     * Keeps the hardcoded config if the Firebase config has no packages
     */
    private suspend fun overrideFromRemoteConfig() {
        val configRemote = PackageIapInAppConfig.INSTANCE.getRemoteConfig()

        // An empty intro list leaves the hardcoded packages in place, and prices are then fetched
        // for them.
        if (configRemote.iapIntro.isNotEmpty()) {
            parseFirebaseRemoteConfig(configRemote)
        }
    }

    /**
     * Parses Firebase Remote Config and overrides the package config
     *
     * Both the pos1 and pos2 packages are required, otherwise the current config is kept
     */
    private fun parseFirebaseRemoteConfig(configRemote: ConfigPackageIapInAppData) {
        // Find packages from Firebase config by position
        val firebasePackage1 = configRemote.iapIntro.find {
            // find returns the first match, so later duplicate pos1 entries are ignored, and an
            // entry with a null or empty orderId counts as absent.
            it.param == "pos1" && !it.orderId.isNullOrEmpty()
        }
        val firebasePackage2 = configRemote.iapIntro.find {
            it.param == "pos2" && !it.orderId.isNullOrEmpty()
        }


        // Override both packages if available in Firebase (Firebase wins)
        if (firebasePackage1 != null && firebasePackage2 != null) {
            // Both slots are rebuilt from the remote entries, each inheriting from the model
            // currently at the same index (pos1 from index 0, pos2 from index 1), and any packages
            // beyond two are dropped.
            _billingUiState.update { currentState ->
                // Replace the list with the pos1 and pos2 packages
                val package1 = convertToBillingModel(
                    firebaseItem = firebasePackage1,
                    currentBillingModel = currentState.listPackages.getOrNull(0)
                ).copy(isSelected = true) // Always select first package by default

                // pos2 keeps the isSelected value of the model it inherits, which is false for the
                // hardcoded weekly package, so after an override only pos1 is selected.
                val package2 = convertToBillingModel(
                    firebaseItem = firebasePackage2,
                    currentBillingModel = currentState.listPackages.getOrNull(1)
                )

                currentState.copy(
                    listPackages = listOf(package1, package2)
                )
            }
        }
    }

    /**
     * Converts Firebase PackageIapItem to BillingModel, falling back to existing model if fields are null
     */
    private fun convertToBillingModel(
        firebaseItem: PackageIapItem,
        currentBillingModel: BillingModel?
    ): BillingModel {
        // Use existing billing model as base if available, ensuring all fields are non-null
        return currentBillingModel?.copy(
            id = firebaseItem.format ?: currentBillingModel.id,
            productId = firebaseItem.orderId ?: currentBillingModel.productId,
            title = firebaseItem.nameButton ?: currentBillingModel.title,
            description = firebaseItem.titleFreeTrial ?: currentBillingModel.description,
            isTrial = firebaseItem.freeTrial ?: currentBillingModel.isTrial
        ) ?: BillingModel(
            // Fallback values for fields missing from the Firebase item
            id = firebaseItem.format ?: "yearly_none_trial",
            productId = firebaseItem.orderId ?: "year_trial",
            price = DEFAULT_PRICE,
            pricePerWeek = DEFAULT_PRICE_PER_WEEK,
            description = firebaseItem.titleFreeTrial ?: "",
            title = firebaseItem.nameButton ?: context.getString(R.string.yearly),
            isTrial = firebaseItem.freeTrial ?: false,
            0,
            isSelected = false,
        )
    }


    /**
     * Chooses the store query by typePackage: "sub" uses the subscription lookup, "pur" the
     * one-time purchase lookup, and any other value requests nothing, leaving the current price
     * shown.
     */
    private fun getPrice(billingModel: BillingModel) {
        when (billingModel.typePackage) {
            "sub" -> {
                val isYearPackage = LIST_YEAR_PACKAGE_ID.contains(billingModel.id)

                getPriceSubscribe(
                    productId = billingModel.productId,
                    isYearPackage = isYearPackage
                )
            }

            "pur" -> {
                val isYearPackage = LIST_YEAR_PACKAGE_ID.contains(billingModel.id)
                getPricePurchase(
                    productId = billingModel.productId,
                    isYearPackage = isYearPackage
                )
            }

            else -> {}
        }
    }

    private fun getPricePurchase(
        productId: String,
        isYearPackage: Boolean = false
    ) { 
        // The result arrives through a callback, and a null detail or an error leaves the
        // package's existing price untouched.
        ikBilling.getPurchaseDetail(
            iapId = productId,
            result = object : BillingResultListener<SdkProductDetails> {
                override fun onSuccess(id: String, value: SdkProductDetails?) {
                    value?.let {
                        updatePackagePrice(
                            productId = productId,
                            price = it.price,
                            pricePerWeek = getPricePeerWeek(value, isYearPackage),
                            currency = it.priceCurrencyCode,
                            priceValue = it.priceValue,
                        )
                    }
                }

                override fun onError(e: Exception?) {
                }
            }
        )
    }

    private fun getPriceSubscribe(
        productId: String,
        isYearPackage: Boolean = false
    ) {

        // Works the same way as getPricePurchase, but queries subscription details instead of
        // one-time purchase details.
        ikBilling.getSubscriptionDetail(
            iapId = productId,
            result = object : BillingResultListener<SdkProductDetails> {
                override fun onSuccess(id: String, value: SdkProductDetails?) {
                    value?.let {
                        updatePackagePrice(
                            productId = productId,
                            price = it.price,
                            pricePerWeek = getPricePeerWeek(value, isYearPackage),
                            currency = it.priceCurrencyCode,
                            priceValue = it.priceValue,
                        )
                    }
                }

                override fun onError(e: Exception?) {
                }
            }
        )
    }


    /**
     * Converts a store price to a weekly figure. Example: a yearly package with priceValue 29.99
     * gives 29.99 / 52 ≈ 0.577, while a non-yearly package returns priceValue unchanged, such as
     * 6.99.
     */
    fun getPricePeerWeek(
        productDetails: SdkProductDetails,
        isYearPackage: Boolean = false
    ): Double {
        val totalWeek = if (isYearPackage) 52f else 1f

        return productDetails.priceValue / totalWeek
    }

    /**
     * Updates price and pricePerWeek for a specific package by productId
     * Called when billing API returns fresh pricing data
     */
    fun updatePackagePrice(
        productId: String,
        price: String,
        pricePerWeek: Double,
        currency: String,
        priceValue: Double,
    ) {
        // Rewrites every package whose productId matches, or none if the id is unknown, and keeps
        // selection and other fields, so a late price reply cannot change which package is
        // selected.
        _billingUiState.update { currentState ->
            currentState.copy(
                listPackages = currentState.listPackages.map { billingModel ->
                    if (billingModel.productId == productId) {
                        billingModel.copy(
                            price = price,
                            pricePerWeek = pricePerWeek,
                            currency = currency,
                            priceValue = priceValue
                        )
                    } else {
                        billingModel
                    }
                }
            )
        }
    }


    /**
     * Checks billing availability first: without it, an IabUnavailableEvent is sent and no flow
     * starts. With no package selected, nothing happens and no event is sent. Any typePackage
     * other than "sub" goes through the one-time purchase path.
     */
    fun startPayment(
        activity: Activity
    ) {
        val selectedPackage = getSelectedPackage()
        val installedIAB = ikBilling.isIabServiceAvailable(activity)
        if (!installedIAB) {
            sendBillingEvent(IabUnavailableEvent)
            return
        }

        selectedPackage?.let {
            if (it.typePackage == "sub") {
                subscribe(activity, it)
            } else {
                purchase(activity, it)
            }
        }
    }

    private fun subscribe(
        activity: Activity,
        billingModel: BillingModel
    ) {
        // The trailing lambda runs when the subscription succeeds and marks the user premium in
        // preferences.
        ikBilling.subscribe(
            activity = activity,
            iapId = billingModel.productId,
        ) {
            updateIAPState(true)
        }
    }

    private fun purchase(
        activity: Activity,
        billingModel: BillingModel
    ) {
        // The trailing lambda runs when the purchase succeeds and marks the user premium in
        // preferences.
        ikBilling.purchase(
            activity = activity,
            iapId = billingModel.productId,
        ) {
            updateIAPState(true)
        }
    }

    /**
     * Returns the first package flagged as selected, or null if none is.
     */
    private fun getSelectedPackage(): BillingModel? {
        return _billingUiState.value.listPackages.find { billingModel ->
            billingModel.isSelected
        }
    }


    /**
     * Selection is by id, so every package sharing that id becomes selected, and isTrialSelected
     * follows the chosen package.
     */
    fun selectPackage(selectedPackage: BillingModel) {
        _billingUiState.update { currentState ->
            currentState.copy(
                listPackages = currentState.listPackages.map { billingModel ->
                    billingModel.copy(isSelected = billingModel.id == selectedPackage.id)
                },
                isTrialSelected = selectedPackage.isTrial
            )
        }
    }

    /**
     * Selects by trial flag instead of id. With the default list, true selects the weekly trial
     * and false the yearly package. If no package has the requested flag, none is selected and
     * startPayment does nothing.
     */
    fun setTrialEnabled(enabled: Boolean) {
        _billingUiState.update { currentState ->
            currentState.copy(
                listPackages = currentState.listPackages.map { billingModel ->
                    billingModel.copy(isSelected = billingModel.isTrial == enabled)
                },
                isTrialSelected = enabled
            )
        }
    }


    /**
     * The result comes from the selected package rather than from the isTrialSelected field of the
     * state, and is false when nothing is selected.
     */
    fun isTrialSelected(): Boolean {
        // Find the currently selected package
        return getSelectedPackage()?.isTrial ?: false

    }

    /**
     * Sends from viewModelScope so callers need not suspend, and the send is cancelled if the
     * ViewModel is cleared first.
     */
    fun sendBillingEvent(event: BillingEvent) {
        viewModelScope.launch {
            eventChannel.send(event)
        }
    }

    /**
     * The write requires the injected SettingsMarker to be a DataStorePrefsImpl, since
     * putPreference is reached only through that cast.
     */
    fun updateIAPState(isPurchased: Boolean) {
        viewModelScope.launch {
            (dataStorePrefs as DataStorePrefsImpl).putPreference(PreferenceKeys.isUserPremiumKey, isPurchased)
        }
    }

    /**
     * Only a success with a non-empty id sets the premium flag, while an empty id or an error
     * leaves the stored value as it is, so this call never clears premium.
     */
    fun reCheckIAP() {
        ikBilling.reCheckIAP(
            object : BillingResultListener<Any?> {
                override fun onSuccess(id: String, value: Any?) {
                    if (id.isNotEmpty()) {
                        // User has purchased = update state
                        updateIAPState(true)
                    }
                }

                override fun onError(e: Exception?) {
                }
            }
        )
    }

    /**
     * Requests prices for the packages present at call time, and the replies come back
     * asynchronously through updatePackagePrice.
     */
    private fun retrieveAllPrices() {
        _billingUiState.value.listPackages.forEach { packageModel ->
            getPrice(packageModel)
        }
    }


}

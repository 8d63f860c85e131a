/*
 * Copies remote config values into the view model and its preference store, one key after another.
 * Each key falls back to a default when it is missing from the map: home UI mode 1, banner shown,
 * and empty strings for the update version and both script configs. The home banner JSON is the
 * only value parsed here. It feeds the banner state flow and is stored only when it is not blank.
 */
package com.dortalor.pdf.reader.presentation.main

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dortalor.android.firebase_sdk.IKRmConfigValue
import com.app.result.valueOrDefault
import com.dortalor.pdf.reader.presentation.recent_favorite.BannerType
import com.app.result.Resource
import com.app.result.ResourceError
import com.app.result.ResourceSuccess
import com.ralrono.preferences.PreferenceKeys
import kotlinx.coroutines.flow.update

internal suspend fun MainViewModel.storeRemoteConfigValues(
    listRemoteConfig: HashMap<String, IKRmConfigValue>,
) {
    // store value main ui
    val numberHomeUI = listRemoteConfig["config_home_ui"]?.getLong() ?: 1L
    dataStorePrefs.putPreference(PreferenceKeys.mainViewModeKey, numberHomeUI)
    // Only mode 2 selects the second home layout; a stored 3, for example, still gives false.
    val isTestingMain2 = numberHomeUI == 2L
    setTestingMain2(isTestingMain2)

    // store value enable ads banner or hide
    val enableBannerI2P = listRemoteConfig["enable_banner_i2p"]?.getBoolean() ?: true
    setShowBannerI2P(enable = enableBannerI2P)

    // store value version update
    val versionUpdate = listRemoteConfig["force_update_default"]?.getString() ?: ""
    dataStorePrefs.putPreference(PreferenceKeys.updateAppKey, versionUpdate)

    // store value ads script config
    val numberAdsSplash = listRemoteConfig["config_script_ads_in_app"]?.getString() ?: ""
    dataStorePrefs.putPreference(PreferenceKeys.numberShowSplashAdsFromExternalKey, numberAdsSplash)

    // store value iap script config (read by the premium flow)
    val scriptIapInApp = listRemoteConfig["config_script_iap_in_app"]?.getString() ?: ""
    dataStorePrefs.putPreference(PreferenceKeys.configScriptIapInAppKey, scriptIapInApp)

    val stringDataBanner = listRemoteConfig["config_home_banner"]?.getString() ?: ""
    // A blank value leaves both the banner state and the stored banner string unchanged.
    if (stringDataBanner.isNotBlank()) {
        // parse the banner list, falling back to an empty list on failure
        val result: Resource<List<BannerType>> = try {
            val type = StoreRemoteConfigBannerTypeToken().type
            ResourceSuccess(Gson().fromJson<List<BannerType>>(stringDataBanner, type))
        } catch (e: Throwable) {
            ResourceError(e)
        }
        // Malformed JSON ends up in ResourceError, so the state becomes an empty list while the
        // raw string below is still stored.
        val listBanner = result.valueOrDefault(emptyList())

        _homeBannerState.update { listBanner }

        dataStorePrefs.putPreference(PreferenceKeys.configHomeBannerKey, stringDataBanner)
    }
}

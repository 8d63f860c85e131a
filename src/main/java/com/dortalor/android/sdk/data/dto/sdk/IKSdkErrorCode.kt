/*
 * Gives each reason an ad could not load or show a fixed numeric code and message, which
 * IKAdError's constructor copies into the error the app receives. The codes run from 1001 to 1022,
 * one per constant, with no gaps. That keeps them apart from IKSdkBillingErrorCode's 2001 to 2004.
 */
package com.dortalor.android.sdk.data.dto.sdk

/**
 * Why the SDK could not load or show an ad: a numeric code and a readable message.
 */
enum class IKSdkErrorCode(val code: Int, val message: String) {
    /**
     * Each code is stored in the constant itself, not taken from its ordinal. Reordering constants
     * therefore leaves the codes unchanged; a new reason needs its own unused code, such as 1023.
     */
    CONTEXT_NOT_VALID(1001, "Context is not valid"),
    USER_PREMIUM(1002, "User is premium"),
    NO_DATA_TO_LOAD_AD(1003, "No data to load ad"),
    NO_SCREEN_ID_AD(1004, "No ad configured for this screen"),
    NO_AD_FROM_SERVER(1005, "No ad from server"),
    READY_CURRENT_AD(1006, "An ad is ready"),
    NOT_VALID_ADS_TO_SHOW(1007, "No valid ad to show"),
    DISABLE_SHOW(1008, "Showing is disabled"),
    DISABLE_PRELOAD(1009, "Preloading is disabled"),
    AD_NETWORK_NULL(1010, "Ad network is null"),
    UNIT_AD_NOT_VALID(1011, "Ad unit is not valid"),
    NETWORK_AD_NOT_VALID_TO_LOAD(1012, "Ad network is not valid to load"),
    VIEW_GROUP_NULL(1013, "View group is null"),
    VIEW_GROUP_NOT_VISIBLE(1014, "View group is not visible"),
    AD_LAYOUT_NOT_SHOWN(1015, "Ad layout is not shown"),
    SHOWING_FAIL(1016, "Showing failed"),
    SHOW_ADS_FAST(1017, "Ads shown too fast"),
    OTHER_ADS_SHOWING(1018, "Another ad is showing"),
    LOAD_ADS_ERROR(1019, "Loading ads failed"),
    LOADING_AD_TIMEOUT(1020, "Loading ad timed out"),
    NOT_FOUND_AD(1021, "Ad not found"),
    RUNNING_EXCEPTION(1022, "Exception while running")
}

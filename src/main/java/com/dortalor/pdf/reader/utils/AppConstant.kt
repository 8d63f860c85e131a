/*
 * Holds the app's shared string constants in one object: policy links, a contact address, keys for
 * splash ad counts, keys and values for where the app was opened from, remote config keys, widget
 * keys and ad group names.
 */
package com.dortalor.pdf.reader.utils

import androidx.annotation.Keep

@Keep
object AppConstant {
    const val URL_PRIVACY_POLICY = "https://app.example/privacy-policy.html"
    const val URL_TERM_OF_USE = "https://app.example/terms-of-use.html"

    const val EMAIL_DEVELOPER = "customer@app.example"

    const val NUMBER_SHOW_SPLASH_ADS = "number_show_splash_ads"
    const val NUMBER_SHOW_ADS_SPLASH_EXTERNAL = "number_show_ads_splash_external"

    /**
     * OPEN_FROM is a key, and the OPEN_FROM_* values that follow are the sources stored under it.
     */
    const val OPEN_FROM = "open_from"
    const val OPEN_FROM_EXTERNAL = "external"
    const val OPEN_FROM_ICON = "icon"
    const val OPEN_FROM_WIDGET = "widget"
    const val OPEN_FROM_NOTIFICATION = "notification"
    const val OPEN_FROM_FEATURE_TOOL = "feature_tool"
    const val OPEN_FROM_FEATURE_NEW_ONBOARD = "feature_new_onboard"

    const val CONFIG_SCRIPT_ADS_IN_APP_KEY = "config_script_ads_in_app"
    const val FORCE_UPDATE_DEFAULT_KEY = "force_update_default"
    const val ONBOARD_SCREEN = "onboard_screen"

    const val WIDGET_RECENT_FILE = "WIDGET_RECENT_FILE"
    const val KEY_WIDGET_NAME = "KEY_WIDGET_NAME"
    const val WIDGET_ACTION = "WIDGET_ACTION"
    const val WIDGET_DES = "WIDGET_DES"
    const val ACTION_PIN_WIDGET = "ACTION_PIN_WIDGET"


    //Ads group
    const val AD_GROUP_BOOKWORMS = "Bookworms"
    const val AD_GROUP_EDUCATORS = "Educators"
    const val AD_GROUP_STUDENTS = "Students"
    /**
     * The value "Young" is shorter than the constant's name, so a match must use that exact
     * string.
     */
    const val AD_GROUP_YOUNG_PROFESSIONALS = "Young"
    const val AD_GROUP_ECO_CONSCIOUS = "Eco-Conscious"

    /**
     * OPEN_FROM_KEY is a different string from OPEN_FROM, so the two keys cannot be swapped.
     */
    const val OPEN_FROM_KEY = "open_from_key"
}

package com.dortalor.android.sdk.utils

import android.content.Context
import android.util.TypedValue
import com.dortalor.sdk.ik_sdk.startup.PremiumChecker
import com.dortalor.sdk.ik_sdk.storage.DataPrefs

/**
 * Helpers the SDK offers the app.
 */
object IKUtils {

    /** [dp] in pixels on [context]'s display. */
    @JvmStatic
    fun dpToPx(dp: Int, context: Context): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()

    /** Whether the user holds an in-app purchase, as the SDK's billing last reported. */
    @JvmStatic
    suspend fun isUserIAPAvailableAsync(): Boolean = PremiumChecker.userPremium

    /** The user id the SDK stored once the advertising id was known, or "" before that. */
    @JvmStatic
    fun getUserId(): String = DataPrefs.prefs?.getString("user_id", "") ?: ""
}

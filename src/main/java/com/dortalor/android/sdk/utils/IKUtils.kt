package com.dortalor.android.sdk.utils

import android.content.Context
import android.util.TypedValue
import com.dortalor.sdk.ik_sdk.startup.PremiumChecker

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
}

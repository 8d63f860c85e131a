package com.dortalor.android.sdk.utils

import android.content.Context
import android.util.TypedValue
import com.dortalor.sdk.ik_sdk.storage.DataPrefs
import com.ralrono.hf.IKBilling

/**
 * Helpers the SDK offers the app.
 */
object IKUtils {

    /** [dp] in pixels on [context]'s display. */
    @JvmStatic
    fun dpToPx(dp: Int, context: Context): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()

    /** Whether the user holds an in-app purchase: a verified purchase the SDK's billing stored. */
    @JvmStatic
    suspend fun isUserIAPAvailableAsync(): Boolean = IKBilling.isUserIAPAvailable()

    /** The user id the SDK stored once the advertising id was known, or "" before that. */
    @JvmStatic
    fun getUserId(): String = DataPrefs.prefs?.getString("user_id", "") ?: ""
}

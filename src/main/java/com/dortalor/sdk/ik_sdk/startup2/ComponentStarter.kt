/*
 * Hands the application context, never an activity context, to PremiumChecker.login during
 * startup.
 */
package com.dortalor.sdk.ik_sdk.startup2

import android.content.Context
import com.dortalor.sdk.ik_sdk.startup.PremiumChecker

internal object ComponentStarter {

    suspend operator fun invoke(context: Context) {
        PremiumChecker.login(context.applicationContext)
    }

}

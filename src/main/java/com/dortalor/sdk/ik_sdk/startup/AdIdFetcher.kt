/*
 * Reads the Google advertising id through Adjust and, in the callback, passes it, null included,
 * to Firebase Analytics as the user id.
 */
package com.dortalor.sdk.ik_sdk.startup

import android.content.Context
import com.adjust.sdk.Adjust
import com.google.firebase.analytics.FirebaseAnalytics

class AdIdFetcher(private val context: Context) {

    fun fetch() {
        Adjust.getGoogleAdId(context) { adId -> setUserId2(context, adId) }
    }

    companion object {

        fun setUserId2(context: Context, s: String?) {
            FirebaseAnalytics.getInstance(context).setUserId(s)
        }
    }
}

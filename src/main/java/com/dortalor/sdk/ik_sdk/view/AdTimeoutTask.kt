package com.dortalor.sdk.ik_sdk.view

import androidx.fragment.app.DialogFragment

/**
 * The dialog the SDK shows over the activity while its native full-screen (H5) interstitial is
 * on screen; [cancel] takes it down.
 */
open class AdTimeoutTask : DialogFragment() {
    fun cancel() {
        if (isAdded) dismissAllowingStateLoss()
    }
}

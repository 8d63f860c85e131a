package com.dortalor.pdf.reader.presentation.premium.premium_manager

/**
 * What happens before a gated feature starts.
 */
enum class AdsAction {
    /** Straight to the feature. */
    PASS_TO_FEATURE,

    /** To the feature, with an interstitial when it finishes. */
    PASS_TO_FEATURE_AND_SHOW_INTER_AFTER,

    /** An interstitial first. */
    SHOW_INTER,

    /** The dialog offering a reward ad or premium. */
    SHOW_REWARD_DIALOG,

    /** The default purchase screen. */
    NAVIGATE_TO_VIP,

    /** The sale purchase screen. */
    NAVIGATE_VIA_SUB_INAPP,
}

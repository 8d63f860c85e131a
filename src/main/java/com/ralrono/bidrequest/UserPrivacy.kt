/*
 * Serializable holder for optional GDPR and IAB consents, both defaulting to null.
 */
package com.ralrono.bidrequest

import kotlinx.serialization.Serializable

@Serializable
data class UserPrivacy(
    val gdpr:GdprConsent? = null,
    val iab:IabConsent? = null
)

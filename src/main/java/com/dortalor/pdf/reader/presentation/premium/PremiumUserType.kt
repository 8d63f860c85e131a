package com.dortalor.pdf.reader.presentation.premium

/**
 * The kind of premium a purchase gives the user.
 */
enum class PremiumUserType {
    PREMIUM
}

/*
 * Lists six banner kinds; @Keep preserves their names under code shrinking.
 */
package com.dortalor.pdf.reader.presentation.recent_favorite

import androidx.annotation.Keep

@Keep
enum class BannerType {
    I2P,
    CONVERT,
    SCAN,
    AI,
    EDIT,
    ENCRYPT
}

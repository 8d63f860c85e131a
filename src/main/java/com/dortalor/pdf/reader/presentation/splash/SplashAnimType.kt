package com.dortalor.pdf.reader.presentation.splash

/**
 * The splash animation: the app icon's own, the icon's Vietnam holiday version (VN), or the
 * full-screen Vietnam animation (FULL_VN).
 */
enum class SplashAnimType {
    DEFAULT,
    VN,
    FULL_VN,
}

package com.app.splash

import com.ralrono.vi.SplashEvent

/** A document opened from another app: the splash shows its external-start ad. */
data object OpenFromExternalEvent : SplashEvent

package com.app.splash

import com.ralrono.vi.SplashEvent

/** No splash ad this time: the splash moves on by itself. */
data object AutoNextEvent : SplashEvent

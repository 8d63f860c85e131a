package com.common.ui

import com.app.main.MainEvent

/** The splash and its app-open ad are done: MainActivity moves on to the next screen. */
data object DismissAdsAppOpen : MainEvent

package com.common.ui

import com.app.main.MainEvent

/** Back from the set-app-default guide: MainActivity checks whether this app now opens its file. */
data object CheckFileSetTheDefault : MainEvent

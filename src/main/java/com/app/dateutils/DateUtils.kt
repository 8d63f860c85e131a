package com.app.dateutils

import com.app.format.DateFormatter

/**
 * This modification time (seconds or milliseconds) as the app shows dates.
 */
fun Long.formatDate(): String = DateFormatter.formatDate(this)

package com.app.format

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Formats a file's modification time for lists, widgets and the detail sheet.
 */
object DateFormatter {
    /**
     * MediaStore gives seconds and File.lastModified milliseconds; a value below 10^11 (a date in
     * 1973 as milliseconds) is taken as seconds.
     */
    @JvmStatic
    fun formatDate(time: Long): String {
        val millis = if (time < 100_000_000_000L) time * 1000 else time
        return SimpleDateFormat("HH:mm dd/MM/yyyy", Locale.getDefault()).format(Date(millis))
    }
}

/*
 * Supplies NewFileDetectorService dependencies: kind 0 returns the system NotificationManager, and
 * any other kind returns a MediaStoreObserver wired to CallbackDispatcher's new-file case.
 */
package com.app.detector

import android.app.NotificationManager
import com.dortalor.pdf.reader.presentation.service.NewFileDetectorService

class NotificationProvider(val service: NewFileDetectorService, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> service.getSystemService(NotificationManager::class.java) as NotificationManager
        else -> MediaStoreObserver(service, CallbackDispatcher(service, 0))
    }
}

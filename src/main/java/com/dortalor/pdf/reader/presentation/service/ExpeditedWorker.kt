/*
 * Starts NewFileDetectorService from WorkManager work and reports success at once. When
 * WorkManager must run this expedited work as a foreground task, it asks getForegroundInfo for a
 * notification, which createNotification builds on the channel that the service creates.
 */
package com.dortalor.pdf.reader.presentation.service

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.work.ForegroundInfo
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

/**
 * [ExpeditedWorker] chịu trách nhiệm khởi chạy [NewFileDetectorService].
 */
class ExpeditedWorker(
    private val appContext: Context,
    workerParams: WorkerParameters,
) : Worker(appContext, workerParams) {
    private fun createNotification(): Notification {
        return NotificationCompat.Builder(appContext, "PDF_DETECT_NEW_FILE_FOREGROUND").apply {
            setForegroundServiceBehavior(0)
            setSmallIcon(R.drawable.ic_launcher)
            setOngoing(true)
            setContentTitle(appContext.getString(R.string.app_name))
            setPriority(Notification.PRIORITY_MIN)
            setVisibility(Notification.VISIBILITY_PUBLIC)
        }.build()
    }

    override fun doWork(): Result {
        val startIntent = Intent(appContext, NewFileDetectorService::class.java)
        // From Android O a background start must go through startForegroundService, which obliges
        // the service to call startForeground soon after; NewFileDetectorService does this in
        // onStartCommand.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(appContext, startIntent)
        } else {
            appContext.startService(startIntent)
        }
        // Success is returned as soon as the start request is made; whether the service actually
        // runs is not checked.
        return Result.success()
    }

    /**
     * Id 1106 is also the id the service uses for its new-file alerts.
     */
    override fun getForegroundInfo() = ForegroundInfo(1106, createNotification())
}

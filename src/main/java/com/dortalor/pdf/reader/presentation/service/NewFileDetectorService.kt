package com.dortalor.pdf.reader.presentation.service

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.provider.MediaStore
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.lib.channel.ChannelHelper
import com.lib.diagnostics.Diagnostics
import com.lib.notification.NotificationBuilder
import com.app.detector.MediaStoreObserver
import com.lib.service.NotificationHelper

class NewFileDetectorService : Service() {
    companion object {
        private const val FOREGROUND_NOTIFICATION_ID = 911
    }

    private val notificationManager = lazy {
        getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    }
    private val contentObserver = lazy {
        MediaStoreObserver(this)
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // The channel is checked and created in onCreate so it exists before onStartCommand posts
        // the foreground notification.
        ensureNotificationChannel()
    }

    override fun onDestroy() {
        stopForeground(STOP_FOREGROUND_REMOVE)
        // Only touches the lazily created observer; it is not unregistered here.
        contentObserver.value
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val notification =
            NotificationBuilder(
                this,
                "PDF_DETECT_NEW_FILE_FOREGROUND"
            ).apply {
                foregroundServiceBehavior = 0
                this.notification.icon = R.drawable.ic_launcher
                setOngoing(true)
                contentTitle = NotificationBuilder.limitLength(getString(R.string.app_name))
                priority = Notification.PRIORITY_MIN
                visibility = Notification.VISIBILITY_PUBLIC
            }.build()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            NotificationHelper.startForegroundCompat(
                this,
                notification
            )
        } else {
            // Must run soon after startForegroundService, otherwise the system stops the app.
            startForeground(FOREGROUND_NOTIFICATION_ID, notification)
        }
        // The true flag also reports changes to descendant URIs, so any file under the external
        // collection notifies the observer.
        contentResolver.registerContentObserver(
            MediaStore.Files.getContentUri("external"), true, contentObserver.value
        )

        // START_STICKY lets the system recreate the service after it is killed and call this again
        // with a null intent; the intent is never read, so the foreground start and registration
        // simply run again.
        return START_STICKY
    }

    private fun ensureNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created only when it is missing, so a later onCreate leaves an
            // existing channel alone.
            if (ChannelHelper.findChannel(notificationManager.value) == null) {
                Diagnostics.trace()
                val channel = ChannelHelper.createChannel()
                notificationManager.value.createNotificationChannel(
                    channel
                )
            }
        }
    }
}

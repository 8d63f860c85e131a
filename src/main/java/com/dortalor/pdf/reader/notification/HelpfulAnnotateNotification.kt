/*
 * Background worker that posts an "annotate documents easily" reminder that opens MainActivity,
 * rate-limited by two remote-config gates. doWork first requires more whole days since the last
 * post than the configured gap, then requires the current hour to equal the configured hour. Only
 * then does it create the channel and call createNotificationContent. That call posts under id
 * 100215, saves the post time to the settings store for the next day-gap check, and logs a "show"
 * analytics event.
 */
package com.dortalor.pdf.reader.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.app.remoteconfig2.SetupNotifyConfig
import com.ralrono.media.MediaUtils
import com.ralrono.preferences.PreferenceKeys
import com.ralrono.preferences.SettingsMarker
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.presentation.main.MainActivity
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.Calendar
import kotlin.random.Random

@HiltWorker
class HelpfulAnnotateNotification @AssistedInject constructor(
  @Assisted private val appContext: Context,
  @Assisted workerParams: WorkerParameters,
  private val dataStore: SettingsMarker
) : CoroutineWorker(appContext, workerParams) {

  /**
   * Uses the offline channel on API 26 and up; older versions skip channel setup.
   */
  private fun createNotificationChannel() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      MediaUtils.noop()
      val channel = MediaUtils.createOfflineChannel()
      MediaUtils.setChannelDescription(channel)
      val notificationManager =
        appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
      notificationManager.createNotificationChannel(channel)
    }
  }

  /**
   * The timestamp is saved only after notify, so a run that stops at either gate leaves the
   * previous time in place.
   */
  private suspend fun createNotificationContent() {
    val notiContent = appContext.getString(R.string.annotate_documents_easily)
    val content = appContext.getString(R.string.add_notes_or_highlight_important_parts_of_your_document_now)
    val builder = NotificationCompat.Builder(appContext, "100215").apply {
      setSmallIcon(R.drawable.ic_launcher)
      setContentIntent(
        createPendingAction(content)
      )
      setContentText(content)
      setContentTitle(notiContent)
      setPriority(NotificationCompat.PRIORITY_HIGH)
      setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
      setAutoCancel(true)
    }
    val notification = builder.build()
    val notificationManager =
      applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    notificationManager.notify(
      100215,
      notification
    )
    dataStore.putPreference(PreferenceKeys.lastFireNotificationHelpfulAnnotateKey, Calendar.getInstance().timeInMillis)
    com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
      "notification",
      true,
      "action_name" to "show",
      "noti_type" to "helpful_annotate",
    )
  }

  private fun createPendingAction(
    notiContent: String
  ): PendingIntent {
    // Request code from the current time plus a random offset
    val uniqueId = System.currentTimeMillis().toInt() + Random.nextInt()
    val intent = Intent(appContext, MainActivity::class.java).also {
      it.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
      it.putExtra("feature_id", 100215)
      it.putExtra("noti_content", notiContent)
      it.putExtra("is_start_app_from_notification", true)
      it.action = Intent.ACTION_VIEW
    }
    // The immutable flag is required from Android 12 up.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      PendingIntent.getActivity(
        appContext,
        uniqueId,
        intent,
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
      )
    } else {
      PendingIntent.getActivity(
        appContext,
        uniqueId,
        intent,
        PendingIntent.FLAG_UPDATE_CURRENT
      )
    }
  }

  override suspend fun doWork(): Result {
    val currentTime = Calendar.getInstance().timeInMillis
    // Before the first post the default 0 makes the gap span decades, so this gate passes.
    val lastShowNotiTime = dataStore.getPreference(PreferenceKeys.lastFireNotificationHelpfulAnnotateKey, 0L)
    val timeBetweenNotifyDay = SetupNotifyConfig.INSTANCE.getRemoteConfig().dayBetweenNotifyAnnotation

    // Integer division floors to whole days: with a gap setting of 3, an elapsed 3.9 days gives 3,
    // which is not over 3, so at least 4 full days must pass.
    if ((currentTime - lastShowNotiTime) / (24 * 60 * 60 * 1000) <= timeBetweenNotifyDay) {
      return Result.failure()
    }

    // Runs outside the configured hour fail here even after the day gap has passed.
    val currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
    val timeShowNoti = SetupNotifyConfig.INSTANCE.getRemoteConfig().timeShowNotifyAnnotation
    if (currentHour != timeShowNoti) {
      return Result.failure()
    }
    // The channel must exist before notify on API 26 and up, or the post is not shown.
    createNotificationChannel()
    createNotificationContent()
    return Result.success()
  }
}

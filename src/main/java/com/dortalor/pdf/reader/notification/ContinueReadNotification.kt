/*
 * Background worker that posts a "continue reading" reminder for the latest recent document, but
 * only during the hour named by the remote config. doWork drives the flow: hour check, then a
 * one-shot read of the recent-documents query straight from the local DAO, mapped to a
 * DocumentItem. On success it creates the channel, builds a high-priority notification whose tap
 * intent opens PdfReaderActivity with that document, posts it under id 100214 and logs a "show"
 * analytics event. A wrong hour or a storage error returns failure and shows nothing.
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
import com.ralrono.repository3.Document2
import com.app.result.ResourceError
import com.app.result.ResourceSuccess
import com.dortalor.global.data.datasource.local.DocumentChangeDataSource
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.global.data.mapper.DocumentMapper
import com.dortalor.global.data.mapper.either.catchingLocalStorageException
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderActivity
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.Calendar
import kotlin.random.Random
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

@HiltWorker
class ContinueReadNotification @AssistedInject constructor(
  @Assisted private val appContext: Context,
  @Assisted workerParams: WorkerParameters,
  private val documentProvider: Document2
) : CoroutineWorker(appContext, workerParams) {

  /**
   * Channels exist only on API 26 and up; on older versions this does nothing and the builder's
   * channel id is ignored.
   */
  private fun createNotificationChannel() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      MediaUtils.noop()
      val channel = MediaUtils.createDefaultChannel()
      MediaUtils.setChannelDescription(channel)
      val notificationManager =
        applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
      notificationManager.createNotificationChannel(channel)
    }
  }

  private fun createPendingAction(
    context: Context,
    document: DocumentItem,
    notiContent: String
  ): PendingIntent {
    // Request code from the current time plus a random offset
    val uniqueId = System.currentTimeMillis().toInt() + Random.nextInt()
    val intent = Intent(applicationContext, PdfReaderActivity::class.java).also {
      // If PdfReaderActivity is already in the task, activities above it are cleared and that
      // instance gets the intent through onNewIntent instead of a new copy being made.
      it.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
      // openRecently is stored in seconds (millis / 1000), not milliseconds.
      it.putExtra(
        "DOCUMENT_ITEM", document.copy(openRecently = System.currentTimeMillis() / 1000)
      )
      // The same 100214 serves as the notify id and as the builder's channel id string.
      it.putExtra("feature_id", 100214)
      it.putExtra("noti_content", notiContent)
      it.putExtra("is_start_app_from_notification", true)
      it.action = Intent.ACTION_VIEW
    }
    // Android 12 and up requires an explicit mutability flag, so the immutable flag is added only
    // there.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      PendingIntent.getActivity(
        context,
        uniqueId,
        intent,
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
      )
    } else {
      PendingIntent.getActivity(
        context,
        uniqueId,
        intent,
        PendingIntent.FLAG_UPDATE_CURRENT
      )
    }
  }

  /**
   * The hour must match exactly: with a configured hour of 20, a run at 19:45 reads 19 and fails
   * without notifying.
   */
  override suspend fun doWork(): Result {
    val currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
    val timeShowNoti = SetupNotifyConfig.INSTANCE.getRemoteConfig().timeShowNotifyRead
    if (currentHour != timeShowNoti) {
      return Result.failure()
    }
    // Last recent document read straight from the local data source behind the provider
    val localDataSource =
      documentProvider.repository.dataSource as DocumentChangeDataSource
    // it.first() takes the first row of the DAO's list, and the flow's first() collects a single
    // emission then stops, so later database changes are not awaited.
    return localDataSource.documentEntityDao.getLastRecentDocuments()
      .map { DocumentMapper.toDocumentItem(it.first()) }
      .catchingLocalStorageException(localDataSource.localErrorMapper)
      .first()
      .let {
      when (it) {
        is ResourceSuccess -> {
          val document = it.data
          createNotificationChannel()
          val notiContent =
            appContext.getString(R.string.txt_title_continue_reading)
          val content =
            appContext.getString(
              R.string.txt_msg_continue_reading, (document.lastPage + 1).toString()
            )
          val builder = NotificationCompat.Builder(appContext, "100214").apply {
            setSmallIcon(R.drawable.ic_launcher)
            setContentIntent(
              createPendingAction(appContext, document, notiContent)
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
          // A fixed id means a new post replaces any continue-reading notification still on
          // screen.
          notificationManager.notify(
            100214,
            notification
          )
          com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
            "notification",
            true,
            "action_name" to "show",
            "noti_type" to "continue_read",
          )
          Result.success()
        }

        is ResourceError -> {
          // Failure ends this run without a retry and without a notification.
          Result.failure()
        }
      }
    }
  }
}

/*
 * Keeps a home-screen widget filled with the two most recently modified documents. onUpdate
 * cancels any earlier fetch and starts one job on an IO scope, which collects the repository's
 * recent-document flow for each widget id and rebuilds the RemoteViews on every successful
 * emission. Errors leave the widget unchanged. Each row and the search button get a PendingIntent
 * from getPendingSelfIntent that opens MainActivity with the action and the optional document as
 * extras. fetchDataJob is the shared state: onUpdate replaces it and onDeleted cancels it.
 */
package com.dortalor.pdf.reader.widget.bottom_sheet.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.presentation.main.MainActivity
import com.app.format.DateFormatter
import com.app.util.FileTypes
import com.ralrono.preferences.SettingsMarker
import com.ralrono.repository3.Document2
import com.app.result.ResourceError
import com.app.result.ResourceSuccess
import com.ralrono.widget.AbstractRecentFileWidgetProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Hilt injects the lateinit fields below, so they must not be read before injection has run.
 */
@AndroidEntryPoint
class RecentFileWidgetProvider : AbstractRecentFileWidgetProvider() {

    @Inject
    lateinit var documentProvider: Document2

    @Inject
    lateinit var contentResolver: ContentResolver

    @Inject
    lateinit var dataStorePrefs: SettingsMarker

    /**
     * SupervisorJob keeps a failure in one launched job from cancelling the whole scope, so later
     * onUpdate calls can still launch.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Holds the job from the latest onUpdate. The per-widget collectors are its children through
     * launchIn(this), so cancelling it stops every collection.
     */
    private var fetchDataJob: Job? = null
    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        CoroutineScope(Dispatchers.Main).launch {
            fetchDataJob?.cancelAndJoin()
        }
        // Cancels synchronously here, because the coroutine launched above reads the field only
        // when it runs.
        fetchDataJob?.cancel()
        fetchDataJob = null
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        // Cancelling first means that repeated updates do not stack up duplicate collectors that
        // would write to the same widgets.
        fetchDataJob?.cancel()
        fetchDataJob = coroutineScope.launch {
            // A null appWidgetIds array leaves the job with nothing to do. Each id gets its own
            // collector of the same flow.
            appWidgetIds?.forEach { appWidgetId ->
                documentProvider.getRecentDocumentFlow(contentResolver).onEach { result ->
                    when (result) {
                        is ResourceSuccess -> {
                            val recentFiles = result.data
                            val views = RemoteViews(context.packageName, R.layout.widget_list_recent_file).apply {
                                setOnClickPendingIntent(R.id.search, getPendingSelfIntent(context, WidgetAction.SEARCH))
                            }
                            // Orders newest first. For example, files modified at 5, 9 and 7 give
                            // item1 the one at 9 and item2 the one at 7. Any further files are not
                            // shown.
                            val images = recentFiles.sortedByDescending { it.dateModified }
                            val item1 = images.getOrNull(0)
                            val item2 = images.getOrNull(1)

                            when {
                                recentFiles.isEmpty() -> {
                                    views.setViewVisibility(R.id.imgNoFile, View.VISIBLE)
                                    views.setViewVisibility(R.id.item1, View.GONE)
                                    views.setViewVisibility(R.id.item2, View.GONE)
                                }

                                item1 == null && item2 == null -> {
                                    views.setViewVisibility(R.id.imgNoFile, View.VISIBLE)
                                    views.setViewVisibility(R.id.item1, View.GONE)
                                    views.setViewVisibility(R.id.item2, View.GONE)
                                }

                                else -> {
                                    // At least one item exists here. With exactly one file, item2
                                    // is null, so only the second row is hidden.
                                    views.setViewVisibility(R.id.imgNoFile, View.GONE)
                                    if (item1 != null) {
                                        views.setViewVisibility(R.id.item1, View.VISIBLE)
                                        views.setImageViewResource(R.id.icon1, FileTypes.getFileIconRes(item1))
                                        views.setOnClickPendingIntent(R.id.item1, getPendingSelfIntent(context, WidgetAction.OPEN_FILE, item1))
                                        views.setTextViewText(R.id.name1, item1.name)
                                        views.setTextViewText(R.id.date1, DateFormatter.formatDate(item1.dateModified))
                                    } else {
                                        views.setViewVisibility(R.id.item1, View.GONE)
                                    }

                                    if (item2 != null) {
                                        views.setViewVisibility(R.id.item2, View.VISIBLE)
                                        views.setImageViewResource(R.id.icon2, FileTypes.getFileIconRes(item2))
                                        views.setOnClickPendingIntent(R.id.item2, getPendingSelfIntent(context, WidgetAction.OPEN_FILE, item2))
                                        views.setTextViewText(R.id.name2, item2.name)
                                        views.setTextViewText(R.id.date2, DateFormatter.formatDate(item2.dateModified))
                                    } else {
                                        views.setViewVisibility(R.id.item2, View.GONE)
                                    }
                                }
                            }
                            // The whole layout is rebuilt and pushed on each emission, so stale
                            // rows never survive a refresh. A null manager means nothing is drawn.
                            appWidgetManager?.updateAppWidget(appWidgetId, views)
                        }

                        is ResourceError -> {
                            // an error leaves the widget as it is
                            result.error
                        }
                    }
                }.launchIn(this)
            }
        }
    }


    /**
     * Builds the launch intent that MainActivity reads through the WIDGET_ACTION,
     * WIDGET_RECENT_FILE and WIDGET_DES extras.
     */
    fun getPendingSelfIntent(context: Context, widgetAction: WidgetAction, recentModel: DocumentItem? = null): PendingIntent {
        val intent = Intent(context, MainActivity::class.java).apply {
            putExtra("WIDGET_ACTION", widgetAction.name)
            if (recentModel != null) putExtra("WIDGET_RECENT_FILE", recentModel)
            putExtra("WIDGET_DES", WIDGET_DES)
            // CLEAR_TOP reuses an existing MainActivity in the task and drops any activities above
            // it.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        // a distinct action string keeps one PendingIntent per file or action
        intent.action = "${widgetAction.name}:${recentModel?.documentId ?: ""}"
        // The document id, converted with toInt(), is the request code when a document is given.
        // Otherwise the action's ordinal is used.
        val requestCode = recentModel?.documentId?.toInt() ?: widgetAction.ordinal
        // FLAG_UPDATE_CURRENT replaces the extras of a matching existing PendingIntent with these.
        // FLAG_IMMUTABLE stops receivers from altering the intent.
        return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }

    companion object {
        /**
         * Sent as the WIDGET_DES extra on every intent this provider creates.
         */
        const val WIDGET_DES = "4x3"
    }
}

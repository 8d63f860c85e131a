package com.dortalor.pdf.reader.widget.bottom_sheet.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.presentation.main.MainActivity

/**
 * The quick-actions home screen widget (4x2): one tap opens the app on its search screen, the
 * other on its home screen.
 */
class TabActionWidgetProvider : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        appWidgetIds.forEach { appWidgetId ->
            val views = RemoteViews(context.packageName, R.layout.widget_tab_action).apply {
                setOnClickPendingIntent(R.id.search, getPendingSelfIntent(context, WidgetAction.SEARCH))
                setOnClickPendingIntent(R.id.openApp, getPendingSelfIntent(context, null))
            }
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

    /**
     * MainActivity with the action name, if any, and WIDGET_DES; a distinct request code per
     * action keeps one PendingIntent each.
     */
    private fun getPendingSelfIntent(context: Context, widgetAction: WidgetAction?): PendingIntent {
        val intent = Intent(context, MainActivity::class.java).apply {
            widgetAction?.let { putExtra("WIDGET_ACTION", it.name) }
            putExtra("WIDGET_DES", WIDGET_DES)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        val requestCode = REQUEST_CODE_BASE + (widgetAction?.ordinal ?: -1)
        return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }

    companion object {
        const val WIDGET_DES = "4x2"

        /**
         * Keeps these request codes apart from the recent-file widget's.
         */
        private const val REQUEST_CODE_BASE = 100
    }
}

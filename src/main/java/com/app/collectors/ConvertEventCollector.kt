package com.app.collectors

import com.app.convert.ConvertFailedAction
import com.app.convert.ConvertStartAction
import com.dortalor.pdf.reader.presentation.convert.ConvertFileActivity
import com.tallator.callbacks.ConvertSuccessAction
import kotlinx.coroutines.flow.FlowCollector

/**
 * Drives the convert screen from its view model's events when it converts a file it was opened
 * with: the loading overlay and its progress, then the success screen or the error dialog.
 */
class ConvertEventCollector(
    private val activity: ConvertFileActivity,
    private val convertType: String?
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (value) {
            is ConvertStartAction -> {
                activity.handleLoadingProcess()
                activity.startProgress()
            }

            is ConvertSuccessAction -> activity.completeProgress {
                activity.handleConvertSuccess(value, convertType)
            }

            is ConvertFailedAction -> activity.completeProgress {
                activity.handleConvertError()
            }
        }
    }
}

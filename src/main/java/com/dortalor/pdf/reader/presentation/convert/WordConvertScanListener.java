package com.dortalor.pdf.reader.presentation.convert;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.tallator.callbacks.ConvertFileUiState;
import com.app.util.AnalyticsEvents;

import java.io.File;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Scan callback for Word-to-PDF output; variant 0 leads to convertWord and any other value to
 * convertWordFromOptionFile.
 */
public final class WordConvertScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final int variant;
    public final File file;
    public final ConvertFileViewModel viewModel;

    public WordConvertScanListener(ConvertFileViewModel viewModel, File file, int i) {
        this.variant = i;
        this.viewModel = viewModel;
        this.file = file;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        switch (this.variant) {
            case 0:
                // Whole seconds since convertTime, rounded down by integer division: 2,999 ms
                // gives 2 and 999 ms gives 0.
                long elapsedSeconds = (System.currentTimeMillis() - this.viewModel.convertTime) / 1000;
                ConvertFileViewModel convertFileViewModel = this.viewModel;
                String durationText = String.valueOf(elapsedSeconds);
                long length = this.file.length();
                String fileSize = convertFileViewModel.convertFileSize(length);
                AnalyticsEvents.logWordToPdfResult("word_to_pdf_success", convertFileViewModel.getFrom(), fileSize, durationText, "success");
                MutableStateFlow stateFlow = convertFileViewModel._convertFileUiState;
                boolean updated;
                // Update the UI state atomically, retrying on concurrent changes
                do {
                    Object value = stateFlow.getValue();
                    ConvertFileUiState state = (ConvertFileUiState) value;
                    ConvertFileUiState updateState = state.copy(false, state.stateAction, state.items, state.itemsSearch, state.itemLockList, state.error, state.startMergeTime, state.convertType);
                    // If l returns false, the state changed in the meantime, and the loop rebuilds
                    // the state from a fresh read.
                    updated = stateFlow.compareAndSet(value, updateState);
                } while (!updated);
                // The continuation starts only after the UI state has been updated.
                BuildersKt.launch(ViewModelKt.getViewModelScope(convertFileViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ConvertWordSuccess(convertFileViewModel, this.file).sendSuccess(continuation));
                return;
            // Same as variant 0 but continues with convertWordFromOptionFile.
            default:
                long elapsedSeconds2 = (System.currentTimeMillis() - this.viewModel.convertTime) / 1000;
                ConvertFileViewModel convertFileViewModel2 = this.viewModel;
                String durationText2 = String.valueOf(elapsedSeconds2);
                long length2 = this.file.length();
                String fileSize2 = convertFileViewModel2.convertFileSize(length2);
                AnalyticsEvents.logWordToPdfResult("word_to_pdf_success", convertFileViewModel2.getFrom(), fileSize2, durationText2, "success");
                MutableStateFlow stateFlow2 = convertFileViewModel2._convertFileUiState;
                boolean updated2;
                do {
                    Object value2 = stateFlow2.getValue();
                    ConvertFileUiState state2 = (ConvertFileUiState) value2;
                    ConvertFileUiState updateState2 = state2.copy(false, state2.stateAction, state2.items, state2.itemsSearch, state2.itemLockList, state2.error, state2.startMergeTime, state2.convertType);
                    // Same retry rule: a false result from l means the state is read again.
                    updated2 = stateFlow2.compareAndSet(value2, updateState2);
                } while (!updated2);
                BuildersKt.launch(ViewModelKt.getViewModelScope(convertFileViewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ConvertWordFromOptionFileSuccess(convertFileViewModel2, this.file).sendSuccess(continuation));
                return;
        }
    }
}

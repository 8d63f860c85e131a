/*
 * Runs when the media scanner finishes with a converted file. It measures the seconds since the
 * ViewModel's convertTime, logs a word_to_pdf_success analytics event with the ViewModel's source,
 * the formatted size and that duration, and sets false as the first copy argument of the UI state.
 * It then starts a coroutine in the ViewModel's scope that sends the success. The variant picks
 * only the sender: 0 uses ConvertWordSuccess and any other value uses
 * ConvertWordFromOptionFileSuccess.
 */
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

public final class WordConvertScanListener implements MediaScannerConnection.OnScanCompletedListener {
    /**
     * Only 0 is treated specially. Every other value, including negatives, takes the default
     * branch.
     */
    public final int variant;
    public final File file;
    public final ConvertFileViewModel viewModel;

    public WordConvertScanListener(ConvertFileViewModel viewModel, File file, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.file = file;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        switch (this.variant) {
            case 0:
                // Elapsed time runs from the ViewModel's convertTime to this callback, in whole
                // seconds. Integer division truncates, so 2999 ms gives 2 and anything under one
                // second gives 0.
                long elapsedSeconds = (System.currentTimeMillis() - this.viewModel.convertTime) / 1000;
                ConvertFileViewModel convertFileViewModel = this.viewModel;
                String durationText = String.valueOf(elapsedSeconds);
                // A missing file reports a length of 0, which is then formatted and logged like
                // any other size.
                long length = this.file.length();
                String fileSize = convertFileViewModel.convertFileSize(length);
                AnalyticsEvents.logWordToPdfResult("word_to_pdf_success", convertFileViewModel.getFrom(), fileSize, durationText, "success");
                MutableStateFlow stateFlow = convertFileViewModel._convertFileUiState;
                boolean updated;
                // Update the UI state atomically, retrying on concurrent changes
                do {
                    Object value = stateFlow.getValue();
                    ConvertFileUiState state = (ConvertFileUiState) value;
                    // Only the first argument is replaced, with false. The other fields keep the
                    // values of the state just read.
                    ConvertFileUiState updateState = state.copy(false, state.stateAction, state.items, state.itemsSearch, state.itemLockList, state.error, state.startMergeTime, state.convertType);
                    // If another writer replaced the state since getValue, this returns false. The
                    // loop then re-reads and rebuilds from the newer value rather than discarding
                    // that change.
                    updated = stateFlow.compareAndSet(value, updateState);
                } while (!updated);
                // Launched only after the state write has succeeded, so the sender starts against
                // the updated state. The lambda passes the coroutine's continuation to
                // sendSuccess.
                BuildersKt.launch(ViewModelKt.getViewModelScope(convertFileViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ConvertWordSuccess(convertFileViewModel, this.file).sendSuccess(continuation));
                return;
            default:
                // Same calculation as variant 0. It is read again from the ViewModel here, so the
                // time reflects when this callback fires.
                long optionElapsedSeconds = (System.currentTimeMillis() - this.viewModel.convertTime) / 1000;
                ConvertFileViewModel optionViewModel = this.viewModel;
                String optionDurationText = String.valueOf(optionElapsedSeconds);
                long optionFileLength = this.file.length();
                String optionFileSize = optionViewModel.convertFileSize(optionFileLength);
                AnalyticsEvents.logWordToPdfResult("word_to_pdf_success", optionViewModel.getFrom(), optionFileSize, optionDurationText, "success");
                MutableStateFlow optionStateFlow = optionViewModel._convertFileUiState;
                boolean optionUpdated;
                do {
                    Object value = optionStateFlow.getValue();
                    ConvertFileUiState state = (ConvertFileUiState) value;
                    ConvertFileUiState updateState = state.copy(false, state.stateAction, state.items, state.itemsSearch, state.itemLockList, state.error, state.startMergeTime, state.convertType);
                    optionUpdated = optionStateFlow.compareAndSet(value, updateState);
                } while (!optionUpdated);
                // Mirrors variant 0 step for step; only the success sender differs. An edit to the
                // logging, the timing or the state update must be repeated in both branches.
                BuildersKt.launch(ViewModelKt.getViewModelScope(optionViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ConvertWordFromOptionFileSuccess(optionViewModel, this.file).sendSuccess(continuation));
                return;
        }
    }
}

/*
 * Runs when the media scanner finishes with a converted file. It logs a pdf_to_word_success
 * analytics event with the ViewModel's source, the formatted file size and the duration it was
 * given. It then writes false as the first copy argument of the ViewModel's UI state and starts a
 * coroutine in the ViewModel's scope that sends the success. The variant chosen at construction
 * picks only the sender: 0 uses ConvertPdfSuccess and any other value uses
 * ConvertPdfFromReadFileSuccess. The rest of both branches is the same.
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

public final class PdfConvertScanListener implements MediaScannerConnection.OnScanCompletedListener {
    /**
     * Only 0 is treated specially. Every other value, including negatives, falls through to the
     * default branch.
     */
    public final int variant;
    /**
     * Logged as given, through String.valueOf with no unit conversion, so 12 is logged as "12".
     * The value is not recomputed when the scan completes.
     */
    public final long duration;
    public final File file;
    public final ConvertFileViewModel viewModel;

    public PdfConvertScanListener(long duration, ConvertFileViewModel viewModel, File file, int variant) {
        this.variant = variant;
        this.duration = duration;
        this.viewModel = viewModel;
        this.file = file;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        switch (this.variant) {
            case 0:
                String durationText = String.valueOf(this.duration);
                // File.length returns 0 for a file that does not exist. A file removed before this
                // callback is therefore logged with whatever size convertFileSize produces for 0.
                long length = this.file.length();
                ConvertFileViewModel convertFileViewModel = this.viewModel;
                String fileSize = convertFileViewModel.convertFileSize(length);
                AnalyticsEvents.logPdfToWordResult("pdf_to_word_success", convertFileViewModel.getFrom(), fileSize, durationText, "success");
                MutableStateFlow stateFlow = convertFileViewModel._convertFileUiState;
                boolean updated;
                // Update the UI state atomically, retrying on concurrent changes
                do {
                    Object value = stateFlow.getValue();
                    ConvertFileUiState state = (ConvertFileUiState) value;
                    // Only the first argument changes, to false. Every other field is passed its
                    // value as read just above, so a field changed concurrently is picked up on
                    // the next pass.
                    ConvertFileUiState updateState = state.copy(false, state.stateAction, state.items, state.itemsSearch, state.itemLockList, state.error, state.startMergeTime, state.convertType);
                    // A false result means the value read by getValue is stale. The next pass
                    // copies the newer state instead of overwriting it, so no concurrent update is
                    // lost.
                    updated = stateFlow.compareAndSet(value, updateState);
                } while (!updated);
                // Launched only after the state write has succeeded, so the sender starts against
                // the updated state. The lambda hands the coroutine's continuation straight to
                // sendSuccess.
                BuildersKt.launch(ViewModelKt.getViewModelScope(convertFileViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ConvertPdfSuccess(convertFileViewModel, this.file).sendSuccess(continuation));
                return;
            default:
                String durationText2 = String.valueOf(this.duration);
                long length2 = this.file.length();
                ConvertFileViewModel convertFileViewModel2 = this.viewModel;
                String fileSize2 = convertFileViewModel2.convertFileSize(length2);
                AnalyticsEvents.logPdfToWordResult("pdf_to_word_success", convertFileViewModel2.getFrom(), fileSize2, durationText2, "success");
                MutableStateFlow stateFlow2 = convertFileViewModel2._convertFileUiState;
                boolean updated2;
                do {
                    Object value2 = stateFlow2.getValue();
                    ConvertFileUiState state2 = (ConvertFileUiState) value2;
                    ConvertFileUiState updateState2 = state2.copy(false, state2.stateAction, state2.items, state2.itemsSearch, state2.itemLockList, state2.error, state2.startMergeTime, state2.convertType);
                    updated2 = stateFlow2.compareAndSet(value2, updateState2);
                } while (!updated2);
                // Same steps as variant 0; only the success sender differs. A change to the
                // logging or to the state update has to be made in both branches.
                BuildersKt.launch(ViewModelKt.getViewModelScope(convertFileViewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ConvertPdfFromReadFileSuccess(convertFileViewModel2, this.file).sendSuccess(continuation));
                return;
        }
    }
}

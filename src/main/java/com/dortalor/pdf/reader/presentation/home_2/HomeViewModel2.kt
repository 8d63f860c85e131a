/*
 * Backs the home screen by keeping one HomeUiState in a StateFlow and turning user actions into
 * events on the shared EventChannel. At start it keeps collecting the stored recent view mode, so
 * later preference writes reach the state without a direct update. Opening a document from a URI
 * resolves it through Document2 and reports success or error as events. Saving a scanned PDF
 * copies the source stream into Downloads, writing a file directly on API levels below Q and going
 * through MediaStore from Q on, then reports the result.
 */
package com.dortalor.pdf.reader.presentation.home_2

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dortalor.global.data.datasource.local.data_store.DataStorePrefsImpl
import com.dortalor.global.domain.model.AppError
import com.dortalor.pdf.reader.base.EventChannel
import com.dortalor.pdf.reader.home.OpenFileFromFileManagerError
import com.dortalor.pdf.reader.home.OpenFileFromFileManagerSuccess
import com.dortalor.pdf.reader.home.OpenTools
import com.dortalor.pdf.reader.home.SaveFileScanned
import com.sybelix.home.SaveFileFailed
import com.dortalor.pdf.reader.home.SelectScreenTab
import com.dortalor.pdf.reader.home.HomeUiState
import com.dortalor.pdf.reader.presentation.document.FileTab
import com.dortalor.pdf.reader.presentation.document.ScreenTab2
import com.dortalor.pdf.reader.presentation.home.ToolsType
import com.dortalor.pdf.reader.presentation.recent_favorite.RecentFileTab
import com.dortalor.pdf.reader.presentation.recent_favorite.RecentViewMode
import com.app.result.ResourceError
import com.app.result.ResourceSuccess
import com.app.pdf.toDocumentItem
import com.ralrono.preferences.PreferenceKeys
import com.ralrono.preferences.SettingsMarker
import com.ralrono.repository3.Document2
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class HomeViewModel2 @Inject constructor(
    private val eventChannel: EventChannel,
    private val documentProvider: Document2,
    @ApplicationContext private val context: Context,
    private val dataStore: SettingsMarker
) : ViewModel() {

    /**
     * Plain flag kept outside the state flow, so changing it notifies no collector.
     */
    var isShowDialogUpdate = false

    /**
     * Internal rather than private, so code elsewhere in the module can also replace the state;
     * every change is seen by collectors of uiState.
     */
    internal val _uiState = MutableStateFlow(
        HomeUiState(
            fileTab = FileTab.ALL,
            currentScreenTab = ScreenTab2.HOME,
            recentFileTab = RecentFileTab.RECENT,
            recentViewMode = RecentViewMode.LIST,
        )
    )

    val uiState: StateFlow<HomeUiState> = _uiState.asStateFlow()

    init {
        // The collection runs until viewModelScope is cancelled. The stored int is read as an
        // ordinal of RecentViewMode, and 0 is used when nothing is stored.
        viewModelScope.launch {
            (dataStore as DataStorePrefsImpl).getPreferenceFlow(PreferenceKeys.recentViewModeKey, 0)
                .collect { mode ->
                    val recentViewMode = RecentViewMode.entries[mode]
                    _uiState.update { it.copy(recentViewMode = recentViewMode) }
                }
        }

    }

    /**
     * Only the preference is written here; the collector started in init picks up the new ordinal
     * and updates the state. Changing recentViewMode in _uiState directly would be redundant.
     */
    fun changeRecentFileViewType() {
        viewModelScope.launch {
            val newRecentViewMode = if (_uiState.value.recentViewMode == RecentViewMode.LIST)
                RecentViewMode.GRID
            else
                RecentViewMode.LIST
            (dataStore as DataStorePrefsImpl).putPreference(
                PreferenceKeys.recentViewModeKey,
                newRecentViewMode.ordinal
            )
        }
    }

    fun getEventFlow() = eventChannel.getFlow()

    fun onToolSelect(toolsType: ToolsType, trackingPrefix: String){
        viewModelScope.launch{
            eventChannel.send(OpenTools(toolsType, trackingPrefix))
        }
    }

    fun openDocumentFromFileManager(uri: Uri) {
        viewModelScope.launch {
            val openDocResource =
                documentProvider.getDocumentFromUri(context.contentResolver, uri)
            // A success that carries null data sends no event at all.
            when (openDocResource) {
                is ResourceSuccess -> {
                    openDocResource.data?.let {
                        eventChannel.send(OpenFileFromFileManagerSuccess(it))
                    }
                }

                is ResourceError -> {
                    // This branch expects the error to be AppError.LocalStorageException; the cast
                    // throws for any other type.
                    val error = openDocResource.error as AppError.LocalStorageException
                    eventChannel.send(
                        OpenFileFromFileManagerError(error.message)
                    )
                }
            }
        }
    }

    /**
     * The input stream is opened on the calling thread before the coroutine starts. If the
     * resolver returns null, the method returns without sending any event.
     */
    fun savePdfScanned(uri: Uri, fileName: String, context: Context) {
        val startTime = System.currentTimeMillis()

        val contentResolver = context.contentResolver
        val inputStream = contentResolver.openInputStream(uri) ?: return

        viewModelScope.launch {
            // use closes the source stream after either branch finishes, whether it succeeds or
            // throws.
            val fileSaved = inputStream.use {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    saveFileToDownloads(inputStream, fileName)
                } else {
                    saveFileToDownloadsQ(context, inputStream, fileName)
                }
            }

            if (!fileSaved) {
                eventChannel.send(SaveFileFailed)
                return@launch
            }

            // The same Downloads path is built for both branches and turned into a document item
            // for the success event.
            val pdfFile = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "$fileName.pdf"
            )

            val timeTaken = System.currentTimeMillis() - startTime
            // Keeps the progress visible for a while when saving is quick. For example, a save
            // that takes 300 ms sends its event after about 2300 ms, while one that takes 1500 ms
            // sends it at once.
            if (timeTaken < 1000) {
                delay(2000)
            }

            eventChannel.send(SaveFileScanned(pdfFile.toDocumentItem()))
        }
    }

    private suspend fun saveFileToDownloads(inputStream: InputStream, fileName: String): Boolean {
        // Runs the blocking copy on the IO dispatcher. Any exception is printed and turned into
        // false, so the caller only sees a Boolean.
        return withContext(Dispatchers.IO) {
            val file = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "$fileName.pdf"
            )
            try {
                // outputStream() truncates an existing file of the same name, so a second save
                // with the same fileName replaces the first.
                file.outputStream().use { fileOut ->
                    inputStream.copyTo(fileOut)
                }
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
    }

    private suspend fun saveFileToDownloadsQ(
        context: Context,
        inputStream: InputStream,
        fileName: String
    ): Boolean {
        return withContext(Dispatchers.IO) {
            val contentResolver = context.contentResolver
            // MediaStore places the entry under Downloads by RELATIVE_PATH, so no direct file
            // access is needed.
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
            }

            val uri =
                contentResolver.insert(MediaStore.Files.getContentUri("external"), contentValues)
            if (uri != null) {
                try {
                    // If openOutputStream returns null, the cast throws inside the try, which
                    // leads to the same cleanup as a failed copy.
                    contentResolver.openOutputStream(uri).use { fos ->
                        inputStream.copyTo(fos as OutputStream, bufferSize = 8 * 1024)
                    }
                    true
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Removes the row that insert already created, so a failed copy does not leave
                    // an empty entry behind.
                    contentResolver.delete(uri, null, null)
                    false
                }
            } else {
                false
            }
        }
    }

    /**
     * The preference is read inside a coroutine, so the tab changes only after that read
     * completes. A missing value counts as 1, which lets the tab change.
     */
    fun selectListFileTab(fileTab: FileTab) {
        viewModelScope.launch {
            (dataStore as DataStorePrefsImpl).getPreference(PreferenceKeys.mainViewModeKey, 1L).let {
                // Main view mode 2 keeps the current file tab
                if (it == 2L)
                    return@launch
                _uiState.value = _uiState.value.copy(fileTab = fileTab)
            }
        }
    }

    fun selectRecentFileTab(fileTab: RecentFileTab) {
        // Replaces the state synchronously; no event is sent for recent tab changes.
        _uiState.value = _uiState.value.copy(recentFileTab = fileTab)
    }

    fun selectScreenTab(screenTab: ScreenTab2) {
        // The state is updated before the coroutine sends the event, so anything reading uiState
        // on receipt already sees the new tab.
        _uiState.value = _uiState.value.copy(currentScreenTab = screenTab)

        viewModelScope.launch {
            eventChannel.send(SelectScreenTab(screenTab))
        }
    }

    fun updateSelectMode(isSelectMode: Boolean) {
        _uiState.value = _uiState.value.copy(isSelectMode = isSelectMode)
    }
}

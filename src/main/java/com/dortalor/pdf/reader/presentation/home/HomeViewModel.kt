/*
 * Backs the home screen by holding a HomeUiState in a StateFlow, replaced by copies, and by
 * turning user actions into one-shot events sent through EventChannel, which the UI reads from
 * getEventFlow. It also loads a document picked in the file manager through Document2. It saves a
 * scanned PDF from a content Uri into the public Downloads folder, writing the file directly below
 * API 29 and going through MediaStore from API 29 on, then reports SaveFileScanned or
 * SaveFileError. All sends run in viewModelScope coroutines, so pending sends stop when the
 * ViewModel is cleared.
 */
package com.dortalor.pdf.reader.presentation.home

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
import com.dortalor.pdf.reader.presentation.document.FileTab
import com.dortalor.pdf.reader.presentation.document.ScreenTab
import com.dortalor.pdf.reader.presentation.onboard.model.JobOrFeature
import com.app.result.ResourceError
import com.app.result.ResourceSuccess
import com.app.home.ApplySort
import com.app.home.HomeUiState
import com.app.home.OpenFileFromFileManagerError
import com.app.home.OpenFileFromFileManagerSuccess
import com.app.home.OpenFileManager
import com.app.home.OpenNewBrOnboard
import com.app.home.OpenScanScreen
import com.app.home.OpenSearchScreen
import com.app.home.SaveFileError
import com.app.home.SaveFileScanned
import com.app.home.SelectFileTab
import com.app.pdf.toDocumentItem
import com.ralrono.preferences.PreferenceKeys
import com.ralrono.preferences.SettingsMarker
import com.ralrono.repository3.Document2
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val eventChannel: EventChannel,
    private val documentProvider: Document2,
    @ApplicationContext private val context: Context,
    private val dataStore: SettingsMarker
) : ViewModel() {
    /**
     * The screen starts on the PDF file tab and the ALL screen tab, with select mode off.
     */
    private val _uiState = MutableStateFlow(
        HomeUiState(
            currentFileTab = FileTab.PDF,
            currentScreenTab = ScreenTab.ALL,
            isSelectMode = false,
            isShowAln = false
        )
    )
    /**
     * Casts the injected SettingsMarker to DataStorePrefsImpl to read updateAppKey, passing a
     * default for when no value is stored.
     */
    suspend fun getUpdateAppKey(): String =
        (dataStore as DataStorePrefsImpl).getPreference(PreferenceKeys.updateAppKey, "")
    /**
     * This is a plain field outside uiState, so collectors of uiState are not notified when it
     * changes.
     */
    var isShowDialogUpdate = false

    val uiState: StateFlow<HomeUiState> = _uiState.asStateFlow()

    fun updateSelectMode(isSelectMode: Boolean) {
        _uiState.value = _uiState.value.copy(isSelectMode = isSelectMode)
    }

    fun selectFileTab(fileTab: FileTab) {
        _uiState.value = _uiState.value.copy(currentFileTab = fileTab)
    }

    fun selectScreenTab(screenTab: ScreenTab) {
        _uiState.value = _uiState.value.copy(currentScreenTab = screenTab)
    }

    /**
     * Unlike selectFileTab, this also resets the screen tab to ALL and emits SelectFileTab so the
     * UI can react to the switch.
     */
    fun openFileTab(fileTab: FileTab) {
        _uiState.value = _uiState.value.copy(currentFileTab = fileTab, currentScreenTab = ScreenTab.ALL)
        viewModelScope.launch {
            eventChannel.send(SelectFileTab(fileTab))
        }
    }

    fun openFileManager() {
        viewModelScope.launch {
            eventChannel.send(OpenFileManager)
        }
    }

    fun sendEventNewOnboard(event: JobOrFeature){
        viewModelScope.launch {
            eventChannel.send(OpenNewBrOnboard(event))
        }
    }

    /**
     * The lookup runs through Document2 with the app's ContentResolver. A success carrying null
     * data sends no event at all.
     */
    fun openDocumentFromFileManager(uri: Uri) {
        viewModelScope.launch {
            when (val result = documentProvider.getDocumentFromUri(context.contentResolver, uri)) {
                is ResourceSuccess -> {
                    result.data?.let {
                        OpenFileFromFileManagerSuccess(it)
                    }?.let {
                        eventChannel.send(
                            it
                        )
                    }
                }

                is ResourceError -> {
                    // The error is cast to AppError.LocalStorageException so that its message can
                    // be passed to the UI.
                    eventChannel.send(OpenFileFromFileManagerError((result.error as AppError.LocalStorageException).message))
                }
            }
        }
    }

    fun openScanScreen() {
        viewModelScope.launch {
            eventChannel.send(OpenScanScreen)
        }
    }

    fun openSearchScreen() {
        viewModelScope.launch {
            eventChannel.send(OpenSearchScreen)
        }
    }

    fun applySort() {
        viewModelScope.launch {
            eventChannel.send(ApplySort)
        }
    }

    /**
     * The timing here feeds the minimum-wait rule below. For example, a save taking 300 ms is
     * followed by a 2000 ms delay, while one taking 1500 ms emits at once.
     */
    fun savePdfScanned(uri: Uri, fileName: String, context: Context) {
        val startTime = System.currentTimeMillis()
        // The stream is opened on the calling thread before the coroutine starts. If the resolver
        // returns null, the method returns quietly and no event is sent.
        val pdfInputStream = context.contentResolver.openInputStream(uri) ?: return
        // Mở InputStream cho cả API 29 trở lên và dưới 29

        viewModelScope.launch {
            // use closes the input stream after whichever branch runs. Build.VERSION_CODES.Q is
            // API 29, the level at which saving switches to MediaStore.
            val saveSuccess = pdfInputStream.use { if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                // Lưu trên Android < 29
                saveFileToDownloads(pdfInputStream, fileName)
            } else {
                // Lưu trên Android >= 29
                saveFileToDownloadsQ(context, pdfInputStream, fileName)
            } }
            if (!saveSuccess) {
                eventChannel.send(SaveFileError)
                return@launch
            } else {
                // The DocumentItem is always built from a File named fileName plus ".pdf" in
                // public Downloads, on both API branches.
                val file = File(
                    // Đường dẫn tệp PDF của bạn
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                    "$fileName.pdf"// Tên tệp PDF của bạn
                )
                val finishTime = System.currentTimeMillis()
                // A save that finished in under a second is followed by a 2 second wait
                if (finishTime - startTime < 1000) {
                    delay(2000)
                }
                eventChannel.send(SaveFileScanned(file.toDocumentItem()))

            }
        }
    }

    /**
     * Runs on Dispatchers.IO. The result is false if MediaStore refuses the insert or if the copy
     * throws.
     */
    private suspend fun saveFileToDownloadsQ(
        context: Context,
        pdfInputStream: InputStream,
        fileName: String
    ): Boolean {
        // Lưu trên Android >= 29
        return withContext(Dispatchers.IO) {
            val resolver = context.contentResolver
            val contentValues = ContentValues().apply {
                put(MediaStore.Downloads.DISPLAY_NAME, fileName)
                put(MediaStore.Downloads.MIME_TYPE, "application/pdf")
                put(
                    MediaStore.Downloads.RELATIVE_PATH,
                    Environment.DIRECTORY_DOWNLOADS
                )
            }

            // Inserting into the external Files collection with RELATIVE_PATH set to Downloads
            // places the new entry in the Downloads folder.
            val uri = resolver.insert(
                MediaStore.Files.getContentUri("external"),
                contentValues
            )
            // When insert returns null, the copy is skipped and the uri != null result below
            // becomes false.
            uri?.let {
                try {
                    resolver.openOutputStream(it).use { outputStream ->
                        pdfInputStream.copyTo(outputStream as OutputStream)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Deleting the row after a failed copy means no empty or partial entry is left
                    // in MediaStore.
                    resolver.delete(it, null, null)
                    return@withContext false
                }
            }
            // The result is true when a row was inserted and the copy succeeded.
            return@withContext uri != null
        }
    }

    /**
     * Runs on Dispatchers.IO and writes straight to the public Downloads directory with java.io.
     */
    private suspend fun saveFileToDownloads(
        pdfInputStream: InputStream,
        fileName: String
    ): Boolean {
        return withContext(Dispatchers.IO) {
            // Lưu trên Android < 29
            val downloadsDir =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            // FileOutputStream truncates any existing file with this name, so a repeated fileName
            // overwrites the earlier PDF.
            val pdfFile = File(downloadsDir, "$fileName.pdf")

            try {
                FileOutputStream(pdfFile).use { outputStream ->
                    pdfInputStream.copyTo(outputStream)
                }
                return@withContext true // Lưu thành công
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // This line is reached only after an exception has been caught and printed.
            return@withContext false // Đã có lỗi xảy ra
        }
    }
    
    /**
     * The UI collects every event sent by the methods above, including the save and open results,
     * from this flow.
     */
    fun getEventFlow() = eventChannel.getFlow()
}

/*
 * Holds the state and events for a screen that lists documents and converts one between PDF and
 * Word. The direction comes from a saved-state argument, and init loads the device's documents,
 * keeping only .docx files or non-empty PDFs to match it. Selection and search work on copies of
 * the item list inside one MutableStateFlow, and stateAction decides whether the main list or the
 * search list is changed. convert picks the next screen by sending an event, and the convertPDF
 * and convertWord methods run the repository conversion in convertJob. On success they scan the
 * output file with MediaScannerConnection, and on failure they log analytics and send
 * ConvertFailedAction.
 */
package com.dortalor.pdf.reader.presentation.convert

import android.content.ContentResolver
import android.content.Context
import android.media.MediaScannerConnection
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tallator.callbacks.CheckPasswordAction
import com.app.convert.ConvertFailedAction
import com.tallator.callbacks.ConvertFileUiState
import com.app.convert.ConvertStartAction
import com.tallator.callbacks.GoPreviewPdfAction
import com.tallator.callbacks.GoPreviewWordAction
import com.app.concurrency.CoroutineDispatchers
import com.app.repository.DocumentRepository
import com.app.logging.LoggerHolder
import com.ralrono.repository3.Document2
import com.app.repository.ConvertFileRepository
import com.app.result.ResourceError
import com.app.result.ResourceSuccess
import com.dortalor.pdf.reader.presentation.merge.StateAction
import com.app.util.AnalyticsEvents
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.global.domain.model.Document
import com.dortalor.pdf.reader.base.EventChannel
import com.tom_roush.pdfbox.cos.COSDictionary
import com.tom_roush.pdfbox.cos.COSName
import com.tom_roush.pdfbox.io.MemoryUsageSetting
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ConvertFileViewModel @Inject constructor(
    private val contentResolver: ContentResolver,
    private val documentProvider: Document2,
    private val convertFileRepository: ConvertFileRepository,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val documentRepository: DocumentRepository,
    internal val eventChannel: EventChannel,
    private val savedStateHandle: SavedStateHandle,
    @ApplicationContext private val context: Context,
) : ViewModel() {

    /**
     * Mutable backing state; every method changes it through update with copy, so each update
     * applies to the latest value even when it comes from a launched coroutine.
     */
    @JvmField
    internal val _convertFileUiState: MutableStateFlow<ConvertFileUiState> = MutableStateFlow(ConvertFileUiState.EMPTY)

    val convertUiState: StateFlow<ConvertFileUiState> = _convertFileUiState.asStateFlow()

    /**
     * Any value other than "wtp" selects PDF to Word, while a missing argument defaults to Word to
     * PDF.
     */
    private val convertType: String = savedStateHandle.get<String>("convertType") ?: NAME_WORD_TO_PDF

    /**
     * Source label passed to the failure analytics calls; it is "feature_tool" when the argument
     * is absent.
     */
    val from = savedStateHandle.get<String>("open_from_key") ?: FROM_SET_DEFAULT

    /**
     * Set by convert; the conversion methods measure elapsed seconds from it, so convert must run
     * first for those times to mean anything.
     */
    @JvmField
    internal var convertTime: Long = 0

    /**
     * Returns the item stored under "DOCUMENT_ITEM", or null when the screen received none.
     */
    fun getDocumentItem(): DocumentItem? {
        return savedStateHandle.get<DocumentItem>("DOCUMENT_ITEM")
    }

    /**
     * The type has to be written into state before loadAllDocuments runs, because the document
     * filter reads it from the state and not from the convertType field.
     */
    init {
        _convertFileUiState.update {
            it.copy(
                convertType = if (convertType == NAME_WORD_TO_PDF) {
                    ConvertType.WORD_TO_PDF
                } else {
                    ConvertType.PDF_TO_WORD
                }
            )
        }
        loadAllDocuments()
    }

    fun loadAllDocuments() {
        viewModelScope.launch {
            val allDocuments = documentProvider.getAllDocumentsFlow(contentResolver)
            // Stops once a successful result comes back with no documents
            allDocuments.firstOrNull { resource ->
                when (resource) {
                    is ResourceSuccess -> {
                        val documents = resource.data
                        _convertFileUiState.update {
                            it.copy(
                                items = documents.filter { item ->
                                    if (it.convertType == ConvertType.WORD_TO_PDF) {
                                        // Word to PDF keeps paths ending in .docx in any letter
                                        // case, so "Report.DOCX" is kept and a ".doc" file is not.
                                        item.path.endsWith(".docx", true)
                                    } else {
                                        // PDF to Word keeps only PDFs whose size is not zero.
                                        item.isPdf() && item.size != 0L
                                    }
                                }
                            )
                        }
                        // A non-empty success returns false, so collection keeps going and each
                        // later emission replaces items, which drops any selection made so far.
                        documents.isEmpty()
                    }

                    is ResourceError -> {
                        _convertFileUiState.update {
                            it.copy(error = resource.error)
                        }
                        // Returning false keeps collecting after an error. The stored error is not
                        // cleared by a later success, because the success branch only sets items.
                        false
                    }
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        val logger = LoggerHolder.Default
        logger.setTag("MergeViewModel")
        logger.debug("onCleared")
    }

    /**
     * Clears every selection in the main list and empties the search results, but keeps the loaded
     * items.
     */
    fun reset() {
        _convertFileUiState.update {
            it.copy(items = it.items.map { item ->
                item.copy(isSelected = false)
            }, itemsSearch = emptyList())
        }
    }

    /**
     * Does nothing unless items are loaded and the mode is SEARCH. Matching is a case-insensitive
     * substring of the name and skips items already selected, so "inv" matches "Invoice.pdf" only
     * while it is unselected.
     */
    fun updateSearchDocument(query: String) {
        val uiState = _convertFileUiState.value
        if (uiState.items.isNotEmpty() && uiState.stateAction == StateAction.SEARCH) {
            if (query.isEmpty()) {
                _convertFileUiState.update {
                    it.copy(itemsSearch = emptyList())
                }
            } else {
                _convertFileUiState.update {
                    it.copy(itemsSearch = it.items.filter { item ->
                        item.name.contains(
                            query, true
                        ) && !item.isSelected
                    })
                }
            }
        }
    }

    /**
     * Single selection: in CONTINUE mode it rewrites items, otherwise itemsSearch. The entry with
     * the same path is marked selected and every other entry is cleared, so two entries sharing a
     * path would both end up selected.
     */
    fun selectDocument(documentItem: DocumentItem) {
        viewModelScope.launch {
            val uiState = _convertFileUiState.value
            val listData =
                (if (uiState.stateAction == StateAction.CONTINUE) uiState.items else uiState.itemsSearch).map { item ->
                    if (item.path == documentItem.path) {
                        item.copy(isSelected = true)
                    } else {
                        item.copy(isSelected = false)
                    }
                }
            _convertFileUiState.update {
                if (uiState.stateAction == StateAction.CONTINUE) {
                    it.copy(items = listData)
                } else {
                    it.copy(itemsSearch = listData)
                }
            }
        }
    }

    /**
     * Always sends the PDF preview event, whatever the conversion direction.
     */
    fun previewFile(documentItem: DocumentItem) {
        viewModelScope.launch {
            eventChannel.send(GoPreviewPdfAction(documentItem))
        }
    }

    /**
     * Records the start time, then routes by the convertType field. Word to PDF always opens the
     * Word preview. For PDF to Word, a locked document goes to the password check first and an
     * unlocked one goes to PDF preview.
     */
    fun convert(document: DocumentItem) {
        viewModelScope.launch {
            convertTime = System.currentTimeMillis()
            if (convertType == NAME_WORD_TO_PDF) {
                eventChannel.send(GoPreviewWordAction(document))
            } else if (document.isLocked) {
                eventChannel.send(CheckPasswordAction(document))
            } else {
                eventChannel.send(GoPreviewPdfAction(document))
            }
        }
    }

    /**
     * The conversion currently running; cancelConversion and the next call to convertPDF or
     * convertWord cancel it.
     */
    private var convertJob: Job? = null

    /**
     * Clears loading, then cancels any running job; no failure event or analytics entry is sent
     * from here.
     */
    fun cancelConversion() {
        _convertFileUiState.update {
            it.copy(isLoading = false)
        }
        convertJob?.cancel()
    }

    /**
     * Convert a PDF file to a Word document
     */
    fun convertPDF(documentItem: DocumentItem) {
        // Cancelling first leaves only one conversion running and keeps convertJob pointing at the
        // newest one.
        convertJob?.cancel()
        convertJob = viewModelScope.launch {
            eventChannel.send(ConvertStartAction)
            _convertFileUiState.update { it.copy(isLoading = true) }
            val file = File(documentItem.path)
            // The repository returns a Result holding the output file. Success hands the file to
            // the media scanner, and failure resets loading and reports the error.
            convertFileRepository.convertPdfToWord(
                inputFile = file,
                password = documentItem.password
            ).onSuccess { valueFile ->
                val elapsedTime = (System.currentTimeMillis() - convertTime) / 1000
                // Registers the new .docx with the media store. The listener gets the elapsed
                // seconds, this view model, the file and 0, while convertPdfFromReadFile passes 1
                // instead.
                MediaScannerConnection.scanFile(
                    context, arrayOf(valueFile.absolutePath),
                    arrayOf("application/vnd.openxmlformats-officedocument.wordprocessingml.document"),
                    PdfConvertScanListener(elapsedTime, this@ConvertFileViewModel, valueFile, 0)
                )
            }.onFailure {
                val elapsedTime = ((System.currentTimeMillis() - convertTime) / 1000).toString()
                // Logs the failure with "0" as the third argument and the elapsed seconds as a
                // string.
                AnalyticsEvents.logPdfToWordResult(
                    "pdf_to_word_fail",
                    from,
                    "0",
                    elapsedTime,
                    "fail",
                )
                _convertFileUiState.update { it.copy(isLoading = false) }
                // Loading is already cleared by the time the failure event goes out.
                eventChannel.send(ConvertFailedAction)
            }
        }
    }

    /**
     * Follows the same flow as convertPDF, but scans with the caller's Context and passes 1 to the
     * listener. It also skips cancelling an earlier job and only replaces the convertJob
     * reference.
     */
    fun convertPdfFromReadFile(documentItem: DocumentItem, context: Context) {
        convertJob = viewModelScope.launch {
            eventChannel.send(ConvertStartAction)
            _convertFileUiState.update { it.copy(isLoading = true) }
            val file = File(documentItem.path)
            convertFileRepository.convertPdfToWord(
                inputFile = file,
                password = documentItem.password
            ).onSuccess { valueFile ->
                val elapsedTime = (System.currentTimeMillis() - convertTime) / 1000
                MediaScannerConnection.scanFile(
                    context,
                    arrayOf(valueFile.absolutePath),
                    arrayOf("application/vnd.openxmlformats-officedocument.wordprocessingml.document"),
                    PdfConvertScanListener(
                        elapsedTime, this@ConvertFileViewModel, valueFile, 1
                    )
                )

            }.onFailure {
                val elapsedTime = ((System.currentTimeMillis() - convertTime) / 1000).toString()
                AnalyticsEvents.logPdfToWordResult(
                    "pdf_to_word_fail",
                    from,
                    "0",
                    elapsedTime,
                    "fail",
                )
                _convertFileUiState.update { it.copy(isLoading = false) }
                eventChannel.send(ConvertFailedAction)
            }
        }
    }

    /**
     * Convert a Word document to a PDF
     */
    fun convertWord(documentItem: DocumentItem) {
        convertJob?.cancel()
        convertJob = viewModelScope.launch {
            eventChannel.send(ConvertStartAction)
            _convertFileUiState.update { it.copy(isLoading = true) }

            val file = File(documentItem.path)
            convertFileRepository.convertWordToPdf(
                inputFile = file
            ).onSuccess { valueFile ->
                MediaScannerConnection.scanFile(
                    context,
                    arrayOf(valueFile.absolutePath),
                    arrayOf("application/pdf"),
                    WordConvertScanListener(this@ConvertFileViewModel, valueFile, 0)
                )
            }.onFailure {
                val elapsedTime = ((System.currentTimeMillis() - convertTime) / 1000).toString()
                AnalyticsEvents.logWordToPdfResult(
                    "word_to_pdf_fail",
                    from,
                    "0",
                    elapsedTime,
                    "fail",
                )
                _convertFileUiState.update { it.copy(isLoading = false) }
                eventChannel.send(ConvertFailedAction)
            }
        }
    }

    /**
     * Variant of convertWord that uses the caller's Context and flag 1 and scans the file's path
     * rather than its absolute path. Like convertPdfFromReadFile, it does not cancel an earlier
     * job.
     */
    fun convertWordFromOptionFile(documentItem: DocumentItem, context: Context) {
        convertJob = viewModelScope.launch {
            eventChannel.send(ConvertStartAction)
            _convertFileUiState.update { it.copy(isLoading = true) }
            val file = File(documentItem.path)
            convertFileRepository.convertWordToPdf(
                inputFile = file
            ).onSuccess { valueFile ->
                MediaScannerConnection.scanFile(
                    context,
                    arrayOf(valueFile.path),
                    arrayOf("application/pdf"),
                    WordConvertScanListener(this@ConvertFileViewModel, valueFile, 1)
                )

            }.onFailure {
                val elapsedTime = ((System.currentTimeMillis() - convertTime) / 1000).toString()
                AnalyticsEvents.logWordToPdfResult(
                    "word_to_pdf_fail",
                    from,
                    "0",
                    elapsedTime,
                    "fail",
                )
                _convertFileUiState.update { it.copy(isLoading = false) }
                eventChannel.send(ConvertFailedAction)
            }
        }
    }

    /**
     * Formats a byte count with integer division, so 1536 gives "1 KB" and 5_242_880 gives "5 MB";
     * negative values fall into the bytes case.
     */
    fun Long.convertFileSize(): String {
        val kb = 1024L
        val mb = kb * 1024L
        val gb = mb * 1024L
        return when {
            this < kb -> "$this B"
            this < mb -> "${this / kb} KB"
            this < gb -> "${this / kb / kb} MB"
            else -> "${this / kb / kb / kb} GB"
        }
    }

    /**
     * Entering SEARCH starts with an empty result list, while any other action keeps the current
     * search results.
     */
    fun updateStateAction(action: StateAction) {
        val items = if (action == StateAction.SEARCH) {
            emptyList()
        } else {
            convertUiState.value.itemsSearch
        }
        _convertFileUiState.update { it.copy(stateAction = action, itemsSearch = items) }
    }

    /**
     * Copies selection from the search list to the main list by documentId, clearing every item
     * not selected there, then returns to CONTINUE. An empty search list therefore clears all
     * selections.
     */
    fun addSelectedFromSearch() {

        val selectedItems = convertUiState.value.itemsSearch.filter { it.isSelected }
        _convertFileUiState.update { state ->
            state.copy(
                items = state.items.map { item ->
                    if (selectedItems.any { it.documentId == item.documentId }) {
                        item.copy(isSelected = true)
                    } else {
                        item.copy(isSelected = false)
                    }
                }
            )
        }

        updateStateAction(StateAction.CONTINUE)
    }

    /**
     * Opens the file with an empty password and temp-file-only buffering. A password error counts
     * as protected; a successful open checks the trailer for an Encrypt dictionary; any other
     * error counts as not protected.
     */
    private fun hasPassword(file: File): Boolean {
        return try {
            val document = PDDocument.load(file, "", MemoryUsageSetting.setupTempFileOnly())
            document.close()
            val encrypted = document.document.trailer?.getDictionaryObject(COSName.ENCRYPT)
            encrypted is COSDictionary
        } catch (e: InvalidPasswordException) {
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Copies each field one-to-one into the domain Document, with documentId becoming id.
     */
    private fun DocumentItem.toDocument(): Document {
        return Document(
            id = this.documentId,
            name = this.name,
            path = this.path,
            extension = this.extension,
            size = this.size,
            dateModified = this.dateModified,
            isRecently = this.isRecently,
            isLocked = this.isLocked,
            openRecently = this.openRecently,
            viewType = this.viewType,
            password = this.password
        )
    }

    companion object Companion {
        private const val NAME_WORD_TO_PDF = "wtp"
        private const val FROM_SET_DEFAULT = "feature_tool"
    }

    /**
     * One-time events such as navigation and conversion results, kept apart from the state flow;
     * the success helper classes send to this same channel.
     */
    val eventFlow get() = eventChannel.getFlow()
}

/*
 * Translates selected pages of a PDF into a target language and saves the result as a new PDF next
 * to the source, while reporting progress through a state flow and one-off results through an
 * event channel. The font pack must be checked or fetched first with checkFontAssets or
 * fetchFontAssets, because translate reads the pack location to pick the font. Before calling
 * translate, the caller sets the document with selectDocumentItem and the pages with
 * setPageIndexSelectedList. translate then loads the document and translates each page in its own
 * coroutine. Extraction and writing are serialized on one mutex, so the network calls overlap but
 * the shared document is touched one page at a time.
 */
package com.dortalor.pdf.reader.presentation.translate.pdf

import android.content.Context
import android.media.MediaScannerConnection
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.concurrency.CoroutineDispatchers
import com.app.translate.AssetPackStateHandler
import com.app.language.Language
import com.app.network.NetworkState
import com.app.translation.DownloadFontAssetsProgress
import com.app.translation.FontDownloadRequired
import com.app.translation.TranslationFailed
import com.app.translation.TranslationNoInternet
import com.app.translation.TranslationReady
import com.app.translation.TranslationUnknownError
import com.pelveno.extract.TextBlockBuilder
import com.pelveno.extract.TextParagraph
import com.ralrono.pdftext.FontFileResolver
import com.ralrono.pdftext.ParagraphFontFitter
import com.ralrono.translation.DownloadFontAssetsFail
import com.ralrono.translation.DownloadFontAssetsResult
import com.ralrono.translation.FileTranslationUiState
import com.ralrono.translation.TranslateIdle
import com.ralrono.translation.TranslateStatus
import com.ralrono.translation.TranslationError
import com.ralrono.translation.TranslationProgress
import com.ralrono.translation.TranslationStart
import com.ralrono.translation.TranslationSuccess
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.android.play.core.assetpacks.AssetPackManagerFactory
import com.google.android.play.core.assetpacks.model.AssetPackStatus
import com.google.android.play.core.ktx.requestPackStates
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.global.domain.model.Translate
import com.dortalor.global.domain.usecase.TranslateTextUseCase
import com.dortalor.pdf.reader.base.EventChannel
import com.dortalor.pdf.reader.presentation.translate.pdf.helper.LanguageCode
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.io.MemoryUsageSetting
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.font.PDType0Font
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import javax.inject.Inject
import javax.net.ssl.HttpsURLConnection
import kotlin.coroutines.cancellation.CancellationException
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

/**
 * Long work runs in viewModelScope, so clearing the ViewModel cancels a translation that is still
 * running.
 */
@HiltViewModel
class TranslateViewModel @Inject constructor(
    private val eventChannel: EventChannel,
    private val translateTextUseCase: TranslateTextUseCase,
    private val appDispatchers: CoroutineDispatchers,
    @ApplicationContext private val context: Context,
) : ViewModel() {

    /**
     * Holds the target language and the current translation status, and replaces them with
     * defaults when the ViewModel is cleared.
     */
    private val _uiState = MutableStateFlow(FileTranslationUiState())
    val uiState: StateFlow<FileTranslationUiState> = _uiState.asStateFlow()
    /**
     * Lazy, so the asset pack manager is only created the first time a fetch, a location lookup or
     * onCleared needs it.
     */
    private val assetManager by lazy { AssetPackManagerFactory.getInstance(context) }

    /**
     * Is replaced by each translate run and closed at the end of that run, whether it succeeds or
     * fails.
     */
    private var document: PDDocument? = null

    private var documentItemSelected: DocumentItem? = null
    /**
     * Is set only after a successful save, and then points at the new translated file rather than
     * the source.
     */
    private var savedDocumentItem: DocumentItem? = null
    private var pageIndexes: List<Int>? = null

    /**
     * Is reset to zero at the start of each run and is only incremented under pageMutex, so
     * concurrent pages do not lose counts.
     */
    private var numberOFPageTranslated = 0

    /**
     * Guards text extraction and page writing, which all work on the same document from parallel
     * page coroutines.
     */
    private val pageMutex = Mutex()

    /**
     * Is built for the target language on each run, and its font is cleared when the run ends and
     * when the ViewModel is cleared.
     */
    private var textWritingHelper: ParagraphFontFitter? = null

    private var translateJobs: MutableList<Job> = mutableListOf()

    init {
        PDFBoxResourceLoader.init(context)
    }

    /**
     * Only the status changes here; the target language already in the state is kept.
     */
    private fun dispatchTranslateStatus(status: TranslateStatus) {
        _uiState.update {
            it.copy(translateStatus = status)
        }
    }

    /**
     * Returns an empty list when no document is loaded or the index is outside 0 until
     * numberOfPages, so callers treat that the same as a page without text.
     */
    private fun extractTextFromPageIndex(pageIndex: Int): List<TextParagraph> {
        if (document == null || pageIndex < 0 || pageIndex >= document!!.numberOfPages) return emptyList()
        val page = document?.getPage(pageIndex)
        val result = mutableListOf<TextParagraph>()
        if (page != null) {
            val builder = TextBlockBuilder(context)
            // Restrict extraction to this single page (1-based)
            builder.startPage = pageIndex + 1
            // For pageIndex 0, both startPage and endPage are 1, so the builder reads only the
            // first page.
            builder.endPage = pageIndex + 1
            builder.getText(document)
            result.addAll(builder.blocks)
        }
        return result
    }

    private fun getTranslateToLanguage(): String {
        return _uiState.value.targetLanguage.languageCode
    }

    /**
     * Compares the page count of the whole document, not the number of selected pages, with
     * MAX_PAGE_TRANSLATED; for example, 6 pages gives true. Any exception, such as no document
     * being loaded, gives false.
     */
    private fun isPageCountExceed(): Boolean {
        val safeCountPage = try {
            document!!.numberOfPages > MAX_PAGE_TRANSLATED
        } catch (e: Exception) {
            false
        }
        return safeCountPage
    }

    /**
     * Cancellation is rethrown so that a cancelled job stops, while any other error becomes a
     * failed Result for translate to rethrow with getOrThrow.
     */
    private suspend fun saveFileIfAvailable(): Result<Unit> = try {
        if (documentItemSelected == null) {
            throw Exception("Document item is null")
        }
        val parentFile = File(documentItemSelected!!.path).parentFile
        val baseName = File(documentItemSelected!!.path).nameWithoutExtension
        val currentTime = System.currentTimeMillis()
        // For a source at dir/report.pdf, the output is dir/report_translated_<code>_<millis>.pdf.
        // The timestamp keeps repeated runs from overwriting each other.
        val fileName = "${baseName}_translated_${getTranslateToLanguage()}_${currentTime}.pdf"
        val translatedFile = File(parentFile, fileName)
        document?.save(translatedFile) ?: throw Exception("Failed to save file")
        savedDocumentItem = documentItemSelected?.copy(path = translatedFile.absolutePath, name = fileName)

        // Registers the new file with the media scanner so other apps that browse PDFs can find
        // it.
        MediaScannerConnection.scanFile(
            context,
            arrayOf(translatedFile.absolutePath),
            arrayOf("application/pdf"),
            null
        )
        Result.success(Unit)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Timber.e(e)
        Result.failure(e)
    }

    fun sendEvent(event: DownloadFontAssetsResult) {
        // Main.immediate sends the event on the main thread, and does so without another dispatch
        // when the caller is already there.
        viewModelScope.launch(Dispatchers.Main.immediate) {
            eventChannel.send(event)
        }
    }

    private suspend fun translatePage(pageIndex: Int) {
        // The lock covers only the extraction, so this page's translation request can run while
        // other pages extract or write.
        val textElement = pageMutex.withLock { extractTextFromPageIndex(pageIndex) }
        if (textElement.isEmpty()) {
            Timber.tag(TAG).d("Translated page $pageIndex -> text empty")
            // A page with no text still counts toward progress, so the percentage can reach 100
            // when some pages are blank.
            pageMutex.withLock { updateTranslatedProgress() }
            return
        }

        val translateToCode = getTranslateToLanguage()
        val requests = textElement.map { it.text }
        val responses = Translate(translateToCode, ArrayList(requests))
        kotlin.runCatching {
            // If the call fails, onFailure only logs the error. The page is left unwritten and
            // progress does not move for it.
            val translateResult = translateTextUseCase.translate(responses).getOrThrow()
            val responseText = translateResult.translatedText

            Timber.tag(TAG).d("translatedText: ${translateResult.translatedText}")
            // Translations are matched to paragraphs by position. A response with fewer entries
            // leaves the paragraphs past its end with an empty translatedText.
            val translatedTextElement = textElement.mapIndexed { index, block ->
                block.copy(translatedText = responseText.getOrNull(index) ?: "")
            }
            // This runs inside pageMutex, which serializes the write to the page and the progress
            // update that follows.
            pageMutex.withLock {
                translatePageWriteTextParagraph(
                    this,
                    pageIndex,
                    translatedTextElement,
                    pageIndex + 1
                )
            }
        }.onFailure {
            Timber.tag(TAG).e(it)
        }
    }

    private fun updateTranslatedProgress() {
        if (document == null) return
        // The total is the number of selected pages, or the document's page count when no list was
        // set. For example, with 3 selected pages, the second finished page reports 2 * 100 / 3 ≈
        // 66.7.
        val totalPages = pageIndexes?.size ?: document!!.numberOfPages
        numberOFPageTranslated++
        val progress = (numberOFPageTranslated * 100f) / totalPages

        dispatchTranslateStatus(TranslationProgress(progress))
    }

    /**
     * Sends exactly one event: TranslationNoInternet when offline, FontDownloadRequired when the
     * pack has no location yet, TranslationReady when it does, or a failure when the lookup throws
     * RuntimeExecutionException.
     */
    fun checkFontAssets() {
        if (!NetworkState.isConnected(context)) {
            sendEvent(TranslationNoInternet)
            return
        }
        viewModelScope.launch {
            try {
                val path = AssetPackManagerFactory.getInstance(context).getPackLocation(ASSET_PACK_NAME)

                if (path == null) {
                    sendEvent(FontDownloadRequired)
                } else {
                    sendEvent(TranslationReady)
                    Timber.tag("AssetPack").i("Asset pack exists at %s", path)
                }
            } catch (e: RuntimeExecutionException) {
                sendEvent(DownloadFontAssetsFail(""))
            }
        }
    }

    fun fetchFontAssets() {
        if (!NetworkState.isConnected(context)) {
            sendEvent(TranslationNoInternet)
            return
        }
        viewModelScope.launch {
            sendEvent(DownloadFontAssetsProgress)
            try {
                // Old listeners are removed and any earlier fetch is cancelled first, so only the
                // handler registered below receives updates for this request.
                assetManager.clearListeners()
                assetManager.cancel(listOf(ASSET_PACK_NAME))
                val packState = assetManager.requestPackStates(listOf(ASSET_PACK_NAME)).packStates()[ASSET_PACK_NAME]
                Timber.tag("AssetPack").i("Total byte download %s", packState?.totalBytesToDownload().toString())

                // Only logs the pack status; the fetch below is started whatever the status is.
                when (packState?.status()) {
                    AssetPackStatus.COMPLETED ->
                        Timber.i("Asset pack $ASSET_PACK_NAME đã tải xong.")

                    AssetPackStatus.PENDING ->
                        Timber.i("Asset pack $ASSET_PACK_NAME đang chờ tải.")

                    AssetPackStatus.FAILED ->
                        Timber.i("Asset pack $ASSET_PACK_NAME bị lỗi khi tải.")

                    else -> Timber.i("Trạng thái không xác định.")
                }
                // The handler receives this ViewModel, and the listener is registered before fetch
                // so that early state updates are not missed.
                assetManager.registerListener(AssetPackStateHandler(this@TranslateViewModel))
                assetManager.fetch(listOf(ASSET_PACK_NAME))
            } catch (e: Exception) {
                sendEvent(DownloadFontAssetsFail(e.message.orEmpty()))
                Timber.tag(TAG).e(e)
            }
        }
    }

    fun getEventFlow() = eventChannel.getFlow()

    /**
     * Cancels running work before closing the document, then detaches the asset pack listeners and
     * cancels any pack download still in progress.
     */
    override fun onCleared() {
        super.onCleared()
        _uiState.update { FileTranslationUiState() }
        numberOFPageTranslated = 0
        documentItemSelected = null
        viewModelScope.cancel()
        document?.close()
        translateJobs.clear()
        textWritingHelper?.font = null
        assetManager.clearListeners()
        assetManager.cancel(listOf(ASSET_PACK_NAME))
    }

    fun resetState() {
        dispatchTranslateStatus(TranslateIdle)
    }

    fun selectDocumentItem(translatedFile: DocumentItem) {
        documentItemSelected = translatedFile
    }

    fun setPageIndexSelectedList(pageIndexes: List<Int>) {
        this.pageIndexes = pageIndexes
    }

    /**
     * Checks the network, then the selected item, then an empty page list, then the file size, and
     * stops with an event at the first failure. A null page list passes these checks, but then no
     * page coroutines are started.
     */
    fun translate() {
        if (!NetworkState.isConnected(context)) {
            sendEvent(TranslationNoInternet)
            return
        }


        if (documentItemSelected == null) {
            sendEvent(TranslationFailed)
            return
        }

        if (pageIndexes?.isEmpty() == true) {
            sendEvent(TranslationFailed)
            Timber.e(NullPointerException("pageIndexSelectedList.isEmpty()"))
            return
        }

        // A path counts as a URL only when the whole string has a scheme, then "://", and then no
        // whitespace.
        val urlRegex = "[a-zA-z]+://[^\\s]*"
        val filePath = documentItemSelected!!.path
        val isUrl = filePath.matches(Regex(urlRegex))
        var fileLength: Long? = -1L
        var checkLocalFile = true
        if (isUrl) {
            var urlConnection: HttpURLConnection? = null
            try {
                val url = URL(filePath)
                urlConnection = url.openConnection() as HttpURLConnection
                urlConnection.setRequestProperty("Accept-Encoding", "identity")
                urlConnection.connect()
                val responseCode = urlConnection.responseCode
                // When the response is not HTTP_OK, the length stays -1. Since checkLocalFile is
                // still cleared, the size limit below does not stop the run.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    fileLength = urlConnection.contentLength.toLong()
                }
                checkLocalFile = false
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                urlConnection?.disconnect()
            }
        }
        // A failed remote size lookup falls back to checking the path as a local file
        if (checkLocalFile) {
            // If the path is blank or is not an existing regular file, the length stays -1 and
            // passes the limit.
            val file = if (filePath.isNotBlank()) File(filePath) else null
            if (file != null && file.exists() && file.isFile) {
                fileLength = file.length()
            }
        }

        // MAX_SIZE_FILE is 15 * 1024 * 1024 = 15,728,640 bytes, so only files larger than that are
        // rejected.
        if (fileLength!! > MAX_SIZE_FILE) {
            sendEvent(TranslationUnknownError)
            return
        }

        // The start time is taken before loading begins, so the reported time includes loading and
        // saving.
        val start = System.currentTimeMillis()

        viewModelScope.launch(Dispatchers.IO) {
            // The item is read again inside the coroutine, so the run ends quietly if it was
            // cleared after the checks.
            val translateResult = documentItemSelected ?: return@launch
            numberOFPageTranslated = 0
            try {

                // With main-memory-only settings, the whole document is held in RAM, and the 15 MB
                // limit above bounds its size.
                document = PDDocument.load(
                    File(translateResult.path),
                    translateResult.password,
                    MemoryUsageSetting.setupMainMemoryOnly()
                )

                // This makes PDFBox save the output without the source's encryption, so a
                // password-protected source gives an unprotected translation.
                document?.isAllSecurityToBeRemoved = true

                val exceed = isPageCountExceed()
                dispatchTranslateStatus(TranslationStart(exceed))

                document!!.let { pdDoc ->
                    textWritingHelper =
                        ParagraphFontFitter(pdDoc, LanguageCode.fromCode(getTranslateToLanguage()))
                    // The translated text is written in the pack's font for the target language
                    // (its general font when the pack has no font of that script).
                    assetManager.getPackLocation(ASSET_PACK_NAME)?.let { location ->
                        val fontFile = File(location.assetsPath(), FontFileResolver.fontFileName(LanguageCode.fromCode(getTranslateToLanguage())))
                            .takeIf { it.isFile } ?: File(location.assetsPath(), "font/NotoSans-Regular.ttf")
                        // The font is loaded against this document so that it can be used when
                        // text is written to it. If the pack has no location, the font stays
                        // unset.
                        textWritingHelper?.font = PDType0Font.load(pdDoc, fontFile)
                    }
                    // Each page runs as a child of the IO coroutine. awaitAll rethrows the first
                    // exception from a page, which sends control to the catch block.
                    val jobs = pageIndexes?.map { page ->
                        async { translatePage(page) }
                    }
                    jobs?.awaitAll()
                    saveFileIfAvailable().getOrThrow()
                    val end = System.currentTimeMillis()
                    // Elapsed time is truncated to whole seconds; for example, 12,400 ms is
                    // reported as 12.
                    val totalTime = (end - start).milliseconds.inWholeSeconds.toInt()

                    Timber.tag(TAG).i("### End translate..., total: $totalTime")

                    dispatchTranslateStatus(TranslationSuccess(savedDocumentItem!!, totalTime))
                }
            } catch (e: Throwable) {
                Timber.e(e)
                // Every failure, including a failed save, ends with the TranslationFailed event
                // followed by a TranslationError status that carries the message and elapsed
                // seconds.
                translateJobs.forEach { it.cancelAndJoin() }
                sendEvent(TranslationFailed)

                val end = System.currentTimeMillis()
                val totalTime =
                    (end - start).milliseconds.inWholeSeconds.toInt()

                dispatchTranslateStatus(TranslationError(e.message.orEmpty(), totalTime))
            }

            Timber.tag(TAG).d("Close document")
            // These cleanup steps run after both the success path and the failure path, which
            // frees the font and the in-memory document.
            textWritingHelper?.font = null
            document?.close()
        }
    }

    /**
     * The new code is read when each page request is built and when the output file name is built.
     */
    fun updateTargetLanguage(language: Language) {
        _uiState.update {
            it.copy(targetLanguage = language)
        }
    }

    companion object {
        const val TAG = "TranslateViewModel"
        /**
         * This is the page count above which TranslationStart is told that the document exceeds
         * the limit.
         */
        const val MAX_PAGE_TRANSLATED = 5
        const val MAX_SIZE_FILE = 1024 * 1024 * 15L
        private const val ASSET_PACK_NAME = "on_demand_file_translate_asset_pack"

        // Writes the translated paragraphs onto the page, then advances the progress
        private fun translatePageWriteTextParagraph(
            model: TranslateViewModel,
            pageIndex: Int,
            textParagraphs: List<TextParagraph>,
            pageNumber: Int,
        ) {
            // When no helper exists, nothing is written to the page, but progress still advances.
            model.textWritingHelper?.writeTextOnPage(pageIndex, textParagraphs)
            // When no page list was set, the total is shown as "~".
            Timber.tag(TAG).d("Translated page $pageNumber/${model.pageIndexes?.size ?: "~"}")
            model.updateTranslatedProgress()
        }
    }
}

/*
 * Loads the chosen pages of a selected PDF, extracts their text, and sends it with a language code
 * to a summary use case. Results and progress go out as states through a shared event channel.
 * Callers set documentItemSelected and pageIndexSelectedList before calling startRenderPreviewPage
 * or summarize. summarize opens a PDDocument into a shared field and reads pages one at a time
 * under a mutex through extractTextFromPageIndex. It formats the returned summary as HTML-tagged
 * text, and the document is closed after a run and again in onCleared.
 */
package com.dortalor.pdf.reader.presentation.summary

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.global.domain.model.PageContent
import com.dortalor.global.domain.model.SummaryModel
import com.dortalor.global.domain.model.SummaryResult
import com.dortalor.global.domain.usecase.SummaryTextUseCase
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.base.EventChannel
import com.dortalor.pdf.reader.presentation.language.model.LangItem
import com.app.concurrency.CoroutineDispatchers
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.pelveno.extract.TextBlockBuilder
import com.pelveno.extract.TextParagraph
import com.app.logging.LoggerHolder
import com.app.network.NetworkState
import com.tom_roush.pdfbox.io.MemoryUsageSetting
import com.ralrono.preferences.PreferenceKeys
import com.ralrono.preferences.SettingsMarker
import com.app.tags.StorageMarker
import com.app.summary.SummaryTextEmpty
import com.app.summary.SummaryTextFail
import com.app.summary.SummaryTextLoading
import com.app.summary.SummaryTextNoInternet
import com.app.summary.SummaryTextState
import com.app.summary.SummaryTextSuccess
import com.app.result.getOrThrow
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@HiltViewModel
class SummaryViewModel @Inject constructor(
    private val eventChannel: EventChannel,
    private val appDispatchers: CoroutineDispatchers,
    private val summaryTextUseCase: SummaryTextUseCase,
    @ApplicationContext private val context: Context,
    private val dataStorePrefs: SettingsMarker,
    private val toolRepository: StorageMarker
) : ViewModel() {

    companion object {
        const val TAG = "SummaryViewModel"
    }

    var documentItemSelected: DocumentItem? = null
    /**
     * Zero-based page indexes; the preview uses only the first, and summarize reports each one to
     * the model as one-based.
     */
    var pageIndexSelectedList: List<Int> = emptyList()
    private val _loadedBitmap = MutableStateFlow<Bitmap?>(null)
    val loadedBitmap = _loadedBitmap.asStateFlow()

    /**
     * Set by sendEvent for every state it sends and never reset inside this class.
     */
    var isSummarizeCompleted = false
        private set

    /**
     * Reassigned on each summarize run and read by extractTextFromPageIndex, so extraction must
     * run only after the load in summarize.
     */
    private var document: PDDocument? = null
    /**
     * Serializes the async page extractions so only one reads the shared document at a time.
     */
    private val extractMutex = Mutex()

    init {
        // The isReady guard keeps PDFBox resources from being initialized again when another
        // instance of this view model is created.
        if (!PDFBoxResourceLoader.isReady()) {
            PDFBoxResourceLoader.init(context.applicationContext)
        }
    }

    private fun sendEvent(event: SummaryTextState) {
        isSummarizeCompleted = true
        // Launches a separate coroutine on the main dispatcher, so callers on the io dispatcher
        // return without waiting for the send.
        viewModelScope.launch(appDispatchers.main) {
            eventChannel.send(event)
        }
    }

    fun getEventFlow(): Flow<Any> = eventChannel.getFlow()

    fun startRenderPreviewPage() {
        // Returns silently with no selection; an empty page list makes first() throw, which
        // runCatching catches and logs.
        documentItemSelected ?: return
        viewModelScope.launch {
            runCatching {
                val result = toolRepository.loadPdfBitmapByPdfBox(
                    documentItemSelected!!.path,
                    documentItemSelected!!.password,
                    pageIndexSelectedList.first()
                )
                // A failed result becomes an exception here, so it reaches onFailure instead of
                // updating the bitmap.
                val bmp = result.getOrThrow()
                _loadedBitmap.update { bmp }
            }.onFailure {
                LoggerHolder.errorReporter.logThrowable(it)
            }
        }
    }

    fun summarize() {
        // Checked before the selection, so a missing connection is reported even when nothing is
        // selected.
        if (!NetworkState.isConnected(context)) {
            sendEvent(SummaryTextNoInternet)
            return
        }

        if (documentItemSelected == null || pageIndexSelectedList.isEmpty()) {
            LoggerHolder.errorReporter.apply { tag(TAG) }
                .logThrowable(NullPointerException("documentItemSelected == null || pageIndexSelectedList.isEmpty()"))
            // Fails with an elapsed time of 0 because no work was started.
            sendEvent(SummaryTextFail(0))
            return
        }


        // Loading is sent before the background work starts, so the UI can react while extraction
        // runs.
        sendEvent(SummaryTextLoading)
        viewModelScope.launch(appDispatchers.io) {
            val startTime = System.currentTimeMillis()
            try {
                // Keeps the whole parsed document in memory rather than using temporary files.
                document = PDDocument.load(
                    File(documentItemSelected!!.path),
                    documentItemSelected!!.password,
                    MemoryUsageSetting.setupMainMemoryOnly()
                )

                // Pages are extracted one at a time. awaitAll keeps the order of
                // pageIndexSelectedList, and the first extraction that throws cancels the rest and
                // lands in the catch block as a failure.
                val deferredList = pageIndexSelectedList.map { index ->
                    async { extractMutex.withLock { extractTextFromPageIndex(index) } }
                }
                val list = deferredList.awaitAll()

                // Converts each index to a one-based page number and joins its paragraphs with the
                // default ", " separator. For example, index 0 with paragraphs "A" and "B" becomes
                // (1, "A, B"). An out-of-range index returns -1 and so becomes page 0 with empty
                // text.
                val pageList = list.map { (index, text) ->
                    (index + 1) to text.joinToString { it.text }
                }

                // True only when every extracted page produced an empty string.
                val isPageEmpty = pageList.none { (_, text) ->
                    text.isNotEmpty()
                }

                if (isPageEmpty) {
                    // Integer division truncates, so 2999 ms reports 2 seconds.
                    val totalTimeInSec = (((System.currentTimeMillis() - startTime).toInt()) / 1000)
                    sendEvent(
                        SummaryTextEmpty(
                            totalTimeInSec
                        )
                    )
                    return@launch
                }

                val languageCode = getSystemLanguageCode()
                val modelInput = SummaryModel(
                    languageCode = languageCode,
                    data = ArrayList(pageList.map {
                        PageContent(
                            page = it.first.toString(),
                            content = it.second
                        )
                    })
                )
                // A failed use-case result throws here and is handled by the catch block as a
                // failure.
                val response = summaryTextUseCase.summarize(modelInput).getOrThrow()
                val markdownText = convertToMarkdown(response)

                // Complete state
                val totalTimeInSec = (((System.currentTimeMillis() - startTime).toInt()) / 1000)
                sendEvent(
                    SummaryTextSuccess(
                        markdownText, totalTimeInSec
                    )
                )
            } catch (e: Throwable) {
                LoggerHolder.errorReporter.logThrowable(e)
                val totalTimeInSec = (((System.currentTimeMillis() - startTime).toInt()) / 1000)
                // Every exception, including one from extraction or loading, is reported as a
                // failure carrying the elapsed seconds.
                sendEvent(
                    SummaryTextFail(
                        totalTimeInSec
                    )
                )
            }
            // Reached after either the success or the failure state has been sent.
            document?.close()

        }
    }

    /**
     * Builds HTML-tagged text with a bold description heading followed by a bold content heading
     * and numbered sections. Each section lists its page numbers in code tags. For two sections
     * "x" and "y", the output reads "1. x" and then "2. y", each with its page label.
     */
    private fun convertToMarkdown(summary: SummaryResult): String {
        val sb = StringBuilder()

        // Description
        sb.append("<b>${context.getString(R.string.lbl_description)}</b><br><br>")
        sb.append("${summary.description}<br><br>")

        // Sections
        sb.append("<b>${context.getString(R.string.lbl_content)}</b><br><br>")
        summary.sections.forEachIndexed { index, section ->
            sb.append("<p>")
            sb.append("${index + 1}. ${section.content.trim()}")
            // The first section gets a blank line before its page label; each later section gets a
            // single line break.
            if (index == 0) sb.append("<br><br>") else sb.append("<br>")
            sb.append("<b>${context.getString(R.string.lbl_page_number)}</b> ")
            section.pageNumbers.forEach { page ->
                sb.append("<code> $page </code> ")
            }
            sb.append("<br></p>")
        }

        return sb.toString()
    }

    /**
     * Cancelling the scope stops any pending extraction and event sends before the document is
     * closed.
     */
    override fun onCleared() {
        super.onCleared()
        documentItemSelected = null
        viewModelScope.cancel()
        document?.close()
    }

    /**
     * Returns -1 with an empty list when no document is loaded or the index is outside 0 until
     * numberOfPages. Otherwise it returns the index with that page's paragraphs.
     */
    internal fun extractTextFromPageIndex(pageIndex: Int): Pair<Int, List<TextParagraph>> {
        if (document == null || pageIndex < 0 || pageIndex >= document!!.numberOfPages) {
            return -1 to emptyList()
        }

        val textParagraphList = mutableListOf<TextParagraph>()
        val page = document?.getPage(pageIndex)
        if (page != null) {
            val blockBuilder = TextBlockBuilder(context)
            // The builder takes one-based inclusive bounds, so index 2 reads only page 3.
            blockBuilder.startPage = pageIndex + 1
            blockBuilder.endPage = pageIndex + 1
            blockBuilder.getText(document)
            textParagraphList.addAll(blockBuilder.blocks)
        }

        return pageIndex to textParagraphList
    }

    /**
     * Reads the stored language with "df" as the default. When the stored value equals the system
     * entry's code, it returns the device locale language (for example "en"); otherwise it returns
     * the stored code.
     */
    private suspend fun getSystemLanguageCode(): String {
        val lang =
            dataStorePrefs.getPreference(
                PreferenceKeys.languageKey,
                "df"
            )
        if (lang == LangItem.SYSTEM.code) {
            return Locale.getDefault().language
        } else {
            return lang
        }
    }

}

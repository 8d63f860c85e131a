/*
 * Holds the state of a document reader screen in one immutable PdfReaderUiState flow and sends
 * one-off commands through an EventChannel that the view collects. Documents come in through
 * initDocument. HWP files first go through a background conversion whose id is kept in
 * currentConvertWorkId and whose result swaps a converted path into the state. Most UI actions are
 * synchronous copy-and-replace updates of that state. Actions the view must carry out, such as
 * page jumps, edit-mode switches and colour inversion, also send an event after the state change.
 * Persistent flags for tutorials, dialogs and default-app status are read from and written to the
 * SettingsMarker preference store.
 */
package com.dortalor.pdf.reader.presentation.pdf_reader

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.pdf.isHwpDocument
import com.dortalor.android.control.PdfCoreMode
import com.dortalor.android.libpdf.PDFAnnotationData
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.global.domain.model.Signature
import com.dortalor.pdf.reader.base.EventChannel
import com.dortalor.pdf.reader.presentation.splash.SplashFragment
import com.dortalor.pdf.reader.widget.bottom_sheet.set_app_default.SADState
import com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker
import com.dortalor.pdf.reader.action.AutoScrollUiState
import com.dortalor.pdf.reader.action.CheckTutorial
import com.dortalor.pdf.reader.action.ChooseDocumentAction
import com.app.action.DocumentFailedEvent
import com.dortalor.pdf.reader.action.GoToPage
import com.dortalor.pdf.reader.action.InitDocument
import com.dortalor.pdf.reader.action.PreviewToConvert
import com.dortalor.pdf.reader.action.InvertColor
import com.dortalor.pdf.reader.action.PdfReaderUiState
import com.dortalor.pdf.reader.action.PreviewPageItem
import com.app.action.ScrollerConstraintEvent
import com.dortalor.pdf.reader.action.UpdateEditMode
import com.app.work.ConvertWorkerRepository
import com.app.concurrency.CoroutineDispatchers
import com.app.concurrency.SharingConstants
import com.ralrono.preferences.PreferenceKeys
import com.ralrono.preferences.SettingsMarker
import com.ralrono.repository3.Document2
import com.app.repository.DocumentRepository
import com.app.repository.SignatureRepository
import com.app.result.ResourceError
import com.app.result.ResourceSuccess
import com.app.result.getOrNull
import com.app.work.ConvertWorkEnqueuer
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@HiltViewModel
class PdfReaderViewModel @Inject constructor(
    private val contentResolver: ContentResolver,
    private val eventChannel: EventChannel,
    private val documentProvider: Document2,
    private val dataStore: SettingsMarker,
    private val documentRepository: DocumentRepository,
    private val signatureRepository: SignatureRepository,
    private val convertWorkerRepository: ConvertWorkerRepository,
    private val appCoroutineDispatchers: CoroutineDispatchers,
    @ApplicationContext val context: Context,
) :
    ViewModel() {
    /**
     * Set to true only by the read timer's 30-second delay, and reset to false by stopReadTimer,
     * which startReadTimer also calls.
     */
    var isAlreadyReadFileAtLeast30Seconds = false;
    /**
     * Id of the conversion being observed or cancelled; it comes from enqueueConvert or from the
     * workerHwpId passed to initDocument, and cancelConversion clears it.
     */
    private var currentConvertWorkId: String? = null
    var isFromFileManager: Boolean = false
    var isOpenFromTools: Boolean = false


    /**
     * Single source of screen state: every mutator below replaces it with a copy through update,
     * so readers of uiState always see a whole snapshot.
     */
    private val _uiState =
        MutableStateFlow(
            PdfReaderUiState(
                uiMode = PdfReaderUiMode.READ,
                editTab = PdfReaderEditTab.NONE,
                pageViewMode = PageViewMode.VERTICAL_CONTINUOUS,
                documentAction = PdfCoreMode.NONE,
                autoScrollUiState = AutoScrollUiState(),
                sadState = SADState.HAS_SET_NONE,
                currentPage = 1
            )
        )
    val uiState = _uiState.asStateFlow()

    /**
     * Repository errors are turned into an empty list, so collectors only ever see a list. Sharing
     * starts and stops by the SharingConstants policy in viewModelScope.
     */
    val signatureStateFlow: StateFlow<List<Signature>> =
        signatureRepository.getAllSignature()
            .map { result -> result.getOrNull() ?: emptyList() }
            .stateIn(
                scope = viewModelScope,
                started = SharingConstants.sharingStartTimeout,
                initialValue = listOf<Signature>()
            )
    /**
     * Getter, so each access asks the channel for its flow again rather than caching one.
     */
    val eventFlow get() = eventChannel.getFlow()

    var isReadFinish = false
    var sourceFrom = ""

    /**
     * Runs after the property initializers above it, so _uiState already exists when
     * updateSADStatus launches and writes sadState into it.
     */
    init {
        updateSADStatus()
    }

    private var readerTimerJob: Job? = null
    var isUserTap = false

    /**
     * Restarts the 30-second window: any running timer is cancelled and the flag cleared first, so
     * only the latest call can set the flag and fire the analytics event.
     */
    fun startReadTimer() {
        stopReadTimer()

        // The job lives in viewModelScope, so clearing the ViewModel also cancels a pending timer.
        readerTimerJob = viewModelScope.launch {
            delay(30_000)
            isAlreadyReadFileAtLeast30Seconds = true

            AnalyticsTracker.trackEvent(
                "ft_onboarding",
                true,
                "action_type" to "action",
                "action_name" to "read_file_30s",
                "feature_target" to "yes",
                "status" to null,
            )
        }
    }

    fun stopReadTimer() {
        isAlreadyReadFileAtLeast30Seconds = false
        readerTimerJob?.cancel()
        readerTimerJob = null
    }

    /**
     * The result is true only when the source is external, isBrazilUser returns true and the
     * back-ad type equals "native_full"; all three must hold.
     */
    suspend fun shouldPreloadAdsWhenGoingBack(): Boolean {
        val isFromExternal = sourceFrom == "external"
        return isBrazilUser() && isFromExternal && getBackAdsType() == "native_full"
    }

    suspend fun isBrazilUser(): Boolean {
        return false
    }

    /**
     * For an external source, true when splash ads were not shown; when they were shown, true only
     * after the 30-second read flag is set. Any other source gives false.
     */
    fun shouldShowAdsBrazilWhenGoingBack(): Boolean {
        val isFromExternal = sourceFrom == "external"
        return if (isFromExternal) {
            return if (SplashFragment.isSplashAdsShowed && isAlreadyReadFileAtLeast30Seconds) {
                true
            } else {
                !SplashFragment.isSplashAdsShowed
            }
        } else {
            false
        }
    }

    /**
     * Snapshot read of the current state, not a flow; it can change right after it is read.
     */
    val documentItem: DocumentItem?
        get() = _uiState.value.documentItem

    /**
     * Runs on the IO dispatcher from CoroutineDispatchers, so callers must be in a coroutine.
     */
    suspend fun getBackAdsType(): String =
        withContext(appCoroutineDispatchers.io) {
            "native_full"
        }

    /**
     * The work id is stored before branching, so a non-HWP document also overwrites a previous id.
     * A null documentItem takes the non-HWP path and sends InitDocument(null).
     */
    fun initDocument(documentItem: DocumentItem?, workerHwpId: String? = null) {
        currentConvertWorkId = workerHwpId
        // An HWP document is read from its converted PDF: the work started for it is observed, or
        // one is started here.
        if (documentItem != null && documentItem.isHwpDocument()) {
            // With a known work id only observation starts; without one handleHwpFile enqueues a
            // new conversion, which sets its own id.
            if (workerHwpId != null) observeConversionStatus(documentItem) else handleHwpFile(documentItem)
            return
        }
        // State is updated before the event is sent, so a view reacting to InitDocument can read
        // the new document from uiState.
        viewModelScope.launch {
            _uiState.update { it.copy(documentItem = documentItem) }
            eventChannel.send(InitDocument(documentItem))
        }
    }

    /**
     * Rebuilds a MediaStore Files content URI on the "external" volume from the item's documentId
     * and replaces the state item with the repository result. Errors and a null success value
     * leave the state unchanged.
     */
    fun fetchDataDocumentByUri(documentItem: DocumentItem) {
        viewModelScope.launch {
            val result = documentRepository.getDocumentFromUri(contentResolver, MediaStore.Files.getContentUri("external", documentItem.documentId))
            if (result is ResourceSuccess) {
                result.getOrNull()?.let { document -> updateDocumentItem(document) }
            }
        }
    }

    /**
     * Takes a zero-based page index and stores a one-based page. For example, pageIndex 0 gives
     * currentPage 1 and marks only the preview item whose index is 1 as selected.
     */
    fun setCurrentPage(pageIndex: Int) {
        _uiState.update {
            val currentPageAdjusted = pageIndex + 1
            it.copy(
                currentPage = currentPageAdjusted,
                previewPageList = it.previewPageList.map { item ->
                    item.copy(
                        isSelect = item.index == currentPageAdjusted,
                    )
                },
            )
        }
    }

    fun handleHwpFile(documentItem: DocumentItem) {
        viewModelScope.launch {
            startConvertHwpWithWorker(documentItem)
        }
    }

    /**
     * Ignores a result whose documentId differs from the document's, so a conversion result only
     * applies to its own document. The item is copied with copyPath set to the converted file.
     */
    private suspend fun handleConversionSuccess(
        document: DocumentItem,
        convertedFilePath: String,
        documentId: Long
    ) {
        if (document.documentId != documentId) {
            return
        }
        val updatedDocument = document.copy(copyPath = convertedFilePath)

        _uiState.update { state ->
            state.copy(
                documentItem = updatedDocument,
            )
        }
        // Sent after the state update, the same order initDocument uses for ordinary documents.
        eventChannel.send(InitDocument(updatedDocument))
        Timber.tag("devlog").d("handleConversionSuccess: Updated document with converted path: $updatedDocument")

    }

    /**
     * Only logs the message and sends DocumentFailedEvent; isConverting is already cleared by the
     * observer before this runs.
     */
    private suspend fun handleConversionFailure(errorMessage: String) {
        Timber.tag("devlog").e("Conversion failed: $errorMessage")
        eventChannel.send(DocumentFailedEvent)
    }

    private fun observeConversionStatus(document: DocumentItem) {
        viewModelScope.launch {
            // Returns without collecting when no work id is stored.
            val workId = currentConvertWorkId ?: return@launch
            // Each emission clears isConverting before it is dispatched. A success with a null
            // path does nothing further, and an error passes its toString text to
            // handleConversionFailure.
            convertWorkerRepository.observeConversion(workId).collect { result ->
                _uiState.update { state -> state.copy(isConverting = false) }
                when (result) {
                    is ResourceSuccess -> result.getOrNull()?.let { convertedPath ->
                        handleConversionSuccess(document, convertedPath, document.documentId)
                    }

                    is ResourceError -> handleConversionFailure(result.toString())
                }
            }
        }
    }

    /**
     * No-op when no id is stored; otherwise it cancels the work through the ConvertWorkEnqueuer
     * interface, clears isConverting and forgets the id.
     */
    fun cancelConversion() {
        currentConvertWorkId?.let { workId ->
            (convertWorkerRepository as ConvertWorkEnqueuer).cancelConvertWorker(
                workId
            )
            _uiState.update { state ->
                state.copy(isConverting = false)
            }
            currentConvertWorkId = null
        }
    }

    /**
     * The id must be stored before observeConversionStatus runs, because the observer reads
     * currentConvertWorkId and returns early when it is null.
     */
    private fun startConvertHwpWithWorker(document: DocumentItem) {
        Timber.tag("devlog").d("Starting HWP conversion with WorkManager for: ${document.name}")

        currentConvertWorkId = convertWorkerRepository.enqueueConvert(
            document
        )

        _uiState.update { state ->
            state.copy(
                documentItem = document,
                isConverting = true
            )
        }

        // Start observing work status
        observeConversionStatus(document)
    }

    /**
     * An empty password marks the item unlocked, any other value marks it locked. With no document
     * in state nothing changes.
     */
    fun updatePassword(password: String) {
        _uiState.update {
            it.copy(
                documentItem = it.documentItem?.copy(
                    isLocked = password.isNotEmpty(),
                    password = password
                )
            )
        }
    }

    fun updateDocumentItem(documentItem: DocumentItem) {
        _uiState.update { it.copy(documentItem = documentItem) }
    }

    /**
     * The state item is replaced only after the repository reports success, so a failed write
     * leaves the displayed favourite flag as it was.
     */
    fun updateDocumentFavorite(documentItem: DocumentItem) {
        viewModelScope.launch {
            val result = documentRepository.updateFavorite(documentItem)
            if (result is ResourceSuccess) {
                updateDocumentItem(documentItem)
            }
        }
    }

    /**
     * Returns at once when no document is loaded; the repository result is not checked.
     */
    fun updateFileReadFinish() {
        val document = _uiState.value.documentItem ?: return
        viewModelScope.launch {
            documentRepository.updateReadFinish(document.documentId)
        }
    }

    fun updateScrollerMoving(value: Boolean) {
        _uiState.update { it.copy(isScrollerMoving = value) }
    }

    /**
     * As with favourites, the new name reaches the state only on ResourceSuccess.
     */
    fun renameDocument(documentItem: DocumentItem) {
        viewModelScope.launch {
            val result = documentRepository.renameDocument(documentItem)
            if (result is ResourceSuccess) {
                updateDocumentItem(documentItem)
            }
        }
    }

    /**
     * Edit tab and document action change together; the action defaults to NONE when not given.
     */
    fun selectTabEdit(tab: PdfReaderEditTab, documentAction: PdfCoreMode = PdfCoreMode.NONE) {
        _uiState.update {
            it.copy(
                editTab = tab,
                documentAction = documentAction
            )
        }
    }

    /**
     * Each fullscreen method changes the flag first and then sends ScrollerConstraintEvent from a
     * coroutine, so the event follows the state change.
     */
    fun exitFullscreen() {
        _uiState.update { it.copy(isFullscreen = false) }

        viewModelScope.launch {
            eventChannel.send(ScrollerConstraintEvent)
        }
    }

    fun enterFullscreen() {
        _uiState.update { it.copy(isFullscreen = true) }

        viewModelScope.launch {
            eventChannel.send(ScrollerConstraintEvent)
        }
    }

    fun toggleFullscreen() {
        _uiState.update { it.copy(isFullscreen = !it.isFullscreen) }

        viewModelScope.launch {
            eventChannel.send(ScrollerConstraintEvent)
        }
    }

    /**
     * True for both vertical modes, continuous and discontinuous; every other PageViewMode gives
     * false.
     */
    val isVertical: Boolean
        get() = uiState.value.pageViewMode == PageViewMode.VERTICAL_CONTINUOUS ||
                uiState.value.pageViewMode == PageViewMode.VERTICAL_DISCONTINUOUS

    /**
     * Same order as initDocument, but the event sent is PreviewToConvert and no HWP check is made.
     */
    fun initDocumentToPreview(documentItem: DocumentItem?) {
        viewModelScope.launch {
            _uiState.update { it.copy(documentItem = documentItem) }
            eventChannel.send(PreviewToConvert(documentItem))
        }
    }

    /**
     * Replaces the preview list with count items indexed from 1, with the first selected. For
     * example, count 3 gives indices 1, 2 and 3; count 0 or less gives an empty list. Old bitmaps
     * are not recycled here.
     */
    fun initPreviewPageList(count: Int) = _uiState.update {
        it.copy(previewPageList = buildList {
            for (i in 1..count) {
                add(
                    PreviewPageItem(
                        index = i,
                        image = null,
                        isSelect = i == 1,
                        isLoaded = false,
                    )
                )
            }
        })
    }

    /**
     * Releases the bitmaps of pages outside the range from [startPosition] to [endPosition].
     */
    fun releasePageBitmapListUnused(startPosition: Int, endPosition: Int) {
        // Positions here are zero-based list positions, not the one-based item index. For example,
        // start 2 and end 5 release positions 0, 1 and 6 onward, while positions 2 to 5 are kept.
        _uiState.update {
            it.copy(
                previewPageList = it.previewPageList.mapIndexed { idx, item ->
                    if (idx < startPosition || idx > endPosition) {
                        // Clean up old bitmap before nullifying
                        item.image?.takeIf { b -> !b.isRecycled }?.recycle()
                        // The item is marked not loaded, so the page will be loaded again if it
                        // comes back into range.
                        item.copy(image = null, isLoaded = false)
                    } else {
                        item
                    }
                }
            )
        }
    }

    /**
     * Position is a zero-based list position; a position outside the list changes nothing.
     */
    fun updatePreviewPageBitmap(bitmap: Bitmap, position: Int) {
        _uiState.update {
            it.copy(
                previewPageList = it.previewPageList.mapIndexed { index, item ->
                    if (index == position) item.copy(image = bitmap, isLoaded = true) else item
                }
            )
        }
    }

    fun updatePageViewMode(pageViewMode: PageViewMode) {
        _uiState.update {
            it.copy(pageViewMode = pageViewMode)
        }
    }

    /**
     * The old flag is read before the update, so the event carries the same new value that was
     * stored, for example false becomes true and InvertColor(true) is sent.
     */
    fun invertColor() {
        val isNightMode = _uiState.value.isColorInverted
        _uiState.update {
            it.copy(isColorInverted = !isNightMode)
        }

        viewModelScope.launch {
            eventChannel.send(InvertColor(!isNightMode))
        }
    }

    /**
     * Only sends an event and does not touch currentPage; the page is stored when the view reports
     * it through setCurrentPage.
     */
    fun goToPage(pageIndex: Int, shouldTracking: Boolean = true) {
        viewModelScope.launch {
            eventChannel.send(GoToPage(pageIndex, shouldTracking))
        }
    }

    /**
     * Each start method below only switches uiMode, except startEdit, which also opens the
     * annotate tab and sends events.
     */
    fun startSearch() {
        _uiState.update {
            it.copy(
                uiMode = PdfReaderUiMode.SEARCH
            )
        }
    }

    fun startSummary() {
        _uiState.update {
            it.copy(
                uiMode = PdfReaderUiMode.SUMMARY
            )
        }
    }

    fun startEdit() {
        _uiState.update {
            it.copy(
                uiMode = PdfReaderUiMode.EDIT,
                editTab = PdfReaderEditTab.ANNOTATE
            )
        }
        // UpdateEditMode(true) is sent before ScrollerConstraintEvent, in the same coroutine, so
        // collectors receive them in that order.
        viewModelScope.launch {
            eventChannel.send(UpdateEditMode(true))
            eventChannel.send(ScrollerConstraintEvent)
        }
    }

    fun startAutoScroll() {
        _uiState.update {
            it.copy(
                uiMode = PdfReaderUiMode.AUTO_SCROLL
            )
        }
    }

    fun startTranslate() {
        _uiState.update {
            it.copy(
                uiMode = PdfReaderUiMode.TRANSLATE
            )
        }
    }

    fun startPreview() {
        _uiState.update {
            it.copy(
                uiMode = PdfReaderUiMode.PREVIEW_TO_CONVERT
            )
        }
    }

    fun closeSearch() {
        _uiState.update {
            it.copy(
                uiMode = PdfReaderUiMode.READ
            )
        }
    }

    /**
     * Resets mode, tab and action together, then sends UpdateEditMode(false),
     * ScrollerConstraintEvent and ChooseDocumentAction(DELETE) in that order.
     */
    fun closeEdit() {
        _uiState.update {
            it.copy(
                uiMode = PdfReaderUiMode.READ,
                editTab = PdfReaderEditTab.NONE,
                documentAction = PdfCoreMode.NONE
            )
        }

        viewModelScope.launch {
            eventChannel.send(UpdateEditMode(false))
            eventChannel.send(ScrollerConstraintEvent)
            eventChannel.send(ChooseDocumentAction(PdfCoreMode.DELETE))
        }
    }

    /**
     * Leaves read mode with scrolling paused but keeps speed, direction and visibility, unlike
     * resetAutoScrollState, which restores all defaults.
     */
    fun closeAutoScroll() {
        _uiState.update {
            it.copy(
                uiMode = PdfReaderUiMode.READ,
                autoScrollUiState = it.autoScrollUiState.copy(
                    state = AutoScrollState.PAUSE
                )
            )
        }
    }

    fun toggleShowAutoScroll() {
        _uiState.update {
            it.copy(
                autoScrollUiState = it.autoScrollUiState.copy(
                    isShow = !it.autoScrollUiState.isShow
                )
            )
        }
    }

    /**
     * Speed is capped at 10: for example 9 becomes 10, and 10 stays 10.
     */
    fun increaseSpeedAutoScroll() {
        _uiState.update {
            it.copy(
                autoScrollUiState = it.autoScrollUiState.copy(
                    speed = if (it.autoScrollUiState.speed < 10) {
                        it.autoScrollUiState.speed + 1
                    } else {
                        it.autoScrollUiState.speed
                    }
                )
            )
        }
    }

    /**
     * Speed never goes below 1: 2 becomes 1, and 1 stays 1.
     */
    fun decreaseSpeedAutoScroll() {
        _uiState.update {
            it.copy(
                autoScrollUiState = it.autoScrollUiState.copy(
                    speed = if (it.autoScrollUiState.speed > 1) {
                        it.autoScrollUiState.speed - 1
                    } else {
                        it.autoScrollUiState.speed
                    }
                )
            )
        }
    }

    /**
     * Any direction other than DOWN switches to DOWN.
     */
    fun toggleDirectionAutoScroll() {
        _uiState.update {
            it.copy(
                autoScrollUiState = it.autoScrollUiState.copy(
                    direction = if (it.autoScrollUiState.direction == AutoScrollDirection.DOWN) {
                        AutoScrollDirection.UP
                    } else {
                        AutoScrollDirection.DOWN
                    }
                )
            )
        }
    }

    /**
     * Any state other than PLAY switches to PLAY.
     */
    fun togglePlayAutoScroll() {
        _uiState.update {
            it.copy(
                autoScrollUiState = it.autoScrollUiState.copy(
                    state = if (it.autoScrollUiState.state == AutoScrollState.PLAY) {
                        AutoScrollState.PAUSE
                    } else {
                        AutoScrollState.PLAY
                    }
                )
            )
        }
    }

    fun playAutoScroll() {
        _uiState.update {
            it.copy(
                autoScrollUiState = it.autoScrollUiState.copy(
                    state = AutoScrollState.PLAY
                )
            )
        }
    }

    fun pauseAutoScroll() {
        _uiState.update {
            it.copy(
                autoScrollUiState = it.autoScrollUiState.copy(
                    state = AutoScrollState.PAUSE
                )
            )
        }
    }

    fun resetAutoScrollState() {
        _uiState.update {
            it.copy(
                uiMode = PdfReaderUiMode.READ,
                autoScrollUiState = AutoScrollUiState()
            )
        }
    }

    /**
     * Reads the stored flag, which is false until setConfirmPdfToWordDialog writes true.
     */
    suspend fun isShowConfirmPdfToWordDialog() =
        dataStore.getPreference(
            key = PreferenceKeys.isConfirmConvertPdfToWordKey,
            defaultValue = false
        )

    fun setConfirmPdfToWordDialog() {
        viewModelScope.launch {
            dataStore.putPreference(
                key = PreferenceKeys.isConfirmConvertPdfToWordKey,
                value = true
            )
        }
    }

    /**
     * Sends CheckTutorial(true) only when the stored flag is still true and isFirstOpen is true,
     * then stores false, so the tutorial is offered once. Every other case sends
     * CheckTutorial(false) and writes nothing.
     */
    fun checkTutorial(isFirstOpen: Boolean) {
        viewModelScope.launch {
            val isShowTutorial = dataStore.getPreference(
                key = PreferenceKeys.shouldShowTutorialKey,
                defaultValue = true
            )
            if (isShowTutorial.not() || isFirstOpen.not()) {
                eventChannel.send(CheckTutorial(false))
            } else {
                eventChannel.send(CheckTutorial(true))
                dataStore.putPreference(
                    key = PreferenceKeys.shouldShowTutorialKey,
                    value = false
                )
            }
        }
    }

    /**
     * update returns Unit; apply then launches the event. The selected annotation is cleared
     * whenever the action changes.
     */
    fun chooseDocumentAction(action: PdfCoreMode) = _uiState.update {
        it.copy(
            documentAction = action,
            pdfAnnotation = null
        )
    }.apply {
        viewModelScope.launch {
            eventChannel.send(ChooseDocumentAction(action))
        }
    }

    /**
     * Only clears the selection in state; no event is sent.
     */
    fun unselectPdfAnnotation() = _uiState.update {
        it.copy(
            pdfAnnotation = null
        )
    }

    fun updatePdfAnnotation(annotation: PDFAnnotationData) = _uiState.update {
        it.copy(
            pdfAnnotation = annotation
        )
    }

    /**
     * The repository result is matched but neither branch changes state; signatureStateFlow
     * reflects the repository's list.
     */
    fun deleteSignature(signature: Signature) {
        viewModelScope.launch {
            when (val result = signatureRepository.removeSignature(signature)) {
                is ResourceError -> {

                }

                is ResourceSuccess -> {

                }
            }
        }
    }

    /**
     * Only sets the public flag; nothing is persisted here, unlike updateFileReadFinish.
     */
    fun setUserReadComplete() {
        isReadFinish = true
    }

    /**
     * Copies only dateModified from the fetched item onto the current state item. If no document
     * is in state, documentItem stays null; errors leave state unchanged.
     */
    fun updateLastModify(uri: Uri) {
        viewModelScope.launch {
            when (val result = documentRepository.getDocumentFromUri(contentResolver, uri)) {
                is ResourceError -> {
                }

                is ResourceSuccess -> {
                    result.getOrNull()?.let { documentItem ->
                        val currentDocument = uiState.value.documentItem
                        _uiState.update {
                            it.copy(
                                documentItem = currentDocument?.copy(
                                    dateModified = documentItem.dateModified
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The item is captured before the update, and its documentId is used for the persisted write.
     * The page number is stored in the item's viewType field.
     */
    fun updateLastPageOpened(page: Int) {
        viewModelScope.launch {
            val document = _uiState.value.documentItem
            _uiState.update {
                it.copy(
                    documentItem = it.documentItem?.copy(
                        viewType = page
                    )
                )
            }
            document?.let { currentDoc ->
                when (documentProvider.updateLastPageOpened(currentDoc.documentId, page)) {
                    is ResourceError -> {

                    }

                    is ResourceSuccess -> {

                    }
                }
            }
        }
    }

    /**
     * The three flags default to false. HAS_SET_ALL needs all three; otherwise PDF wins over Word,
     * which wins over expansion. For example, PDF false, Word true, expansion true gives
     * HAS_SET_WORD.
     */
    fun updateSADStatus() {
        viewModelScope.launch {
            val isSetPdf = dataStore.getPreference(
                key = PreferenceKeys.isSetAppDefaultPdfKey,
                defaultValue = false
            )
            val isSetWord = dataStore.getPreference(
                key = PreferenceKeys.isSetAppDefaultWordKey,
                defaultValue = false
            )
            val isSetExpansion = dataStore.getPreference(
                key = PreferenceKeys.isSetAppDefaultPdfExpansionKey,
                defaultValue = false
            )

            val state = when {
                isSetPdf && isSetWord && isSetExpansion -> SADState.HAS_SET_ALL
                isSetPdf -> SADState.HAS_SET_PDF
                isSetWord -> SADState.HAS_SET_WORD
                isSetExpansion -> SADState.HAS_SET_EXPANSION
                else -> SADState.HAS_SET_NONE
            }
            _uiState.update { it.copy(sadState = state) }
        }
    }
}

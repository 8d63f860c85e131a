package com.dortalor.pdf.reader.presentation.split_pdf

import android.content.ContentResolver
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.dortalor.android.viewer.IKPdfCore
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.global.data.repository.ToolRepositoryImpl
import com.dortalor.global.domain.model.AppError
import com.dortalor.global.domain.model.PdfPreviewItem
import com.dortalor.pdf.reader.base.EventChannel
import com.ralrono.datasource.DocumentRemover
import com.ralrono.repository3.Document2
import com.app.repository.DocumentRepository
import com.app.result.ResourceError
import com.app.result.ResourceSuccess
import com.app.document.DocumentNameComparator
import com.app.splitpdf.MaxPageReached
import com.app.splitpdf.OpenPagePreview
import com.app.splitpdf.SplitError
import com.app.splitpdf.SplitLoading
import com.app.splitpdf.SplitPdfUiState
import com.app.splitpdf.SplitResult
import com.app.splitpdf.SplitSuccess
import com.app.tool.ToolRepository
import com.app.util.AnalyticsEvents
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class SplitPdfViewModel @Inject constructor(
    private val contentResolver: ContentResolver,
    private val toolRepository: ToolRepository,
    private val eventChannel: EventChannel,
    private val documentProvider: Document2,
    private val documentRepository: DocumentRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Read from saved state on each access, so the value survives process recreation.
     */
    val openFromNewBrOnboard: String? get() = savedStateHandle.get<String>("open_from_key")
    val documentItem: DocumentItem? get() = savedStateHandle.get<DocumentItem>(SplitPdfActivity.ACTION_DOCUMENT_ARG)

    /**
     * Unlike processingDocumentItem, these fields are not saved and reset after process
     * recreation.
     */
    var actionFlow: ActionFlow = ActionFlow.NONE
    var hasShowAds = false

    // Document being processed, kept in the saved state
    var processingDocumentItem: DocumentItem?
        get() = savedStateHandle.get<DocumentItem>(KEY_PROCESSING_DOCUMENT_ITEM)
        set(value) = savedStateHandle.set(KEY_PROCESSING_DOCUMENT_ITEM, value)

    private var splitJob: Job? = null
    //region State Management

    private val _splitUiState = MutableStateFlow(
        SplitPdfUiState(
            isLoading = false,
            searchMode = false,
            listPageSelected = emptyList(),
            filePdfSelected = null,
            totalPage = 0,
            listPdfPreview = emptyList(),
            isInSelectAll = false,
            password = null,
        )
    )
    val splitUiState: StateFlow<SplitPdfUiState> = _splitUiState.asStateFlow()
    private val _selectedDocument = MutableStateFlow<DocumentItem?>(null)
    @OptIn(ExperimentalCoroutinesApi::class)
    val pdfBitmapPagingData: Flow<PagingData<PdfPreviewItem>> = _selectedDocument.filterNotNull()
        .flatMapLatest { documentItem ->
            (toolRepository as ToolRepositoryImpl).pagedPdfPages(
                documentItem.path,
                documentItem.password
            )
        }
        .cachedIn(viewModelScope)
        .combine(_splitUiState) { pagingData, uiState ->
            pagingData.map { item ->
                item.copy(isSelected = uiState.listPageSelected.contains(item.pageNumber))
            }
        }
        .cachedIn(viewModelScope)
    //endregion

    //region Document Management
    private val _searchQuery = MutableStateFlow<String?>(null)

    /**
     * Holds the password once one has been applied.
     */
    val documentItemSelected: DocumentItem? get() = _splitUiState.value.filePdfSelected

    /**
     * The PDF documents that can be selected, filtered by the search query.
     */
    private val _pdfDocumentState = MutableStateFlow<List<DocumentItem>>(emptyList())
    val pdfDocumentState: StateFlow<List<DocumentItem>> = _pdfDocumentState

    init {
        reloadPdfDocuments()
    }

    /**
     * Collects the PDF documents from the DocumentProvider, keeps the non-empty PDFs,
     * marks the selected one and applies the search query.
     */
    fun reloadPdfDocuments(){
        viewModelScope.launch {
            // Combining with the UI state re-runs this list whenever any UI field changes, so
            // isSelected follows filePdfSelected. Files with size 0 are dropped, and an error
            // yields an empty list rather than the previous one.
            documentProvider.getAllDocumentsFlow(contentResolver)
                .combine(_splitUiState) { resource, state ->
                    when (resource) {
                        is ResourceSuccess -> resource.data
                            .filter { it.isPdf() && it.size > 0 }
                            .map { documentItem ->
                                documentItem.copy(isSelected = state.filePdfSelected?.let { it.path == documentItem.path } == true)
                            }
                        is ResourceError -> emptyList()
                    }
                }
                .combine(_searchQuery) { documents, query -> filterByQuery(documents, query) }
                .collect { docs ->
                    _pdfDocumentState.value = docs
                }
        }
    }
    /**
     * Sets a new search query and updates the list of documents.
     * @param query The string to filter document names by.
     */
    fun updateSearchQuery(query: String?) {
        // StateFlow ignores a value equal to the current one, so repeating the same query does not
        // re-filter.
        viewModelScope.launch {
            _searchQuery.emit(query)
        }
    }

    /**
     * Filters a list of documents based on a search query and sorts them.
     * - Filters by document name (case-insensitive).
     * - Sorts by the name's proximity to the query.
     * - Handles null queries by resetting to the original list.
     *
     * @param documents The original, unsorted list of PDF documents.
     * @param query The search query to filter and sort by.
     * @return A filtered and sorted list of documents.
     */
    private fun filterByQuery(documents: List<DocumentItem>, query: String?): List<DocumentItem> {
        // A null or blank query returns the list in provider order, unsorted.
        return if (query.isNullOrBlank()) {
            documents
        } else {
            // Filter documents whose name contains the query string.
            documents
                .filter { docItem ->
                    docItem.name.contains(query, ignoreCase = true)
                }
                .sortedWith(DocumentNameComparator(query))
        }
    }

    /**
     * Loads the page count of the document and builds the page preview list.
     * @param documentItem The document to count the pages of.
     */
    private fun getTotalPage(documentItem: DocumentItem) {
        viewModelScope.launch {
            // Uses the password held in UI state, so a protected file needs updatePassword or
            // validatePassword to run first.
            val result = (toolRepository as ToolRepositoryImpl).getTotalPage(
                documentItem.path,
                _splitUiState.value.password
            )
            when (result) {
                is ResourceSuccess -> {
                    _splitUiState.update { currentState ->
                        val totalPage = result.data
                        currentState.copy(
                            totalPage = totalPage,
                            listPdfPreview = List(totalPage) {
                                // pageNumber is 1-based while the selection lookup uses the
                                // 0-based index, e.g. totalPage 3 gives pages 1, 2, 3 checked
                                // against indices 0, 1, 2.
                                PdfPreviewItem(
                                    pageNumber = it + 1,
                                    isSelected = currentState.listPageSelected.contains(it)
                                )
                            },
                        )
                    }
                }

                is ResourceError -> {
                    sendEvent(SplitError((result.error as AppError.LocalStorageException)))
                }
            }
        }

    }
    //endregion

    //region Page/Preview Management

    companion object {
        const val KEY_PROCESSING_DOCUMENT_ITEM = "processing_document_item"
        const val KEY_HAS_SHOW_ADS = "has_show_ads"
    }

    // -1 means no limit on the number of selected pages
    var maxPageSelected: Int = -1

    /**
     * Clears the current document and resets all related state. This is used to allow
     * the user to select a new document from the picker.
     */
    fun clearCurrentDocument() {
        // When nothing is selected the state is left as it is. searchMode and isLoading are never
        // touched by this reset.
        if (_selectedDocument.value != null) {
            _selectedDocument.value = null
            _splitUiState.update {
                // Thêm các trường cần reset
                it.copy(
                    listPageSelected = emptyList(),
                    filePdfSelected = null,
                    totalPage = 0,
                    listPdfPreview = emptyList(),
                    isInSelectAll = false,
                    password = null
                )
            }
        }
    }

    /**
     * Clears the list of selected pages.
     */
    fun clearPageSelectedState() {
        _splitUiState.update { currentState ->
            currentState.copy(listPageSelected = emptyList())
        }
    }

    /**
     * Resets the document selection state.
     */
    fun clearDocumentSelectedState() {
        // -1 lifts the page limit. totalPage and the previews are kept, unlike in
        // clearCurrentDocument.
        maxPageSelected = -1
        _splitUiState.update { currentState ->
            currentState.copy(
                listPageSelected = emptyList(),
                filePdfSelected = null
            )
        }
    }

    /**
     * Updates the list of page previews
     * @param listItem List page preview
     */
    fun updateListPageSelected(listItem: List<PdfPreviewItem>) {
        _splitUiState.update { currentState ->
            currentState.copy(
                listPdfPreview = listItem
            )
        }
    }

    /**
     * Updates the list of page index selected
     * @param indexList List page index selected
     */
    fun updateListPageSelectedByIndex(indexList: List<Int>) {
        _splitUiState.update { currentState ->
            currentState.copy(
                listPageSelected = indexList
            )
        }
    }

    /**
     * Selects or deselects the page at the given position.
     * @param position The page to select or deselect.
     * @param isSelected Whether the page is selected or not
     */
    fun updatePageSelection(position: Int, isSelected: Boolean) {
        _splitUiState.update { currentState ->
            val newSelection = if (isSelected) {
                // A page already selected stays selected once.
                if (position in currentState.listPageSelected) {
                    currentState.listPageSelected
                } else if (maxPageSelected == -1) {
                    currentState.listPageSelected + position
                } else {
                    // The limit counts pages already selected: with a limit of 3 and 3 selected, a
                    // fourth is refused and the list is kept.
                    if (currentState.listPageSelected.size >= maxPageSelected) {
                        // sendEvent launches its own coroutine because the update lambda cannot
                        // suspend.
                        sendEvent(MaxPageReached)
                        currentState.listPageSelected
                    } else {
                        currentState.listPageSelected + position
                    }
                }
            } else {
                currentState.listPageSelected - position
            }

            // Sorting keeps pages in document order whatever the click order, e.g. 5 then 2 gives
            // [2, 5]. Select-all is on only when the count equals totalPage.
            currentState.copy(
                listPageSelected = newSelection.sorted(), isInSelectAll = newSelection.size == currentState.totalPage
            )
        }
    }

    /**
     * Selects or deselects the page of a preview item.
     * @param item The page preview item.
     * @param position The position of the item.
     * @param isSelected Whether the item is selected or not
     */
    fun updatePageSelection(item: PdfPreviewItem, position: Int, isSelected: Boolean) {
        _splitUiState.update { currentState ->
            val pageNumber = item.pageNumber

            //Compute the new selection list order
            val newSelection = if (isSelected) {
                if (pageNumber in currentState.listPageSelected) {
                    currentState.listPageSelected
                } else if (maxPageSelected == -1) {
                    //No limit -> just add
                    currentState.listPageSelected + pageNumber
                } else {
                    //Limited:
                    if (currentState.listPageSelected.size >= maxPageSelected) {
                        //Already at max limit -> block and notify
                        sendEvent(MaxPageReached)
                        currentState.listPageSelected
                    } else {
                        //Under the limit -> add
                        currentState.listPageSelected + pageNumber
                    }
                }
            } else {
                // handle unselected page, always allow remove
                currentState.listPageSelected - pageNumber
            }

            // Update the new order list to state
            currentState.copy(
                listPageSelected = newSelection.sorted(), isInSelectAll = newSelection.size == currentState.totalPage
            )
        }

    }

    /**
     * Toggles the search mode.
     */
    fun toggleSearch() {
        _splitUiState.update {
            it.copy(searchMode = !it.searchMode)
        }
    }

    /**
     * Selects or deselects all pages.
     */
    fun selectAllPages(isSelected: Boolean) {
        _splitUiState.update { currentState ->
            val newListPageSelected = if (isSelected) {
                (0 until currentState.totalPage).toList()
            } else {
                emptyList()
            }
            currentState.copy(
                listPageSelected = newListPageSelected,
                isInSelectAll = isSelected
            )
        }
    }

    /**
     * Generates preview data for a specific page of a document.
     * @param documentItem The document to get page preview.
     */
    fun renderPdfPreview(documentItem: DocumentItem) {
        viewModelScope.launch {
            // getTotalPage starts its own coroutine, so totalPage and listPdfPreview may still be
            // empty when Rendered is sent.
            getTotalPage(documentItem)
            _selectedDocument.value = documentItem
            _splitUiState.update { currentState ->
                documentItem.copy(
                    password = currentState.password ?: "",
                ).let {
                    currentState.copy(filePdfSelected = it)
                }
            }
            sendEvent(OpenPagePreview)
        }
    }

    fun getPagePreviewSelected(index: Int): PdfPreviewItem? {
        // Returns null for an index out of range, e.g. before the page count has loaded.
        return _splitUiState.value.listPdfPreview.getOrNull(index)
    }

    /**
     * Retrieves the list of currently selected page numbers.
     *
     * @return A list of integers representing the selected page numbers.
     */
    val pageIndexSelectedList: List<Int>
        get() = _splitUiState.value.listPageSelected

    /**
     * Validates the provided password for the given document.
     * If the password is correct it updates the UI state with the validated password.
     * @param documentItem The document for which the password is being validated.
     * @param password The password entered by the user.
     * @return `true` if the password is valid, `false` otherwise.
     */
    fun validatePassword(documentItem: DocumentItem, password: String): Boolean {
        val isPasswordValid = IKPdfCore(documentItem.path, null).authenticatePassword(password)
        if (isPasswordValid) {
            updatePassword(password)
            // On success the password is stored both in state and on filePdfSelected, so later
            // page counts and the split can open the file.
            _splitUiState.update {
                it.copy(
                    filePdfSelected = documentItem.copy(
                        password = password,
                    ),
                )
            }
        }
        return isPasswordValid
    }

    /**
     * Updates the password in the UI state.
     * @param password The password to update.
     */
    fun updatePassword(password: String) {
        _splitUiState.update { currentState ->
            currentState.copy(password = password)
        }
    }

    /**
     * Splits the selected pages of the selected document into a new file.
     */
    fun splitFile(fileName: String) {
        // The job is kept so cancelSplit can stop it.
        splitJob = viewModelScope.launch {
            val startTime = System.currentTimeMillis()
            sendEvent(SplitLoading)
            _splitUiState.update { it.copy(isLoading = true) }

            // The state is read after isLoading is set, so the split uses the page list and
            // password current at this moment.
            val currentState = _splitUiState.value
            // Without a selected document or a path, no result event is sent.
            val documentItem = currentState.filePdfSelected ?: run {
                _splitUiState.update { it.copy(isLoading = false) }
                return@launch
            }
            val path = documentItem.path ?: run {
                _splitUiState.update { it.copy(isLoading = false) }
                return@launch
            }

            val uri = (toolRepository as ToolRepositoryImpl).splitPdfFile(
                path,
                currentState.password,
                currentState.listPageSelected,
                fileName,
                contentResolver
            )
            if (uri is ResourceSuccess) {
                when (val documentResource = (documentRepository as DocumentRemover).documentDataSource.getDocumentFromUri(contentResolver, uri.data)) {
                        is ResourceSuccess -> {
                            sendEvent(SplitSuccess(documentResource.data))
                            // Duration is logged in whole seconds, e.g. 2500 ms logs 2.
                            AnalyticsEvents.logSplitResult((System.currentTimeMillis() - startTime) / 1000, true)
                            _splitUiState.update { it.copy(isLoading = false) }
                            (documentRepository as DocumentRemover).removeDocuments(contentResolver) { _ ->
                            }
                        }
                        is ResourceError -> {
                            sendEvent(
                                SplitError(
                                    documentResource.error as AppError.LocalStorageException
                                )
                            )
                            _splitUiState.update { it.copy(isLoading = false) }
                            AnalyticsEvents.logSplitResult((System.currentTimeMillis() - startTime) / 1000, false)
                        }
                    }
            } else if (uri is ResourceError) {
                sendEvent(
                    SplitError(uri.error as AppError.LocalStorageException)
                )
                _splitUiState.update { it.copy(isLoading = false) }
                AnalyticsEvents.logSplitResult((System.currentTimeMillis() - startTime) / 1000, false)
            }
        }
    }

    fun cancelSplit() {
        // The cancelled coroutine never reaches its own isLoading reset, so it is cleared here.
        splitJob?.cancel()
        splitJob = null
        _splitUiState.update { it.copy(isLoading = false) }
    }

    //endregion

    private fun sendEvent(event: SplitResult) {
        // Sending may suspend, so it runs in its own coroutine and callers never wait for it.
        viewModelScope.launch { eventChannel.send(event) }
    }

    val eventFlow get() = eventChannel.getFlow()
}

/*
 * Turns the device's document list into a screen state and carries out the list screen's actions.
 * Rows from documentProvider pass through one chain of combine steps: sort, search filter,
 * select-mode flag, refresh flag, and finally a merge with _documentsDisplayState, which keeps
 * each row's selection. Actions either write one of the MutableStateFlows feeding that chain or
 * call a data source or repository, and report one-off results through eventChannel. The sort
 * choice is loaded from dataStore at start-up and saved whenever it changes. Syncing runs through
 * syncData, which isSync keeps to one run at a time, and refresh clears its spinner when that run
 * completes.
 */
package com.dortalor.pdf.reader.presentation.document

import android.content.ContentResolver
import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dortalor.android.viewer.IKPdfCore
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.pdf.reader.base.EventChannel
import com.dortalor.pdf.reader.widget.bottom_sheet.option.OptionBottomSheet
import com.dortalor.pdf.reader.widget.bottom_sheet.sort.SortBy
import com.app.work.ConvertWorkerRepository
import com.sybelix.documentstate.ConvertFileP2W
import com.app.document.DocumentNameComparator
import com.app.document.IdleState
import com.app.document.LockPdfResult
import com.app.document.OpenDocument
import com.sybelix.documentstate.SortSuccess
import com.app.document.SuccessResult
import com.app.document.UiResult
import com.app.document.UnlockPdfResult
import com.app.document.UpdateFavorite
import com.app.concurrency.SharingConstants.sharingStartTimeout
import com.ralrono.preferences.SettingsMarker
import com.ralrono.preferences.PreferenceKeys
import com.ralrono.repository3.Document2
import com.app.repository.DocumentRepository
import com.app.result.ResourceError
import com.app.result.ResourceSuccess
import com.dortalor.pdf.reader.sort.SortType
import com.app.repository.ConvertFileRepository
import com.app.tool.ToolRepository
import com.app.util.AnalyticsEvents
import com.app.util.FileTypes

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Built by Hilt; context is the application context, so it can outlive any single screen.
 */
@HiltViewModel
class DocumentViewModel @Inject constructor(
    private val eventChannel: EventChannel,
    private val contentResolver: ContentResolver,
    private val documentProvider: Document2,
    private val dataStore: SettingsMarker,
    private val toolRepository: ToolRepository,
    private val documentRepository: DocumentRepository,
    private val convertRepository: ConvertFileRepository,
    private val convertWorkerRepository: ConvertWorkerRepository,
    @ApplicationContext private val context: Context,
) : ViewModel() {
    /**
     * A null or blank query means no filtering; any other value narrows and reorders the list.
     */
    private val _searchQuery = MutableStateFlow<String?>(null)
    /**
     * Drives the order of uiState. It starts as DATE with ascending false until the first init
     * block loads the stored choice.
     */
    private val _sortType = MutableStateFlow(
        SortType(SortBy.DATE, false)
    )
    /**
     * Set to true by refresh and set back to false only by the completion callback of syncData.
     */
    val _isRefreshing = MutableStateFlow(false)

    val isRefreshing = _isRefreshing.asStateFlow()

    private val _isSelectMode = MutableStateFlow(false)
    val isSelectMode = _isSelectMode.asStateFlow()

    // Store the current state of displayed documents to maintain the selection state
    var _documentsDisplayState = MutableStateFlow(listOf<DocumentItem>())
    /**
     * Read-only view of the rows with their selection flags, which the last combine step keeps in
     * step with uiState.
     */
    val documentsDisplayState = _documentsDisplayState.asStateFlow()

    /**
     * Separate from _sortType: it is set once in init from the stored preference and handed out by
     * getSortTypeFlow; updateSortType emits to _sortType only.
     */
    private val sortTypeFlow = MutableStateFlow(
        SortType(SortBy.DATE, false)
    )
    /**
     * Reads the stored sort string, with the default DATE descending value's string as fallback,
     * then applies it.
     */
    init {
        viewModelScope.launch {
            val sortType = dataStore.getPreference(
                PreferenceKeys.sortTypeKey,
                SortType(SortBy.DATE, false).toString()
            )
            // getSortType reads the same preference again, so both sort flows end up with the
            // stored value.
            sortTypeFlow.update {
                getSortType()
            }
            // updateSortType also writes the value back and sends SortSuccess, so that event is
            // sent once at start-up too.
            updateSortType(SortType.fromString(sortType))
        }
    }

    /**
     * True from the moment syncData starts a sync until that sync's onCompleted runs; syncDocument
     * leaves it alone.
     */
    var isSync = false

    /**
     * Each emission of the provider's flow becomes a SuccessResult with isRefreshing false. Until
     * the first one arrives the value is IdleState, and updateDocumentFavorite and
     * changeSelectMode do nothing while that holds.
     */
    private val _documentsFromDatabaseState: StateFlow<UiResult> = documentProvider.fetchDocuments(contentResolver)
        .map { documents -> SuccessResult(documents, false) }
        .stateIn(viewModelScope, sharingStartTimeout, IdleState)

    /**
     * Any non-success result passes through every step unchanged. A new value on any input flow
     * runs the whole chain again, so a new search query re-sorts before it filters.
     */
    val uiState = combine(_documentsFromDatabaseState, _sortType) { result, sort ->
        when (result) {
            is SuccessResult -> {
                // While a sync started by syncData is running, the chosen sort is still applied,
                // so rows keep that order even if no emission follows the end of the sync.
                val sortedData = if (isSync) {
                    sortBy(sort, result.data)
                }else{
                    sortBy(sort, result.data)
                }
                result.copy(data = sortedData)
            }

            else -> result
        }
    }.combine(_searchQuery) { result, query ->
        when (result) {
            is SuccessResult -> {
                // For example, query "rep" keeps "Report.pdf" and "my_REP.docx" and drops
                // "notes.pdf".
                val filteredData = filterByQuery(result.data, query)
                result.copy(data = filteredData)
            }

            else -> result
        }
    }.combine(_isSelectMode) { result, isSelectMode ->
        when (result) {
            is SuccessResult -> {
                // Every row gets the same isSelecting value, so the list shows checkboxes for all
                // rows or for none.
                val processedData = result.data.map {
                    it.copy(isSelecting = isSelectMode)
                }
                result.copy(data = processedData)
            }

            else -> result
        }
    }.combine(_isRefreshing) { result, isRefreshing ->
        when (result) {
            is SuccessResult -> result.copy(isRefreshing = isRefreshing)
            else -> result
        }
    }.combine(_documentsDisplayState) { result, _ ->
        when (result) {
            is SuccessResult -> {
                // Reads the current value rather than the combined argument, then carries
                // isSelected over by documentId. If ids 3 and 7 were stored with 7 selected, a
                // fresh list holding 7 and 9 keeps 7 selected and leaves 9 with its own flag.
                val currentState = _documentsDisplayState.value
                val updatedData = result.data.map { newItem ->
                    val previousState =
                        currentState.find { it.documentId == newItem.documentId }
                    if (previousState != null) {
                        newItem.copy(isSelected = previousState.isSelected)
                    } else {
                        newItem
                    }
                }
                // Writing to one of this chain's own inputs runs the chain again. The second pass
                // builds the same list, and StateFlow drops a value equal to the current one, so
                // the loop stops there.
                _documentsDisplayState.value = updatedData
                result.copy(data = _documentsDisplayState.value)
            }
            else -> result
        }
    }

    /**
     * Runs after uiState is set up, because init blocks and property initializers run in the order
     * they are written; it starts a sync as soon as the view model is created.
     */
    init {
        syncData()
    }

    // Unified filtering function
    private fun filterByQuery(data: List<DocumentItem>, query: String?): List<DocumentItem> {
        // Null or blank input returns the list as given, in sort order.
        if (query.isNullOrBlank()) {
            return data
        }

        // The match is a case-insensitive substring test. The matches are then reordered by
        // DocumentNameComparator for the query, so while a search is active this order replaces
        // the chosen sort.
        return data.filter { item ->
            item.name.contains(query, ignoreCase = true)
        }.sortedWith(DocumentNameComparator(query))
    }
    /**
     * Suspends while the preference is read; the result is parsed by SortType.fromString, with
     * DATE descending as the stored default.
     */
    suspend fun getSortType(): SortType {
        val storedSortType = dataStore.getPreference(
            PreferenceKeys.sortTypeKey,
            SortType(SortBy.DATE, false).toString()
        )
        return SortType.fromString(storedSortType)
    }
    fun updateOpenRecently(documentItem: DocumentItem){
        viewModelScope.launch {
            // Passes the item's own openRecently value unchanged; the caller sets it beforehand.
            documentProvider.dataSource.updateOpenRecently(documentItem.documentId,documentItem.openRecently)
        }
    }
    fun updateDocumentRecently(documentItem: DocumentItem){
        viewModelScope.launch {
            documentProvider.dataSource.updateDocumentRecently(documentItem)
        }
    }
    /**
     * Returns the same item in both branches. When FileTypes reports no local PDF (first not true,
     * which also covers null), it enqueues a conversion as a side effect and sets workerHwpId.
     */
    fun preCheckBeforeOpenDocument(documentItem: DocumentItem):DocumentItem{
        val localPdf = FileTypes.findLocalPdf(context,documentItem.documentId.toString() )
        if (localPdf.first == true){
            return documentItem
        }else{
            startConvertHwpWithWorker(documentItem)
            return  documentItem
        }
    }
    fun openDocument(
        documentItem: DocumentItem,
        isOpenFromFileManager: Boolean = false,
        isFileSample: Boolean = false
    ) {
        viewModelScope.launch {
            // Sends whatever workerHwpId holds when called, so preCheckBeforeOpenDocument must run
            // first for the event to carry a new conversion's id.
            eventChannel.send(OpenDocument(documentItem, isOpenFromFileManager, isFileSample,workerHwpId))
        }
    }
    fun checkFileSize(
        document: DocumentItem,
        onError: () -> Unit,
        action: () -> Unit
    ) {
        // 20 * 1024 * 1024 = 20,971,520 bytes; a file of exactly that size still runs action.
        if (document.size > 20 * 1024 * 1024) {
            onError()
        } else {
            action()
        }
    }
    fun updateSearchQuery(query: String?) {
        viewModelScope.launch {
            _searchQuery.emit(query)
        }
    }

    fun updateSortType(sortType: SortType) {
        viewModelScope.launch {
            // Emits before saving, so the list re-sorts without waiting for the write; SortSuccess
            // is sent only after the save.
            _sortType.emit(sortType)
            dataStore.putPreference(PreferenceKeys.sortTypeKey, sortType.toString())
            eventChannel.send(SortSuccess)
        }
    }

    fun getSortTypeFlow(): MutableStateFlow<SortType> {
        // Hands out the mutable flow itself, so callers can write the value directly.
        return sortTypeFlow
    }

    /** The same flow as uiState, for the callers that ask for it by function. */
    @JvmName("getUiStateFlow")
    fun getUiState(): Flow<UiResult> {
        return uiState
    }

    fun validatePassword(documentItem: DocumentItem, password: String): Boolean {
        // Keeps the new core in the field, checks the password against the file at
        // documentItem.path, and releases the core before returning the result.
        core = IKPdfCore(documentItem.path, null)
        val validPw = core!!.authenticatePassword(password)
        core?.release()
        return validPw
    }
    private fun sortBy(
        sortType: SortType,
        documentList: List<DocumentItem>
    ): List<DocumentItem> {
        // sortedBy and sortedByDescending are stable, so rows with equal names, dates or sizes
        // keep the order the provider gave them.
        return when (sortType.type) {
            SortBy.NAME -> {
                if (sortType.ascending) {
                    documentList.sortedBy(DocumentItem::name)
                } else {
                    documentList.sortedByDescending(DocumentItem::name)
                }
            }

            SortBy.DATE -> {
                if (sortType.ascending) {
                    documentList.sortedBy(DocumentItem::dateModified)
                } else {
                    documentList.sortedByDescending(DocumentItem::dateModified)
                }
            }

            SortBy.SIZE -> {
                if (sortType.ascending) {
                    documentList.sortedBy(DocumentItem::size)
                } else {
                    documentList.sortedByDescending(DocumentItem::size)
                }
            }
        }
    }
    fun syncDocument( onCompleted: () -> Unit) {
        viewModelScope.launch {
            // Not guarded by isSync and does not touch the refreshing flag; only the caller's
            // callback runs when it completes.
            documentProvider.dataSource.syncDocumentList(contentResolver, onCompleted = {
                onCompleted()
            })
        }
    }
    fun syncData() {
        // Because isSync is set before the coroutine starts, a second call made before completion
        // returns at once and no second sync starts.
        if (isSync) return

        isSync = true
        viewModelScope.launch {
            // The completion callback clears both isSync and the refreshing flag, so a refresh
            // spinner stops only when a syncData run completes.
            documentProvider.dataSource.syncDocumentList(contentResolver, onCompleted = {
                isSync = false
                _isRefreshing.value = false
            })
        }
    }
    fun renameDocument(documentItem: DocumentItem) {
        viewModelScope.launch {
            documentProvider.dataSource.renameDocument(documentItem)
        }
    }

    fun updateDocumentFavorite(optionBottomSheet: OptionBottomSheet?, documentItem: DocumentItem) {
        // Reads the cached provider result directly; before the first list arrives the tap is
        // ignored.
        when(_documentsFromDatabaseState.value) {
            is SuccessResult -> {
                viewModelScope.launch {
                // Stores the opposite of the passed item's favorite flag; the row is updated only
                // on ResourceSuccess, and an error leaves the list as it is.
                val result = documentProvider.dataSource.updateDocumentFavorite(
                        documentItem,
                        !documentItem.isFavorite
                    )
                    when (result) {
                        is ResourceSuccess -> {
                            // The matching row is rebuilt from the passed item, not the listed
                            // one. Its favorite flag is the passed value flipped, as stored.
                            _documentsDisplayState.value = _documentsDisplayState.value.map {
                                if (it.documentId == documentItem.documentId) {
                                    documentItem.copy(
                                        isFavorite = !documentItem.isFavorite
                                    )
                                } else {
                                    it
                                }
                            }
                            // The event carries the new favorite value, so the sheet can show the
                            // result.
                            eventChannel.send(UpdateFavorite(optionBottomSheet, !documentItem.isFavorite))
                        }
                        is ResourceError -> {

                        }
                    }
                }
            }
            else -> {}
        }
    }
    fun removeDocumentListRecently(documentList: List<DocumentItem>) {
        viewModelScope.launch {
            documentProvider.dataSource.removeDocumentListRecently(documentList)
        }
    }

    fun removeDocumentListFavorite(documentList: List<DocumentItem>) {
        viewModelScope.launch {
            documentProvider.dataSource.removeDocumentListFavorite(documentList)
        }
    }

    fun lockPdfFile(documentItem: DocumentItem, password: String) {
        val startTime = System.currentTimeMillis()
        // The job is kept so cancelLockPdfFile can stop it; a later lock call replaces it, so
        // cancel then reaches only the latest one.
        lockFileJob = viewModelScope.launch {
            val toolResult = toolRepository.lockPdfFile(documentItem.path,password)
            when (toolResult) {
                is ResourceSuccess -> {
                    val endTime = System.currentTimeMillis()
                    // Whole seconds by integer division: a run of 2,999 ms gives 2. The duration
                    // is logged in both branches.
                    val lock = (endTime - startTime)/1000
                    AnalyticsEvents.logLockSuccess(lock)
                    // The item saved and sent carries isLocked true and the new password; on error
                    // the event carries nulls instead.
                    val tmpDocumentItem = documentItem.copy(
                        isLocked = true,
                        password = password
                    )
                    documentRepository.updateDocumentFavorite(tmpDocumentItem)
                    eventChannel.send(LockPdfResult(ToolResultStatus.SUCCESS, tmpDocumentItem, password))
                }
                is ResourceError -> {
                    val endTime = System.currentTimeMillis()
                    val lock = (endTime - startTime)/1000
                    AnalyticsEvents.logLockSuccess(lock)
                    eventChannel.send(LockPdfResult(ToolResultStatus.ERROR, null, null))
                }
            }
        }
    }
    fun unlockPdfFile(documentItem: DocumentItem, password: String) {
        val startTime = System.currentTimeMillis()
        // Not stored in lockFileJob, so cancelLockPdfFile does not stop an unlock.
        viewModelScope.launch {
            val toolResult = toolRepository.unlockPdf(documentItem.path,password)
            when (toolResult) {
                is ResourceSuccess -> {
                    val endTime = System.currentTimeMillis()
                    val unlock = (endTime - startTime)/1000
                    AnalyticsEvents.logUnlockResult(unlock,true)
                    val tmpDocumentItem =
                        documentItem.copy(isLocked = false, password = "")
                    documentRepository.updateDocumentFavorite(tmpDocumentItem)
                    eventChannel.send(UnlockPdfResult(ToolResultStatus.SUCCESS, tmpDocumentItem))
                }
                is ResourceError -> {
                    val endTime = System.currentTimeMillis()
                    val unlock = (endTime - startTime)/1000
                    AnalyticsEvents.logUnlockResult(unlock,false)
                    eventChannel.send(UnlockPdfResult(ToolResultStatus.ERROR, null))
                }
            }
        }

    }
    /**
     * Each access calls getFlow again on the shared event channel.
     */
    val eventFlow
        get() = eventChannel.getFlow()
    private var lockFileJob: Job? = null
    fun cancelLockPdfFile() {
        lockFileJob?.cancel()
    }
    // Remove all selected document items
    fun changeSelectMode(boolean: Boolean){
        // Ignored until the document list has loaded.
        if (_documentsFromDatabaseState.value !is SuccessResult) return
        viewModelScope.launch {
            _isSelectMode.value = boolean
            // Leaving select mode clears both isSelecting and isSelected on every displayed row,
            // so re-entering starts with nothing selected.
            if (!boolean) {
                val updatedDocuments = _documentsDisplayState.value.map {
                    it.copy(
                        isSelecting = false,
                        isSelected = false
                    )
                }
                _documentsDisplayState.value = updatedDocuments
            }
        }
    }

    fun selectDocumentItem(documentItem: DocumentItem?) {
        // Marks only the row whose documentId matches; the other rows keep their state.
        val updatedDocumentList = _documentsDisplayState.value.mapIndexed { _, document ->
            if (document.documentId == documentItem?.documentId) {
                document.copy(isSelected = true)
            } else {
                document
            }
        }
        _documentsDisplayState.value = updatedDocumentList
    }

    fun unselectDocumentItem(documentItem: DocumentItem) {
        // The inverse of selectDocumentItem, applied to the row with the same documentId.
        val updatedDocumentList = _documentsDisplayState.value.mapIndexed { _, document ->
            if (document.documentId == documentItem.documentId) {
                document.copy(isSelected = false)
            } else {
                document
            }
        }
        _documentsDisplayState.value = updatedDocumentList
    }
    fun toggleDocumentSelection(documentItem: DocumentItem) {
        val currentDocuments = _documentsDisplayState.value
        val updatedDocuments = currentDocuments.map {
            if (it.documentId == documentItem.documentId) {
                // Flips the passed item's isSelected, not the listed row's, so the result depends
                // on the flag the caller's copy holds.
                it.copy(isSelected = !documentItem.isSelected)
            } else {
                it
            }
        }
        _documentsDisplayState.value = updatedDocuments
    }

    fun toggleSelectAllDocuments(documentList: List<DocumentItem>, selectAll: Boolean) {
        val updatedDocuments = _documentsDisplayState.value.map { existingItem ->
            val matchingItem = documentList.find { it.documentId == existingItem.documentId }
            if (matchingItem != null) {
                // Matching rows are replaced by the passed item with the new flag, so their other
                // fields come from documentList; rows not in documentList keep their state.
                matchingItem.copy(isSelected = selectAll)
            } else {
                existingItem
            }
        }
        _documentsDisplayState.value = updatedDocuments
    }

    fun refresh() {
        // The flag is raised before syncData, and if a sync is already running, that run's
        // completion clears it.
        _isRefreshing.value = true
        syncData()
    }
    /**
     * Id of the latest enqueued conversion; null until one starts, and each new conversion
     * replaces it.
     */
    var workerHwpId: String? = null
    fun startConvertHwpWithWorker(documentItem: DocumentItem) {
        // The repository enqueues the conversion and returns its work id, which openDocument later
        // includes in its event.
        workerHwpId = convertWorkerRepository.enqueueConvert(documentItem)
        Timber.tag("jdoe")
        Timber.d("Starting HWP conversion with WorkManager for: ${documentItem.name} and workId: $workerHwpId")
    }
    /**
     * Holds the last core opened by validatePassword, which has already been released once that
     * method returns.
     */
    private var core: IKPdfCore? = null
    fun checkLockFile() {
    }
    fun convertFileP2W(documentItem: DocumentItem?) {
        // A null item sends nothing; the event itself carries no document.
        if (documentItem == null) return
        viewModelScope.launch {
            eventChannel.send(ConvertFileP2W)
        }
    }
    suspend fun isSetAppDefault(path:String): Boolean {
        // Checks Word first, then PDF, then EPUB. The first match picks the preference key, any
        // other path returns false, and a key never written also reads as false.
        val fileType = if (FileTypes.isWordFile(path)) {
            PreferenceKeys.isSetAppDefaultWordKey
        } else if (FileTypes.isPdfFile(path)) {
            PreferenceKeys.isSetAppDefaultPdfKey
        }else if (FileTypes.isEpubFile(path)) {
            PreferenceKeys.isSetAppDefaultPdfExpansionKey
        } else {
            return false
        }
        val storedCount = dataStore.getPreference(fileType, false)
        return storedCount
    }

}

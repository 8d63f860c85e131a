package com.dortalor.pdf.reader.presentation.merge

import android.content.ContentResolver
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.concurrency.CoroutineDispatchers
import com.app.merge.MergeError
import com.app.merge.MergeResult
import com.app.merge.MergeSuccess
import com.app.merge.PasswordCheckFailure
import com.app.merge.PasswordCheckSuccess
import com.app.merge.SelectMergeUiState
import com.app.result.ResourceError
import com.app.result.ResourceSuccess
import com.app.result.flatMap
import com.app.result.fold
import com.app.tags.StorageMarker
import com.ralrono.repository3.Document2
import com.app.repository.DocumentRepository
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.global.domain.model.AppError
import com.dortalor.global.domain.model.Document
import com.dortalor.pdf.reader.base.EventChannel
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.io.MemoryUsageSetting
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * State of the merge tool, shared by its screens: the PDFs to pick from, the picked ones in merge
 * order (itemNeedMerge), the picked ones that are protected and still need their password
 * (itemLockList), and the merge itself.
 */
@HiltViewModel
class MergeViewModel @Inject constructor(
    private val contentResolver: ContentResolver,
    private val documentProvider: Document2,
    private val toolRepository: StorageMarker,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val documentRepository: DocumentRepository,
    private val eventChannel: EventChannel,
    @ApplicationContext private val context: Context,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val _mergeUiState = MutableStateFlow(SelectMergeUiState.EMPTY)
    val mergeUiState: StateFlow<SelectMergeUiState> = _mergeUiState.asStateFlow()

    val eventFlow: Flow<MergeResult> get() = eventChannel.getFlow().filterIsInstance<MergeResult>()

    /** The document the tool was opened from, if any; it is preselected. */
    val documentItem: DocumentItem? get() = savedStateHandle.get<DocumentItem>("DOCUMENT_ITEM")

    val openFromNewBrOnboard: String? get() = savedStateHandle.get<String>("open_from_key")

    private var mergeJob: Job? = null

    /** Lists every non-empty PDF; selections already made are kept. */
    fun loadAllDocuments() {
        viewModelScope.launch {
            // Stops once a successful result arrives; an error is kept in the state.
            documentProvider.getAllDocumentsFlow(contentResolver).firstOrNull { resource ->
                when (resource) {
                    is ResourceSuccess -> {
                        val selected = _mergeUiState.value.itemNeedMerge.filter { it.isSelected }.associateBy { it.path }
                        val documents = resource.data
                            .filter { it.isPdf() && it.size != 0L }
                            .map { doc ->
                                selected[doc.path]?.let { old ->
                                    doc.copy(isSelected = true, password = old.password.ifEmpty { doc.password })
                                } ?: doc.copy(isSelected = false)
                            }
                        updateState { it.copy(items = documents) }
                        true
                    }

                    is ResourceError -> {
                        updateState { it.copy(error = resource.error as? AppError) }
                        false
                    }
                }
            }
        }
    }

    /**
     * Picks or unpicks a document: in the main list in CONTINUE mode, in the search results in
     * SEARCH mode. A document not listed yet (the one the tool was opened from) is added picked.
     */
    fun selectDocument(documentItem: DocumentItem) {
        val uiState = _mergeUiState.value
        if (uiState.stateAction == StateAction.SEARCH) {
            updateState {
                it.copy(itemsSearch = it.itemsSearch.map { item ->
                    if (item.path == documentItem.path) item.copy(isSelected = !item.isSelected) else item
                })
            }
            return
        }
        updateState { state ->
            val items = if (state.items.any { it.path == documentItem.path }) {
                state.items.map { item ->
                    if (item.path == documentItem.path) item.copy(isSelected = !item.isSelected) else item
                }
            } else {
                listOf(documentItem.copy(isSelected = true)) + state.items
            }
            state.copy(items = items).withMergeList()
        }
    }

    /** Picks or unpicks a document in the merge list; it stays listed there. */
    fun unSelectItemDocument(documentItem: DocumentItem) {
        updateState { state ->
            val itemNeedMerge = state.itemNeedMerge.map { item ->
                if (item.path == documentItem.path) item.copy(isSelected = !item.isSelected) else item
            }
            val selected = itemNeedMerge.filter { it.isSelected }.map { it.path }
            state.copy(
                itemNeedMerge = itemNeedMerge,
                items = state.items.map { it.copy(isSelected = it.path in selected) },
                itemLockList = state.itemLockList.filter { it.path in selected }
            )
        }
    }

    /** Moves a document of the merge list from one position to another (drag to reorder). */
    fun moveItem(fromPosition: Int, toPosition: Int) {
        updateState { state ->
            val itemNeedMerge = state.itemNeedMerge.toMutableList()
            if (fromPosition !in itemNeedMerge.indices || toPosition !in itemNeedMerge.indices) {
                return@updateState state
            }
            itemNeedMerge.add(toPosition, itemNeedMerge.removeAt(fromPosition))
            state.copy(itemNeedMerge = itemNeedMerge)
        }
    }

    /** Entering SEARCH starts with no results; going back keeps the main list as it is. */
    fun updateStateAction(action: StateAction) {
        updateState { it.copy(stateAction = action, itemsSearch = emptyList()) }
    }

    /** Lists the documents whose name contains query, leaving out those already picked. */
    fun updateSearchDocument(query: String) {
        val uiState = _mergeUiState.value
        if (uiState.items.isEmpty() || uiState.stateAction != StateAction.SEARCH) return
        updateState {
            it.copy(itemsSearch = if (query.isEmpty()) {
                emptyList()
            } else {
                it.items.filter { item -> item.name.contains(query, true) && !item.isSelected }
            })
        }
    }

    /** Adds the documents picked among the search results to the picked ones, then leaves search. */
    fun addSelectedFromSearch() {
        val picked = _mergeUiState.value.itemsSearch.filter { it.isSelected }.map { it.path }
        updateState { state ->
            state.copy(items = state.items.map { item ->
                if (item.path in picked) item.copy(isSelected = true) else item
            }).withMergeList()
        }
        updateStateAction(StateAction.CONTINUE)
    }

    /**
     * Tries password on a protected document. A password that opens it is kept on the document
     * (so the merge can open it) and the next protected one is asked for; a wrong one sends
     * PasswordCheckFailure.
     */
    fun checkPasswordFile(documentItem: DocumentItem?, password: String) {
        if (documentItem == null) return
        viewModelScope.launch {
            val opens = withContext(coroutineDispatchers.io) { opensWith(documentItem.path, password) }
            if (!opens) {
                eventChannel.send(PasswordCheckFailure.INSTANCE)
                return@launch
            }
            updateState { state ->
                fun DocumentItem.unlocked() = if (path == documentItem.path) copy(password = password) else this
                state.copy(
                    items = state.items.map { it.unlocked() },
                    itemNeedMerge = state.itemNeedMerge.map { it.unlocked() },
                    itemLockList = state.itemLockList.map { item ->
                        if (item.path == documentItem.path) item.copy(password = password, isLocked = false) else item
                    }
                )
            }
            eventChannel.send(PasswordCheckSuccess(_mergeUiState.value.itemLockList.none { it.isLocked }))
        }
    }

    /**
     * Merges the picked documents, in merge-list order, into name.pdf in Downloads. The result
     * comes as MergeSuccess with the new document, or MergeError.
     */
    fun mergePdfProcess(name: String) {
        mergeJob?.cancel()
        mergeJob = viewModelScope.launch {
            updateState { it.copy(isLoading = true, startMergeTime = System.currentTimeMillis()) }
            val documents = _mergeUiState.value.itemNeedMerge.filter { it.isSelected }.map { it.toDocument() }
            toolRepository.mergePdfByPaths(ArrayList(documents), documents.sumOf { it.size }, "$name.pdf")
                .flatMap { uri -> documentRepository.getDocumentFromUri(contentResolver, uri) }
                .fold(
                    onSuccess = { document ->
                        updateState { it.copy(isLoading = false) }
                        eventChannel.send(MergeSuccess(document))
                    },
                    onError = { error ->
                        updateState { it.copy(isLoading = false, error = error as? AppError) }
                        eventChannel.send(MergeError(error as? AppError.LocalStorageException))
                    }
                )
        }
    }

    fun cancelMerge() {
        mergeJob?.cancel()
        mergeJob = null
        updateState { it.copy(isLoading = false) }
    }

    private fun opensWith(path: String, password: String): Boolean {
        if (!PDFBoxResourceLoader.isReady()) {
            PDFBoxResourceLoader.init(context)
        }
        return try {
            PDDocument.load(File(path), password, MemoryUsageSetting.setupTempFileOnly()).close()
            true
        } catch (e: InvalidPasswordException) {
            false
        } catch (e: Exception) {
            false
        }
    }

    private fun updateState(transform: (SelectMergeUiState) -> SelectMergeUiState) {
        _mergeUiState.update(transform)
    }

    /**
     * The merge list follows the picked documents: newly picked ones are appended, unpicked ones
     * dropped, the order of the others kept. Picked protected documents without a password go to
     * the lock list.
     */
    private fun SelectMergeUiState.withMergeList(): SelectMergeUiState {
        val picked = items.filter { it.isSelected }
        val kept = itemNeedMerge.filter { old -> picked.any { it.path == old.path } }
            .map { old -> picked.first { it.path == old.path } }
        val added = picked.filter { new -> kept.none { it.path == new.path } }
        val itemNeedMerge = kept + added
        return copy(
            itemNeedMerge = itemNeedMerge,
            itemLockList = itemNeedMerge.filter { it.isLocked && it.password.isEmpty() }
        )
    }

    private fun SelectMergeUiState.copy(
        isLoading: Boolean = this.isLoading,
        stateAction: StateAction = this.stateAction,
        items: List<DocumentItem> = this.items,
        itemsSearch: List<DocumentItem> = this.itemsSearch,
        itemNeedMerge: List<DocumentItem> = this.itemNeedMerge,
        itemLockList: List<DocumentItem> = this.itemLockList,
        error: AppError? = this.error,
        startMergeTime: Long = this.startMergeTime,
    ) = SelectMergeUiState(isLoading, stateAction, items, itemsSearch, itemNeedMerge, itemLockList, error, startMergeTime)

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
}

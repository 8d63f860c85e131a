/*
 * Holds the ordered list of images to turn into a PDF as a StateFlow and runs the conversion.
 * Adding, replacing and reordering images renumber every item's indexCount from 1 in list order
 * and clear isSelected, while removal leaves the remaining numbers as they are. Conversion sends
 * the image paths to ToolRepository, loads the resulting document from the returned uri, and
 * reports loading, success or failure through the shared EventChannel that getEventFlow exposes. A
 * new convertToPDF call or cancelConversion cancels the job already held.
 */
package com.dortalor.pdf.reader.presentation.image_to_pdf

import android.content.ContentResolver
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.gallery.ConvertFailure
import com.app.gallery.ConvertLoading
import com.app.gallery.ConvertSuccess
import com.app.gallery.ImageItem
import com.app.repository.DocumentRepository
import com.app.imagetopdf.ImageToPdfUiState
import com.app.result.flatMap
import com.app.result.fold
import com.app.tool.ToolRepository
import com.dortalor.global.domain.model.AppError
import com.dortalor.pdf.reader.base.EventChannel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Collections
import javax.inject.Inject

@HiltViewModel
class ImageToPDFViewModel @Inject constructor(
    private val contentResolver: ContentResolver,
    private val toolRepository: ToolRepository,
    private val documentRepository: DocumentRepository,
    private val savedStateHandle: SavedStateHandle,
    private val eventChannel: EventChannel
) : ViewModel() {
    private val _convertToPDFUiState = MutableStateFlow(ImageToPdfUiState(emptyList()))
    val convertToPDFUiState: StateFlow<ImageToPdfUiState> = _convertToPDFUiState.asStateFlow()

    private var convertJob: Job? = null

    /**
     * Moves an item by swapping neighbours in the current state's list in place. For example,
     * moving from 1 to 3 in [A,B,C,D] swaps (1,2) and then (2,3), giving [A,C,D,B].
     */
    fun reOrderItem(fromPosition: Int, toPosition: Int) {
        val imageItemList = _convertToPDFUiState.value.processImageList
        // Move the item one step at a time towards its target position
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(imageItemList, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(imageItemList, i, i - 1)
            }
        }
        // Each item's indexCount is its position found by indexOf plus one, so ImageItem equality
        // decides which position an item receives.
        _convertToPDFUiState.update {
            it.copy(imageItemList.map { imageItem ->
                imageItem.copy(
                    isSelected = false,
                    indexCount = imageItemList.indexOf(imageItem) + 1
                )
            })
        }
    }

    fun addProcessImage(processImageList: List<ImageItem>) {
        // New images are appended after the existing ones before renumbering. With 2 existing and
        // 3 new images, the new ones get indexCount 3, 4 and 5.
        viewModelScope.launch {
            _convertToPDFUiState.update {
                it.copy(
                    (it.processImageList + processImageList).mapIndexed { index, imageItem ->
                        imageItem.copy(
                            isSelected = false,
                            indexCount = index + 1
                        )
                    }
                )
            }
        }
    }

    fun convertToPDF(outputFileName: String) {
        // Cancels any earlier conversion so that only the latest request can send a result event.
        convertJob?.cancel()
        convertJob = viewModelScope.launch {
            // Sent before the repository call so the screen can show progress while the conversion
            // runs.
            eventChannel.send(ConvertLoading)
            // The file name gets ".pdf" appended, so "Scan" becomes "Scan.pdf". Paths are passed
            // in the current list order, which becomes the page order. flatMap loads the document
            // only when the conversion succeeded, and fold then picks the success or failure
            // event.
            toolRepository.convertImageToPdf(
                title = "$outputFileName.pdf",
                processItems = _convertToPDFUiState.value.processImageList.map { it.path }
            ).flatMap { uri ->
                documentRepository.getDocumentFromUri(contentResolver, uri)
            }.fold(
                onSuccess = {
                    eventChannel.send(ConvertSuccess(it))
                    documentRepository.removeDocuments(contentResolver, { _ -> })
                },
                onError = {
                    eventChannel.send(ConvertFailure(it as AppError.LocalStorageException))
                }
            )
        }
    }

    fun cancelConversion() {
        convertJob?.cancel()
    }

    /**
     * Discards the previous list entirely and numbers the given images from 1.
     */
    fun replaceProcessImage(processImageList: List<ImageItem>) {
        viewModelScope.launch {
            val newImageItems = processImageList.mapIndexed { index, imageItem ->
                imageItem.copy(
                    isSelected = false,
                    indexCount = index + 1
                )
            }
            _convertToPDFUiState.update {
                it.copy(processImageList = newImageItems)
            }
        }
    }

    fun getEventFlow(): Flow<Any> {
        return eventChannel.getFlow()
    }

    /**
     * Matching on both path and indexCount drops only the entry at that position when the same
     * path appears more than once.
     */
    fun removeImageFromProcess(imageItem: ImageItem) {
        _convertToPDFUiState.update {
            it.copy(
                processImageList = it.processImageList.filterNot { item ->
                    item.path == imageItem.path && item.indexCount == imageItem.indexCount
                }
            )
        }
    }

    /**
     * Returns null when the saved state holds no "open_from_key" value.
     */
    fun getOpenFromNewBrOnBoard(): String? {
        return savedStateHandle.get<String>("open_from_key")
    }
}

/*
 * Loads device images from MediaStore into one StateFlow of gallery state, grouped into folder
 * albums behind a leading all-images entry, and lets the UI filter by album and pick images.
 * Loading starts on construction and runs on the IO dispatcher. Each selection method reads the
 * current state, rebuilds the image list with fresh selection flags and positions (indexCount),
 * and publishes allImageList, queryImageList and selectedImageList in one update. Album choice
 * only replaces queryImageList and the album flags. UI events are read straight from the injected
 * EventChannel.
 */
package com.dortalor.pdf.reader.presentation.image_to_pdf.gallery

import android.content.ContentResolver
import android.provider.MediaStore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.gallery.AlbumItem
import com.app.gallery.GalleryUiState
import com.app.gallery.ImageItem
import com.dortalor.pdf.reader.base.EventChannel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class GalleryViewModel @Inject constructor(
    private val contentResolver: ContentResolver,
    private val eventChannel: EventChannel
) : ViewModel() {

    /* ================= STATE ================= */

    private val _galleryUiState = MutableStateFlow(
        GalleryUiState(
            false,
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList()
        )
    )
    /**
     * Read-only view for the UI; every change goes through _galleryUiState.update or copy, so
     * collectors always see a whole state.
     */
    val galleryUiState: StateFlow<GalleryUiState> = _galleryUiState.asStateFlow()

    val eventFlow get() = eventChannel.getFlow()

    /* ================= INIT ================= */

    init {
        getAllImagesFromExternalStorage()
    }

    /* ================= LOAD IMAGE + ALBUM ================= */

    fun getAllImagesFromExternalStorage() {
        // The query and cursor walk block, so they run on IO; StateFlow.update can be called from
        // that thread.
        viewModelScope.launch(Dispatchers.IO) {
            val allAlbum = AlbumItem.allAlbum
            val images = mutableListOf<ImageItem>()
            val albums = mutableListOf<AlbumItem>()

            // Any exception, such as a missing column from getColumnIndexOrThrow, lands in the
            // catch, which leaves only the all-images album and empty lists.
            try {
                // Newest images come first, so images[0] is the newest and later serves as the
                // all-images preview. A null cursor skips the block, and the empty-list branch
                // below handles that case.
                contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    arrayOf(
                        MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                        MediaStore.Images.Media.BUCKET_ID
                    ),
                    null,
                    null,
                    "${MediaStore.Images.Media.DATE_ADDED} DESC"
                )?.use { cursor ->

                    val imgIdx = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                    val nameIdx =
                        cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
                    val idIdx = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID)

                    while (cursor.moveToNext()) {
                        // A row with no path or bucket id is dropped completely.
                        val path = cursor.getString(imgIdx) ?: continue
                        val bucketId = cursor.getString(idIdx) ?: continue

                        images.add(
                            ImageItem(
                                indexCount = 0,
                                path = path,
                                albumId = bucketId,
                                isSelected = false
                            )
                        )

                        // These skips come after the image was added, so an image with no bucket
                        // name or no parent folder still appears in the lists but creates no
                        // album.
                        val name = cursor.getString(nameIdx) ?: continue
                        val parentPath = File(path).parentFile?.path ?: continue

                        // Albums are unique by parent folder. The first image met in each folder
                        // is its newest and becomes its preview. The linear scan costs about
                        // images × albums checks.
                        if (albums.none { it.path == parentPath }) {
                            albums.add(
                                AlbumItem(
                                    childCount = 0,
                                    id = bucketId,
                                    path = parentPath,
                                    name = name,
                                    preview = path,
                                    isSelected = false
                                )
                            )
                        }
                    }
                }

                /* ===== ALL ALBUM ===== */
                if (images.isNotEmpty()) {
                    // Within this branch images is non-empty, so preview is the newest image's
                    // path.
                    val preview = images.firstOrNull()?.path.orEmpty()
                    albums.add(
                        0,
                        allAlbum.copy(
                            preview = preview,
                            childCount = images.size
                        )
                    )
                } else {
                    albums.add(
                        0,
                        allAlbum.copy(
                            preview = "",
                            childCount = 0
                        )
                    )
                }

                // An image belongs to an album when its parent folder is the album path
                val finalAlbums = albums.map { album ->
                    if (album.isAllAlbum) album
                    else album.copy(childCount = images.count { it.path.substringBeforeLast("/") == album.path })
                }

                // The copy leaves the loading flag and selectedImageList as they were, so a reload
                // does not clear the current selection list.
                _galleryUiState.update {
                    it.copy(
                        albumList = finalAlbums,
                        allImageList = images,
                        queryImageList = images
                    )
                }
            } catch (_: Exception) {
                _galleryUiState.update {
                    it.copy(
                        albumList = listOf(
                            allAlbum.copy(
                                preview = "",
                                childCount = 0
                            )
                        ),
                        allImageList = emptyList(),
                        queryImageList = emptyList()
                    )
                }
            }
        }
    }

    /* ================= SELECT ALBUM ================= */

    fun selectAlbum(selectedAlbum: AlbumItem) {
        viewModelScope.launch {
            // update retries its lambda if another writer changed the state in between, so the
            // album flags and the filtered list stay consistent.
            _galleryUiState.update { state ->

                val updatedAlbums = state.albumList.map {
                    // Only albums whose path equals the chosen one are marked selected; the others
                    // are cleared.
                    it.copy(
                        isSelected = it.path == selectedAlbum.path
                    )
                }

                val queryImages = when {
                    // Other albums filter by bucket id (albumId), while their counts were built
                    // from folder paths.
                    selectedAlbum.isAllAlbum -> state.allImageList
                    else -> state.allImageList.filter { it.albumId == selectedAlbum.id }
                }

                state.copy(
                    albumList = updatedAlbums,
                    queryImageList = queryImages
                )
            }
        }
    }

    /* ================= SELECT IMAGE ================= */

    fun selectImageAnnot(imageItem: ImageItem) {
        // Unlike the other selection methods, this runs at once on the caller's thread, not in a
        // coroutine.
        val state = _galleryUiState.value

        val updatedAll = state.allImageList.map {
            // This is a single-choice toggle: every other image is cleared. For example, with A
            // selected, tapping B selects only B, and tapping B again selects nothing.
            it.copy(isSelected = it.path == imageItem.path && !it.isSelected, indexCount = 0)
        }

        // With no selected album, or a selected album that is not all-images, the list is narrowed
        // to the tapped image's album.
        val currentAlbum = state.albumList.firstOrNull { it.isSelected }

        val queryImages = when {
            currentAlbum != null && currentAlbum.isAllAlbum -> updatedAll
            else -> updatedAll.filter { it.albumId == imageItem.albumId }
        }


        _galleryUiState.update {
            it.copy(
                allImageList = updatedAll,
                queryImageList = queryImages,
                selectedImageList = queryImages.filter { it.isSelected }
            )
        }
    }

    fun toggleForceSelection(imageItem: ImageItem, toSelected: Boolean) {
        viewModelScope.launch {
            val state = _galleryUiState.value

            // Adding checks the path first, so no image appears twice. New items go to the end, so
            // list order is the order of selection.
            val selected = if (toSelected) {
                state.selectedImageList.let { list ->
                    if (list.any { it.path == imageItem.path }) list
                    else list + imageItem
                }
            } else {
                // Removing drops every entry with that path, and does nothing if the path is
                // absent.
                state.selectedImageList.filter {
                    it.path != imageItem.path
                }
            }

            // Only items whose selection differs from the forced state are rebuilt
            val updatedAll = state.allImageList.mapIndexed { _, img ->
                val indexCount = selected.indexOfLast { it.path == img.path }
                // Only the target image takes the forced value; the others keep their own flag.
                val isSelected = if (img.path == imageItem.path) toSelected else img.isSelected
                if (img.isSelected != toSelected) img.copy(isSelected = isSelected, indexCount = indexCount)
                else img
            }

            val currentAlbum = state.albumList.firstOrNull { it.isSelected }

            val queryImages = when {
                currentAlbum != null && currentAlbum.isAllAlbum -> updatedAll
                else -> updatedAll.filter { it.albumId == imageItem.albumId }
            }

            _galleryUiState.update {
                it.copy(
                    allImageList = updatedAll,
                    queryImageList = queryImages,
                    selectedImageList = selected
                )
            }
        }
    }

    fun toggleSelection(imageItem: ImageItem) {
        viewModelScope.launch {
            val state = _galleryUiState.value

            // Membership is matched by path, so a tap on a selected image removes it and a tap on
            // any other image appends it.
            val selected = if (state.selectedImageList.any { it.path == imageItem.path })
                state.selectedImageList.filterNot { it.path == imageItem.path }
            else
                state.selectedImageList + imageItem

            val updatedAll = state.allImageList.map { img ->
                val isSelected = if (img.path == imageItem.path)
                    !img.isSelected
                else
                    img.isSelected
                // Positions are recomputed for every image, so a removal shifts the later ones:
                // with [A, B, C], removing A gives B 0 and C 1.
                val indexCount = selected.indexOfLast { it.path == img.path }

                img.copy(isSelected = isSelected, indexCount = indexCount)
            }

            val currentAlbum = state.albumList.firstOrNull { it.isSelected }

            // The filter uses the toggled image's album, which is the album on screen when the tap
            // came from the filtered list.
            val queryImages = when {
                currentAlbum != null && currentAlbum.isAllAlbum -> updatedAll
                else -> updatedAll.filter { it.albumId == imageItem.albumId }
            }

            _galleryUiState.update {
                it.copy(
                    allImageList = updatedAll,
                    queryImageList = queryImages,
                    selectedImageList = selected
                )
            }
        }
    }
}

/*
 * Lets the user pick one image from a device gallery grid or take a new photo, then hands its path
 * back to the host activity as a result and finishes it. Gallery data comes from an
 * activity-scoped GalleryViewModel: bindViewModel collects its UI state, and updateUiState feeds
 * the image and album adapters, whose clicks report selections back to the view model. The camera
 * path runs requestCameraPms, then startCameraIntent, then the result launcher, which decodes the
 * capture, applies its EXIF rotation and rewrites it as JPEG on the IO dispatcher.
 * startCameraIntent must set photoFile and latestTempUri before the launcher callback reads them.
 */
package com.dortalor.pdf.reader.presentation.add_image_annot

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.concurrency.CoroutineDispatchers
import com.app.gallery.AlbumAdapter
import com.app.gallery.GalleryUiState
import com.app.gallery.ImageItem
import com.dortalor.pdf.reader.bridge.CameraAdapter
import com.dortalor.pdf.reader.bridge.InjectableFragment
import com.app.util.AppUtils.hasMediaPermissions
import com.app.util.AppUtils.navigateToMain
import com.dortalor.global.ui.collapseView
import com.dortalor.global.ui.collectInViewLifecycle
import com.dortalor.global.ui.expandView
import com.dortalor.global.ui.hide
import com.dortalor.global.ui.setClickAction
import com.dortalor.global.ui.show
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.base.LoadingDialogManager
import com.dortalor.pdf.reader.databinding.FragmentGalleryAndCameraBinding
import com.dortalor.pdf.reader.presentation.image_to_pdf.gallery.GalleryViewModel
import com.permissionx.guolindev.PermissionX
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class GalleryAndCameraFragment :
    InjectableFragment<FragmentGalleryAndCameraBinding>(FragmentGalleryAndCameraBinding::inflate) {


    /**
     * Scoped to the host activity, so every fragment of that activity that asks for it gets this
     * same instance.
     */
    private val galleryViewModel: GalleryViewModel by activityViewModels()

    @Inject
    lateinit var appCoroutineDispatchers: CoroutineDispatchers

    @Inject
    lateinit var loadingDialogManager: LoadingDialogManager

    override val screenName: String = "image_to_pdf_gallery_screen"

    override val statusBarColor: Int = R.color.white

    override val isLightStatusBar: Boolean = false

    override var isEnableBackPress: Boolean = true

    /**
     * Built on first access from the main thread, so no locking is needed.
     */
    private val imageAdapter: CameraAdapter by lazy(LazyThreadSafetyMode.NONE) { createImageAdapter() }
    /**
     * After an album is chosen, the simulated tap on the expand icon runs toggleAlbumList, which
     * collapses the open album list.
     */
    private val albumAdapter = AlbumAdapter {
        galleryViewModel.selectAlbum(it)
        binding.ivGalleryExpand.performClick()
    }

    /**
     * The first callback handles the camera cell. The second casts the clicked item to ImageItem,
     * so any other item type would throw.
     */
    private fun createImageAdapter() = CameraAdapter(
        { requestCameraPms() },
        { item: Any? ->
            galleryViewModel.selectImageAnnot(item as ImageItem)
        },
    )

    /**
     * Both fields are set together by startCameraIntent: the temp file, and the content URI that
     * points to it.
     */
    private var latestTempUri: Uri? = null
    private var photoFile: File? = null
    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the fragment reaches STARTED.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // A cancelled capture does nothing, and the temp file stays in the cache.
        if (it.resultCode == Activity.RESULT_OK) {
            loadingDialogManager.showLoading(context?.getString(R.string.import_image), false)
            lifecycleScope.launch {
                try {
                    // Suspends while the IO work runs. The path is null only when no capture URI
                    // was set.
                    val path = processImageInBackground()
                    activity?.apply {
                        setResult(Activity.RESULT_OK, Intent().apply {
                            putExtra("path_image_add_annot", path)
                            putExtra("is_image_from_camera", true)
                        })
                    }
                    // Finishing after setResult means the caller receives both extras.
                    activity?.finish()
                } catch (e: Exception) {
                    Toast.makeText(
                        requireContext(),
                        R.string.something_went_wrong,
                        Toast.LENGTH_SHORT
                    ).show()
                } finally {
                    // Runs on both success and failure, so the loading dialog never stays up.
                    loadingDialogManager.hideLoading()
                }
            }
        }
    }

    /**
     * Returns null when no capture URI is set. Exceptions from decoding, rotating or saving are
     * rethrown here, so the caller's catch handles them.
     */
    suspend fun processImageInBackground(): String? {
        return withContext(appCoroutineDispatchers.io) {
            latestTempUri?.let { uri ->
                try {
                    val rotatedBitmap = rotateBitmapIfRequired(uri)
                    // Overwrites the captured file in place with the rotated pixels.
                    saveBitmapToFile(rotatedBitmap, photoFile)
                    photoFile?.path
                } catch (e: Exception) {
                    throw e
                }
            }
        }
    }

    /**
     * When the permission is already granted, the camera opens straight away. When the user denies
     * it, nothing further happens.
     */
    private fun requestCameraPms() {
        if (ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA)
                .onExplainRequestReason { scope, deniedList ->
                    scope.showRequestReasonDialog(
                        deniedList,
                        getString(R.string.ok),
                        getString(R.string.cancel)
                    )
                }
                .request { allGranted, _, _ ->
                    if (allGranted) {
                        startCameraIntent()
                    }
                }
        } else {
            startCameraIntent()
        }
    }

    /**
     * Runs the base back handling first, then leaves for the main screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        requireActivity().navigateToMain()
    }

    override fun setupViews() {
        binding.rvImage.apply {
            adapter = imageAdapter
            // A three-column grid. Cell 0 is the camera entry that updateUiState inserts.
            layoutManager = GridLayoutManager(context, 3)
            setHasFixedSize(true)
            // Posting defers the scroll until after the first layout pass.
            post { scrollToPosition(0) }
        }
        binding.rvListAlbum.apply {
            adapter = albumAdapter
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            post { scrollToPosition(0) }
        }
        binding.ivGalleryExpand.setClickAction {
            toggleAlbumList(it)
        }
        // The settings prompt shows only while neither storage nor media access is granted
        if ((context?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    !Environment.isExternalStorageManager()
                } else {
                    ContextCompat.checkSelfPermission(
                        it, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                        it, Manifest.permission.READ_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                }
            } ?: true) && (context?.let { !it.hasMediaPermissions() } ?: true)
        ) binding.openSetting.rootGroup.show() else binding.openSetting.rootGroup.hide()
        binding.btnBack.setClickAction {
            onBackPressed()
        }
        binding.albumCover.setClickAction {
            binding.ivGalleryExpand.performClick()
        }
        binding.btnImport.setClickAction {
            this.onDoneClicked(it)
        }
        binding.openSetting.btnGo.setClickAction {
            this.onStoragePermissionClick(it)
        }
    }

    /**
     * Every state emission redraws both lists through updateUiState.
     */
    override fun bindViewModel() {
        collectInViewLifecycle({
            galleryViewModel.galleryUiState.collect {
                updateUiState(it)
            }
        })
    }

    /**
     * Filtering smooths the resampled pixels. A 90 or 270 degree turn swaps the size, so 4000x3000
     * becomes 3000x4000.
     */
    private fun rotateBitmap(bitmap: Bitmap, degrees: Float): Bitmap {
        val matrix = Matrix().apply { postRotate(degrees) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    private fun rotateBitmapIfRequired(uri: Uri): Bitmap {
        // Pixels are read through the content URI, but EXIF is read from the file path. Both refer
        // to the same file.
        val ins = requireContext().contentResolver.openInputStream(uri)
        val bitmap = BitmapFactory.decodeStream(ins)
        ins?.close()
        // Without a photo file, the bitmap is returned unrotated.
        val exifInterface = ExifInterface(photoFile?.path ?: return bitmap)
        // A missing tag counts as normal. Flip and transpose orientations fall to else and stay
        // unchanged.
        return when (exifInterface.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL
        )) {
            ExifInterface.ORIENTATION_ROTATE_90 -> rotateBitmap(bitmap, 90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> rotateBitmap(bitmap, 180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> rotateBitmap(bitmap, 270f)
            else -> bitmap
        }
    }

    /**
     * With no file, nothing is written. use closes the stream even when compression throws.
     */
    private fun saveBitmapToFile(bitmap: Bitmap?, photoFile: File?) {
        FileOutputStream(photoFile ?: return).use { out ->
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 85, out)
        }
    }

    private fun onStoragePermissionClick(view: View) {
        requestStoragePms()
    }

    /**
     * The non-empty path test skips the camera placeholder. If nothing is selected, the activity
     * still finishes with RESULT_OK and a null path.
     */
    private fun onDoneClicked(view: View) {
        galleryViewModel.galleryUiState.value.queryImageList.find {
            it.isSelected && it.path != ""
        }.let { item ->
            activity?.apply {
                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("path_image_add_annot", item?.path)
                    putExtra("is_image_from_camera", false)
                })
            }
            activity?.finish()
        }
    }

    /**
     * The fixed file name means every capture reuses one cache file. createNewFile simply returns
     * false when the file already exists.
     */
    private fun startCameraIntent() {
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        photoFile = try {
            File(requireContext().externalCacheDir, "tmp_image_file.png").apply {
                createNewFile()
                deleteOnExit()
            }
        } catch (e: IOException) {
            // When the file can't be created, photoFile stays null and the camera is never
            // launched.
            null
        }
        photoFile?.apply {
            // The authority string must match the FileProvider that the app declares, or
            // getUriForFile throws.
            latestTempUri = FileProvider.getUriForFile(
                requireContext(), "com.dortalor.pdf.pdfreader.pdfviewer.editor.provider", this
            )
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, latestTempUri)
            // Grants the camera app permission to write its output into the URI.
            captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            resultLauncher.launch(captureIntent)
        }
    }

    private fun toggleAlbumList(view: View) {
        // The container's visibility decides the direction. Collapsing animates over 150 ms and
        // hides the views only at the end.
        if (binding.albumContainer.isVisible) {
            binding.albumCover.hide()
            collapseView(binding.rvListAlbum, 150L) {
                collapseAlbumList()
            }
        } else {
            binding.albumContainer.show()
            binding.albumCover.show()
            // Posting waits until albumCover is laid out, so its height is known before expanding.
            binding.albumCover.post {
                expandAlbumList()
            }
        }
    }

    private fun collapseAlbumList() {
        binding.albumContainer.hide()
        binding.rvListAlbum.hide()
        binding.ivDownArrow.rotation = 0f
    }

    private fun expandAlbumList() {
        // The list expands to 48.5% of the cover height, so a 1000 px cover gives 485 px.
        expandView(binding.rvListAlbum, (binding.albumCover.height * 0.485).toInt())
        binding.ivDownArrow.rotation = 180f
    }

    fun updateUiState(uiState: GalleryUiState) {
        // The last selected album names the header: the all-images album shows a fixed label, and
        // any other album shows its path.
        val albumName = uiState.albumList.findLast { it.isSelected }?.let {
            if (it.isAllAlbum) context?.getString(R.string.all_image) else it.path
        }
        binding.tvGalleryName.text = albumName
        val imageList = uiState.queryImageList
        // An empty item in front of the first image serves as the camera entry
        val data = mutableListOf<ImageItem>().apply {
            // The placeholder is added only alongside index 0, so an empty image list produces an
            // empty grid with no camera cell.
            imageList.forEachIndexed { index, item ->
                if (index == 0) {
                    addAll(listOf(ImageItem(0, "", "", false), item))
                } else add(item)
            }
        }
        imageAdapter.submitList(data)

        binding.tvTapToSelect.text = context?.getString(R.string.tap_to_select_the_photos)
        binding.tvImageCount.hide()
        // Compared before the new list is submitted, so the grid scrolls back to the top only when
        // the selected album changed.
        val isNotLastSelectedAlbum =
            albumAdapter.currentList.findLast { it.isSelected } != uiState.albumList.findLast { it.isSelected }
        // The commit callback runs once the diff has been applied to the album list.
        albumAdapter.submitList(uiState.albumList) {
            if (isNotLastSelectedAlbum) {
                binding.rvImage.post { binding.rvImage.smoothScrollToPosition(0) }
            }
        }
        // Import is enabled only when a real, non-placeholder image is selected, and an empty list
        // disables it.
        binding.btnImport.isEnabled = if (imageList.isNotEmpty()) imageList.any { it.isSelected && it.path != "" }
        else false
    }
}

/*
 * Runs the gallery screen where images are picked for conversion to PDF. It shows a three-column
 * image grid, a horizontal strip of the images picked so far, and an album list that expands and
 * collapses. All three adapters are redrawn from one GalleryUiState flow held by the
 * activity-scoped GalleryViewModel. Taps, long presses, taps in the strip and album picks go back
 * to the view model, which emits a new state that updateUiState applies. setupViews checks storage
 * access and shows either the grid or a permission banner, and onAllowPermission reverses that and
 * loads the images. Import copies the selection into ImageToPDFViewModel and navigates to the
 * reorder screen.
 */
package com.dortalor.pdf.reader.presentation.image_to_pdf.gallery

import com.app.gallery.HiltGalleryFragment
import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.ads2.AdConfig2
import com.dortalor.pdf.reader.databinding.FragmentGalleryBinding
import com.app.gallery.AlbumAdapter
import com.app.util.AppUtils.hasMediaPermissions
import com.app.gallery.GalleryUiState
import com.app.gallery.HoldToSelectTouchListener
import com.app.gallery.ImageAdapter
import com.app.gallery.SelectedImageAdapter
import com.app.util.AppUtils
import com.dortalor.global.ui.collapseView
import com.dortalor.global.ui.collectInViewLifecycle
import com.dortalor.global.ui.expandView
import com.dortalor.global.ui.expandViewDefault
import com.dortalor.global.ui.gone
import com.dortalor.global.ui.setClickAction
import com.dortalor.global.ui.visible
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.base.BaseFragment
import com.dortalor.pdf.reader.presentation.document.DocumentViewModel
import com.dortalor.pdf.reader.presentation.image_to_pdf.ImageToPDFActivity
import com.dortalor.pdf.reader.presentation.image_to_pdf.ImageToPDFViewModel
import com.dortalor.pdf.reader.utils.SetAppDefaultManager
import com.dortalor.pdf.reader.utils.runIfFragmentActive
import com.dortalor.pdf.reader.widget.dialog.QuitMergingDialog
import com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt-injected and open, so subclasses can swap the gallery view model or change what import
 * does.
 */
@AndroidEntryPoint
open class GalleryFragment :
    HiltGalleryFragment<FragmentGalleryBinding>(FragmentGalleryBinding::inflate) {

    override val screenName: String = "image_to_pdf_gallery_screen"
    override val statusBarColor: Int = R.color.white
    override val isLightStatusBar: Boolean = false
    override var isEnableBackPress: Boolean = true

    /**
     * Activity-scoped, so the reorder fragment reads the same instance that onImportImage fills.
     */
    val imageToPDFViewModel: ImageToPDFViewModel by activityViewModels()
    private val documentViewModel: DocumentViewModel by activityViewModels()

    @JvmField
    val imageAdapter: ImageAdapter = ImageAdapter(
        { uri ->
            galleryViewModel.toggleSelection(uri)
        }, { uri ->
            galleryViewModel.toggleSelection(uri)
            AppUtils.vibrate(context)
            holdToReact = true
        }
    )

    /**
     * Tapping a thumbnail in the strip toggles the same selection, which removes it from the
     * strip.
     */
    private val selectedImageAdapter = SelectedImageAdapter { uri ->
        galleryViewModel.toggleSelection(uri)
    }

    /**
     * The album list is open when an album can be picked, so the forced click on the expand toggle
     * collapses it after the album is selected.
     */
    private val albumAdapter = AlbumAdapter { album ->
        galleryViewModel.selectAlbum(album)
        binding.ivGalleryExpand.performClick()
    }

    @Inject
    lateinit var setAppDefaultManager: SetAppDefaultManager

    /**
     * Open and activity-scoped, so a subclass can supply its own view model and the selection
     * outlives this fragment's view.
     */
    open val galleryViewModel: GalleryViewModel by activityViewModels()

    /**
     * Undoes the no-permission branch of setupViews: it re-enables and un-dims the album toggle,
     * swaps the banner for the action view, and starts loading images.
     */
    override fun onAllowPermission() {
        super.onAllowPermission()
        binding.ivGalleryExpand.isClickable = true
        binding.ivGalleryExpand.alpha = 1f
        binding.actionView.visible()
        binding.bannerRequestPermission.bannerContainer.gone()
        documentViewModel.syncDocument { }
        galleryViewModel.getAllImagesFromExternalStorage()
    }

    /**
     * If any grid item is selected, a quit dialog must be confirmed first. Either way the activity
     * finishes only in the interstitial ad's callback.
     */
    override fun onBackPressed() {
        val selectedUri = imageAdapter.currentList.firstOrNull { it.isSelected }
        if (selectedUri != null) {
            QuitMergingDialog.showQuitMergingDialog(
                childFragmentManager,
                context?.getString(R.string.quit_converting)
            ) {
                showInterAds("gallery_back", {
                    activity?.finish()
                })
            }
        } else {
            showInterAds("gallery_back", {
                activity?.finish()
            })
        }
    }

    open fun onImportImage() {
        // Reads the selection from the view model's current state, not from the strip adapter,
        // which may not have applied its last diff yet.
        imageToPDFViewModel.replaceProcessImage(galleryViewModel.galleryUiState.value.selectedImageList)
        navigateTo(R.id.reOrderImageFragment)
    }

    private fun openInterAds(onDismiss: () -> Unit) {
        showInterAds("click_back_function_tool", {
            onDismiss()
        })
    }

    @JvmField
    var holdToReact = false

    override fun onResume() {
        super.onResume()
        recallWidgetAd()
    }

    override fun bindViewModel() {
        // Collection is tied to the view lifecycle, so state arriving after the view is destroyed
        // is not applied.
        collectInViewLifecycle({
            galleryViewModel.galleryUiState.collect { uiState ->
                updateUiState(uiState)
            }
        })
    }

    fun updateUiState(uiState: GalleryUiState) {
        runIfFragmentActive {
            // When no album is flagged as selected, the title falls through to a null name.
            val currentFolder = uiState.albumList.lastOrNull { it.isSelected }

            binding.tvGalleryName.text = if (currentFolder?.isAllAlbum == true) {
                context?.getString(R.string.all_image)
            } else {
                currentFolder?.name
            }

            imageAdapter.submitList(uiState.queryImageList)

            val selectedImageList = uiState.selectedImageList
            val size = selectedImageList.size

            // Compares the strip's list before this submission with the new count. For example, 2
            // shown and 3 selected gives true, while a removal gives false.
            val hasNewItem = selectedImageAdapter.currentList.size < size

            if (size == 0) {
                binding.tvImageCount.text = ""
                binding.tvTapToSelect.text = context?.getString(R.string.tap_to_select_the_photos)
            } else {
                binding.tvImageCount.text = "$size"
                // With a selection, the hint ends with a colon so it reads as a label before the
                // count.
                binding.tvTapToSelect.text = context?.getString(R.string.tap_to_select_the_photos)?.plus(":")
            }

            // Runs after the strip's diff is committed. An empty selection collapses the strip,
            // and growth scrolls to the newest item. Both are posted so layout finishes first, and
            // runCatching swallows failures such as a view already detached.
            val submitListTask = {
                selectedImageAdapter.submitList(uiState.selectedImageList) {
                    if (size == 0) {
                        binding.rvSelectedImage.post {
                            kotlin.runCatching {
                                collapseView(binding.rvSelectedImage, 200L, null)
                            }
                        }
                    } else if (hasNewItem) {
                        binding.rvSelectedImage.post {
                            kotlin.runCatching {
                                val recyclerView = binding.rvSelectedImage
                                if (recyclerView.adapter != null && recyclerView.adapter!!.itemCount >= 1) {
                                    recyclerView.smoothScrollToPosition(
                                        recyclerView.adapter!!.itemCount - 1
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // On the first pick (0 to 1), the strip is expanded to 80dp over 100ms before
            // submitting, so the new item lands in a visible strip. Every other case submits at
            // once.
            if (hasNewItem && size == 1) {
                expandView(
                    binding.rvSelectedImage,
                    resources.getDimensionPixelOffset(R.dimen.dp_80),
                    100L,
                ) {
                    submitListTask()
                }
            } else {
                submitListTask()
            }

            // The selected album is compared before and after submission. If it changed, the grid
            // is scrolled to the top once the album diff is applied.
            val currentAlbumListIsSelected =
                albumAdapter.currentList.findLast { album -> album.isSelected }
            val newAlbumListIsSelected = uiState.albumList.findLast { album -> album.isSelected }

            val hasChange = currentAlbumListIsSelected != newAlbumListIsSelected

            albumAdapter.submitList(uiState.albumList) {
                if (hasChange) {
                    binding.rvImage.post {
                        binding.rvImage.smoothScrollToPosition(0)
                    }
                }
            }

            // Import stays disabled until at least one image is selected.
            binding.btnImport.isEnabled = selectedImageList.isNotEmpty()
        }
    }

    override fun setupViews() {
        binding.rvImage.apply {
            adapter = imageAdapter
            layoutManager =
                GridLayoutManager(this@GalleryFragment.context, 3)
        }
        setupHoldToSelection()
        binding.rvSelectedImage.apply {
            adapter = selectedImageAdapter
            layoutManager =
                LinearLayoutManager(
                    this@GalleryFragment.context,
                    RecyclerView.HORIZONTAL,
                    false
                )
            // Animators are off for the strip and album list, so diffs apply instantly and do not
            // fight the expand and collapse animations.
            itemAnimator = null
        }
        binding.rvListAlbum.apply {
            adapter = albumAdapter
            layoutManager =
                LinearLayoutManager(this@GalleryFragment.context, RecyclerView.VERTICAL, false)
            itemAnimator = null
        }

        // The settings prompt is shown only while neither storage nor media access is available
        if ((context == null || if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                !Environment.isExternalStorageManager()
            } else {
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            }) && (context == null || !requireContext().hasMediaPermissions())) {
            binding.openSetting.rootGroup.visible()
        } else {
            binding.openSetting.rootGroup.gone()
        }

        binding.btnBack.setClickAction {
            onBackPressed()
        }

        // The page count sent to analytics comes from the strip adapter's current list.
        binding.btnImport.setClickAction {
            val openFrom = (activity as? ImageToPDFActivity)?.openFrom()
            val size = selectedImageAdapter.currentList.size
            AnalyticsTracker.trackEvent(
                "ft_tool_image_to_pdf",
                true,
                "action_type" to "start",
                "action_name" to "image_to_pdf_select_file",
                "feature_target" to "no",
                "number_page" to size.toString(),
                "from" to openFrom
            )
            onImportImage()
        }

        binding.openSetting.btnGo.setClickAction {
            requestStoragePms()
        }

        // Toggles the album panel. When it is visible, the list collapses over 150ms and then the
        // container hides and the arrow resets. Otherwise the container is shown and the expand is
        // posted until the cover has a measured height: the list opens to 48.5% of that height, so
        // a 1000px cover gives 485px.
        binding.ivGalleryExpand.setClickAction {
            if (binding.albumContainer.visibility == View.VISIBLE) {
                binding.albumCover.gone()
                collapseView(binding.rvListAlbum, 150L) {
                    binding.albumContainer.gone()
                    binding.rvListAlbum.gone()
                    binding.ivDownArrow.rotation = 0f
                }
            } else {
                binding.albumContainer.visible()
                binding.albumCover.visible()
                binding.albumCover.post {
                    expandViewDefault(
                        binding.rvListAlbum, (binding.albumCover.height * 0.485).toInt()
                    )
                    binding.ivDownArrow.rotation = 180f
                }
            }

        }

        // Tapping the dimmed cover closes the panel through the same toggle.
        binding.albumCover.setClickAction {
            binding.ivGalleryExpand.performClick()
        }

        // The widget ad is hidden in its callback only while the fragment is still added, so a
        // late callback does not touch a detached view.
        addWidgetAdView(binding.flContainerAds) { view ->
            showWidgetAd(view, "gallery_banner") {
                if (isAdded) {
                    view.gone()
                }
            }
        }

        // A null context counts as granted here. Unlike the settings-prompt check above, this
        // ignores media permissions, so the banner can show while the settings prompt stays
        // hidden.
        val hasPermission = if (context == null) true else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }

        // Without access, the album toggle is made unclickable and half transparent until
        // onAllowPermission restores it.
        if (!hasPermission) {
            binding.actionView.gone()
            binding.bannerRequestPermission.bannerContainer.visible()
            binding.ivGalleryExpand.isClickable = false
            binding.ivGalleryExpand.alpha = 0.5f
            binding.bannerRequestPermission.btnRequest.setOnClickListener {
                // Sets the global AdConfig2.adEnabled flag to false before the storage request
                // starts.
                AdConfig2.adEnabled = false
                requestStoragePms()
            }
        } else {
            binding.actionView.visible()
            binding.bannerRequestPermission.bannerContainer.gone()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupHoldToSelection() {
        // The hold-to-select listener receives this fragment and can therefore reach the public
        // imageAdapter and holdToReact fields.
        binding.rvImage.addOnItemTouchListener(HoldToSelectTouchListener(this, requireContext()))
        binding.rvImage.addOnScrollListener(object : RecyclerView.OnScrollListener() {})
    }
}

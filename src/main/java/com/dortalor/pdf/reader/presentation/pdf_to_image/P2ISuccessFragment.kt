/*
 * Shows the result screen after PDF pages have been converted to images, with a thumbnail, an
 * image count, share and save-to-gallery actions, and an ad slot. The image paths come in through
 * the fragment arguments under LIST_IMAGE and are read once, lazily, into imageList. setupViews
 * wires the click handlers and loads the ad. Saving checks storage access first and then hands the
 * list to the fragment's view model. Back navigation depends on the host Pdf2ImageActivity's
 * openFrom value and on the activity-scoped document view model.
 */
package com.dortalor.pdf.reader.presentation.pdf_to_image

import com.app.util.AppUtils.navigateToMain
import com.ralrono.pdftoimage.P2ISuccessFragmentBase
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.app.config.UiFlags
import com.app.util.AppUtils
import com.app.util.PrintFlags
import com.bumptech.glide.Glide
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.dortalor.global.ui.setClickAction
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.base.SampleBaseFragment
import com.dortalor.pdf.reader.databinding.FragmentPdfToImageSuccessBinding
import com.dortalor.pdf.binding.NativeNormalBottomBinding
import com.dortalor.pdf.reader.presentation.pdf_to_image.document_selection.P2IDocumentViewModel
import com.dortalor.pdf.reader.utils.SetAppDefaultManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class P2ISuccessFragment :
    P2ISuccessFragmentBase<FragmentPdfToImageSuccessBinding>(FragmentPdfToImageSuccessBinding::inflate) {

    /**
     * Also passed to navigateToMain when leaving an externally opened flow.
     */
    override val screenName: String = "pdf_to_image_success_screen"

    /**
     * Scoped to this fragment; it performs the actual gallery save in onAllowPermission.
     */
    private val p2IViewModel: P2IViewModel by viewModels()

    /**
     * Shared with the activity so this screen can read openFromNewBrOnboard, which the
     * document-selection step keeps.
     */
    private val pdf2ImageViewModel: P2IDocumentViewModel by activityViewModels()

    @Inject
    lateinit var setAppDefaultManager: SetAppDefaultManager

    @Inject
    lateinit var rateAppManager: PrintFlags

    @Inject
    lateinit var notificationPmsManager: UiFlags

    /**
     * Takes priority over imageList when sharing if it is non-null.
     */
    private var resultList: List<String>? = null

    override val statusBarColor: Int = R.color.neutral5
    override val isLightStatusBar: Boolean = true

    override fun bindViewModel() {
    }

    /**
     * Evaluated on first access, which happens in setupClickListeners; an absent argument gives an
     * empty list rather than null.
     */
    private val imageList by lazy {
        loadImageListArgument()
    }

    private fun handleShareMode(imagePaths: List<String>) {
        if (imagePaths.isEmpty()) return

        var uris = imagePaths.map { path ->
            val imageFile = File(path)
            // Paths whose files no longer exist are dropped, so the share can hold fewer images
            // than were converted.
            if (imageFile.exists()) {
                // The authority is the package name plus ".provider", so a FileProvider with that
                // authority must be declared for this call to succeed.
                FileProvider.getUriForFile(
                    requireContext(),
                    context?.packageName + ".provider",
                    imageFile
                )
            } else {
                null
            }
        }.filterNotNull()

        // If every file was missing, no chooser is shown.
        if (uris.isNotEmpty()) {
            val shareIntent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
                type = "image/*"
                putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uris))
                // Lets the receiving app read the content URIs without storage permission.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            context?.startActivity(Intent.createChooser(shareIntent, "Share Images"))
        }
    }


    override fun setupViews() {
        setupClickListeners()
        rateAppManager.shouldShowRate = true
        // Only a null value is replaced, so an existing true or false is kept.
        if (notificationPmsManager.isPremium == null) {
            notificationPmsManager.isPremium = true
        }

        // A native ad is tried first and replaced by a banner if it fails.
        addWidgetAdView((binding.flContainerAds)) { view ->
            loadNativeAd(view)
        }
    }

    /**
     * Load quảng cáo native.
     */
    private fun loadNativeAd(adView: IkmWidgetAdView) {
        adView.showWidgetNativeCustom(
            screen = "pdf_to_image_result_native_backup",
            shimmerRes = R.layout.shimmer_loading_native,
            vb = NativeNormalBottomBinding.inflate(LayoutInflater.from(context)),
            onFail = { loadBannerAd(adView) }
        )
    }

    /**
     * Load quảng cáo banner.
     */
    private fun loadBannerAd(adView: IkmWidgetAdView) {
        showWidgetAd(adView, R.layout.shimmer_loading_banner, "pdf_to_image_result_banner")
    }

    private fun onHomeClick() {
        requireActivity().navigateToMain()
    }

    private fun onShareClick() {
        // Falls back to the argument list when no result list is set.
        val imageListToShare = resultList ?: imageList
        handleShareMode(imageListToShare)
    }

    /**
     * Màn này được mở từ bên ngoài app
     */
    private fun isOpenFromExternal(): Boolean {
        // The cast assumes the host is Pdf2ImageActivity; any other host throws
        // ClassCastException.
        return (activity as Pdf2ImageActivity).openFrom == "external"
    }

    private fun saveUriToGallery(filePath: String): String {
        val file = File(filePath)
        // Target is the public Pictures directory, keeping the source file's name.
        val picturesDirectory = File(
            Environment.getExternalStorageDirectory().path + File.separator + Environment.DIRECTORY_PICTURES,
            file.name
        )
        // copyTo does not overwrite by default, so an existing file of the same name makes it
        // throw.
        file.copyTo(picturesDirectory)
        return picturesDirectory.path
    }

    private fun loadImageListArgument(): ArrayList<String> {
        return arguments?.getStringArrayList(LIST_IMAGE) ?: ArrayList()
    }

    private fun setupClickListeners() {
        // For example, three images put "3" into the format string's placeholder.
        binding.tvImageCount.text = getString(R.string.s_image_converted)
            .format(imageList.size.toString())

        binding.imgBack.setClickAction(false) { onHomeClick() }
        binding.tvShare.setClickAction(false) { onShareClick() }
        binding.btnSaveGallery.setClickAction(false) {
            val context = context
            // On Android 11 and above, all-files access is required; below that, both read and
            // write storage permissions must be granted.
            if (context != null && if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Environment.isExternalStorageManager()
                } else {
                    ContextCompat.checkSelfPermission(
                        context, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                        context, Manifest.permission.READ_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                }
            ) {
                onAllowPermission()
            } else {
                requestStoragePms()
            }
        }

        // Only the first image is shown as the thumbnail; an empty list leaves it unset.
        lifecycleScope.launch {
            imageList.firstOrNull()?.let {
                Glide.with(requireContext())
                    .load(it)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(binding.imgThump)
            }
        }
    }

    private fun showAnimatedText(view: View) {
        // Fades in over 300 ms, stays for 1500 ms, then fades out over 1000 ms, about 2.8 s in
        // total.
        view.animate().alpha(1f).setDuration(300).withEndAction {
            lifecycleScope.launch {
                delay(1500)
                view.animate().alpha(0f).setDuration(1000)
            }
        }
    }

    override fun onAllowPermission() {
        // Saves the lazily loaded argument list, not resultList, and then shows the done banner.
        p2IViewModel.saveUriToGallery(imageList)
        showAnimatedText(binding.pdfEditDoneView)
    }

    override fun onBackPressed() {
        // From an external launch, back goes home with this screen's name; the onboarding check
        // sets the CTA flag only when the value equals "feature_new_onboard".
        if (isOpenFromExternal()) {
            // Back về màn home
            activity?.let {
                // Flow từ feature new br
                if (pdf2ImageViewModel.openFromNewBrOnboard != null &&
                    pdf2ImageViewModel.openFromNewBrOnboard == "feature_new_onboard"
                ) {
                    setAppDefaultManager.isCtaFlow = true
                }
                it.navigateToMain(screenName)
            }
        } else {
            // Otherwise, back reuses the back button's handler, which goes to main without passing
            // a screen name.
            binding.imgBack.performClick()
        }
    }

    companion object {
        /**
         * Bundle key that the caller must use for the string list of image paths.
         */
        const val LIST_IMAGE = "list_image"
    }
}

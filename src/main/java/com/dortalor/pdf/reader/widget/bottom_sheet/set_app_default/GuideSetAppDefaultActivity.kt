/*
 * Guides the user to make the app the default handler for a document, then opens a PDF through an
 * ACTION_VIEW intent. onCreate starts setupBanner, which on the main dispatcher fetches a button
 * colour, tints the action button and picks a guide image and HTML-coloured text by device maker.
 * The root becomes visible in the image-load callback. setupData wires the button to onSetupClick,
 * which resolves a file from the launching intent or a bundled sample, wraps it in a FileProvider
 * URI and starts the viewer for a result. When that result arrives, the activity forwards the
 * result code and finishes.
 */
package com.dortalor.pdf.reader.widget.bottom_sheet.set_app_default

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import com.app.concurrency.CoroutineDispatchers
import com.app.image.loadImage
import com.dortalor.pdf.reader.setdefault.InjectableSetDefaultActivity
import com.app.util.FileTypes
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.databinding.ActivityGuideSetAppDefaultBinding
import com.dortalor.pdf.reader.utils.DocumentActionUtils
import com.dortalor.pdf.reader.utils.SetAppDefaultManager
import com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class GuideSetAppDefaultActivity : InjectableSetDefaultActivity() {
    @Inject lateinit var appCoroutineDispatchers: CoroutineDispatchers
    @Inject lateinit var setAppDefaultManager: SetAppDefaultManager

    /**
     * Hides the content and fires the view intent with request code 123. If no path is found, no
     * activity resolves or starting throws, nothing more happens and the guide stays open.
     */
    private fun onSetupClick(view: View) {
        AnalyticsTracker.trackEvent(
            "screen_active", true, "action_type" to "screen", "action_name" to "guideline_set_app_default"
        )
        if (binding.content.visibility != View.GONE) {
            binding.content.visibility = View.GONE
        }

        // Without a file path, fall back to a bundled sample file, copied into the files dir so
        // that FileProvider can share it
        val filePath = intent?.getStringExtra(FILE_PATH) ?: assets.list("sample")?.firstOrNull { it.endsWith(FileTypes.PDF_EXTENSIONS.first(), true) }
            ?.let { DocumentActionUtils.copyAssetToFilesDir(this, File("sample/$it")).ifEmpty { null } }
        // Null when there is no FILE_PATH extra and either no sample matches the first PDF
        // extension or its copy returned an empty path.
        if (filePath != null) {
            val filePathUri = File(filePath).toUri()
            val isOpenFile = intent?.getBooleanExtra(IS_OPEN_FILE, false) == true
            // File.toUri gives a file scheme, which is replaced with a content URI under the app's
            // provider authority so the read-permission flag can grant access to it; other schemes
            // pass through unchanged.
            val uri = if (filePathUri.scheme == "file" || filePathUri.scheme == null) {
                FileProvider.getUriForFile(this, "com.dortalor.pdf.pdfreader.pdfviewer.editor.provider", File(filePath))
            } else { filePathUri }
            val intent = Intent().apply {
                action = Intent.ACTION_VIEW
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                data = uri
                putExtra("IS_REOPEN_AFTER_SAD", true)
                putExtra("IS_SAD_OPEN_FILE", isOpenFile)
                // setDataAndType replaces the data set above and adds the MIME type derived from
                // the file path.
                setDataAndType(uri, FileTypes.getMimeType(filePath))
            }
            // Only started when some activity can handle the intent, and any exception from
            // starting is swallowed.
            if (intent.resolveActivity(packageManager) != null) {
                try {
                    startActivityForResult(intent, 123)
                } catch (e: Exception) { }
            }
        }
    }

    private fun setupBanner() {
        val loadingView = binding
        // run brings the injected dispatchers into scope so main refers to their main dispatcher,
        // and the coroutine is bound to the activity's lifecycle.
        appCoroutineDispatchers.run {
            lifecycleScope.launch(context = main) {
                val color = setAppDefaultManager.getCTAButtonColor()
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
                loadingView.actionBtn.backgroundTintList = ColorStateList.valueOf(Color.parseColor(color))

                val guide: Int
                val guideText: Int
                val title: Int
                val highlightedText: Int
                // Samsung is detected by manufacturer or an sm- model prefix and gets the default
                // guide. Any other device gets the Xiaomi variant only if its brand, model or
                // manufacturer contains xiaomi, redmi or poco. For example, manufacturer Xiaomi
                // lowercases to xiaomi, so it gets the Xiaomi image with the remember_my_choice
                // title.
                if (!Build.MANUFACTURER.lowercase().equals("samsung", ignoreCase = true) &&
                    !Build.MODEL.lowercase().startsWith("sm-")) {
                    val brand = Build.BRAND?.lowercase() ?: ""
                    val model = Build.MODEL.lowercase()
                    val manufacturer = Build.MANUFACTURER.lowercase()
                    // Xiaomi, Redmi and Poco devices get their own guide image and text
                    val isXiaomi = brand.contains("xiaomi") || brand.contains("redmi") || brand.contains("poco") || model.contains("xiaomi") || model.contains("redmi") || model.contains("poco") || manufacturer.contains("xiaomi") || manufacturer.contains("redmi") || manufacturer.contains("poco")
                    if (isXiaomi) {
                        guide = R.drawable.img_sad_guide_xiaomi
                        guideText = R.string.set_app_default_guide_xiaomi
                        title = R.string.remember_my_choice
                        highlightedText = R.string.app_name
                    } else {
                        guide = R.drawable.img_sad_guide_samsung
                        guideText = R.string.set_app_default_guide
                        title = R.string.app_name
                        highlightedText = R.string.lbl_always
                    }
                } else {
                    guide = R.drawable.img_sad_guide_samsung
                    guideText = R.string.set_app_default_guide
                    title = R.string.app_name
                    highlightedText = R.string.lbl_always
                }
                // The root is made visible only from the callback given to loadImage, not right
                // after the call.
                loadingView.banner.loadImage(guide, false) {
                    if (loadingView.root.visibility != View.VISIBLE) loadingView.root.visibility = View.VISIBLE
                }
                val colorHex = color
                // guideText is a format string with two arguments. Each argument is wrapped in a
                // font tag with the button colour, so both inserted words match the tinted button.
                val text = getString(
                    guideText, "<font color='$colorHex'>${getString(title)}</font>", "<font color='$colorHex'>${getString(highlightedText)}</font>"
                )
                // If HTML parsing throws, the raw string is shown, font tags included.
                runCatching {
                    loadingView.title.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
                }.onFailure {
                    loadingView.title.text = text
                }
            }
        }
    }

    override fun onInflateView(inflater: LayoutInflater): ActivityGuideSetAppDefaultBinding = ActivityGuideSetAppDefaultBinding.inflate(inflater)

    override fun setupData(savedInstanceState: Bundle?) {
        binding.actionBtn.setOnClickListener { onSetupClick(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Banner setup starts after super.onCreate because it reads binding.
        setupBanner()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The requestCode is not checked, so any returning result is forwarded as this activity's
        // result code and the guide closes.
        setResult(resultCode)
        finish()
    }

    companion object {
        /**
         * Intent extra keys read in onSetupClick. IS_OPEN_FILE is copied into the view intent as
         * IS_SAD_OPEN_FILE.
         */
        const val FILE_PATH = "FILE_PATH"
        const val IS_OPEN_FILE = "IS_OPEN_FILE"
    }
}

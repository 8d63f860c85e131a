/*
 * Hosts the PDF-to-image navigation flow. The start screen is page selection when the launching
 * intent carries a DocumentItem, and document selection otherwise. setupData inflates the graph,
 * picks the start destination and logs analytics when a document is present. startWithExternal
 * writes the two extras that openFrom and setupData read back.
 */
package com.dortalor.pdf.reader.presentation.pdf_to_image

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBindings
import com.app.ads2.AdLogger
import com.ralrono.pdftoimage.Pdf2ImageActivityBase
import com.dortalor.pdf.binding.SimpleRootBinding
import com.core.locale.ApiCompat
import com.app.util.AnalyticsEvents
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class Pdf2ImageActivity : Pdf2ImageActivityBase() {

  /**
   * Read once on first access, and empty when the extra is absent.
   */
  val openFrom: String by lazy { intent?.getStringExtra("open_from_key").orEmpty() }

  /**
   * Looked up on every access, and the cast throws if the container holds no NavHostFragment.
   */
  private val navController: NavController
    get() = (supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment).navController

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    AdLogger.adEnabled = true
  }

  override fun onInflateView(inflater: LayoutInflater): SimpleRootBinding {
    val view = inflater.inflate(R.layout.activity_pdf_to_image, null, false)
    val layout = view as ConstraintLayout
    // Fails fast with the resource name when the layout lacks the container that navController
    // depends on.
    if (ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.nav_host_container) == null) {
      val resourceName = view.resources.getResourceName(R.id.nav_host_container)
      throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    return SimpleRootBinding(layout)
  }

  override fun setupData(savedInstanceState: Bundle?) {
    navController.navInflater.inflate(R.navigation.pdf_to_image_nav_graph).apply {
      // Above API 33 the extra is read through ApiCompat. Older versions use the untyped
      // getParcelableExtra with the key that startWithExternal writes.
      val documentItem = (if (Build.VERSION.SDK_INT > 33) {
        ApiCompat.getDocumentItemExtra(intent) as Parcelable?
      } else {
        intent.getParcelableExtra<Parcelable>("DOCUMENT_ITEM")
      }) as DocumentItem?
      documentItem?.let {
        // Size is divided by 1024 before logging, so a size of 2048 is logged as 2.0.
        AnalyticsEvents.logPdfToImage(openFrom, it.size / 1024f, it.isLocked)
        setStartDestination(R.id.p2iPageSelectionFragment)
      } ?: run {
        setStartDestination(R.id.p2iDocumentSelectionFragment)
      }
      // Passing intent.extras gives the start destination the document and entry-point extras as
      // its arguments.
      navController.setGraph(this, intent.extras)
    }
  }

  companion object {
    /**
     * Opens the screen on the given document; openFrom is logged as the entry point.
     */
    fun startWithExternal(context: Context, documentItem: DocumentItem, openFrom: String) {
      context.startActivity(Intent(context, Pdf2ImageActivity::class.java).apply {
        putExtra("DOCUMENT_ITEM", documentItem)
        putExtra("open_from_key", openFrom)
      })
    }
  }
}

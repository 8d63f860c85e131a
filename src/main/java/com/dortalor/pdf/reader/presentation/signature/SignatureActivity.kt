/*
 * Hosts the PDF signature flow in a single navigation graph. It inflates the graph itself, picks
 * the start destination from the "from" intent extra, and then passes the intent extras on to that
 * start destination.
 */
package com.dortalor.pdf.reader.presentation.signature

import android.os.Bundle
import android.view.LayoutInflater
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.app.ads2.AdLogger
import com.core.base.BaseActivity
import com.dortalor.pdf.binding.PlainLayoutBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
open class SignatureActivity : BaseActivity<PlainLayoutBinding>() {

    companion object {
        const val KEY_FROM = "from"
        const val FROM_TOOL_FEATURE = "from_tool_feature"
        const val FROM_FILE_FEATURE = "from_file_feature"
    }

    /**
     * The fragment is looked up again on each access, so this is usable only after the layout
     * holding nav_host_container exists.
     */
    private val navController: NavController
        get() {
            val navHostFragment =
                supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
            return navHostFragment.navController
        }

    override fun onInflateView(inflater: LayoutInflater): PlainLayoutBinding {
        return PlainLayoutBinding.inflate(inflater)
    }

    fun openFrom(): String? {
        // Returns null when no "from" extra was sent, and setupData then takes its default branch.
        return intent?.getStringExtra(KEY_FROM)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AdLogger.isShowError(true)
    }

    override fun setupData(savedInstanceState: Bundle?) {
        val hostFragment = supportFragmentManager
            .findFragmentById(R.id.nav_host_container) as NavHostFragment
        val inflater = hostFragment.navController.navInflater
        val graph = inflater.inflate(R.navigation.pdf_signature_nav_graph)

        // Only FROM_FILE_FEATURE skips file selection. A tool launch and any missing or unknown
        // value all start at fileSelectionFragment.
        when (openFrom()) {
            FROM_TOOL_FEATURE -> {
                graph.setStartDestination(R.id.fileSelectionFragment)
            }

            FROM_FILE_FEATURE -> {
                graph.setStartDestination(R.id.drawSignatureFragment)
            }

            else -> {
                graph.setStartDestination(R.id.fileSelectionFragment)
            }
        }

        // The start destination must be set before setGraph, because the graph navigates to it
        // right away.
        navController.setGraph(graph, intent.extras)
    }
}

/*
 * Hosts the split-PDF flow. On creation it reads which follow-up flow the launching intent asked
 * for and stores it on the activity-scoped SplitPdfViewModel, so fragments sharing that view model
 * can branch on it. It also builds its root binding by hand from activity_split_pdf.
 */
package com.dortalor.pdf.reader.presentation.split_pdf

import android.os.Bundle
import android.view.LayoutInflater

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings

import com.app.ads2.AdLogger
import com.appbase.databinding.ActivityRootBinding
import com.app.splitpdf.SplitPdfBaseActivity
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
open class SplitPdfActivity : SplitPdfBaseActivity() {

    private val viewModel: SplitPdfViewModel by viewModels()
    /**
     * NONE mode does no locking, so this must be read only from the main thread. It is first read
     * in onCreate, after the intent is available.
     */
    private val actionFlow: ActionFlow by lazy(LazyThreadSafetyMode.NONE) {
        resolveActionFlow(this)
    }

    companion object {
        const val ACTION_DOCUMENT_ARG = "ACTION_DOCUMENT_ARG"
        const val ACTION_AFTER_SELECT_PAGE_ARG = "ACTION_AFTER_SELECT_PAGE_ARG"


        /**
         * Turns the ACTION_AFTER_SELECT_PAGE_ARG extra into a flow. A missing intent, a missing
         * extra or any text other than the two listed, such as "EDIT", all give NONE.
         */
        fun resolveActionFlow(activity: SplitPdfActivity): ActionFlow {
            return activity.intent?.let {
                it.getStringExtra(ACTION_AFTER_SELECT_PAGE_ARG)?.let { flow ->
                    when (flow) {
                        "DOC_SELECTION" -> ActionFlow.DOC_SELECTION
                        "DOC_VIEW" -> ActionFlow.DOC_VIEW
                        else -> ActionFlow.NONE
                    }
                }
            } ?: ActionFlow.NONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AdLogger.adEnabled = true
        viewModel.actionFlow = actionFlow
    }

    /**
     * Inflates with no parent and only checks that nav_host_container exists, failing early with
     * its resource name. The root must be a ConstraintLayout, or the cast throws.
     */
    override fun onInflateView(inflater: LayoutInflater): ActivityRootBinding {
        val i = R.layout.activity_split_pdf
        val vp = null
        val root = inflater.inflate(i, vp, false)
        val viewId = R.id.nav_host_container
        val view = ViewBindings.findChildViewById<FragmentContainerView>(root, viewId)
        if (view == null) {
            throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(viewId))
        }
        return ActivityRootBinding(root as ConstraintLayout)
    }

    override fun setupData(savedInstanceState: Bundle?) {

    }

}

/*
 * Hosts the add-text screen on top of AddTextBaseActivity, inflating AddTextPdfBinding and
 * enabling ads once the base onCreate has run. openFrom returns the string stored under KEY_FROM
 * in the launch intent, and FROM_TOOL_FEATURE and FROM_FILE_FEATURE are the values declared beside
 * that key.
 */
package com.dortalor.pdf.reader.presentation.add_text

import android.os.Bundle
import android.view.LayoutInflater
import com.ralrono.addtext.AddTextBaseActivity
import com.app.ads2.AdConfig2
import com.dortalor.pdf.reader.databinding.AddTextPdfBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
open class AddTextActivity : AddTextBaseActivity<AddTextPdfBinding>() {

    companion object {
        const val KEY_FROM = "from"

        const val FROM_TOOL_FEATURE = "from_tool_feature"
        const val FROM_FILE_FEATURE = "from_file_feature"
    }

    /**
     * Left empty; the ad flag is set in onCreate instead.
     */
    override fun setupData(savedInstanceState: Bundle?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so the base class setup finishes before ads are enabled.
        AdConfig2.adEnabled = true
    }

    override fun onInflateView(inflater: LayoutInflater): AddTextPdfBinding {
        return AddTextPdfBinding.inflate(inflater, null, false)
    }

    fun openFrom(): String? {
        // Yields null when the activity has no intent or when the extra was never put.
        return intent?.getStringExtra(KEY_FROM)
    }

}

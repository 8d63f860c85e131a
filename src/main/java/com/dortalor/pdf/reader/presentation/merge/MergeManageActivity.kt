/*
 * Hosts the merge screens in an activity with an empty root layout, switching AdLogger.adEnabled
 * off in onCreate and on again in each onResume.
 */
package com.dortalor.pdf.reader.presentation.merge

import android.os.Bundle
import android.view.LayoutInflater
import com.app.ads2.AdLogger
import com.dortalor.pdf.binding.EmptyRootBinding
import com.app.merge.HiltActivityBase
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MergeManageActivity : HiltActivityBase<EmptyRootBinding>() {
    override fun setupData(savedInstanceState: Bundle?) {

    }
    override fun onResume() {
        super.onResume()
        // onResume always runs after onCreate, so the false set there lasts only until this line.
        AdLogger.adEnabled = true
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AdLogger.adEnabled = false
    }

    override fun onInflateView(inflater: LayoutInflater): EmptyRootBinding {
        return EmptyRootBinding.inflate(inflater)
    }

    companion object
}

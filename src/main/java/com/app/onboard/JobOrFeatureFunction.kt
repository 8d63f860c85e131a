/*
 * Wraps two actions of the storage permission fragment behind one zero-argument function. Arity 0
 * returns the JobOrFeature passed in the fragment's arguments, or null if it has none. Any other
 * arity opens a home screen and passes along the currently selected feature.
 */
package com.app.onboard

import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import com.core.locale.ApiCompat
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.presentation.new_onboard.BRRequestStoragePermissionFragment
import com.dortalor.pdf.reader.presentation.onboard.model.JobOrFeature

// arity 0 reads the JobOrFeature argument, any other value navigates to the home screen
@Suppress("UNCHECKED_CAST", "DEPRECATION")
internal class JobOrFeatureFunction(
    private val fragment: BRRequestStoragePermissionFragment,
    private val arity: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (arity) {
            0 -> {
        val bundle: Bundle? = fragment.arguments
         // Above API 33 the value is read through ApiCompat; older releases use the deprecated
         // untyped getParcelable with the same key.
         return if (bundle != null) (if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) ApiCompat.getJobOrFeatureFromBundle(bundle) as JobOrFeature?  else bundle.getParcelable<JobOrFeature>("JobOrFeature")) else null
        }
            else -> {
        // Which home destination opens depends on whether isTestingMain2 reports true.
        val navID =
            if (fragment.mainViewModel.isTestingMain2()) R.id.home2Fragment
            else R.id.homeFragment
        // The selected feature is stored under the same "JobOrFeature" key that arity 0 reads, and
        // it may be null.
        fragment.navigateTo(
            navID,
            bundleOf(Pair("JobOrFeature",
                fragment.selectedFeature.value as JobOrFeature?)),
        )
        // Returning Unit keeps this branch within the Any? result type.
        return Unit
        }
        }
    }
}

/*
 * Packages one of two fragment actions as a no-argument function, chosen by the integer fixed at
 * construction.
 */
package com.dortalor.pdf.reader.lambdas

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.presentation.onboard.ChooseFeatureFragment

class FeatureNavigationAction(
    private val fragment: ChooseFeatureFragment,
    private val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        // 0 builds the adapter; any other kind opens the home screen.
        return when (kind) {
            0 -> ChooseFeatureFragment.createRcvAdapter(fragment)
            else -> fragment.navigateTo(
                if (fragment.mainViewModel.isTestingMain2()) {
                    R.id.home2Fragment
                } else {
                    R.id.homeFragment
                }
            )
        }
    }
}

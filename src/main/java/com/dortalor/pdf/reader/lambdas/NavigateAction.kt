/*
 * Runs a stored navigation for an onboarding fragment chosen by opcode and returns Unit; for any
 * other opcode, fragment must hold a String, and a text combining it with actionId is returned
 * instead.
 */
package com.dortalor.pdf.reader.lambdas

import com.dortalor.pdf.reader.presentation.onboard.OnboardFragment
import com.dortalor.pdf.reader.presentation.onboard.RequestStoragePermissionFragment

class NavigateAction(val fragment: Any?,
    val actionId: Int,
    val opcode: Int) :
    () -> Any? {
    override fun invoke(): Any {
        when (opcode) {
            0 -> (fragment as OnboardFragment).navigateTo(actionId)
            1 -> (fragment as RequestStoragePermissionFragment).navigateTo(actionId)
            else -> return "awaitShow: ${fragment as String} ${actionId}"
        }
        return Unit
    }
}

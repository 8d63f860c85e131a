@file:JvmName("NavigationUtils")

package com.app.navigation

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavOptions

/**
 * Navigates to destinationId unless it is already shown (singularTop); popUpToId pops the back
 * stack to that destination first, inclusively when shouldInclusive is true. A destination the
 * current graph can't reach, or a controller without a graph yet, leaves the screen as it is.
 */
@JvmOverloads
fun NavController.navigateSafe(
    destinationId: Int,
    args: Bundle? = null,
    popUpToId: Int? = null,
    shouldInclusive: Boolean? = null,
    singularTop: Boolean = true,
    navOption: NavOptions? = null,
) {
    if (singularTop && currentDestination?.id == destinationId) return
    val options = if (popUpToId != null || navOption == null) {
        NavOptions.Builder().apply {
            navOption?.let {
                setEnterAnim(it.enterAnim).setExitAnim(it.exitAnim)
                    .setPopEnterAnim(it.popEnterAnim).setPopExitAnim(it.popExitAnim)
            }
            setLaunchSingleTop(singularTop)
            if (popUpToId != null) setPopUpTo(popUpToId, shouldInclusive == true)
        }.build()
    } else {
        navOption
    }
    try {
        navigate(destinationId, args, options)
    } catch (e: IllegalArgumentException) {
        // The destination is not reachable from the current one.
    } catch (e: IllegalStateException) {
        // No graph set yet.
    }
}

/*
 * Collects several FilesFragment flows in one class, with tabIndex choosing the branch of emit.
 * Branch 0 restyles the header, the tabs and the status bar from the view model's state. Branches
 * 1 and 2 both forward a Boolean to hideNavigationBar, and any other index logs a Boolean and
 * rebuilds the view pager when it differs from showTabs. getFunctionDelegate names the matching
 * fragment method, and equals and hashCode compare by that delegate.
 */
package com.ralrono.files

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.os.Build
import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.FlowCollector
import com.dortalor.pdf.reader.home.HomeUiState
import kotlin.jvm.internal.FunctionAdapter
import com.ralrono.logging.AppLogger
import com.app.logging.LoggerHolder
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.presentation.document.FileTab
import com.dortalor.pdf.reader.presentation.document.ScreenTab2
import com.dortalor.pdf.reader.presentation.files_2.FilesFragment
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.AdaptedFunctionReference

// tabIndex selects which FilesFragment member the collected values are forwarded to.
class FilesFragmentCallback(
    val fragment: FilesFragment,
    val tabIndex: Int,
) : FlowCollector<Any?>, FunctionAdapter {

    /**
     * Branches 1 and 2 build identical references, so callbacks with those indexes on the same
     * fragment compare equal.
     */
    override fun getFunctionDelegate(): Function<*> =
        when (tabIndex) {
            0 -> AdaptedFunctionReference(
                2, fragment, FilesFragment::class.java,
                "handleHomeUiState", "handleHomeUiState(Lcom/dortalor/pdf/reader/presentation/home_2/HomeUiState2;)V", 4
            )
            1 -> AdaptedFunctionReference(
                2, fragment, FilesFragment::class.java,
                "hideNavigationBar", "hideNavigationBar(Z)V", 4
            )
            2 -> AdaptedFunctionReference(
                2, fragment, FilesFragment::class.java,
                "hideNavigationBar", "hideNavigationBar(Z)V", 4
            )
            else -> AdaptedFunctionReference(
                2, fragment, FilesFragment::class.java,
                "setupConfigTabHwp", "setupConfigTabHwp(Z)V", 4
            )
        }

    override suspend fun emit(value: Any?) {
        when (tabIndex) {
            0 -> {
                val uiState = value as HomeUiState
                val binding = fragment.binding
                val selectMode = uiState.isSelectMode
                // Turns off swiping between pages while select mode is on, and turns it back on
                // when select mode ends.
                fragment.binding.viewPager.setUserInputEnabled(!selectMode)

                // The styling below reads the view model's current state, not the emitted value,
                // and runs only while the FILE screen tab is shown.
                val viewModelLazy = fragment.homeViewModel
                val hvs = (viewModelLazy.uiState.value as HomeUiState)
                if (hvs.currentScreenTab == ScreenTab2.FILE) {
                    var colorRes: Int
                    val fileTab = (viewModelLazy.uiState.value as HomeUiState).fileTab
                    val context = fragment.requireContext()
                    // Maps the tab's ordinal to a header colour, e.g. ordinal 2 gives
                    // color_tab_view_pdf; an ordinal above 5 throws.
                    when (fileTab.ordinal) {
                        0 -> colorRes = R.color.color_tab_view_home
                        1 -> colorRes = R.color.color_tab_view_hwp
                        2 -> colorRes = R.color.color_tab_view_pdf
                        3 -> colorRes = R.color.color_tab_view_word
                        4 -> colorRes = R.color.color_tab_view_excel
                        5 -> colorRes = R.color.color_tab_view_ppt
                        else -> throw NoWhenBranchMatchedException()
                    }

                    val color = context.getColor(colorRes)
                    fragment.binding.headerView.setBackgroundColor(color)
                    // ColorStateList checks the state sets in order: the selected state first,
                    // then the empty set as the fallback for every other state.
                    val states = arrayOf(
                        intArrayOf(android.R.attr.state_selected),
                        intArrayOf(),
                    )
                    val colorContext = fragment.requireContext()
                    val tab = FileTab.ALL
                    // The ALL tab uses neutral1 and neutral3 for selected and unselected text,
                    // while other tabs use neutral5 and color_tab_unselect.
                    val colors = intArrayOf(
                        ContextCompat.getColor(
                            colorContext,
                            if (fileTab == tab) R.color.neutral1 else R.color.neutral5
                        ),
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            if (fileTab == tab) R.color.neutral3 else R.color.color_tab_unselect
                        ),
                    )
                    fragment.binding.tabLayout.setTabTextColors(
                        ColorStateList(states, colors)
                    )
                    // The indicator is primary on the ALL tab and neutral5 on the rest.
                    fragment.binding.tabLayout.setSelectedTabIndicatorColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            if (fileTab == tab) R.color.primary else R.color.neutral5
                        )
                    )
                    val window: Window = fragment.requireActivity().window
                    // Posted to the decor view's queue, so the window changes run later on the UI
                    // thread rather than inside this emit.
                    window.decorView.post {
                        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint the status bar
                        // colour itself.
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                        // Above API 34 setStatusBarColor no longer takes effect by default, so the
                        // colour is painted on the decor view: upper half coloured, lower half white.
                        if (Build.VERSION.SDK_INT > 34) {
                            val upper = ShapeDrawable(RectShape()).apply { paint.color = color }
                            val lower = ShapeDrawable(RectShape()).apply { paint.color = Color.WHITE }
                            val layers = LayerDrawable(arrayOf(upper, lower))
                            // Insets the white layer from the top by half the screen height, e.g.
                            // on a 2400 px screen it starts at 1200 px and the tab colour fills
                            // the area above it.
                            layers.setLayerInset(1, 0, fragment.requireContext().resources.displayMetrics.heightPixels / 2, 0, 0)
                            window.decorView.background = layers
                        } else {
                            window.statusBarColor = color
                        }
                        // Asks for the light status-bar appearance, which gives dark icons, only
                        // on the ALL tab.
                        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = fileTab == FileTab.ALL
                    }
                }
            }
            1 -> {
                fragment.hideNavigationBar(value as Boolean)
            }
            2 -> {
                fragment.hideNavigationBar(value as Boolean)
            }
            else -> {
                val booleanValue = value as Boolean
                val logger: AppLogger = LoggerHolder.ErrorReporter
                logger.setTag("FilesFragment")
                logger.debug("setupConfigTabHwp: isHwpEnabled=" + booleanValue)
                // Skips the rebuild when the value matches showTabs, so emitting the current
                // setting again leaves the pager as it is.
                if (fragment.showTabs != booleanValue) {
                    fragment.setupViewPager(booleanValue)
                }
            }
        }
    }

    /**
     * Any FlowCollector that is also a FunctionAdapter with an equal delegate counts as equal, not
     * only instances of this class.
     */
    override fun equals(other: Any?): Boolean =
        other is FlowCollector<*> &&
            other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Hashes the delegate so the result agrees with equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}

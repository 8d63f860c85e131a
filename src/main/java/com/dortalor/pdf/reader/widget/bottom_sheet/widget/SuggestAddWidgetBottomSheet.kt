package com.dortalor.pdf.reader.widget.bottom_sheet.widget

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.dortalor.global.ui.setClickAction
import com.dortalor.pdf.binding.BottomSheetBinding
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.ralrono.preferences.PreferenceKeys
import com.ralrono.preferences.SettingsMarker
import com.ralrono.widget.HiltBaseBottomSheetDialog
import com.ralrono.widget.SuggestAddWidgetSheetLauncher
import com.ralrono.widget.SuggestWidgetClickListener
import com.ralrono.widget.WidgetPreviewAdapter
import com.ralrono.widget.WidgetPreviewItem
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * Suggests adding one of the app's home-screen widgets: the previews scroll one at a time, and Add
 * hands the one shown to onWidgetSelected (widget name, the screen that opened the sheet, its
 * description), which pins it.
 */
@AndroidEntryPoint
class SuggestAddWidgetBottomSheet : HiltBaseBottomSheetDialog(BottomSheetBinding::inflate) {

    @Inject
    lateinit var dataStorePrefs: SettingsMarker

    var onWidgetSelected: ((widget: String, from: String, des: String) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleViewCreated(this)
    }

    companion object {
        private const val WIDGET_RECENT_FILE = "WIDGET_RECENT_FILE"
        private const val WIDGET_TAB_ACTION = "WIDGET_TAB_ACTION"

        private val widgets = listOf(
            WidgetPreviewItem(WIDGET_RECENT_FILE, R.drawable.ic_pdf, R.string.widget_recent_file_desc),
            WidgetPreviewItem(WIDGET_TAB_ACTION, R.drawable.ic_feature_create, R.string.widget_tab_action_desc),
        )

        /**
         * Shows the sheet unless one is already shown; screenName is reported as where it came
         * from.
         */
        @JvmStatic
        fun show(
            fragmentManager: FragmentManager,
            screenName: String,
            listener: (widget: String, from: String, des: String) -> Unit,
        ) {
            SuggestAddWidgetSheetLauncher.showSuggestAddWidgetSheet(fragmentManager, screenName, listener)
        }

        @JvmStatic
        fun handleViewCreated(sheet: SuggestAddWidgetBottomSheet) {
            val binding = sheet.binding
            val from = sheet.arguments?.getString("SCREEN_NAME").orEmpty()
            // The name of the preview in view, updated as the list snaps from one to the next.
            val widgetAppName = Ref.ObjectRef<String>().apply { element = widgets.first().name }
            val layoutManager = LinearLayoutManager(sheet.requireContext(), RecyclerView.HORIZONTAL, false)
            val snapHelper = PagerSnapHelper()
            binding.rvWidgets.layoutManager = layoutManager
            binding.rvWidgets.adapter = WidgetPreviewAdapter(widgets)
            snapHelper.attachToRecyclerView(binding.rvWidgets)
            binding.rvWidgets.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                    val snapped = snapHelper.findSnapView(layoutManager) ?: return
                    widgets.getOrNull(layoutManager.getPosition(snapped))?.let { widgetAppName.element = it.name }
                }
            })
            val onAdd = SuggestWidgetClickListener(from, widgetAppName, sheet, binding, 0)
            val onCancel = SuggestWidgetClickListener(from, widgetAppName, sheet, binding, 1)
            binding.btnAdd.setClickAction(true) { onAdd.invoke(it) }
            binding.btnCancel.setClickAction(true) { onCancel.invoke(it) }
        }

        /**
         * Records that the user chose to add a widget, hands the chosen one on and closes.
         */
        @JvmStatic
        fun onAddClicked(
            from: String,
            widgetAppName: Ref.ObjectRef<String>,
            bottomSheet: SuggestAddWidgetBottomSheet,
            binding: BottomSheetBinding,
            view: View,
        ) {
            val widget = widgetAppName.element
            val des = widgets.firstOrNull { it.name == widget }
                ?.let { view.context.getString(it.descriptionResId) }
                .orEmpty()
            // In the activity's scope, so closing the sheet does not cancel the write.
            bottomSheet.requireActivity().lifecycleScope.launch {
                bottomSheet.dataStorePrefs.putPreference(PreferenceKeys.isAddWidgetKey, true)
            }
            bottomSheet.onWidgetSelected?.invoke(widget, from, des)
            bottomSheet.dismiss()
        }

        @JvmStatic
        fun onCancelClicked(
            from: String,
            widgetAppName: Ref.ObjectRef<String>,
            bottomSheet: SuggestAddWidgetBottomSheet,
            binding: BottomSheetBinding,
            view: View,
        ) {
            bottomSheet.dismiss()
        }
    }
}

/*
 * Shows a non-draggable bottom sheet that asks the user to set the app as default. The title,
 * description lines, banner and button colours come from an optional ContentDetail argument, with
 * resources used when it is absent. onViewCreated reads the arguments, fills the views and logs a
 * start event. It then wires the button to onAcceptClick, which logs success, dismisses the sheet
 * and runs onAction, and wires the dialog's dismiss to a deny handler that logs a fail and runs
 * onDismiss.
 */
package com.dortalor.pdf.reader.widget.bottom_sheet.set_app_default

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import com.app.util.AnalyticsEvents
import com.dortalor.pdf.reader.setdefault.InjectableSetDefaultBottomSheet
import com.dortalor.pdf.reader.setdefault.SetDefaultItemAdapter
import com.app.image.loadImage
import com.app.ads2.AdLogger
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.dortalor.pdf.reader.utils.setup
import com.google.firebase.analytics.FirebaseAnalytics
import com.dortalor.global.ui.setClickAction
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.databinding.BottomSheetSetAppDefaultBinding
import com.dortalor.pdf.reader.presentation.main.MainViewModel
import com.dortalor.pdf.reader.utils.SetAppDefaultManager
import com.dortalor.pdf.reader.utils.SetAppDefaultUtils
import com.dortalor.pdf.reader.utils.firebase_config.ContentDetail
import com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class SetAppDefaultBottomSheet : InjectableSetDefaultBottomSheet(BottomSheetSetAppDefaultBinding::inflate) {
	
	@Inject
	lateinit var setAppDefaultManager: SetAppDefaultManager
	
	override fun isDraggable(): Boolean = false
	
	override fun isExpanded(): Boolean = false
	
	/**
	 * Caller-supplied callbacks; both are nulled in onDestroyView so the sheet stops holding the
	 * caller's lambdas once its view is gone.
	 */
	var onAction: (() -> Unit)? = null
	var onDismiss: (() -> Unit)? = null
	
	override fun onDestroyView() {
		onAction = null
		onDismiss = null
		
		// Cleared before super because DialogFragment's onDestroyView dismisses the dialog;
		// without this, teardown such as a configuration change would run the deny logging below.
		dialog?.setOnDismissListener(null)
		
		super.onDestroyView()
	}
	
	override fun onDismiss(dialog: DialogInterface) {
		super.onDismiss(dialog)
		// Resets the injected manager's ctaFlagG whenever this callback runs.
		setAppDefaultManager.ctaFlagG = false
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Records when the sheet was shown in the activity-scoped view model.
		mainViewModel.saveTimeShowSAD(System.currentTimeMillis())
		AnalyticsTracker.trackEvent("screen_active", true,
			"action_type" to "dialog",
			"action_name" to "dialog_set_app_default")
		
		// newInstance only puts SHOW_TYPE, so the other keys are empty unless a caller adds them;
		// screen name and from then log as "unknown", and filePath and data stay null.
		val screenName = arguments?.getString(SCREEN_NAME) ?: "unknown"
		val showType = arguments?.getString(SHOW_TYPE) ?: "unknown"
		val filePath = arguments?.getString(FILE_PATH)
		
		// Above API 33 the typed BundleCompat getter is used, otherwise the older untyped
		// getParcelable.
		val data = arguments?.let { bundle ->
			if (Build.VERSION.SDK_INT > 33) {
				BundleCompat.getParcelable(bundle, DATA, ContentDetail::class.java)
			} else {
				bundle.getParcelable<ContentDetail>(DATA)
			}
		}
		
		val from = arguments?.getString(FROM) ?: "unknown"
		
		val actionButtonContent = data?.actionButton
		// Colour strings go through Color.parseColor, for example "#FF0000"; a null field falls
		// back to the resource colour.
		val backgroundColor = actionButtonContent?.backgroundColor?.let { Color.parseColor(it) } ?: ContextCompat.getColor(view.context, R.color.primary)
		val actionButtonText = actionButtonContent?.labelText ?: getString(R.string.set_as_default)
		val imageUrl = data?.imageUrl
		val textColor = actionButtonContent?.textColor?.let { Color.parseColor(it) } ?: ContextCompat.getColor(view.context, R.color.white)
		val title = HtmlCompat.fromHtml(data?.title ?: getString(R.string.set_app_default_title), HtmlCompat.FROM_HTML_MODE_LEGACY)
		// Each string becomes one row in the description list; without remote content there are
		// two rows from resources.
		val textContentLines =
			data?.textContent?.lines ?: listOf(
				getString(R.string.set_app_default_desc_1),
				getString(R.string.set_app_default_desc_2)
			)
		
		binding.actionBtn.backgroundTintList = ColorStateList.valueOf(backgroundColor)
		binding.actionBtn.text = actionButtonText
		binding.actionBtn.setTextColor(textColor)
		
		binding.title.text = title
		
		binding.descLayout.setup(adapter, reverseLayout = false)
		adapter.submitList(textContentLines)
		
		// loadImage receives either the remote URL or the bundled drawable id.
		binding.banner.loadImage(imageUrl ?: R.drawable.banner_set_app_default, withRoundCorner = true)
		
		// Extension keeps its leading dot; a path without one falls back to ".pdf"
		val fileExtension = filePath?.let { path ->
			try {
				// "/sdcard/report.docx" gives ".docx"; with no dot lastIndexOf returns -1,
				// substring throws, and ".pdf" is used.
				path.substring(path.lastIndexOf("."))
			} catch (e: Exception) { ".pdf" }
		}
		// fileExtension stays null when no path was passed; file_type_code below then logs ".pdf".
		val fileType = AnalyticsEvents.getFileTypeName(fileExtension)
		
		AnalyticsTracker.trackEvent("ft_set_app_df", true,
			"action_type" to "start",
			"screen_name" to screenName,
			"show_location" to showType,
			"file_type" to fileType,
			"file_type_code" to (fileExtension ?: ".pdf"),
			"from" to from
		)
		
		// Passes the sheet and the clicked view to onAcceptClick, together with the values read
		// above.
		binding.actionBtn.setClickAction(
			preventOnFastAction = true,
			action = { onAcceptClick(screenName, from, showType, fileExtension, this, it) }
		)
		
		// Deny path: logs "fail" with event click_dismiss, then sets the "sad" user property to
		// "deny" in both the ad logger and Firebase before notifying the caller.
		dialog?.setOnDismissListener {
			val eventName = "click_dismiss"
			SetAppDefaultUtils.logSetDefaultAction(screenName, from, "fail", showType, eventName, fileExtension)
			AdLogger.analytics.setUserProperty("sad", "deny")
			
			context?.let {
				FirebaseAnalytics.getInstance(it).setUserProperty("sad", "deny")
			}
			
			onDismiss?.invoke()
			// The listener removes itself before dismissAllowingStateLoss, so it runs at most once
			// per attachment.
			dialog?.setOnDismissListener(null)
			dismissAllowingStateLoss()
		}
	}
	
	private val mainViewModel by activityViewModels<MainViewModel>()
	
	/**
	 * Lazy without locking, since it is only touched from view callbacks.
	 */
	private val adapter: SetDefaultItemAdapter by lazy(LazyThreadSafetyMode.NONE) {
		SetDefaultItemAdapter(SetDefaultItemAdapter.viewPool)
	}
	
	companion object {
		const val TAG = "SetAppDefaultBottomSheet"
		const val FROM = "FROM"
		const val DATA = "DATA"
		const val SCREEN_NAME = "SCREEN_NAME"
		const val FILE_PATH = "FILE_PATH"
		const val SHOW_TYPE = "SHOW_TYPE"
		
		fun newInstance(showType: String) = SetAppDefaultBottomSheet().apply {
			arguments = bundleOf(SHOW_TYPE to showType)
		}
		
		fun show(fm: FragmentManager, showType: String) {
			newInstance(showType).show(fm, TAG)
		}
		
		/**
		 * Sits in the companion object, so it reaches the sheet only through the sheet parameter.
		 * It logs "success", tags the user as accept_set_app_df, dismisses the sheet and then
		 * invokes onAction.
		 */
		private fun onAcceptClick(
			screenName: String,
			from: String,
			showType: String,
			fileExtension: String?,
			sheet: SetAppDefaultBottomSheet,
			view: View,
		) {
			val eventName = "click_allow"
			SetAppDefaultUtils.logSetDefaultAction(screenName, from, "success", showType, eventName, fileExtension)
			AnalyticsTracker.trackEvent("accept_set_app_df", true)
			
			sheet.context?.let {
				FirebaseAnalytics.getInstance(it).setUserProperty("user_type", "accept_set_app_df")
			}
			
			sheet.dismissAllowingStateLoss()
			sheet.onAction?.invoke()
		}
	}
}

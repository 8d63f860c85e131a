/*
 * Collects feedback from a set of chips plus free text and hands it to an email app. The companion
 * holds extension handlers that setupData wires up. Each chip's check listener rebuilds
 * selectedChips and enables the send button only while at least one chip is checked. The send
 * handler passes getFeedback's text through createEmailIntent. onCreate asks for light status bar
 * styling and tints either the bar or the decor view, depending on API level.
 */
package com.dortalor.pdf.reader.presentation.feedback

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import androidx.core.view.WindowInsetsControllerCompat
import com.app.ads2.AdConfig2
import com.app.ads2.AdLogger
import com.app.binding.FeedbackBinding
import com.app.feedback.FeedbackActivityBase
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.dortalor.global.ui.collectInActivityLifecycle
import com.dortalor.global.ui.setClickAction
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FeedbackActivity : FeedbackActivityBase() {
    companion object {
        internal fun FeedbackBinding.onChipsChecked(
            activity: FeedbackActivity,
            chipGroup: ChipGroup,
            checkedIds: List<Int>,
        ) {
            // The list is cleared and rebuilt from the group's current checked ids on every
            // change, so it mirrors the group; ids whose view isn't a Chip are dropped by
            // mapNotNull.
            btnFeedback.isEnabled = checkedIds.isNotEmpty()
            activity.selectedChips.clear()
            activity.selectedChips.addAll(checkedIds.mapNotNull { chipGroup.findViewById<Chip>(it) })

        }

        @Suppress("SameReturnValue")
        internal fun FeedbackActivity.onBackClick(v: View) {
            AnalyticsTracker.trackEvent(
                "feedback", true,
                "action_name" to "feedback",
                "value" to "click_back"
            )
            finish()
        }



        internal fun FeedbackActivity.onFeedbackClick(v: View) {
            AnalyticsTracker.trackEvent(
                "feedback", true,
                "action_name" to "feedback",
                "value" to "feedback"
            )
            // getFeedback reads selectedChips, which the chip listeners keep current, and the
            // input box at click time.
            feedback(getFeedback())
        }

        /**
         * Used as the decor view's insets listener: the view is painted and the insets are
         * returned unchanged, so later handling still sees them.
         */
        fun applyBackgroundColorInsets(color: Int, view: View, insets: WindowInsets): WindowInsets {
            view.setBackgroundColor(color)
            return insets
        }
    }

    private val selectedChips: MutableList<Chip> = mutableListOf()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AdLogger.javaClass
        AdConfig2.adEnabled = true
        val window = getWindow()
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        val statusBarCol = getColor(R.color.neutral5)
        // Newer releases ignore the status bar color, so the decor view background is tinted instead
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            window.getDecorView().setOnApplyWindowInsetsListener { view, insets ->
                applyBackgroundColorInsets(statusBarCol, view, insets)
            }
        } else {
            window.setStatusBarColor(statusBarCol)
        }
        // Dark status bar icons are requested on every API level.
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
    }

    override fun onInflateView(inflater: LayoutInflater): FeedbackBinding {
       return FeedbackBinding.inflate(inflater)
    }

    override fun setupData(savedInstanceState: Bundle?) {
        collectInActivityLifecycle {
            AnalyticsTracker.trackEvent(
                "screen_active",
                true,
                "action_type" to "screen",
                "action_name" to "feedback_screen"
            )
        }
        with(binding) {
            btnBack.setClickAction(true) { onBackClick(it) }
            btnFeedback.setClickAction(true) { onFeedbackClick(it) }
            // Material 1.4's ChipGroup reports no multi-selection change, so each chip reports it.
            for (index in 0 until feedbackContainer.childCount) {
                (feedbackContainer.getChildAt(index) as? Chip)?.setOnCheckedChangeListener { _, _ ->
                    onChipsChecked(this@FeedbackActivity, feedbackContainer, feedbackContainer.checkedChipIds)
                }
            }
        }
    }

    private fun feedback(contentStr: String) {
        // The intent gets FLAG_ACTIVITY_NEW_TASK so the chosen app starts in its own task.
        startActivity(createEmailIntent(this, contentStr).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    private fun createEmailIntent(context: Context, contentStr: String): Intent {
        val packageManager = context.packageManager
        // Package info is only needed for versionName; on API 33+ the flags-object overload is
        // used, and a failed lookup leaves it null, so the subject and body print "null" for the
        // version.
        val packageInfo: PackageInfo? = try {
            if (Build.VERSION.SDK_INT >= 33) {
                packageManager.getPackageInfo(context.packageName, PackageManager.PackageInfoFlags.of(0L))
            } else packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }

        val subject = "${context.getString(R.string.app_name).trim()} - ${packageInfo?.versionName} - ${getDeviceName()}"
        val content = ("Content:\n" + contentStr +
                "\n--------------------\nDevice information:\n\nPhone name: " + getDeviceName() +
                "\nAPI Level: " + Build.VERSION.SDK_INT +
                "\nVersion: " + Build.VERSION.RELEASE +
                "\nApp version: " + packageInfo?.versionName +
                "\nUsername: customer").trim()

        val emailIntent =
            Intent(Intent.ACTION_SENDTO).apply {
                // Every part after "mailto:" is URI-encoded, so line breaks and symbols in the
                // subject and body survive as query values.
                data = Uri.parse(
                    "mailto:" +
                            Uri.encode("support@mail.example") +
                            "?subject=" +
                            Uri.encode(subject) +
                            "&body=" +
                            Uri.encode(content)
                )
            }


        // If no activity handles the mailto intent, a plain-text ACTION_SEND wrapped in a chooser
        // is returned instead, carrying the same subject and body as extras.
        val resInfo = context.packageManager.queryIntentActivities(emailIntent, 0)
        return if (resInfo.isNotEmpty()) {
            emailIntent
        } else {
            // if not, use chooser
            Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
                putExtra(Intent.EXTRA_SUBJECT, subject)
                putExtra(Intent.EXTRA_TEXT, content)
            }.let {
                Intent.createChooser(it, "Send feedback to developer")
            }
        }
    }


    @Suppress("SameParameterValue", "DEPRECATION")
    private fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // When the model already starts with the manufacturer, only the model is used, to avoid a
        // repeat: manufacturer "Acme" with model "Acme X1" gives "Acme X1", while model "X1" gives
        // "Acme X1" too.
        return if (model.startsWith(manufacturer)) {
            model.capitalize()
        } else {
            "${manufacturer.capitalize()} $model"
        }
    }

    private fun getFeedback(): String {
        var s = binding.inputFeedback.text?.toString()
        var result = ""
        // Each chip becomes "#label", joined by ", ", and the typed text follows the last chip
        // after a blank line; chips "Bug" and "Slow" with text "hi" give "#Bug, #Slow\n\nhi".
        selectedChips.forEachIndexed { index, it ->
            result += "#${it.text}${if (index != selectedChips.size - 1) ", " else if (s.isNullOrEmpty()) "" else "\n\n$s"}"
        }
        return result
    }

}

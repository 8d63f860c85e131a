/*
 * Packs a kind number, a receiver and an argument into a no-argument function. When invoked, it
 * casts both to the types that kind expects and makes one call. The calls remove text or pre-draw
 * listeners, build an enum descriptor or an alternative-name map, or route to activity and
 * fragment actions for ads, splitting, merging, tools and translation. The caller must pair each
 * kind with matching receiver and argument types.
 */
package com.dortalor.pdf.reader.deferred

import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.common.action.PendingAction
import com.common.animation.SearchTextWatcher
import com.common.descriptor.TypeDescriptor
import com.common.descriptor.TypeKind
import com.common.input.EditTextWatcher
import com.common.json.AlternativeNames
import com.common.json.JsonFormat
import com.common.layout.PreDrawListener
import com.common.mapping.NameMapping
import com.common.serial.EnumTypeDescriptor
import com.common.serial.EnumValuesSerializer
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.pdf.reader.base.SampleBaseActivity
import com.dortalor.pdf.reader.presentation.home.ToolsType
import com.dortalor.pdf.reader.presentation.merge.process.MergeFileSuccessFragment
import com.dortalor.pdf.reader.presentation.merge.process.MergeProcessFragment
import com.dortalor.pdf.reader.presentation.premium.premium_manager.AppFeature
import com.dortalor.pdf.reader.presentation.split_pdf.PageSelectionFragment
import com.dortalor.pdf.reader.presentation.tools_2.ToolsFragment2
import com.dortalor.pdf.reader.presentation.translate.TranslateFragment
import com.dortalor.sdk.ik_sdk.widget.ScreenEvent
import java.util.LinkedHashMap

/**
 * Runs one of several deferred calls, chosen by [kind], on [receiver] with [argument].
 */
class DeferredAction(private val kind: Int, private val receiver: Any?, private val argument: Any?) : Function0<Any?> {

    /**
     * Takes its parameters in a different order and with a String receiver, then forwards them to
     * the primary constructor.
     */
    constructor(argument: Any?, receiver: String, kind: Int) : this(kind, receiver, argument)

    /**
     * A receiver or argument that does not match the kind throws ClassCastException, and any kind
     * outside 0 to 11 falls through to the TranslateFragment branch.
     */
    override fun invoke(): Any? = when (kind) {
        // Only builds and returns a message string with no side effect; a null event prints as
        // "null".
        0 -> "awaitShow: " + receiver as String + " " +  argument as ScreenEvent?
        1 -> (receiver as AppCompatEditText).removeTextChangedListener( argument as EditTextWatcher)
        2 -> (receiver as AppCompatEditText).removeTextChangedListener( argument as SearchTextWatcher)
        // The descriptor is named by the receiver and sized to the number of constants, with one
        // element added per constant name in declaration order.
        3 -> ((argument as EnumValuesSerializer<*>).values as Array<out Enum<*>>).let { values ->
            EnumTypeDescriptor(
                receiver as String,
                values.size
            ).apply { values.forEach { addElement(it.name, false) } }
        }

        4 -> (receiver as ConstraintLayout).viewTreeObserver.removeOnPreDrawListener( argument as PreDrawListener)
        5 -> {
            val options = argument as JsonFormat
            val descriptor = receiver as TypeDescriptor
            // Keys are stored lowercase when case-insensitive lookup applies to this kind
            val lowercaseKeys = options.settings.caseInsensitive && descriptor.kind == TypeKind.ENUM
            // Validation runs before any key is inserted into the map.
            NameMapping.validate(descriptor, options)

            val map = LinkedHashMap<String, Int>()
            // For example, a case-insensitive enum element "Red" at index 0 with alternative name
            // "R" yields the keys "r" and "red", both mapped to 0.
            repeat(descriptor.elementCount()) { index ->
                descriptor.elementAnnotations(index).filterIsInstance<AlternativeNames>().firstOrNull()?.names
                    ?.forEach {
                        NameMapping.putName(map, descriptor, if (lowercaseKeys) it.lowercase() else it, index)
                    }
                // In exact-case mode the element's own name is not inserted here; only its
                // alternative names are.
                val fallbackKey =
                    if (lowercaseKeys) descriptor.elementName(index).lowercase() else null
                if (fallbackKey != null) {
                    NameMapping.putName(map, descriptor, fallbackKey, index)
                }
            }
            // When no key was added, a fresh empty map is returned instead of the LinkedHashMap.
            if (map.isEmpty()) emptyMap<String, Int>() else map
        }
        6 -> SampleBaseActivity.goToIapFromUnlockDialog(receiver as SampleBaseActivity,  argument as ()-> Unit)
        7 -> PageSelectionFragment.showSplitSuccessAds(receiver as PageSelectionFragment,  argument as DocumentItem)
        // Unlike the neighbouring kinds, here the argument is the fragment and the receiver is the
        // string.
        8 -> PageSelectionFragment.splitAndLogFile( argument as PageSelectionFragment, receiver as String)
        9 -> MergeFileSuccessFragment.showBannerAd(receiver as MergeFileSuccessFragment,  argument as IkmWidgetAdView)
        10-> {
            val fragment = receiver as MergeProcessFragment
            // The fragment and document are handed over together in a PendingAction with code 10,
            // tagged with the merge feature.
            fragment.showInterAds(
                "merge_file_done",
                PendingAction(10, fragment,  argument as DocumentItem),
                feature = AppFeature.MERGE
            )
            // Makes this branch yield Unit whatever showInterAds returns.
            Unit
        }
        11-> (receiver as ToolsFragment2).homeViewModel.value.onToolSelect( argument as ToolsType,"tool")
        else -> (receiver as TranslateFragment).run {
            confirmDialog?.dismiss()
            errorDialog?.dismiss()
            translateViewModel.resetState()
            ( argument as DocumentItem?)?.let { showAdsAndGotoTranslateResultScreen(it) }
            // Set in every case, after the reset and the optional navigation.
            cancelableTranslate = true
        }
    }
}

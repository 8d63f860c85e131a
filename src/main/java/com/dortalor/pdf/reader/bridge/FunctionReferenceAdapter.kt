/*
 * Routes each value a flow emits to one handler method on a screen object, with the integer kind
 * choosing both the receiver's expected type and the handler. emit casts target and value to the
 * types for that kind and calls the handler directly. getFunctionDelegate builds a
 * function-reference object naming the same handler, and equals and hashCode rely on it, so two
 * adapters are equal when their delegates match. The kind numbering in emit and in
 * getFunctionDelegate must stay in step, because nothing else ties them together.
 */
package com.dortalor.pdf.reader.bridge

import com.dortalor.pdf.reader.presentation.add_image_annot.GalleryAndCameraFragment
import com.dortalor.pdf.reader.presentation.image_to_pdf.gallery.GalleryFragment
import com.dortalor.pdf.reader.presentation.language.BRLanguageFragment
import com.dortalor.pdf.reader.presentation.language.LanguageFragment
import com.dortalor.pdf.reader.presentation.language.SelectLanguageBottomSheet
import com.dortalor.pdf.reader.presentation.main.MainActivity
import com.dortalor.pdf.reader.presentation.merge.select.SelectMergePdfFragment
import com.dortalor.pdf.reader.presentation.new_onboard.BROnboardFragment
import com.dortalor.pdf.reader.presentation.print.DialogEnterPasswordPrint
import com.dortalor.pdf.reader.presentation.setting.SettingFragment
import com.dortalor.pdf.reader.presentation.setting_2.SettingFragment2
import com.dortalor.pdf.reader.presentation.splash.SuggestFunctionFragment
import com.dortalor.pdf.reader.presentation.tools_2.ToolsFragment2
import com.dortalor.pdf.reader.presentation.translate.TranslatePageSelectionFragment
import com.dortalor.pdf.reader.widget.bottom_sheet.bookmark.BookmarkBottomSheet
import com.dortalor.pdf.reader.widget.bottom_sheet.option.OptionReadOtherBottomSheet
import com.zalratec.bookmark.BookmarkUiState
import com.zalratec.channel.ChannelSender
import com.app.gallery.GalleryUiState
import com.garmedor.ui.LanguageUiState
import com.app.main.MainEvent
import com.app.main.MainUiState
import com.app.merge.SelectMergeUiState
import com.app.onboard.FeatureOptionState
import com.zalratec.pdfreader.PdfReaderEvent
import com.zalratec.print.CheckPasswordEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Flow collector that forwards each emitted value to a handler method of [target],
 * the handler being chosen by [kind].
 */
class FunctionReferenceAdapter(val target: Any, val kind: Int) :
    FlowCollector<Any?>, FunctionAdapter {

    /**
     * Describes the handler that emit calls for this kind as a reference object: its arity, the
     * bound receiver, the owning class, the method name and a JVM signature string. Nothing is
     * cached, so each call builds a new object. A target of the wrong type fails here with a
     * ClassCastException, just as it would in emit.
     */
    override fun getFunctionDelegate(): Function<*> = when (kind) {
        // A descriptor ending in V names a handler that returns nothing. The numbering must match
        // emit: kind 0 here and kind 0 in emit both resolve to updateUiState on
        // GalleryAndCameraFragment.
        0 -> AdaptedFunctionReference(
            2, target as GalleryAndCameraFragment, GalleryAndCameraFragment::class.java, "updateUiState",
            "updateUiState(Lcom/dortalor/pdf/reader/presentation/image_to_pdf/gallery/GalleryUiState;)V", 4
        )
        1 -> AdaptedFunctionReference(
            2, target as DialogEnterPasswordPrint, DialogEnterPasswordPrint::class.java, "handleEvent",
            "handleEvent(Lcom/dortalor/pdf/reader/presentation/print/CheckPasswordEvent;)V", 4
        )
        2 -> AdaptedFunctionReference(
            2, target as GalleryFragment, GalleryFragment::class.java, "updateUiState",
            "updateUiState(Lcom/dortalor/pdf/reader/presentation/image_to_pdf/gallery/GalleryUiState;)V", 4
        )
        // Kinds 3, 5 and 14 all describe a hideNavigationBar taking a Z, which is a JVM boolean,
        // and they differ only in the owning class.
        3 -> AdaptedFunctionReference(
            2, target as SettingFragment, SettingFragment::class.java, "hideNavigationBar",
            "hideNavigationBar(Z)V", 4
        )
        4 -> AdaptedFunctionReference(
            2, target as BookmarkBottomSheet, BookmarkBottomSheet::class.java, "updateUi",
            "updateUi(Lcom/dortalor/pdf/reader/widget/bottom_sheet/bookmark/BookmarkUiState;)V", 4
        )
        5 -> AdaptedFunctionReference(
            2, target as SettingFragment2, SettingFragment2::class.java, "hideNavigationBar",
            "hideNavigationBar(Z)V", 4
        )
        // This is the only branch that uses FunctionReferenceImpl with flag 0. Its signature takes
        // a Continuation and returns Object, which matches a suspending send rather than a void
        // handler.
        6 -> FunctionReferenceImpl(
            2, target as ChannelSender<*>, ChannelSender::class.java, "send",
            "send(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0
        )
        7 -> AdaptedFunctionReference(
            2, target as BRLanguageFragment, BRLanguageFragment::class.java, "handleUiState",
            "handleUiState(Lcom/dortalor/pdf/reader/presentation/language/LanguageUiState;)V", 4
        )
        8 -> AdaptedFunctionReference(
            2, target as LanguageFragment, LanguageFragment::class.java, "handleUiState",
            "handleUiState(Lcom/dortalor/pdf/reader/presentation/language/LanguageUiState;)V", 4
        )
        9 -> AdaptedFunctionReference(
            2, target as SelectLanguageBottomSheet, SelectLanguageBottomSheet::class.java, "handleUiState",
            "handleUiState(Lcom/dortalor/pdf/reader/presentation/language/LanguageUiState;)V", 4
        )
        10 -> AdaptedFunctionReference(
            2, target as OptionReadOtherBottomSheet, OptionReadOtherBottomSheet::class.java, "collectEvent",
            "collectEvent(Lcom/dortalor/pdf/reader/presentation/pdf_reader/PdfReaderEvent;)V", 4
        )
        11 -> AdaptedFunctionReference(
            2, target as MainActivity, MainActivity::class.java, "handleEvent",
            "handleEvent(Lcom/dortalor/pdf/reader/presentation/main/MainEvent;)V", 4
        )
        12 -> AdaptedFunctionReference(
            2, target as SuggestFunctionFragment, SuggestFunctionFragment::class.java, "handleInitState",
            "handleInitState(Lcom/dortalor/pdf/reader/presentation/main/MainUiState;)V", 4
        )
        13 -> AdaptedFunctionReference(
            2, target as SelectMergePdfFragment, SelectMergePdfFragment::class.java, "handleUiState",
            "handleUiState(Lcom/dortalor/pdf/reader/presentation/merge/SelectMergeUiState;)V", 4
        )
        14 -> AdaptedFunctionReference(
            2, target as ToolsFragment2, ToolsFragment2::class.java, "hideNavigationBar",
            "hideNavigationBar(Z)V", 4
        )
        15 -> AdaptedFunctionReference(
            2, target as BROnboardFragment, BROnboardFragment::class.java, "handleUiState",
            "handleUiState(Lcom/dortalor/pdf/reader/presentation/new_onboard/FeatureOptionState;)V", 4
        )
        else -> AdaptedFunctionReference(
            2, target as TranslatePageSelectionFragment, TranslatePageSelectionFragment::class.java,
            "handleRewardEvent", "handleRewardEvent(Z)V", 4
        )
    }

    /**
     * Casts target and value for the chosen kind and calls the handler inside the collecting
     * coroutine. A value of the wrong type throws ClassCastException from the cast, and the
     * exception propagates out of emit to the collector. Any kind outside 0 to 15, including
     * negative ones, falls to the final branch; for example, kind 16 with true calls
     * handleRewardEvent(true) on a TranslatePageSelectionFragment.
     */
    override suspend fun emit(value: Any?) = when (kind) {
        0 -> (target as GalleryAndCameraFragment).updateUiState(value as GalleryUiState)
        1 -> (target as DialogEnterPasswordPrint).handleEvent(value as CheckPasswordEvent)
        2 -> (target as GalleryFragment).updateUiState(value as GalleryUiState)
        // The Boolean is unboxed before the call, so a null value fails the cast. For example,
        // kind 3 with true calls hideNavigationBar(true) on a SettingFragment.
        3 -> (target as SettingFragment).hideNavigationBar(value as Boolean)
        4 -> (target as BookmarkBottomSheet).updateUi(value as BookmarkUiState)
        5 -> (target as SettingFragment2).hideNavigationBar(value as Boolean)
        // In this branch emit may suspend, because send is itself a suspending call and emit does
        // not return until send does. The value is cast to androidx.paging.r before it is passed
        // on.
        6 -> (target as ChannelSender<Any?>).send(value as androidx.paging.r)
        7 -> (target as BRLanguageFragment).handleUiState(value as LanguageUiState)
        8 -> (target as LanguageFragment).handleUiState(value as LanguageUiState)
        9 -> (target as SelectLanguageBottomSheet).handleUiState(value as LanguageUiState)
        10 -> (target as OptionReadOtherBottomSheet).collectEvent(value as PdfReaderEvent)
        11 -> (target as MainActivity).handleEvent(value as MainEvent)
        12 -> (target as SuggestFunctionFragment).handleInitState(value as MainUiState)
        13 -> (target as SelectMergePdfFragment).handleUiState(value as SelectMergeUiState)
        14 -> (target as ToolsFragment2).hideNavigationBar(value as Boolean)
        15 -> (target as BROnboardFragment).handleUiState(value as FeatureOptionState)
        else -> (target as TranslatePageSelectionFragment).handleRewardEvent(value as Boolean)
    }

    /**
     * Equality compares only the delegates, not kind or target directly. Any collector that is
     * also a FunctionAdapter with an equal delegate counts as equal, and each comparison builds
     * delegates on both sides.
     */
    override fun equals(other: Any?): Boolean =
        other is FlowCollector<*> && other is FunctionAdapter &&
            getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()

    /**
     * Hashes the same delegate that equals compares, which keeps the two consistent. A fresh
     * delegate is built on every call.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}

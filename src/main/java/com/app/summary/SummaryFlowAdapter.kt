/*
 * Routes values collected from a flow to one of two callbacks on the fragment, picked by kind, and
 * exposes that callback as a function reference. Equality and hashing are both derived from this
 * reference, so they stay consistent with each other. The adapter keeps no state beyond the
 * fragment and kind.
 */
package com.app.summary

import android.graphics.Bitmap

import com.dortalor.pdf.reader.presentation.summary.SummaryResultFragment
import kotlinx.coroutines.flow.FlowCollector
import com.ralrono.jr.FunctionBase
import com.ralrono.uq.FunctionReference

import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * Thu thập giá trị của flow cho SummaryResultFragment:
 * kind 0 chuyển sự kiện tới handleEvent, còn lại chuyển bitmap tới loadPagePreview.
 */
class SummaryFlowAdapter(val fragment: SummaryResultFragment, val kind: Int) : FlowCollector<Any>, FunctionBase {
    override fun equals(other: Any?): Boolean {
        return when (kind) {
            // Equality holds only if the other object is also a collector and function base whose
            // reference matches.
            0 -> other is FlowCollector<*> && other is FunctionBase && this.createFunctionReference() == other.createFunctionReference()
            else -> other is FlowCollector<*> && other is FunctionBase && this.createFunctionReference() == other.createFunctionReference()
        }
    }
    
    override fun hashCode(): Int {
        return when (kind) {
            0 -> this.createFunctionReference().hashCode()
            else -> this.createFunctionReference().hashCode()
        }
    }
    
    override fun createFunctionReference(): FunctionReference {
        return when (kind) {
            // The reference is bound to fragment, so adapters over different fragments build
            // different references.
            0 -> AdaptedFunctionReference(2, fragment, SummaryResultFragment::class.java, "handleEvent", "handleEvent(Lcom/dortalor/pdf/reader/presentation/summary/SummaryTextEvent;)V", 4)
            else -> AdaptedFunctionReference(2, fragment, SummaryResultFragment::class.java, "loadPagePreview", "loadPagePreview(Landroid/graphics/Bitmap;)V", 4)
        }
    }

    override suspend fun emit(value: Any) {
        when (kind) {
            // A value of the wrong type fails the cast with ClassCastException.
            0 -> fragment.handleEvent(value as SummaryTextState)
            else -> fragment.loadPagePreview(value as Bitmap)
        }
    }
}

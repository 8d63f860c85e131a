/*
 * Holds what one select clause registers: its parameter, its blocks, two cancellation callbacks,
 * the handle the registration leaves behind and its slot index; disposeHandle releases that handle
 * according to its runtime type.
 */
package com.ralrono.cache3

import com.app.core.FunctionReference
import com.app.functions.FragmentArgs
import com.app.handles.AdsListener
import com.app.segments.ShapeAppearanceBuilder
import com.app.segments.ShapeAppearanceModel
import kotlin.jvm.internal.FunctionReferenceImpl

class ClauseHandle(
    val select: kotlinx.coroutines.selects.b<*>,
    val param: Any?,
    onCancel: FragmentArgs,
    val block: FragmentArgs,
    val source: ShapeAppearanceModel,
    resultCont: FunctionReference,
    val cancelBlock: FragmentArgs,
) {
    /**
     * disposeHandle branches on this value's runtime type, so null or any other type makes that
     * call do nothing.
     */
    var pendingHandle: Any? = null
    /**
     * Throws ClassCastException at construction if the given FragmentArgs is not a
     * FunctionReferenceImpl.
     */
    val onCancel: FunctionReferenceImpl = onCancel as FunctionReferenceImpl
    val resultCont: FunctionReference = resultCont as FunctionReference
    /**
     * Stays -1 until assigned; the ShapeAppearanceBuilder branch of disposeHandle passes it on, so
     * it must be set first.
     */
    var index: Int = -1

    // Releases whatever the clause registered: a segment slot or a disposable handle.
    fun disposeHandle() {
        val handle = pendingHandle
        if (handle is ShapeAppearanceBuilder) {
            handle.onCancellation(index, select.a_3)
        } else {
            val disposable = handle as? AdsListener
            disposable?.dispose()
        }
    }
}

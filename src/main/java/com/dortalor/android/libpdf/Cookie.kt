/*
 * Wraps a native object whose handle comes from newNative during construction; abort and the
 * progress, error and incomplete queries all run in native code.
 */
package com.dortalor.android.libpdf

class Cookie {
    private val pointer: Long

    private external fun newNative(): Long

    init {
        pointer = newNative()
    }

    fun destroy() {
        finalize()
    }

    external fun finalize()

    external fun abort()

    external fun getProgress(): Int

    external fun getProgressMax(): Int

    external fun getErrors(): Int

    external fun getIncomplete(): Boolean

    private var progress = 0
    private var progressMax = 0
    private var errors = 0
    private var incomplete = false
}

/*
 * Rethrows virtual machine errors, thread deaths and linkage errors, and returns normally for
 * every other throwable, so callers handle ordinary exceptions themselves.
 */
package com.ralrono.network

class FatalErrors private constructor() {
    internal fun throwIfFatal(error: Throwable) {
        when (error) {
            is VirtualMachineError -> throw error
            is ThreadDeath -> throw error
            is LinkageError -> throw error
            else -> Unit
        }
    }
}

package com.common.pdfview

import com.dortalor.android.control.SearchTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Holds what a text search needs (the reader's controller and its core) and the scope it runs
 * in; search() walks the pages from a start page in one direction until one has a match.
 */
class CoroutineLauncher(val controller: Any, val core: Any?) {
    var scope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    suspend fun search(startPage: Int, direction: Int, query: String) {
        SearchTask().go(startPage, direction, this, query)
    }
}

package com.app.listeners

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector of the reader state while the page view mode sheet is shown; the sheet reads the
 * current mode once when it opens, so the emissions themselves change nothing.
 */
object PageViewModeUiCollector : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {}
}

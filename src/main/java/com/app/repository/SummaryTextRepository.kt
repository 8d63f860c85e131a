package com.app.repository

import com.dortalor.global.domain.model.SummaryModel
import com.dortalor.global.domain.model.SummaryResult

/**
 * Summarises the text of a document's pages. NetworkMarker, the name the graph binds, extends it.
 */
interface SummaryTextRepository {
    suspend fun summarize(summaryModel: SummaryModel): Result<SummaryResult>
}

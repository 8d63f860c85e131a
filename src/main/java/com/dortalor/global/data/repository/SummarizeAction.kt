/*
 * Builds a SummaryRequest from the model's language code and its pages, each mapped to a
 * PageContentRequest of page and content, sends it through the repository's summaryApiService and
 * converts the reply with toSummaryResult.
 */
package com.dortalor.global.data.repository

import com.dortalor.global.data.remote.request.PageContentRequest
import com.dortalor.global.data.remote.request.SummaryRequest
import com.dortalor.global.domain.model.SummaryModel
import com.dortalor.global.domain.model.SummaryResult

internal class SummarizeAction(
    private val model: SummaryModel,
    private val repository: SummaryTextRepositoryImpl
) {
    suspend operator fun invoke(): SummaryResult {
        val summaryApiService = repository.summaryApiService
        val summaryModel = model
        return summaryApiService.summarize(
            SummaryRequest(
                summaryModel.languageCode,
                summaryModel.data.map { contentPdfDto ->
                    PageContentRequest(contentPdfDto.page, contentPdfDto.content)
                })
        ).toSummaryResult()
    }
}

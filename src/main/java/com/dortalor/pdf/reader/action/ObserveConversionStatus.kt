/*
 * Collects the WorkInfo list of the unique work named after the document's id and passes each
 * emission to ConversionStatusCollector through FlowMapCollector; collect suspends until the flow
 * ends.
 */
package com.dortalor.pdf.reader.action

import com.app.work.ConvertWorkerRepositoryImpl
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.pdf.reader.action.FlowMapCollector

internal suspend fun PdfReaderViewModel.observeConversionStatus(item: DocumentItem) {
    // Observe the WorkInfo of this document's unique convert work
    val repository = convertWorkerRepository as ConvertWorkerRepositoryImpl
    val workInfosFlow = repository.workManager.getWorkInfosForUniqueWorkFlow("convert_hwp_work_" + item.documentId)
    workInfosFlow.collect(
        FlowMapCollector(ConversionStatusCollector(this, item), 7)
    )
}

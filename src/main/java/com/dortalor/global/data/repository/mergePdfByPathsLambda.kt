package com.dortalor.global.data.repository

import com.dortalor.global.data.datasource.local.ToolPdfDataSourceImpl

/**
 * Forwards to the data source. No error mapping or cancellation check happens in this function.
 */
internal suspend fun ToolRepositoryImpl.mergePdfByPathsLambda(
    filePaths: ArrayList<String>,
    chunkSize: Long,
    outputFilePath: String
) = (pdfDataSource as ToolPdfDataSourceImpl).mergePdfByPaths(filePaths, chunkSize, outputFilePath)

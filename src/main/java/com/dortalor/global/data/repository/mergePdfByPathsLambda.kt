/*
 * Passes the documents, chunk size and output path straight to pdfDataSource.mergePdfByPaths and
 * returns its result.
 */
package com.dortalor.global.data.repository

import com.dortalor.global.domain.model.Document

internal suspend fun ToolRepositoryImpl.mergePdfByPathsLambda(
    filePaths: ArrayList<Document>,
    chunkSize: Long,
    outputFilePath: String
) = pdfDataSource.mergePdfByPaths(filePaths, chunkSize, outputFilePath)

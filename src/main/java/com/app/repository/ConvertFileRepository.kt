package com.app.repository

import java.io.File

/**
 * Converts Word files to PDF and PDF files to Word; the result is the converted file. SyncMarker,
 * the name the graph binds, extends it.
 */
interface ConvertFileRepository {
    suspend fun convertWordToPdf(inputFile: File): Result<File>

    suspend fun convertPdfToWord(inputFile: File, password: String): Result<File>
}

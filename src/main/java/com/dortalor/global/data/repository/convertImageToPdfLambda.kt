/*
 * Hands the image paths and fileName to pdfDataSource, which builds the PDF and returns its Uri.
 */
package com.dortalor.global.data.repository

import android.net.Uri
import com.app.result.Resource
import java.util.ArrayList

internal suspend fun ToolRepositoryImpl.convertImageToPdfLambda(
    fileName : String,
    images : ArrayList<String>
) : Resource<Uri> {
    return pdfDataSource.convertImageToPDF(fileName, images)
}

package com.dortalor.global.data.repository

import android.graphics.Bitmap
import com.dortalor.global.data.datasource.local.ToolPdfDataSourceImpl
import com.sybelix.result.Resource
import java.util.ArrayList

internal suspend fun ToolRepositoryImpl.convertImageToPdfLambda(
    fileName : String,
    images : ArrayList<Bitmap>
) : Resource<String> {
    // Delegates to the data source and returns its result as is, with no extra error mapping.
    return (pdfDataSource as ToolPdfDataSourceImpl).convertImageToPDF(fileName, images)
}

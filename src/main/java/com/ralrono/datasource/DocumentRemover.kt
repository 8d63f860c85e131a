package com.ralrono.datasource

import android.content.ContentResolver
import com.app.functions.DocumentCallback
import com.ralrono.markers.MarkerB
import com.app.sources.ImageDecoder2
import com.dortalor.global.data.datasource.local.DocumentChangeDataSource

class DocumentRemover(
    val documentDataSource: ImageDecoder2,
) : MarkerB {

    /**
     * Delegates to syncDocumentList. This throws ClassCastException if documentDataSource is not a
     * DocumentChangeDataSource.
     */
    suspend fun removeDocuments(
        resolver: ContentResolver,
        callback: DocumentCallback,
    ) {
        (documentDataSource as DocumentChangeDataSource).syncDocumentList(resolver, callback)
    }
}

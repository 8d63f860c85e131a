/*
 * Reconciles stored document entities with the device. Entities whose path no longer exists are
 * dropped first. If none remain, every document from the ContentResolver is streamed into
 * asValueNotifier. Otherwise a fresh fetch is passed with the survivors to syncDocumentEntities.
 */
package com.dortalor.global.data.datasource.local

import android.content.ContentResolver
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.catch

internal suspend fun DocumentChangeDataSource.syncDocumentListResult(
    contentResolver: ContentResolver,
    onError: (Throwable?) -> Unit
): com.ralrono.d9.c<Unit> {
    return try {
        val currentEntityList = entityDao.getAllDocumentEntities()

        //check if current db has no files, scan all files
        val currentFileEntityList =
            currentEntityList.filter { File(it.path).exists() } // filter exist files

        // For example, three stored entities whose files were all deleted leave an empty list, so
        // a full scan runs as if the database were empty.
        if (currentFileEntityList.isEmpty()) {
            fetchDocumentsAsFlow(contentResolver)
                .catch { e ->
                    onError.invoke(e)
                }
                .collect {
                    asValueNotifier.emit(it)
                }
        } else {
            // On the reconcile path onError is always called once with null before fetching.
            onError.invoke(null)
            val realFileList = fetchDocuments(contentResolver, true)
            syncDocumentEntities(realFileList, currentFileEntityList)
        }

        com.ralrono.d9.b(Unit)
    } catch (throwable: Throwable) {
        if (throwable is CancellationException) {
            throw throwable
        } else {
            com.ralrono.d9.a(errorMapper.invoke(throwable))
        }
    }
}

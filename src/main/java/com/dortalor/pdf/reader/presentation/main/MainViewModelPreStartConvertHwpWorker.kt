/*
 * Queues an immediate HWP conversion for a URI before the file is opened, and stores the returned
 * id in workerHwpId for openFileExternal to attach to its success event. A null URI, or a document
 * that is not HWP, queues nothing and leaves workerHwpId as it was.
 */
package com.dortalor.pdf.reader.presentation.main

import android.net.Uri
import android.util.Log
import com.dortalor.global.domain.model.AppError
import com.app.util.FileTypes
import com.app.pdf.isHwpDocument
import com.app.result.getOrNull
import com.app.result.ResourceError
import com.app.result.ResourceSuccess

internal suspend fun MainViewModel.preStartConvertHwpWorker(
    uri: Uri?,
    flag: String,
    isBackupUri: Boolean
) {
    if (uri == null) {
        return
    }

    when (val result = documentProvider.getDocumentFromUri(context.contentResolver, uri)) {
        is ResourceSuccess -> {
            val documentItem = result.data

            if (documentItem?.isHwpDocument() == true) {
                // The first element of findLocalPdf's pair, looked up by the document id as a
                // string, decides this branch. When it is true, no conversion is queued.
                if (FileTypes.findLocalPdf(context, documentItem.documentId.toString()).first as Boolean) {
                    Log.d("HandleFile", "preStartConvertHwpWorker: file already exists in downloads")
                } else {
                    Log.d("HandleFile", "preStartConvertHwpWorker: starting conversion for existing document id=${documentItem.documentId}")
                    // The imported item takes the existing document's id, and its own path becomes
                    // copyPath. When getOrNull gives null, nothing is queued and workerHwpId keeps
                    // its value.
                    documentProvider.importDocument(uri, flag, isBackupUri)
                        .getOrNull()
                        ?.let { parsed ->
                            workerHwpId = convertWorkerRepository.enqueueConvertImmediate(
                                parsed.copy(
                                    documentId = documentItem.documentId,
                                    copyPath = parsed.path
                                )
                            )
                        }
                }
            }
        }
        is ResourceError -> {
            val error = result.error as AppError.LocalStorageException
            // With no document found behind the URI, the URI is imported directly, and only an HWP
            // result is queued.
            documentProvider.importDocument(uri, flag, isBackupUri)
                .getOrNull()
                ?.let { documentItem ->
                    if (documentItem.isHwpDocument()) {
                        Log.d("HandleFile", "preStartConvertHwpWorker: starting conversion for new document id=${documentItem.documentId}")
                        // The documentId argument reassigns the same value, so only copyPath
                        // changes and takes the item's own path.
                        workerHwpId = convertWorkerRepository.enqueueConvertImmediate(
                            documentItem.copy(
                                documentId = documentItem.documentId,
                                copyPath = documentItem.path
                            )
                        )
                    }
                }
        }
    }
}

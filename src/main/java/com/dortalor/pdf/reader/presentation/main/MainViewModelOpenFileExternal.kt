/*
 * Handles a file opened from outside the app by importing its URI through documentProvider and
 * reporting the outcome on eventChannel. The outcome is either OpenFileExternalSuccess or
 * OpenFileExternalError. For HWP documents it also looks up the document behind the URI and, when
 * one is found, moves that document's id, path and modified date onto the parsed item, keeping the
 * parsed path as copyPath. Every success event carries the current workerHwpId.
 * preStartConvertHwpWorker sets that id when it queues a conversion, so the id is only that run's
 * if it happened before this call.
 */
package com.dortalor.pdf.reader.presentation.main

import android.net.Uri
import com.dortalor.global.domain.model.AppError
import com.app.pdf.isHwpDocument
import com.app.main.OpenFileExternalError
import com.app.main.OpenFileExternalSuccess
import com.app.logging.LoggerHolder
import com.app.result.ResourceError
import com.app.result.ResourceSuccess

internal suspend fun MainViewModel.openFileExternal(
    uri: Uri?,
    flag: String,
    isBackupUri: Boolean
) {
    // A null URI is reported as an error without trying an import.
    if (uri == null) {
        LoggerHolder.logger.tag("MainViewModel")
        LoggerHolder.logger.error("openFileExternal: URI is null")
        eventChannel.send(OpenFileExternalError("Invalid file URI"))
        return
    }
    // importDocument can succeed with null data, which is handled below as a parse failure rather
    // than as a success.
    when (val result = documentProvider.importDocument(
        uri,
        flag,
        isBackupUri
    )) {
        is ResourceSuccess -> {
            val parsedDocument = result.data

            // The "== true" check sends a null parsedDocument to the else branch, where it becomes
            // a "Failed to parse document" error.
            if (parsedDocument?.isHwpDocument() == true) {
                // HWP: take id, path and date from the document behind the URI, keep the parsed path as copy
                when (val r2 =
                    documentProvider.getDocumentFromUri(context.contentResolver, uri)) {
                    is ResourceSuccess -> {
                        val docFromUri = r2.data
                        if (docFromUri != null) {
                            // copy keeps every other parsed field. For example, the URI document's
                            // id replaces the parsed id, while the parsed path moves into
                            // copyPath.
                            val documentItem = parsedDocument.copy(
                                documentId = docFromUri.documentId,
                                path = docFromUri.path,
                                dateModified = docFromUri.dateModified,
                                copyPath = parsedDocument.path
                            )
                            LoggerHolder.logger.tag("MainViewModel")
                            LoggerHolder.logger.debug("openFileExternal: success ${documentItem}")
                            eventChannel.send(
                                OpenFileExternalSuccess(
                                    documentItem,
                                    workerHwpId
                                )
                            )
                        } else {
                            // The lookup succeeded but found no document, so the parsed item is
                            // delivered unchanged.
                            eventChannel.send(
                                OpenFileExternalSuccess(
                                    parsedDocument,
                                    workerHwpId
                                )
                            )
                        }
                    }
                    is ResourceError -> {
                        // A failed lookup is only logged. The parsed HWP item is still delivered
                        // as a success, so opening does not fail because of the lookup.
                        val error = r2.error as AppError.LocalStorageException
                        LoggerHolder.logger.tag("MainViewModel")
                        LoggerHolder.logger.error("openFileExternal: Error getting document from URI: ${error.message}")
                        eventChannel.send(
                            OpenFileExternalSuccess(
                                parsedDocument,
                                workerHwpId
                            )
                        )
                    }
                }
            } else {
                // Non-HWP documents are delivered as parsed, with no URI lookup.
                if (parsedDocument != null) {
                    eventChannel.send(
                        OpenFileExternalSuccess(
                            parsedDocument,
                            workerHwpId
                        )
                    )
                }
                else {
                    val errorMessage = "Failed to parse document"
                    LoggerHolder.logger.tag("MainViewModel")
                    LoggerHolder.logger.error("openFileExternal: Parsed document is null")
                    eventChannel.send(OpenFileExternalError(errorMessage))
                }
            }
        }
        is ResourceError -> {
            // An import failure ends the flow with an error event carrying the exception's
            // message.
            val error = result.error as AppError.LocalStorageException
            LoggerHolder.logger.tag("MainViewModel")
            LoggerHolder.logger.error("openFileExternal: Parse error: ${error.message}")
            eventChannel.send(OpenFileExternalError(error.message))
        }
    }
}

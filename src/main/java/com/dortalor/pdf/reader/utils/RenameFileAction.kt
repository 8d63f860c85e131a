package com.dortalor.pdf.reader.utils

import android.content.ContentValues
import android.os.Build
import android.provider.MediaStore
import com.dortalor.global.data.domain.model.DocumentItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import java.io.File

/**
 * Errors are emitted as Result.failure rather than thrown to the collector.
 */
internal suspend fun FlowCollector<Result<DocumentItem>>.renameFileFlow(
    item: DocumentItem,
    newName: String,
    documentActions: DocumentActionUtils
) {
    try {
        val currentFile = File(item.path)

        // Keeps the current extension and folder, so renaming "a.pdf" to "b" targets "b.pdf".
        val newFile = File(
            currentFile.parent,
            "$newName.${currentFile.extension}"
        )

        // target name already taken -> emit failure immediately
        if (newFile.exists()) {
            emit(Result.failure(Exception("SAME_NAME_EXIST")))
            return
        }

        // From Android 10 (Q) the file is renamed directly. Below that, the file is renamed and
        // the MediaStore row matching the old path is then updated to point at the new file.
        val isSuccess = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            currentFile.renameTo(newFile)
        } else {
            val renamed = currentFile.renameTo(newFile)
            if (renamed) {
            val values = ContentValues()
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, newName)
            values.put(MediaStore.MediaColumns.DATA, newFile.absolutePath)
            documentActions.contentResolver.update(
                MediaStore.Files.getContentUri("external"),
                values,
                "_data = ?",
                arrayOf(item.path)
            )
            }
            renamed
        }

        if (isSuccess) {
            // return the item with its new name and path
            val updatedItem = item.copy(
                name = newName,
                path = newFile.path
            )
            emit(Result.success(updatedItem))
        } else {
            emit(Result.failure(Exception("NAME_NOT_VALID")))
        }
    } catch (e: Exception) {
        emit(Result.failure(e))
    }
}

/**
 * Cold flow: the rename runs each time it is collected and emits a single result.
 */
internal fun renameFileAsFlow(
    item: DocumentItem,
    newName: String,
    documentActions: DocumentActionUtils
): Flow<Result<DocumentItem>> = flow { renameFileFlow(item, newName, documentActions) }

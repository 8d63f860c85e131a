/*
 * Wraps a downstream collector and rewrites each incoming value using the branch picked by the
 * stage number fixed at construction. Each branch casts the value to the type it expects without
 * checking, so a value of another type throws ClassCastException inside emit. Stages 1 and 6 may
 * drop a value; every other branch emits exactly one value per input.
 */
package com.dortalor.pdf.reader.action

import androidx.paging.PagingData
import com.app.comparator.PriorityComparator
import com.app.either.Resource
import com.app.either.ResourceError
import com.app.either.ResourceSuccess
import com.app.document.ErrorResult
import com.app.document.SuccessResult
import com.dortalor.global.data.database.model.DocumentEntity
import com.dortalor.global.data.database.model.SignatureEntity
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.global.data.mapper.DocumentMapper
import com.dortalor.global.domain.model.AppError
import com.dortalor.global.domain.model.Signature
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

// Applies the mapping selected by stage to each value before passing it downstream.
class FlowMapCollector(
    private val downstream: FlowCollector<Any?>,
    private val stage: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (stage) {
            0 -> {
                // An error becomes an empty list, so downstream cannot tell a failure from a
                // successful empty result.
                val result = when (val r = value as Resource<*, *>) {
                    is ResourceSuccess -> r.value as List<Any?>
                    is ResourceError -> emptyList<Any?>()
                }
                downstream.emit(result)
            }

            1 -> {
                // Null values are dropped instead of being forwarded.
                if (value != null) {
                    downstream.emit(value)
                }
            }

            2 -> {
                downstream.emit(ResourceSuccess(value))
            }

            3 -> {
                // The error branch requires the error to be an AppError and emits only its
                // message.
                val result = when (val r = value as Resource<*, *>) {
                    is ResourceSuccess -> {
                        val data = r.value as List<DocumentItem>
                        // Sorting runs before filtering, and filter keeps that order, so items
                        // with size 0 or less are removed without disturbing the priority order.
                        SuccessResult(
                            data = data.sortedWith(PriorityComparator(7))
                                .filter { it.size > 0 },
                            isNeedUpdate = false,
                        )
                    }

                    is ResourceError -> ErrorResult((r.error as AppError).message)
                }
                downstream.emit(result)
            }

            4 -> {
                // Errors are passed on unchanged; only a success is mapped from entity to item.
                val result = when (val r = value as Resource<*, *>) {
                    is ResourceSuccess -> ResourceSuccess(DocumentMapper.toDocumentItem(r.value as DocumentEntity))
                    is ResourceError -> r
                }
                downstream.emit(result)
            }

            5 -> {
                val result = DocumentMapper.toPdfPreviewItems(value as PagingData<DocumentEntity>)
                downstream.emit(result)
            }

            6 -> {
                // Only the second element of the pair is used, and nothing is emitted when it is
                // null.
                val (_, event) = value as Pair<*, *>
                val result = if (event != null) event else null
                if (result != null) downstream.emit(result)
            }

            7 -> {
                val list = value as List<*>
                // An empty list emits null rather than being skipped.
                val result = list.firstOrNull()
                downstream.emit(result)
            }

            8 -> {
                val list = value as List<DocumentEntity>
                // Each entity's path is checked on disk at emit time, so entries whose files are
                // missing are left out.
                val result = list.filter { File(it.path).exists() }
                downstream.emit(result)
            }

            else -> {
                // This branch also handles every stage outside 0 to 8, including negative values.
                val list = value as List<SignatureEntity>
                val result = list.map {
                    Signature(
                        id = it.id,
                        color = it.color,
                        stroke = it.stroke,
                        previewPath = it.previewPath,
                        jsonPointF = it.jsonPointF,
                    )
                }
                downstream.emit(result)
            }
        }
    }
}

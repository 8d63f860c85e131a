/*
 * Transforms each value it receives and emits the result to the collector held in upstream, using
 * one of three modes chosen by caseIndex. Modes 0 and 1 turn a successful Resource of
 * DocumentEntity rows into DocumentItems, sort them with a comparator picked by flag, and page
 * them with arg1 and arg2, while errors pass through untouched. Mode 2 emits, for every received
 * value, the result of a Room call built from arg1, flag and arg2. Each secondary constructor
 * fixes which argument types one group of modes expects.
 */
package com.ralrono.datasource

import androidx.room.RoomDatabase
import com.app.collections.CollectionUtils2
import com.app.collections.ListUtils
import kotlinx.coroutines.flow.FlowCollector
import com.dortalor.pdf.reader.lambdas.SwitchLambda
import com.app.result.Resource
import com.app.result.ResourceError
import com.app.result.ResourceSuccess
import com.app.sorting.DocumentComparator
import com.dortalor.global.data.database.model.DocumentEntity
import com.dortalor.global.data.mapper.DocumentMapper
import kotlin.NoWhenBranchMatchedException

// Cases 0 and 1 map, sort and page document lists; case 2 runs a Room query for each emitted set.
class DocumentMapFlow private constructor(
    val caseIndex: Int,
    val upstream: FlowCollector<Any?>,
    val arg1: Any?,
    val arg2: Any?,
    val flag: Boolean,
) : FlowCollector<Any?> {

    /**
     * Room mode: caseIndex is fixed at 2, the database becomes arg1 and the SwitchLambda becomes
     * arg2.
     */
    constructor(
        upstream: FlowCollector<Any?>,
        arg1: RoomDatabase,
        flag: Boolean,
        d: SwitchLambda,
    ) : this(2, upstream, arg1, d, flag)

    /**
     * The caller should pass caseIndex 0 or 1, because any other value sends emit to the Room
     * branch, which casts arg1 to RoomDatabase.
     */
    constructor(
        upstream: FlowCollector<Any?>,
        arg1: Int?,
        arg2: Int?,
        flag: Boolean,
        caseIndex: Int,
    ) : this(caseIndex, upstream, arg1, arg2, flag)

    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                val resource = value as Resource<*>
                if (resource is ResourceSuccess) {
                    val entities = resource.data as List<DocumentEntity>
                    // Initial capacity comes from sizeOrDefault with 10 as the fallback; items are
                    // added in the order of the source rows.
                    val list = ArrayList<Any?>(CollectionUtils2.sizeOrDefault(entities, 10))
                    var index = 0
                    while (index < entities.size) {
                        val item = DocumentMapper.toDocumentItem(entities[index])
                        list.add(item)
                        index++
                    }
                    // flag chooses between two DocumentComparator variants, and case 1 uses a
                    // different pair.
                    val sorted = if (flag) ListUtils.sortedWith(list, DocumentComparator(19)) else ListUtils.sortedWith(list, DocumentComparator(20))
                    // arg1 and arg2 are cast to Int?, so only Int or null are accepted; a null
                    // arg1 becomes 0.
                    val skipped = ListUtils.drop(arg1 as Int? ?: 0, sorted)
                    // A null arg2 falls back to entities.size, which is the row count before
                    // anything was dropped.
                    val limited = ListUtils.take(arg2 as Int? ?: entities.size, skipped)
                    val result = ResourceSuccess(limited)
                    upstream.emit(result)
                    return
                } else if (resource !is ResourceError) {
                    throw NoWhenBranchMatchedException()
                }
                upstream.emit(resource)
            }
            1 -> {
                val resource = value as Resource<*>
                if (resource is ResourceSuccess) {
                    val entities = resource.data as List<DocumentEntity>
                    val list = ArrayList<Any?>(CollectionUtils2.sizeOrDefault(entities, 10))
                    var index = 0
                    while (index < entities.size) {
                        val item = DocumentMapper.toDocumentItem(entities[index])
                        list.add(item)
                        index++
                    }
                    // Same pipeline as case 0, except that flag picks between comparators 21 and
                    // 22.
                    val sorted = if (flag) ListUtils.sortedWith(list, DocumentComparator(21)) else ListUtils.sortedWith(list, DocumentComparator(22))
                    val skipped = ListUtils.drop(arg1 as Int? ?: 0, sorted)
                    val limited = ListUtils.take(arg2 as Int? ?: entities.size, skipped)
                    val result = ResourceSuccess(limited)
                    upstream.emit(result)
                    return
                } else if (resource !is ResourceError) {
                    throw NoWhenBranchMatchedException()
                }
                upstream.emit(resource)
            }
            else -> {
                // Each received value must be a Set, and every emission triggers a new call whose
                // result is emitted.
                val set = value as Set<*>
                val result = androidx.room.util.a.d(arg1 as RoomDatabase, true, flag, arg2 as SwitchLambda)
                upstream.emit(result)
            }
        }
    }
}

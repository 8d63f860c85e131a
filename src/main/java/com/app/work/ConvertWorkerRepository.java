package com.app.work;

import com.dortalor.global.data.domain.model.DocumentItem;

/**
 * Queues the conversion of a document in WorkManager and answers the id of the queued work.
 */
public interface ConvertWorkerRepository {
    String enqueueConvert(DocumentItem documentItem);

    /** The end of the work with this id, once: the converted file's path, or the failure. */
    kotlinx.coroutines.flow.Flow<com.app.result.Resource<String>> observeConversion(String workId);

    /** Queues the conversion at once, replacing pending work for the same document. */
    String enqueueConvertImmediate(DocumentItem documentItem);
}

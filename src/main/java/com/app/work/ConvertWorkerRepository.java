package com.app.work;

import com.dortalor.global.data.domain.model.DocumentItem;

/**
 * Queues the conversion of a document in WorkManager and answers the id of the queued work.
 */
public interface ConvertWorkerRepository {
    String enqueueConvert(DocumentItem documentItem);
}

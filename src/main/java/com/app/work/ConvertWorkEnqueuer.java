/*
 * Schedules, cancels and observes background conversion of a document through WorkManager. Each
 * enqueue call packs the document's id, paths, name and modification time into the worker's input.
 * It tags the request by document id, enqueues it as unique work named by that id, and returns the
 * request's UUID as a string. That string is what cancelConvertWorker and observeConversion take.
 * The two enqueue variants differ in whether a connected network is required.
 */
package com.app.work;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import kotlin.jvm.internal.Intrinsics;
import com.dortalor.global.data.domain.model.DocumentItem;
import com.dortalor.pdf.reader.worker.ConvertHwpWorker;

import java.util.UUID;

import kotlin.Pair;

import timber.log.Timber;

public final class ConvertWorkEnqueuer implements ConvertWorkerRepository {
    public final WorkManager workManager;
    public ConvertWorkEnqueuer(WorkManager workManager) {
        Intrinsics.checkNotNullParameter(workManager, "workManager");
        this.workManager = workManager;
    }

    public final String enqueueConvert(DocumentItem documentItem) {
        Intrinsics.checkNotNullParameter(documentItem, "documentItem");
        // Timber.tag sets the tag for the next log call only, so it must come right before
        // Timber.d.
        Timber.tag("ConvertWorker");
        Timber.d("Starting conversion work for document: " + documentItem.name);
        // The worker will not start until the device has a connected network.
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        // Data.Builder.put takes Object values, so the id is boxed here; the loop bound 5 equals
        // the number of pairs.
        Pair[] pairs = {new Pair("document_id", Long.valueOf(documentItem.documentId)), new Pair("document_path", documentItem.path), new Pair("copy_path", documentItem.copyPath), new Pair("document_name", documentItem.name), new Pair("document_time", documentItem.dateModified)};
        Data.Builder builder = new Data.Builder();
        for (int i = 0; i < 5; i++) {
            Pair pair = pairs[i];
            builder.put((String) pair.getFirst(), pair.getSecond());
        }
        Data data = builder.build();
        Intrinsics.checkNotNullExpressionValue(data, "dataBuilder.build()");
        // Example: documentId 42 gives tag convert_hwp_42 and unique name convert_hwp_work_42.
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(ConvertHwpWorker.class).setConstraints(constraints).setInputData(data).addTag("convert_hwp_" + documentItem.documentId).build();
        String workName = "convert_hwp_work_" + documentItem.documentId;
        // With REPLACE, a repeat call made while work of the same name is pending or running
        // replaces that work, so the id returned below belongs to the request that runs.
        ExistingWorkPolicy existingWorkPolicy = ExistingWorkPolicy.REPLACE;
        WorkManager workManager = this.workManager;
        workManager.enqueueUniqueWork(workName, existingWorkPolicy, request);
        String uuid = request.getId().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
        return uuid;
    }

    /**
     * Queues the conversion at once, without waiting for a network connection, replacing work of
     * the same name that is still pending; returns the id of the request built in this call.
     */
    public final String enqueueConvertImmediate(DocumentItem documentItem) {
        Intrinsics.checkNotNullParameter(documentItem, "documentItem");
        Timber.tag("ConvertWorker");
        Timber.d("Starting immediate conversion work for document: " + documentItem.name);
        // Same five keys and values as enqueueConvert, written with typed putters.
        Data data = new Data.Builder()
                .putLong("document_id", documentItem.documentId)
                .putString("document_path", documentItem.path)
                .putString("copy_path", documentItem.copyPath)
                .putString("document_name", documentItem.name)
                .putLong("document_time", documentItem.dateModified)
                .build();
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(ConvertHwpWorker.class).setInputData(data).addTag("convert_hwp_" + documentItem.documentId).build();
        // Uses the same unique name as enqueueConvert, so this call replaces a request for the
        // same document that is still waiting for a network.
        workManager.enqueueUniqueWork("convert_hwp_work_" + documentItem.documentId, ExistingWorkPolicy.REPLACE, request);
        String uuid = request.getId().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
        return uuid;
    }

    /**
     * Cancels the work with this id, as returned by enqueueConvert or enqueueConvertImmediate.
     */
    public final void cancelConvertWorker(String workId) {
        Intrinsics.checkNotNullParameter(workId, "workId");
        // UUID.fromString throws IllegalArgumentException for a string that is not a UUID.
        workManager.cancelWorkById(UUID.fromString(workId));
    }

    @Override
    public final kotlinx.coroutines.flow.Flow<com.app.result.Resource<String>> observeConversion(String workId) {
        Intrinsics.checkNotNullParameter(workId, "workId");
        // Delegates to a helper, passing this WorkManager and the given id.
        return ObserveConversionKt.observeConversion(workManager, workId);
    }
}

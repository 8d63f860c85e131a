/*
 * Routes callbacks from ad, task, review, remote-config and event-store APIs into one class, where
 * the constructor's opcode picks the target and context, extra and second carry that target's
 * arguments, cast to the types the chosen branch expects. onPaidEvent, then and apply switch on
 * opcode, while onComplete, onSuccess and execute ignore it. execute stores a built event by
 * running a transaction with a new Dispatcher of opcode 20, whose apply inserts the rows, and then
 * schedules delivery. Opcode 19 reads stored event rows back into records, and other apply opcodes
 * turn dropped-event rows into a metrics result. Arguments that don't match the opcode fail at the
 * cast with a ClassCastException.
 */
package com.ralrono.callbacks

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.app.transport.Encoding
import com.app.metrics.DroppedEvent
import com.app.metrics.EventGroup
import com.app.metrics.MetricsResult
import com.app.metrics.MetricsSnapshot
import com.app.metrics.SizeLimit
import com.app.metrics.TimeWindow
import com.app.priority.PriorityMapper
import com.app.rate.RatingClickListener
import com.app.util.ReviewResultListener
import com.app.scheduling.TransportRequest
import com.app.shared.MetricsBuilder
import com.app.store.BatchLimits
import com.app.store.EventRecord
import com.app.store.EventStore
import com.app.store.EventStoreAccess
import com.app.store.LastUploadReader
import com.app.sync.CriticalSection
import com.app.transport.BuiltEvent
import com.app.transport.EncodedPayload
import com.app.transport.EventBuilder
import com.app.transport.LogEvent
import com.app.util.LogUtil
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsTasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber
import com.dortalor.sdk.ik_sdk.adloader.d1
import com.dortalor.sdk.ik_sdk.adloader.g0
import com.dortalor.sdk.ik_sdk.adloader.l
import com.dortalor.sdk.ik_sdk.adloader.x0
import com.dortalor.sdk.ik_sdk.ads7.f1
import com.dortalor.sdk.ik_sdk.ads7.i0
import com.dortalor.sdk.ik_sdk.ads7.z0
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Single class implementing several single-method callback interfaces,
 * dispatching on [opcode] to preserve each listener's behaviour.
 */
class Dispatcher(val opcode: Int, val context: Any?, val extra: Any?, val second: Any?) :
    OnPaidEventListener, Continuation<Any?, Any?>, OnCompleteListener<Any?>, OnSuccessListener<Any?>, CriticalSection,
    EventStoreAccess {

    /**
     * Forwards an ad's paid event to the receiver in context, with the ad object from extra and
     * the string from second. Opcodes without their own branch, such as 6 or 20, fall to the last
     * branch and need that branch's receiver and ad types.
     */
    override fun onPaidEvent(value: AdValue) {
        when (opcode) {
            0 ->
            d1.a((context as d1), (extra as RewardedInterstitialAd), (second as String), value)
            1 ->
            com.dortalor.sdk.ik_sdk.b0.f.a((context as com.dortalor.sdk.ik_sdk.b0.f), (extra as AppOpenAd), (second as String), value)
            2 ->
            g0.a((context as g0), (extra as AdManagerInterstitialAd), (second as String), value)
            3 ->
            l.a((context as l), (extra as AdManagerAdView), (second as String), value)
            4 ->
            com.dortalor.sdk.ik_sdk.b0.s.a((context as com.dortalor.sdk.ik_sdk.b0.s), (extra as AdManagerAdView), (second as String), value)
            5 ->
            x0.a((context as x0), (extra as RewardedAd), (second as String), value)
            12 ->
            com.dortalor.sdk.ik_sdk.z.f.a((context as com.dortalor.sdk.ik_sdk.z.f), (extra as AppOpenAd), (second as String), value)
            13 ->
            f1.a((context as f1), (extra as RewardedInterstitialAd), (second as String), value)
            14 ->
            i0.a((context as i0), (extra as InterstitialAd), (second as String), value)
            15 ->
            com.dortalor.sdk.ik_sdk.z.m.a((context as com.dortalor.sdk.ik_sdk.z.m), (extra as AdView), (second as String), value)
            16 ->
            com.dortalor.sdk.ik_sdk.z.s.a((context as com.dortalor.sdk.ik_sdk.z.s), (extra as AdView), (second as String), value)
            else ->
            z0.a((context as z0), (extra as RewardedAd), (second as String), value)
        }
    }

    /**
     * Opcodes 6 and 8 pass two earlier tasks from extra and second plus the finished task. Any
     * other opcode hands a completion source, an AtomicBoolean and a cancellation token source to
     * the last branch. Whatever the chosen call returns becomes this continuation's result.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (opcode) {
            6 ->
            FirebaseRemoteConfig.i((context as FirebaseRemoteConfig), (extra as Task<*>), (second as Task<*>), task)
            8 ->
            ConfigRealtimeHttpClient.b((context as ConfigRealtimeHttpClient), (extra as Task<*>), (second as Task<*>), task)
            else ->
            CrashlyticsTasks.a((context as TaskCompletionSource<*>), (extra as AtomicBoolean), (second as CancellationTokenSource), task)
        }
    }

    /**
     * Handles the requestReviewFlow result whatever the opcode, so context, extra and second must
     * be a ReviewManager, a FragmentActivity and a RatingClickListener.
     */
    override fun onComplete(task: Task<Any?>) {
        val reviewManager = context as ReviewManager
        val activity = extra as FragmentActivity
        val listener = second as RatingClickListener
        try {
            if (task.isSuccessful) {
                Log.i("inAppReview", "requestReviewFlow: Success ")
                val result = task.result
                val launchTask = reviewManager.launchReviewFlow(activity, result as ReviewInfo)
                // Two separate ReviewResultListener instances wrap the same RatingClickListener. A
                // failed launch fires both the completion and the failure callback, so it reaches
                // that listener through both.
                launchTask.addOnCompleteListener(ReviewResultListener(listener)).addOnFailureListener(ReviewResultListener(listener))
            } else {
                val exception = task.exception
                // The cast expects a ReviewException. Any other exception type, or a null
                // exception, throws here and lands in the catch below.
                Log.i("inAppReview", "launchReviewFlow: Failed " + (exception as ReviewException).message)
            }
        } catch (e: Exception) {
            // Exceptions from the casts, from reading the result or from starting the launch are
            // only logged, so the caller never sees them.
            Log.i("inAppReview", "requestReviewFlow Exception: $e")
        }
    }

    /**
     * Passes the config container from the successful task to the handler, along with the handler,
     * task and subscriber given at construction; opcode plays no part.
     */
    override fun onSuccess(result: Any?) {
        RolloutsStateSubscriptionsHandler.a((context as RolloutsStateSubscriptionsHandler), extra as Task<*>, second as RolloutsStateSubscriber, result as ConfigContainer)
    }

    /**
     * Stores one event. context must be a TransportRequest whose eventStore is an EventStore,
     * extra the LogEvent naming the destination, and second the BuiltEvent.
     */
    override fun execute(): Any? {
        val request = context as TransportRequest
        val store = request.eventStore as EventStore
        val logEvent = extra as LogEvent
        val event = second as BuiltEvent
        val tag = LogUtil.tag("SQLiteEventStore")
        // Level 3 is Log.DEBUG, so the message is built only when debug logging is on for this
        // tag.
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, "Storing event with priority=" + logEvent.priority + ", name=" + event.transportName + " for destination " + logEvent.backendName)
        }
        // The nested Dispatcher uses opcode 20 and puts the event in extra and the LogEvent in
        // second, the order apply's insert branch reads. The returned row id, or -1 when the store
        // was full, is not used.
        store.runInTransaction(Dispatcher(20, store, event, logEvent)) as Long
        // Scheduling runs after the transaction with arguments 1 and false, so it also runs when
        // the event was dropped for a full store.
        request.scheduler.schedule(logEvent, 1, false)
        return null
    }

    /**
     * There are three branches: 19 reads event rows, 20 inserts one event, and any other opcode
     * builds metrics. CACHE_FULL is fixed up front because both the full-store drop and stored
     * reason code 2 use it.
     */
    override fun apply(input: Any?): Any? {
        val reason = LogEventDropped.Reason.CACHE_FULL
        return when (opcode) {
            19 -> {
                val cursor = input as Cursor
                val store = context as EventStore
                // Expected columns are 0 id, 1 transport name, 2 timestamp, 3 uptime, 4 encoding,
                // 5 inline payload, 6 code, 7 inline flag, 8 product id, 9 pseudonymous id, and 10
                // and 11 the experiment id blobs.
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(0)
                    val inline = cursor.getInt(7) != 0
                    val builder = EventBuilder()
                    builder.metadata = HashMap<String, String>()
                    // A null transport name throws and stops the loop, but records added for
                    // earlier rows stay in the list.
                    val transportName = cursor.getString(1) ?: throw NullPointerException("Null transportName")
                    builder.transportName = transportName
                    builder.timestampMs = cursor.getLong(2)
                    builder.uptimeMs = cursor.getLong(3)
                    if (inline) {
                        val encodingName = cursor.getString(4)
                        // A missing encoding name falls back to the store's default encoding.
                        val encoding = if (encodingName == null) EventStore.DEFAULT_ENCODING else Encoding(encodingName)
                        val blob = cursor.getBlob(5)
                        builder.payload = EncodedPayload(encoding, blob)
                    } else {
                        val encodingName = cursor.getString(4)
                        val encoding = if (encodingName == null) EventStore.DEFAULT_ENCODING else Encoding(encodingName)
                        // Payloads too big for one row are stored in ordered chunks
                        val payloadCursor = store.database()
                            .query("event_payloads", arrayOf("bytes"), "event_id = ?",
                                arrayOf(id.toString()), null, null, "sequence_num")
                        // Chunks are read in sequence_num order and copied end to end. For chunks
                        // of 1000, 1000 and 500 bytes the total is 2500, and they land at offsets
                        // 0, 1000 and 2000. With no chunk rows the payload is an empty array.
                        val bytes = try {
                            val chunks = ArrayList<ByteArray>()
                            var totalLength = 0
                            while (payloadCursor.moveToNext()) {
                                val chunk = payloadCursor.getBlob(0)
                                chunks.add(chunk)
                                totalLength += chunk.size
                            }
                            val joined = ByteArray(totalLength)
                            var offset = 0
                            for (index in 0 until chunks.size) {
                                val chunk = chunks[index]
                                System.arraycopy(chunk, 0, joined, offset, chunk.size)
                                offset += chunk.size
                            }
                            joined
                        } finally {
                            // The payload cursor is closed even when reading a chunk throws.
                            payloadCursor.close()
                        }
                        builder.payload = EncodedPayload(encoding, bytes)
                    }
                    // Nullable columns are copied only when set; otherwise the builder keeps its
                    // own values.
                    if (!cursor.isNull(6)) {
                        builder.code = cursor.getInt(6)
                    }
                    if (!cursor.isNull(8)) {
                        builder.productId = cursor.getInt(8)
                    }
                    if (!cursor.isNull(9)) {
                        builder.pseudonymousId = cursor.getString(9)
                    }
                    if (!cursor.isNull(10)) {
                        builder.experimentIdsClearBlob = cursor.getBlob(10)
                    }
                    if (!cursor.isNull(11)) {
                        builder.experimentIdsEncryptedBlob = cursor.getBlob(11)
                    }
                    val event = builder.build()
                    // Every record from this cursor gets the same LogEvent from second and is
                    // appended to the list in extra. The branch itself returns null.
                    val logEvent = second as LogEvent
                    val record = EventRecord(id, logEvent, event)
                    (extra as ArrayList<EventRecord>).add(record)
                }
                null
            }
            20 -> {
                val database = input as SQLiteDatabase
                val store = context as EventStore
                // The database size is page_size times page_count. For example, 4096-byte pages
                // times 250 pages gives 1,024,000 bytes, which is then compared against the
                // store's configured maximum.
                val pageCount = store.database().compileStatement("PRAGMA page_count").simpleQueryForLong()
                val storageBytes = store.database().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
                val limits = store.limits
                val maxStorageBytes = limits.maxStorageBytes
                val event = extra as BuiltEvent
                val transportName = event.transportName
                // The event is dropped when the store is already full
                val rowId: Long = if (storageBytes >= maxStorageBytes) {
                    // One drop with the CACHE_FULL reason is recorded under this transport name,
                    // and the branch returns -1 instead of a row id.
                    store.recordDroppedEvents(1L, reason, transportName)
                    -1L
                } else {
                    val logEvent = second as LogEvent
                    // A transport context row that already matches the LogEvent is reused.
                    // Otherwise a new one is inserted with next_request_ms 0 and its extras
                    // Base64-encoded with flag 0, which is Base64.DEFAULT.
                    val existingId = EventStore.findContextId(database, logEvent)
                    val contextId: Long
                    if (existingId != null) {
                        contextId = existingId
                    } else {
                        val values = ContentValues()
                        values.put("backend_name", logEvent.backendName)
                        values.put("priority", PriorityMapper.toInt(logEvent.priority))
                        values.put("next_request_ms", 0)
                        val extras = logEvent.extras
                        if (extras != null) {
                            values.put("extras", Base64.encodeToString(extras, 0))
                        }
                        contextId = database.insert("transport_contexts", null, values)
                    }
                    val payload = event.payload
                    val bytes = payload.bytes
                    val length = bytes.size
                    val maxBlob = limits.maxBlobBytesPerRow
                    // A payload is inline when it fits in one row. With maxBlob 1000, a 1000-byte
                    // payload stays inline and a 1001-byte payload does not. A non-inline row
                    // stores an empty payload.
                    val inline = length <= maxBlob
                    val values = ContentValues()
                    values.put("context_id", contextId)
                    values.put("transport_name", transportName)
                    values.put("timestamp_ms", event.timestampMs)
                    values.put("uptime_ms", event.uptimeMs)
                    values.put("payload_encoding", payload.encoding.name)
                    values.put("code", event.code)
                    values.put("num_attempts", 0)
                    values.put("inline", inline)
                    values.put("payload", if (inline) bytes else ByteArray(0))
                    values.put("product_id", event.productId)
                    values.put("pseudonymous_id", event.pseudonymousId)
                    values.put("experiment_ids_clear_blob", event.experimentIdsClearBlob)
                    values.put("experiment_ids_encrypted_blob", event.experimentIdsEncryptedBlob)
                    val insert = database.insert("events", null, values)
                    if (!inline) {
                        // Split the payload into row-sized chunks, numbered from 1
                        val chunkCount = Math.ceil(bytes.size.toDouble() / maxBlob).toInt()
                        // Math.ceil gives the chunk count. With 2500 bytes and maxBlob 1000 it is
                        // 3, and the ranges are 0–1000, 1000–2000 and 2000–2500, with the last
                        // range cut at the array's end. Each chunk row points to the new events
                        // row id.
                        for (sequence in 1..chunkCount) {
                            val chunk = Arrays.copyOfRange(bytes, (sequence - 1) * maxBlob, Math.min(sequence * maxBlob, bytes.size))
                            val chunkValues = ContentValues()
                            chunkValues.put("event_id", insert)
                            chunkValues.put("sequence_num", sequence)
                            chunkValues.put("bytes", chunk)
                            database.insert("event_payloads", null, chunkValues)
                        }
                    }
                    // Each metadata entry becomes one event_metadata row tied to the same event
                    // id.
                    for (entry in Collections.unmodifiableMap(event.metadata).entries) {
                        val metadataValues = ContentValues()
                        metadataValues.put("event_id", insert)
                        metadataValues.put("name", entry.key as String?)
                        metadataValues.put("value", entry.value as String?)
                        database.insert("event_metadata", null, metadataValues)
                    }
                    // The new events row id is this branch's result.
                    insert
                }
                rowId
            }
            else -> {
                val cursor = input as Cursor
                val store = context as EventStore
                val droppedByName = extra as HashMap<String?, MutableList<DroppedEvent>>
                // Expected columns are 0 transport name, 1 stored reason code and 2 timestamp.
                // Events are grouped by name into the map from extra, which may already hold
                // entries.
                while (cursor.moveToNext()) {
                    val name = cursor.getString(0)
                    val reasonCode = cursor.getInt(1)
                    // Stored reason codes map back to drop reasons; 0 and unknown codes stay REASON_UNKNOWN
                    var dropReason = LogEventDropped.Reason.REASON_UNKNOWN
                    if (reasonCode != 0) {
                        if (reasonCode == 1) {
                            dropReason = LogEventDropped.Reason.MESSAGE_TOO_OLD
                        } else if (reasonCode == 2) {
                            dropReason = reason
                        } else if (reasonCode == 3) {
                            dropReason = LogEventDropped.Reason.PAYLOAD_TOO_BIG
                        } else if (reasonCode == 4) {
                            dropReason = LogEventDropped.Reason.MAX_RETRIES_REACHED
                        } else if (reasonCode == 5) {
                            dropReason = LogEventDropped.Reason.INVALID_PAYLOD
                        } else if (reasonCode == 6) {
                            dropReason = LogEventDropped.Reason.SERVER_ERROR
                        } else {
                            LogUtil.warn("SQLiteEventStore",
                                "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
                                reasonCode)
                        }
                    }
                    val timestampMs = cursor.getLong(2)
                    // The first event seen for a name creates its list, and later events for that
                    // name append to it.
                    if (!droppedByName.containsKey(name)) {
                        droppedByName[name] = ArrayList()
                    }
                    droppedByName[name]!!.add(DroppedEvent(timestampMs, dropReason))
                }
                val builder = second as MetricsBuilder
                // One EventGroup per name is appended to the builder's list, in the map's
                // iteration order, which a HashMap does not define.
                for (entry in droppedByName.entries) {
                    val name = entry.key
                    val events = Collections.unmodifiableList(entry.value)
                    val group = EventGroup(name, events)
                    (builder.eventGroups as ArrayList<EventGroup>).add(group)
                }
                val now = store.clock.currentTime()
                val database = store.database()
                // LastUploadReader is given the current clock time and reads the stored
                // last_metrics_upload_ms to build the time window. endTransaction runs even if the
                // read throws.
                database.beginTransaction()
                val timeWindow = try {
                    val window = EventStore.withCursor(database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                        arrayOf<String>()), LastUploadReader(now)) as TimeWindow?
                    database.setTransactionSuccessful()
                    window
                } finally {
                    database.endTransaction()
                }
                builder.timeWindow = timeWindow
                val pageCount = store.database().compileStatement("PRAGMA page_count").simpleQueryForLong()
                val storageBytes = store.database().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
                // Storage metrics compare the current size against the maximum in
                // BatchLimits.DEFAULT, not against the store's own limits that opcode 20 checks.
                val maxStorageBytes = BatchLimits.DEFAULT.maxStorageBytes
                val sizeLimit = SizeLimit(storageBytes, maxStorageBytes)
                builder.storageMetrics = MetricsSnapshot(sizeLimit)
                // The namespace comes from the store's provider. The result is then built from the
                // builder's fields, with the group list wrapped read-only.
                builder.namespace = store.namespaceProvider.get() as String?
                MetricsResult(builder.timeWindow as TimeWindow?, Collections.unmodifiableList(builder.eventGroups as ArrayList<EventGroup>),
                    builder.storageMetrics as MetricsSnapshot?, builder.namespace as String?)
            }
        }
    }
}

/*
 * Dispatches many unrelated callbacks through one class: each instance carries a `kind`, a
 * `target` and an `arg`, and whichever interface method is invoked casts those two values to the
 * types that callback needs. Only `execute`, `apply` and `then` branch on `kind`; the other
 * listener methods ignore it and forward `target` and `arg` to a static helper. The database
 * branches work on the events table: they delete rows by id, report dropped-event counts, purge
 * rows whose attempt count has reached the limit, and load a batch of events with their metadata
 * attached. The caller must build each instance with the `kind`, `target` and `arg` types that
 * match the interface it is registered under, or the casts throw ClassCastException.
 */
package com.ralrono.firebase

import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsResult
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.chip.ChipGroup
import com.google.firebase.messaging.EnhancedIntentService
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.dortalor.pdf.reader.presentation.feedback.FeedbackActivity
import com.dortalor.sdk.ik_sdk.billing.ServiceLocator
import com.dortalor.sdk.ik_sdk.billing.ShapeAppearanceModel
import com.dortalor.sdk.ik_sdk.tracking.AdRevenueTracker
import com.ralrono.chip.OnChipsChangedListener
import com.app.consent.ConsentFormError
import com.app.consent.ConsentInfoFailureListener
import com.vendor.feedback.FeedbackSelection
import com.vendor.functions.ResultCallback
import com.app.ads2.AdLogger
import com.app.ads2.StartupCallable
import com.app.rate.RatingMarker
import com.vendor.store.DatabaseFunction
import com.vendor.store.EventMetadata
import com.vendor.store.EventRecord
import com.vendor.store.EventStore
import com.vendor.sync.GuardedSection
import com.vendor.transport.LogEvent
import com.vendor.upload.StoreHolder
import kotlin.Pair
import kotlin.jvm.internal.Ref
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.HashSet

/**
 * The class keeps no mutable state of its own, so an instance holds exactly one receiver
 * (`target`) and one extra value (`arg`) for the lifetime of the callback.
 */
class EventStoreTask(val kind: Int, val target: Any?, val arg: Any?) : OnCompleteListener<Any?>,
    ProductDetailsResponseListener, AcknowledgePurchaseResponseListener, ConsentInfoFailureListener,
    OnChipsChangedListener, Continuation<Any?, Any?>, RatingMarker, GuardedSection<Any?>,
    DatabaseFunction<Any?, Any?> {

    override fun execute(): Any? {
        when (this.kind) {
            9 -> {
                val eventStore = (this.target as StoreHolder).eventStore as EventStore
                val cursor1 = this.arg as Iterable<Long>
                // With an empty id collection no DELETE is compiled or run at all.
                if (cursor1.iterator().hasNext()) {
                    eventStore.openDatabase().compileStatement(
                        "DELETE FROM events WHERE _id in " + EventStore.formatIdList(cursor1)
                    ).execute()
                }
                return null
            }
            else -> {
                val storeHolder = this.target as StoreHolder
                // Each entry maps a transport name to an Int count, which is widened to Long and
                // recorded under INVALID_PAYLOD; for example {"t"=3} records 3 dropped events for
                // "t".
                for (map in (this.arg as HashMap<*, *>).entries) {
                    (storeHolder.metricsStore as EventStore).recordDroppedEvents((map.value as Int).toLong(), LogEventDropped.Reason.INVALID_PAYLOD, map.key as String)
                }
                return null
            }
        }

    }

  override  fun apply(obj: Any?): Any? {
        when (this.kind) {
            11 -> {
                val database = obj as SQLiteDatabase
                val eventStore = this.target as EventStore
                // The SQL text in `arg` runs first, so the count and the purge below see whatever
                // rows it changed.
                database.compileStatement(this.arg as String).execute()
                val rawQuery =
                    database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", null as Array<String>?)
                try {
                    while (rawQuery.moveToNext()) {
                        eventStore.recordDroppedEvents(
                            rawQuery.getInt(0).toLong(),
                            LogEventDropped.Reason.MAX_RETRIES_REACHED,
                            rawQuery.getString(1)
                        )
                    }
                } finally {
                    // Closing in finally releases the cursor even if recording a dropped count
                    // throws.
                    rawQuery.close()
                }
                // The purge comes only after the counts are recorded, so every deleted row has
                // first been reported as MAX_RETRIES_REACHED.
                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute()
                return null
            }

            else -> {
                val database = obj as SQLiteDatabase
                val eventStore = this.target as EventStore
                val batchLimits = eventStore.limits
                val limitMaxEvent = batchLimits.batchSize
                val logEvent = this.arg as LogEvent
                // The first fetch uses the event's own priority and may fill the whole batch by
                // itself.
                val events = eventStore.fetchEvents(database, logEvent, limitMaxEvent)
                var priorities = Priority.values()
                // Other priorities top up the batch in Priority.values() order, each asking only
                // for the room left; with batchSize 100 and 70 rows already loaded the next fetch
                // asks for 30, and once the room reaches 0 the loop stops.
                for (priority in priorities) {
                    if (priority != logEvent.priority) {
                        var size = events.size
                        if (batchLimits.batchSize - size <= 0) {
                            break
                        }
                        events.addAll(eventStore.fetchEvents(database, logEvent.withPriority(priority), batchLimits.batchSize - size))
                    }
                }


                val map = HashMap<Long, MutableSet<EventMetadata>>()
                // Builds a filter such as "event_id IN (4,7,9)" from the loaded record ids, with
                // no comma after the last one.
                val stringBuilder = StringBuilder("event_id IN (")
                for (i in 0 .. events.size - 1) {
                    stringBuilder.append((events.get(i) as EventRecord).id)
                    if (i < events.size - 1) {
                        stringBuilder.append(',')
                    }
                }
                stringBuilder.append(')')
                val query = database.query("event_metadata", arrayOf("event_id", "name", "value"), stringBuilder.toString(), null as Array<String>?, null, null, null)
                try {
                    while (query.moveToNext()) {
                        val eventId = query.getLong(0)
                        // Metadata rows are grouped by event id, and a set is created the first
                        // time an id is seen.
                        var hashSet: MutableSet<EventMetadata>? = map.get(eventId)
                        if (hashSet == null) {
                            hashSet = HashSet()
                            map[eventId] = hashSet
                        }
                        hashSet.add(EventMetadata(query.getString(1), query.getString(2)))
                    }
                } finally {
                    query.close()
                }

                // set() replaces each record in place, so the list keeps its order; records with
                // no metadata rows are left untouched.
                val listIterator = events.listIterator()
                while (listIterator.hasNext()) {
                    val eventRecord= listIterator.next() as EventRecord
                    if (map.containsKey(eventRecord.id)) {
                        val builder = eventRecord.event.toBuilder()
                        val id = eventRecord.id
                        // The !! holds because containsKey was checked just above for this same
                        // id.
                        for (eventMetadata in map[id]!!) {
                            builder.addMetadata(eventMetadata.name, eventMetadata.value)
                        }
                        val event = builder.build()
                        listIterator.set(
                            EventRecord(
                                id, eventRecord.logEvent, event
                            )
                        )

                    }
                }
                // The returned list is the fetched list itself, holding the rebuilt records.
                return events
            }
        }

    }

    /**
     * On a consent-info failure this logs and tracks a "no_need" action, marks the shared flag in
     * `target` as done, and passes true to any pending callback in `arg` exactly once.
     */
    override  fun onConsentInfoUpdateFailure(error: ConsentFormError) {
            AdLogger.instance.showLogSdk("requestCMPForm", StartupCallable(0))
            AdRevenueTracker.trackScreen("cmp_track", Pair("action", "no_need"))

               (this.target as Ref.BooleanRef).element = true
               (this.arg as Ref.ObjectRef<ResultCallback<Boolean, Unit>?>).element?.invoke(true)
              (this.arg as Ref.ObjectRef<ResultCallback<Boolean, Unit>?>).element = null
    }

    /**
     * Forwards the chip change with the selection from `target` and the activity from `arg`.
     */
    override  fun onChipsChanged(chipGroup: ChipGroup, list: ArrayList<Int>) {
        FeedbackActivity.onReasonChipsChanged(this.target as FeedbackSelection, this.arg as FeedbackActivity, chipGroup, list)
    }


    override fun onComplete(task: Task<Any?>) {
        EnhancedIntentService.b(this.target as com.google.firebase.messaging.EnhancedIntentService, this.arg as Intent?, task)
    }

    /**
     * Hands the acknowledge result back to the ServiceLocator in `target`, together with the
     * Purchase it concerns.
     */
    override  fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        ServiceLocator.onAcknowledgeResult(
            this.target as ServiceLocator,
            this.arg as Purchase, billingResult
        )
    }

    /**
     * Passes the query result to the ServiceLocator together with the ShapeAppearanceModel held in
     * `arg`.
     */
    override fun onProductDetailsResponse(billingResult: BillingResult, queryProductDetailsResult: QueryProductDetailsResult) {
        ServiceLocator.onProductDetailsResult(this.target as ServiceLocator, this.arg as ShapeAppearanceModel, billingResult,queryProductDetailsResult)
    }

    /**
     * Kind 5 forwards `arg` as a Date and kind 6 as a string map, both to ConfigFetchHandler;
     * every other kind falls through to ConfigRealtimeHttpClient with `arg` cast to a Task.
     */
    override fun then(task: Task<Any?>): Any? {
        when (this.kind) {

            5 -> {
                return ConfigFetchHandler.c(this.target as ConfigFetchHandler,
                    this.arg as Date?, task)
            }

            6 -> {
                return ConfigFetchHandler.d(this.target as ConfigFetchHandler,
                    this.arg as HashMap<String, String>?, task)
            }

        }
        return ConfigRealtimeHttpClient.a(this.target as ConfigRealtimeHttpClient,
            this.arg as Task<Any?>?, task)

    }
}

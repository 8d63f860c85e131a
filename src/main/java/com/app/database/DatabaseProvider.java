/*
 * Lazily builds one shared Room database for documents, keeps it in DocumentAppDatabase.INSTANCE,
 * and returns that instance on later calls. A check, then a lock on this provider, then a second
 * check let concurrent first callers end up with a single build. The build uses the caller's query
 * executor, a new single-thread transaction executor and five chained migrations that cover schema
 * versions 1 to 6.
 */
package com.app.database;

import android.content.Context;

import androidx.room.RoomDatabase;

import com.dortalor.global.data.database.DocumentAppDatabase;
import androidx.room.Room;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DatabaseProvider {

    public final DocumentAppDatabase getDatabase(Context context, Executor executor) {

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(executor, "queryExecutor");

        // Once INSTANCE is set, callers return it here without taking the lock.
        DocumentAppDatabase database = DocumentAppDatabase.INSTANCE;
        if (database == null) {
            synchronized (this) {
                // INSTANCE is read again under the lock because another thread may have built the
                // database between the first check and getting the lock; without this a second
                // instance would be built.
                database = DocumentAppDatabase.INSTANCE;
                if (database == null) {
                    // The application context is used so the database keeps no reference to the
                    // caller's context, which may be short-lived.
                    Context appContext = context.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(appContext, "getApplicationContext(...)");

                    RoomDatabase.Builder<DocumentAppDatabase> builder = Room.databaseBuilder(
                            appContext,
                            DocumentAppDatabase.class,
                            "app_document_database_2.db"
                    );
                    // Room runs transactions on this single thread, one at a time, apart from the
                    // caller's query executor.
                    ExecutorService transactionExecutor = Executors.newSingleThreadExecutor();
                    Intrinsics.checkNotNullExpressionValue(
                            transactionExecutor,
                            "newSingleThreadExecutor(...)"
                    );
                    builder.setTransactionExecutor(transactionExecutor);
                    builder.setQueryExecutor(executor);

                    // Each step raises the schema by one version, so any install from version 1 to
                    // 5 reaches 6 step by step; for example, a version 3 file runs 3→4, then 4→5,
                    // then 5→6.
                    builder.addMigrations(Migrations.migration1To2);
                    builder.addMigrations(Migrations.migration2To3);
                    builder.addMigrations(Migrations.migration3To4);
                    builder.addMigrations(Migrations.migration4To5);
                    builder.addMigrations(Migrations.migration5To6);

                    RoomDatabase built = builder.build();
                    // INSTANCE is set before returning so that later callers take the fast path
                    // above.
                    DocumentAppDatabase.INSTANCE = (DocumentAppDatabase) built;
                    database = (DocumentAppDatabase) built;
                }
            }
        }

        return database;
    }
}

package com.app.room.dao;

import androidx.room.RoomDatabase;

import kotlin.Unit;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Runs a single openRecentlyUpdater update in a transaction. The shared statement is released even
 * on failure.
 */
public final class DocumentRangeCallable implements Callable {
    public final DocumentEntityDaoImpl owner;
    public final long startTime;
    public final long endTime;

    public DocumentRangeCallable(DocumentEntityDaoImpl documentEntityDaoImpl, long j, long j2) {
        this.owner = documentEntityDaoImpl;
        this.startTime = j;
        this.endTime = j2;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        DocumentEntityDaoImpl documentEntityDaoImpl = this.owner;
        SharedSQLiteStatement sharedStatement = documentEntityDaoImpl.openRecentlyUpdater;
        RoomDatabase roomDatabase = documentEntityDaoImpl.database;
        SupportSQLiteStatement acquire = sharedStatement.acquire();
        // startTime fills the first placeholder and endTime the second. Swapping them changes
        // which value the statement uses for each.
        acquire.bindLong(1, this.startTime);
        acquire.bindLong(2, this.endTime);
        try {
            roomDatabase.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            sharedStatement.release(acquire);
        }
    }
}

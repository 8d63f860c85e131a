/*
 * Sets one document's openRecently value through the DAO's shared openRecentlyUpdater statement
 * inside a transaction, and returns Unit.
 */
package com.app.room.dao;

import androidx.room.RoomDatabase;

import kotlin.Unit;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DocumentRangeCallable implements Callable {
    public final DocumentEntityDaoImpl owner;
    public final long openRecently;
    public final long documentId;

    public DocumentRangeCallable(DocumentEntityDaoImpl documentEntityDaoImpl, long openRecently, long documentId) {
        this.owner = documentEntityDaoImpl;
        this.openRecently = openRecently;
        this.documentId = documentId;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        DocumentEntityDaoImpl documentEntityDaoImpl = this.owner;
        SharedSQLiteStatement sharedStatement = documentEntityDaoImpl.openRecentlyUpdater;
        RoomDatabase roomDatabase = documentEntityDaoImpl.database;
        // acquire hands out the DAO's shared statement, and release in the outer finally gives it
        // back even when the update throws.
        SupportSQLiteStatement acquire = sharedStatement.acquire();
        // openRecently fills the first placeholder and documentId the second. Swapping them changes
        // which value the statement uses for each.
        acquire.bindLong(1, this.openRecently);
        acquire.bindLong(2, this.documentId);
        try {
            roomDatabase.beginTransaction();
            try {
                // The affected-row count is dropped, so a documentId that matches no row updates
                // nothing and still returns Unit.
                acquire.executeUpdateDelete();
                // The transaction is marked successful only after the update returns, so a thrown
                // error ends it without a commit.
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

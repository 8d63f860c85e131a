/*
 * Writes one int column of a single document by id through one of the DAO's shared statements.
 * Operation 0 uses lastOpenedPageUpdater and any other value uses readFinishUpdater. Both branches
 * bind the same way, run the update in a transaction and return Unit.
 */
package com.app.room.dao;

import androidx.room.RoomDatabase;

import kotlin.Unit;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DocumentTimestampCallable implements Callable {
    public final DocumentEntityDaoImpl owner;
    /**
     * Holds the documentId constructor argument; type2 holds value and type3 holds operation.
     */
    public final long type;
    public final int type2;
    public final int type3;

    public DocumentTimestampCallable(DocumentEntityDaoImpl documentEntityDaoImpl, int value, long documentId, int operation) {
        this.type3 = operation;
        this.owner = documentEntityDaoImpl;
        this.type2 = value;
        this.type = documentId;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.type3) {
            case 0:
                DocumentEntityDaoImpl documentEntityDaoImpl = this.owner;
                SharedSQLiteStatement sharedStatement = documentEntityDaoImpl.lastOpenedPageUpdater;
                RoomDatabase roomDatabase = documentEntityDaoImpl.database;
                SupportSQLiteStatement acquire = sharedStatement.acquire();
                // The value goes to placeholder 1 and the id to placeholder 2, each widened to
                // long. With value 12 and id 5, 12 is bound first and 5 second.
                acquire.bindLong(1, this.type2);
                acquire.bindLong(2, this.type);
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
                    // Release in the outer finally returns the shared statement even if the
                    // transaction fails.
                    sharedStatement.release(acquire);
                }
            // Any operation other than 0 takes this readFinish path, for example operation 1.
            default:
                DocumentEntityDaoImpl readFinishDao = this.owner;
                SharedSQLiteStatement readFinishStatement = readFinishDao.readFinishUpdater;
                RoomDatabase readFinishDatabase = readFinishDao.database;
                SupportSQLiteStatement acquiredStatement = readFinishStatement.acquire();
                acquiredStatement.bindLong(1, this.type2);
                acquiredStatement.bindLong(2, this.type);
                try {
                    readFinishDatabase.beginTransaction();
                    try {
                        // The affected-row count is discarded, so an unknown id updates nothing
                        // and raises no error.
                        acquiredStatement.executeUpdateDelete();
                        readFinishDatabase.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        readFinishDatabase.endTransaction();
                    }
                } finally {
                    readFinishStatement.release(acquiredStatement);
                }
        }
    }
}

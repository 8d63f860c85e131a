package com.app.room.dao;

import androidx.room.RoomDatabase;

import kotlin.Unit;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * type3 selects the statement: 0 uses lastOpenedPageUpdater and any other value uses
 * readFinishUpdater. type2 is bound first and type second.
 */
public final class DocumentTimestampCallable implements Callable {
    public final DocumentEntityDaoImpl owner;
    public final long type;
    public final int type2;
    public final int type3;

    public DocumentTimestampCallable(DocumentEntityDaoImpl documentEntityDaoImpl, int i, long j, int i2) {
        this.type3 = i2;
        this.owner = documentEntityDaoImpl;
        this.type2 = i;
        this.type = j;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.type3) {
            case 0:
                DocumentEntityDaoImpl documentEntityDaoImpl = this.owner;
                SharedSQLiteStatement sharedStatement = documentEntityDaoImpl.lastOpenedPageUpdater;
                RoomDatabase roomDatabase = documentEntityDaoImpl.database;
                SupportSQLiteStatement acquire = sharedStatement.acquire();
                // The int is widened to long for binding. The parameter order must match the
                // statement's placeholders.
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
                    // The outer finally returns the shared statement even if the update or the
                    // transaction throws.
                    sharedStatement.release(acquire);
                }
            default:
                DocumentEntityDaoImpl documentEntityDaoImpl2 = this.owner;
                SharedSQLiteStatement sharedStatement2 = documentEntityDaoImpl2.readFinishUpdater;
                RoomDatabase roomDatabase2 = documentEntityDaoImpl2.database;
                SupportSQLiteStatement acquire2 = sharedStatement2.acquire();
                // Same binding order as the lastOpenedPage branch: type2 first, type second.
                acquire2.bindLong(1, this.type2);
                acquire2.bindLong(2, this.type);
                try {
                    roomDatabase2.beginTransaction();
                    try {
                        acquire2.executeUpdateDelete();
                        roomDatabase2.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        roomDatabase2.endTransaction();
                    }
                } finally {
                    sharedStatement2.release(acquire2);
                }
        }
    }
}

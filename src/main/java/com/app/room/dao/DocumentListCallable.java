package com.app.room.dao;

import androidx.room.RoomDatabase;

import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * type2 selects the operation: 0 updates and 1 upserts. Every other value passes the list to
 * deletionAdapter.insert. The whole list runs in one transaction, so a failure on any element
 * rolls back all of them.
 */
public final class DocumentListCallable implements Callable {
    public final DocumentEntityDaoImpl owner;
    public final List type;
    public final int type2;

    public DocumentListCallable(DocumentEntityDaoImpl documentEntityDaoImpl, List list, int i) {
        this.type2 = i;
        this.owner = documentEntityDaoImpl;
        this.type = list;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.type2) {
            case 0:
                DocumentEntityDaoImpl documentEntityDaoImpl = this.owner;
                RoomDatabase roomDatabase = documentEntityDaoImpl.database;
                roomDatabase.beginTransaction();
                try {
                    // Any exception from the batch skips setTransactionSuccessful, so no element
                    // of the list is kept.
                    documentEntityDaoImpl.updateAdapter.handleMultiple(this.type);
                    roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                }
            case 1:
                DocumentEntityDaoImpl documentEntityDaoImpl2 = this.owner;
                RoomDatabase roomDatabase2 = documentEntityDaoImpl2.database;
                roomDatabase2.beginTransaction();
                try {
                    documentEntityDaoImpl2.upsertAdapter.handleMultiple(this.type);
                    roomDatabase2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase2.endTransaction();
                }
            default:
                DocumentEntityDaoImpl documentEntityDaoImpl3 = this.owner;
                RoomDatabase roomDatabase3 = documentEntityDaoImpl3.database;
                roomDatabase3.beginTransaction();
                try {
                    documentEntityDaoImpl3.deletionAdapter.insert(this.type);
                    roomDatabase3.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase3.endTransaction();
                }
        }
    }
}

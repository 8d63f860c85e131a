/*
 * Applies one operation to a whole list of DocumentEntity objects inside a single transaction, so
 * a failure part-way leaves none of the list committed. Field type holds the entities and type2
 * picks the operation. 0 updates through updateAdapter, 1 goes through upsertAdapter, and any
 * other value passes the list to deletionAdapter.insert. Every branch returns Unit.
 */
package com.app.room.dao;

import androidx.room.RoomDatabase;

import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

public final class DocumentListCallable implements Callable {
    public final DocumentEntityDaoImpl owner;
    public final List type;
    public final int type2;

    public DocumentListCallable(DocumentEntityDaoImpl documentEntityDaoImpl, List entities, int operation) {
        this.type2 = operation;
        this.owner = documentEntityDaoImpl;
        this.type = entities;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.type2) {
            case 0:
                DocumentEntityDaoImpl documentEntityDaoImpl = this.owner;
                RoomDatabase roomDatabase = documentEntityDaoImpl.database;
                roomDatabase.beginTransaction();
                try {
                    // handleMultiple walks the list under this one transaction, so an exception on
                    // the third entity also rolls back the first two.
                    documentEntityDaoImpl.updateAdapter.handleMultiple(this.type);
                    roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                }
            case 1:
                DocumentEntityDaoImpl upsertDao = this.owner;
                RoomDatabase upsertDatabase = upsertDao.database;
                upsertDatabase.beginTransaction();
                try {
                    upsertDao.upsertAdapter.handleMultiple(this.type);
                    upsertDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    upsertDatabase.endTransaction();
                }
            default:
                DocumentEntityDaoImpl insertDao = this.owner;
                RoomDatabase insertDatabase = insertDao.database;
                insertDatabase.beginTransaction();
                try {
                    // The value returned by insert is not passed on; callers only get Unit.
                    insertDao.deletionAdapter.insert(this.type);
                    insertDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    insertDatabase.endTransaction();
                }
        }
    }
}

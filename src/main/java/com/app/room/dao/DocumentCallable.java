/*
 * Runs one DocumentEntity write for DocumentEntityDaoImpl as a Callable. Type 0 updates the entity
 * and type 1 hands it to the upsert adapter, both returning Unit. Any other type inserts it and
 * returns the new row id as a Long. Every branch wraps its single adapter call in a transaction on
 * the DAO's database.
 */
package com.app.room.dao;

import androidx.room.RoomDatabase;

import kotlin.Unit;
import com.dortalor.global.data.database.model.DocumentEntity;

import java.util.concurrent.Callable;

public final class DocumentCallable implements Callable {
    public final DocumentEntityDaoImpl owner;
    public final int type;
    public final DocumentEntity entity;

    public DocumentCallable(DocumentEntityDaoImpl documentEntityDaoImpl, DocumentEntity documentEntity, int callType) {
        this.owner = documentEntityDaoImpl;
        this.entity = documentEntity;
        this.type = callType;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.type) {
            case 0:
                DocumentEntityDaoImpl documentEntityDaoImpl = this.owner;
                RoomDatabase roomDatabase = documentEntityDaoImpl.database;
                roomDatabase.beginTransaction();
                try {
                    documentEntityDaoImpl.updateAdapter.handle(this.entity);
                    // The transaction is marked successful only after handle returns. If handle
                    // throws, the finally ends the transaction without a commit.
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
                    // Uses the same transaction pattern as the update branch, but goes through
                    // upsertAdapter.
                    documentEntityDaoImpl2.upsertAdapter.handle(this.entity);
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
                    // This branch covers every type other than 0 and 1, such as 2, and returns the
                    // id the insertion adapter reports.
                    Long insertAndReturnId = documentEntityDaoImpl3.insertionAdapter.insertAndReturnId(this.entity);
                    roomDatabase3.setTransactionSuccessful();
                    return insertAndReturnId;
                } finally {
                    roomDatabase3.endTransaction();
                }
        }
    }
}

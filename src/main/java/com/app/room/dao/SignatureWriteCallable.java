/*
 * Performs one signature write for SignatureEntityDaoImpl when Room calls it. Kind 0 inserts the
 * entity and returns its new row id; every other kind deletes it and returns Unit. Both paths run
 * between beginTransaction and endTransaction on the DAO's database.
 */
package com.app.room.dao;

import androidx.room.RoomDatabase;

import kotlin.Unit;
import com.dortalor.global.data.database.model.SignatureEntity;

import java.util.concurrent.Callable;

public final class SignatureWriteCallable implements Callable<Object> {
    public final int kind;
    public final SignatureEntityDaoImpl dao;
    public final SignatureEntity entity;

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return insert(this);
            default:
                return delete(this);
        }
    }

    // Constructor
    public SignatureWriteCallable(SignatureEntityDaoImpl dao, SignatureEntity entity, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.entity = entity;
    }

    private Long insert(SignatureWriteCallable callable) {
        RoomDatabase database = callable.dao.database;
        database.beginTransaction();
        try {
            Long insertedId = callable.dao.insertionAdapter.insertAndReturnId(callable.entity);
            // Marking success before the finally block is what commits. If the adapter throws,
            // endTransaction rolls back and the exception propagates.
            database.setTransactionSuccessful();
            return insertedId;
        } finally {
            database.endTransaction();
        }
    }

    private Unit delete(SignatureWriteCallable callable) {
        RoomDatabase database = callable.dao.database;
        database.beginTransaction();
        try {
            callable.dao.deletionAdapter.handle(callable.entity);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}

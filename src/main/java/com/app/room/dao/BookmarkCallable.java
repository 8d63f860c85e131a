/*
 * Runs one bookmark write for BookmarkDaoImpl as a Callable handed to Room's coroutine executor.
 * Kind 0 inserts the entity and returns the new row id as a Long, and any other kind updates it
 * and returns Unit. Each branch opens its own transaction on the DAO's database.
 */
package com.app.room.dao;

import androidx.room.RoomDatabase;

import kotlin.Unit;
import com.dortalor.global.data.database.model.BookmarkEntity;

import java.util.concurrent.Callable;

public final class BookmarkCallable implements Callable {
    public final BookmarkDaoImpl dao;
    public final BookmarkEntity entity;
    public final int kind;

    public BookmarkCallable(BookmarkDaoImpl bookmarkDaoImpl, BookmarkEntity bookmarkEntity, int callKind) {
        this.kind = callKind;
        this.dao = bookmarkDaoImpl;
        this.entity = bookmarkEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                BookmarkDaoImpl bookmarkDaoImpl = this.dao;
                RoomDatabase roomDatabase = bookmarkDaoImpl.database;
                // setTransactionSuccessful runs only after the write returns, so if the adapter
                // throws, endTransaction in finally ends the transaction without committing it.
                roomDatabase.beginTransaction();
                try {
                    Long insertAndReturnId = bookmarkDaoImpl.insertionAdapter.insertAndReturnId(this.entity);
                    roomDatabase.setTransactionSuccessful();
                    return insertAndReturnId;
                } finally {
                    roomDatabase.endTransaction();
                }
            // Any kind other than 0 takes this update path, including the 1 passed by
            // updateBookmark.
            default:
                BookmarkDaoImpl bookmarkDaoImpl2 = this.dao;
                RoomDatabase roomDatabase2 = bookmarkDaoImpl2.database;
                roomDatabase2.beginTransaction();
                try {
                    bookmarkDaoImpl2.updateAdapter.handle(this.entity);
                    roomDatabase2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase2.endTransaction();
                }
        }
    }
}

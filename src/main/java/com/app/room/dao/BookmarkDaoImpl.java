/*
 * Implements the bookmark DAO on Room. The read and the suspending writes are wrapped in callables
 * and run through CoroutinesRoom.execute, while the delete runs synchronously on the caller's
 * thread. The adapters and the shared delete statement are built once in the constructor against
 * the same database. The adapters and BookmarkQueryCallable read gsonConverter to turn the
 * page-bookmark list into JSON and back.
 */
package com.app.room.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabaseKt;

import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import com.app.converter.GsonTypeConverter;
import kotlin.coroutines.Continuation;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.dortalor.global.data.database.DocumentAppDatabase_Impl;
import com.dortalor.global.data.database.dao.BookmarkEntityDao;
import com.dortalor.global.data.database.model.BookmarkEntity;

public final class BookmarkDaoImpl implements BookmarkEntityDao {
    public final DocumentAppDatabase_Impl database;
    public final BookmarkEntityInsertionAdapter insertionAdapter;
    public final GsonTypeConverter gsonConverter = new GsonTypeConverter();
    public final BookmarkEntityUpdateAdapter updateAdapter;
    /**
     * Built with query type 0, so it holds the DELETE by documentPath statement.
     */
    public final BookmarkSharedStatement removeStatement;

    public BookmarkDaoImpl(DocumentAppDatabase_Impl documentAppDatabase_Impl) {
        this.database = documentAppDatabase_Impl;
        this.insertionAdapter = new BookmarkEntityInsertionAdapter(this, documentAppDatabase_Impl);
        this.updateAdapter = new BookmarkEntityUpdateAdapter(this, documentAppDatabase_Impl);
        this.removeStatement = new BookmarkSharedStatement(documentAppDatabase_Impl, 0);
    }

    @Override
    public final Object getBookmarkByPath(String str, Continuation continuation2) {
        // The query comes from Room's pool, and BookmarkQueryCallable type 0 releases it after
        // reading. The read runs outside a transaction (the false argument), reads at most the
        // first row and yields null when no bookmark has the path.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM BookmarkEntity where documentPath = ?", 1);
        query.bindString(1, str);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new BookmarkQueryCallable(this, query, 0), continuation2);
    }

    @Override
    public final Object insertBookmark(BookmarkEntity bookmarkEntity, Continuation continuation2) {
        return CoroutinesRoom.execute(this.database, true, new BookmarkCallable(this, bookmarkEntity, 0), continuation2);
    }

    @Override
    public final void removeAllBookmark(String str) {
        RoomDatabase roomDatabase = this.database;
        // Fails fast if called from inside a suspending Room transaction, since this method blocks
        // instead of suspending.
        roomDatabase.assertNotSuspendingTransaction();
        SharedSQLiteStatement sharedStatement = this.removeStatement;
        SupportSQLiteStatement acquire = sharedStatement.acquire();
        acquire.bindString(1, str);
        try {
            roomDatabase.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            // The outer finally returns the statement to the shared slot even if beginTransaction
            // or the delete throws.
            sharedStatement.release(acquire);
        }
    }

    @Override
    public final Object updateBookmark(BookmarkEntity bookmarkEntity, Continuation continuation2) {
        return CoroutinesRoom.execute(this.database, true, new BookmarkCallable(this, bookmarkEntity, 1), continuation2);
    }

    @Override
    public final Object upsertBookmarkEntity(BookmarkEntity bookmarkEntity, Continuation continuation2) {
        // Runs the interface's default upsertBookmarkEntity inside withTransaction and passes it
        // the transaction's continuation c, so its work commits or rolls back as one transaction.
        return RoomDatabaseKt.withTransaction(this.database, c -> BookmarkEntityDao.super.upsertBookmarkEntity(bookmarkEntity, c), continuation2);
    }
}

package com.app.room.dao;

import android.database.Cursor;

import com.app.converter.GsonTypeConverter;
import com.app.cursor.CursorColumns;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.RoomSQLiteQuery;
import com.google.gson.Gson;
import com.dortalor.global.data.database.DocumentAppDatabase_Impl;
import com.dortalor.global.data.database.model.BookmarkEntity;
import com.dortalor.global.data.database.model.SignatureEntity;
import com.dortalor.global.data.database.model.TheTypeConverters$toPairList$type$1;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.collections.EmptyList;

/**
 * Type 0 reads one bookmark and expects a BookmarkDaoImpl as dao. Any other type lists signatures
 * and expects a SignatureEntityDaoImpl. A mismatched pairing fails at the cast.
 */
public final class BookmarkQueryCallable implements Callable {
    public final Object dao;
    public final RoomSQLiteQuery statement;
    public final int type;

    public BookmarkQueryCallable(Object obj, RoomSQLiteQuery query, int i) {
        this.type = i;
        this.dao = obj;
        this.statement = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int i = this.type;
        RoomSQLiteQuery query = this.statement;
        switch (i) {
            case 0:
                BookmarkDaoImpl bookmarkDaoImpl = (BookmarkDaoImpl) this.dao;
                DocumentAppDatabase_Impl documentAppDatabase_Impl = bookmarkDaoImpl.database;
                Cursor bookmarkCursor = androidx.room.util.a.e(documentAppDatabase_Impl, query, false);
                try {
                    // Each lookup throws if the query result lacks that column, before any row is
                    // read.
                    int idIndex = CursorColumns.columnIndexOrThrow(bookmarkCursor, "id");
                    int documentPathIndex = CursorColumns.columnIndexOrThrow(bookmarkCursor, "documentPath");
                    int listPageBookmarkIndex = CursorColumns.columnIndexOrThrow(bookmarkCursor, "listPageBookmark");
                    BookmarkEntity bookmarkEntity = null;
                    // Only the first row is used. No matching row returns null.
                    if (bookmarkCursor.moveToFirst()) {
                        long j = bookmarkCursor.getLong(idIndex);
                        String string = bookmarkCursor.getString(documentPathIndex);
                        String string2 = bookmarkCursor.getString(listPageBookmarkIndex);
                        GsonTypeConverter gsonTypeConverter = bookmarkDaoImpl.gsonConverter;
                        gsonTypeConverter.getClass();
                        // A NULL listPageBookmark column throws here rather than reaching Gson.
                        Intrinsics.checkNotNullParameter(string2, "json");
                        Type type = new TheTypeConverters$toPairList$type$1().getType();
                        Gson gson = (Gson) gsonTypeConverter.gson;
                        List list = (List) gson.fromJson(string2, type);
                        // A null parse result becomes an empty list, so the entity never holds a
                        // null list.
                        if (list == null) {
                            list = EmptyList.INSTANCE;
                        }
                        bookmarkEntity = new BookmarkEntity(j, string, list);
                    }
                    return bookmarkEntity;
                } finally {
                    bookmarkCursor.close();
                    // In the bookmark branch the query is released here, after the cursor is
                    // closed, on both success and failure.
                    query.release();
                }
            default:
                Cursor signatureCursor = androidx.room.util.a.e(((SignatureEntityDaoImpl) this.dao).database, query, false);
                try {
                    int signatureIdIndex = CursorColumns.columnIndexOrThrow(signatureCursor, "id");
                    int colorIndex = CursorColumns.columnIndexOrThrow(signatureCursor, "color");
                    int strokeIndex = CursorColumns.columnIndexOrThrow(signatureCursor, "stroke");
                    int jsonPointFIndex = CursorColumns.columnIndexOrThrow(signatureCursor, "jsonPointF");
                    int previewPathIndex = CursorColumns.columnIndexOrThrow(signatureCursor, "previewPath");
                    // Presized to the row count, since every row adds one entity.
                    ArrayList arrayList = new ArrayList(signatureCursor.getCount());
                    while (true) {
                        if (!signatureCursor.moveToNext()) {
                            return arrayList;
                        }
                        int id = signatureCursor.getInt(signatureIdIndex);
                        int color = signatureCursor.getInt(colorIndex);
                        float stroke = signatureCursor.getFloat(strokeIndex);
                        String jsonPointF;
                        // jsonPointF is the only column read with a NULL check. previewPath is
                        // read directly.
                        if (signatureCursor.isNull(jsonPointFIndex)) {
                            jsonPointF = null;
                        } else {
                            jsonPointF = signatureCursor.getString(jsonPointFIndex);
                        }
                        SignatureEntity signatureEntity = new SignatureEntity(id, color, stroke, jsonPointF, signatureCursor.getString(previewPathIndex));
                        arrayList.add(signatureEntity);
                    }
                } finally {
                    signatureCursor.close();
                }
        }
    }

    // The signature query keeps its statement until this callable is collected.
    @Override // java.lang.Object
    public void finalize() throws Throwable {
        switch (this.type) {
            case 1:
                this.statement.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}

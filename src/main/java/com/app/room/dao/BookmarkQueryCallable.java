/*
 * Runs a prepared Room query and maps the cursor to entities, with type choosing the mapping. Type
 * 0 reads one BookmarkEntity through a BookmarkDaoImpl, and any other value reads every row as a
 * SignatureEntity through a SignatureEntityDaoImpl. The dao field must hold the class that matches
 * type, or the cast fails. The bookmark branch releases its query when done, while the signature
 * branch leaves the release to finalize.
 */
package com.app.room.dao;

import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.app.converter.GsonTypeConverter;
import androidx.room.util.CursorUtil;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.RoomSQLiteQuery;
import com.google.gson.Gson;
import com.dortalor.global.data.database.DocumentAppDatabase_Impl;
import com.dortalor.global.data.database.model.BookmarkEntity;
import com.dortalor.global.data.database.model.SignatureEntity;
import com.dortalor.global.data.database.model.PairListTypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.collections.EmptyList;

public final class BookmarkQueryCallable implements Callable {
    /**
     * Held as Object so one class can serve both DAOs; call casts it according to type.
     */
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
                Cursor bookmarkCursor = DBUtil.query(documentAppDatabase_Impl, query, false, null);
                try {
                    // Each lookup throws IllegalArgumentException if the result has no such
                    // column, before any row is read.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(bookmarkCursor, "id");
                    int documentPathIndex = CursorUtil.getColumnIndexOrThrow(bookmarkCursor, "documentPath");
                    int listPageBookmarkIndex = CursorUtil.getColumnIndexOrThrow(bookmarkCursor, "listPageBookmark");
                    BookmarkEntity bookmarkEntity = null;
                    // Only the first row is read, and when the query matches nothing the method
                    // returns null.
                    if (bookmarkCursor.moveToFirst()) {
                        long j = bookmarkCursor.getLong(idIndex);
                        String string = bookmarkCursor.getString(documentPathIndex);
                        String string2 = bookmarkCursor.getString(listPageBookmarkIndex);
                        GsonTypeConverter gsonTypeConverter = bookmarkDaoImpl.gsonConverter;
                        gsonTypeConverter.getClass();
                        Intrinsics.checkNotNullParameter(string2, "json");
                        // The type token tells Gson which generic list type to build, which a
                        // plain List class could not carry.
                        Type type = new PairListTypeToken().getType();
                        Gson gson = gsonTypeConverter.gson;
                        List list = (List) gson.fromJson(string2, type);
                        // Gson yields null for JSON text such as null, so the entity always gets a
                        // non-null list, empty in that case.
                        if (list == null) {
                            list = EmptyList.INSTANCE;
                        }
                        bookmarkEntity = new BookmarkEntity(j, string, list);
                    }
                    return bookmarkEntity;
                } finally {
                    bookmarkCursor.close();
                    // Releasing returns the query to Room's pool, so it must not be used after
                    // call returns.
                    query.release();
                }
            default:
                Cursor signatureCursor = DBUtil.query(((SignatureEntityDaoImpl) this.dao).database, query, false, null);
                try {
                    int signatureIdIndex = CursorUtil.getColumnIndexOrThrow(signatureCursor, "id");
                    int colorIndex = CursorUtil.getColumnIndexOrThrow(signatureCursor, "color");
                    int strokeIndex = CursorUtil.getColumnIndexOrThrow(signatureCursor, "stroke");
                    int jsonPointFIndex = CursorUtil.getColumnIndexOrThrow(signatureCursor, "jsonPointF");
                    int previewPathIndex = CursorUtil.getColumnIndexOrThrow(signatureCursor, "previewPath");
                    // Sized from the row count, so adding every row never has to grow the list.
                    ArrayList arrayList = new ArrayList(signatureCursor.getCount());
                    while (true) {
                        if (!signatureCursor.moveToNext()) {
                            return arrayList;
                        }
                        int id = signatureCursor.getInt(signatureIdIndex);
                        int color = signatureCursor.getInt(colorIndex);
                        float stroke = signatureCursor.getFloat(strokeIndex);
                        String jsonPointF;
                        // A NULL jsonPointF is kept as null, while previewPath is read with
                        // getString without that check.
                        if (signatureCursor.isNull(jsonPointFIndex)) {
                            jsonPointF = null;
                        } else {
                            jsonPointF = signatureCursor.getString(jsonPointFIndex);
                        }
                        SignatureEntity signatureEntity = new SignatureEntity(id, color, stroke, jsonPointF, signatureCursor.getString(previewPathIndex));
                        arrayList.add(signatureEntity);
                    }
                } finally {
                    // Only the cursor is closed here; finalize releases the query for type 1.
                    signatureCursor.close();
                }
        }
    }

    // The signature query keeps its statement until this callable is collected.
    @Override // java.lang.Object
    public void finalize() throws Throwable {
        // Type 0 already released its query in call, so only type 1 releases here, and any other
        // type goes to the superclass.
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

/*
 * Binds a BookmarkEntity into Room's insert statement, storing the page-bookmark list in the third
 * column as a JSON string from the DAO's shared Gson converter.
 */
package com.app.room.dao;

import com.app.converter.GsonTypeConverter;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.dortalor.global.data.database.DocumentAppDatabase_Impl;
import com.dortalor.global.data.database.model.BookmarkEntity;

import java.util.List;

import kotlin.Pair;

public final class BookmarkEntityInsertionAdapter extends EntityInsertionAdapter {
    public final BookmarkDaoImpl dao;

    public BookmarkEntityInsertionAdapter(BookmarkDaoImpl bookmarkDaoImpl, DocumentAppDatabase_Impl documentAppDatabase_Impl) {
        super(documentAppDatabase_Impl);
        this.dao = bookmarkDaoImpl;
    }

    @Override // com.app.persistence.InsertionAdapter
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        BookmarkEntity bookmarkEntity = (BookmarkEntity) obj;
        // Bind positions 1 to 3 follow the column order in createQuery, so reordering either side
        // stores values in the wrong columns.
        statement.bindLong(1, bookmarkEntity.getId());
        statement.bindString(2, bookmarkEntity.getDocumentPath());
        GsonTypeConverter gsonTypeConverter = this.dao.gsonConverter;
        List<Pair<Integer, String>> listPageBookmark = bookmarkEntity.getListPageBookmark();
        gsonTypeConverter.getClass();
        // A null page list throws here, before column 3 is bound. An empty list is written as the
        // JSON text [].
        Intrinsics.checkNotNullParameter(listPageBookmark, "list");
        String json = gsonTypeConverter.gson.toJson(listPageBookmark);
        Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
        statement.bindString(3, json);
    }

    @Override // com.app.persistence.InsertionAdapter
    public final String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new entity with id 0 is not inserted with
        // key 0. OR IGNORE skips a conflicting row instead of failing.
        return "INSERT OR IGNORE INTO `BookmarkEntity` (`id`,`documentPath`,`listPageBookmark`) VALUES (nullif(?, 0),?,?)";
    }
}

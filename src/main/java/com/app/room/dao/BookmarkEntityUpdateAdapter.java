/*
 * Binds a BookmarkEntity into Room's update statement, rewriting every column of the row whose id
 * matches the entity's id. The page list is serialized to JSON through the DAO's shared Gson
 * converter.
 */
package com.app.room.dao;

import com.app.converter.GsonTypeConverter;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.dortalor.global.data.database.DocumentAppDatabase_Impl;
import com.dortalor.global.data.database.model.BookmarkEntity;

import java.util.List;

import kotlin.Pair;

public final class BookmarkEntityUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final BookmarkDaoImpl dao;

    public BookmarkEntityUpdateAdapter(BookmarkDaoImpl bookmarkDaoImpl, DocumentAppDatabase_Impl documentAppDatabase_Impl) {
        super(documentAppDatabase_Impl);
        this.dao = bookmarkDaoImpl;
    }

    @Override // com.app.persistence.UpdateAdapter
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        BookmarkEntity bookmarkEntity = (BookmarkEntity) obj;
        statement.bindLong(1, bookmarkEntity.getId());
        statement.bindString(2, bookmarkEntity.getDocumentPath());
        GsonTypeConverter gsonTypeConverter = this.dao.gsonConverter;
        List<Pair<Integer, String>> listPageBookmark = bookmarkEntity.getListPageBookmark();
        gsonTypeConverter.getClass();
        // A null page list throws before column 3 is bound, so the update never executes.
        Intrinsics.checkNotNullParameter(listPageBookmark, "list");
        String json = gsonTypeConverter.gson.toJson(listPageBookmark);
        Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
        statement.bindString(3, json);
        // The id is bound twice: placeholder 1 sets it and placeholder 4 selects the row. With id
        // 7, the row with id 7 keeps id 7, and an id that matches no row updates nothing.
        statement.bindLong(4, bookmarkEntity.getId());
    }

    @Override // com.app.persistence.UpdateAdapter
    public final String createQuery() {
        return "UPDATE OR ABORT `BookmarkEntity` SET `id` = ?,`documentPath` = ?,`listPageBookmark` = ? WHERE `id` = ?";
    }
}

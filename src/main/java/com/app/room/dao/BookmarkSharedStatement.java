/*
 * Supplies the SQL for a Room shared statement, chosen by queryType. Type 0 deletes bookmarks by
 * documentPath, 1 and 2 set lastOpenedPage or readFinish on one DocumentEntity, and 3 or any other
 * value sets openRecently. Each update takes the new value at placeholder 1 and the id at
 * placeholder 2.
 */
package com.app.room.dao;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

public final class BookmarkSharedStatement extends SharedSQLiteStatement {
    public final int queryType;

    public BookmarkSharedStatement(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.queryType = i;
    }

    @Override // com.app.persistence.SharedStatement
    public final String createQuery() {
        switch (this.queryType) {
            case 0:
                return "DELETE FROM BookmarkEntity where documentPath = ?";
            case 1:
                return "UPDATE DocumentEntity SET lastOpenedPage = ? WHERE id = ?";
            case 2:
                return "UPDATE DocumentEntity SET readFinish = ? WHERE id = ?";
            default:
                return "UPDATE DocumentEntity SET openRecently = ? WHERE id = ?";
        }
    }
}

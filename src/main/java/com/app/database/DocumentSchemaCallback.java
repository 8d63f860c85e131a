/*
 * Supplies Room's open-helper hooks for the document database at schema version 6. It creates and
 * drops the DocumentEntity, SignatureEntity and BookmarkEntity tables, passes create, open and
 * destructive-migration events to the callbacks registered on the database, and checks that each
 * table on disk matches the expected columns. It holds the generated database object so it can
 * give that object the opened connection and read its callback lists. The columns in
 * createAllTables and the expected columns in onValidateSchema describe the same schema and must
 * stay in step.
 */
package com.app.database;

import com.dortalor.global.data.database.DocumentAppDatabase_Impl;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class DocumentSchemaCallback extends RoomOpenHelper.Delegate {

    /**
     * Generated database whose connection, invalidation tracker and callback lists the hooks below
     * set or read.
     */
    public final DocumentAppDatabase_Impl database;

    public DocumentSchemaCallback(DocumentAppDatabase_Impl database) {
        // Schema version 6 is the end version of the last migration that DatabaseProvider
        // registers.
        super(6);
        this.database = database;
    }


    @Override
    public void createAllTables(SupportSQLiteDatabase database) {
        SupportSQLiteDatabase sqliteDatabase = database;
        // Every column is NOT NULL, and unlike the other two tables the id key has no
        // AUTOINCREMENT.
        sqliteDatabase.execSQL(
                "CREATE TABLE IF NOT EXISTS `DocumentEntity` " +
                        "(`id` INTEGER NOT NULL, " +
                        "`name` TEXT NOT NULL, " +
                        "`path` TEXT NOT NULL, " +
                        "`extension` TEXT NOT NULL, " +
                        "`size` INTEGER NOT NULL, " +
                        "`dateModified` INTEGER NOT NULL, " +
                        "`isFavorite` INTEGER NOT NULL, " +
                        "`openRecently` INTEGER NOT NULL, " +
                        "`readFinish` INTEGER NOT NULL, " +
                        "`isLocked` INTEGER NOT NULL, " +
                        "`lastOpenedPage` INTEGER NOT NULL, " +
                        "`convertPath` TEXT NOT NULL, " +
                        "`copyPath` TEXT NOT NULL, " +
                        "PRIMARY KEY(`id`))"
        );
        // jsonPointF is the only nullable column in the schema, and onValidateSchema expects it
        // with notNull false.
        sqliteDatabase.execSQL(
                "CREATE TABLE IF NOT EXISTS `SignatureEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `color` INTEGER NOT NULL, `stroke` REAL NOT NULL, `jsonPointF` TEXT, `previewPath` TEXT NOT NULL)"
        );
        sqliteDatabase.execSQL(
                "CREATE TABLE IF NOT EXISTS `BookmarkEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `documentPath` TEXT NOT NULL, `listPageBookmark` TEXT NOT NULL)"
        );
        // Room's master table holds one row, id 42, with this schema's identity hash, which Room
        // compares on later opens to detect a schema change.
        sqliteDatabase.execSQL(
                "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
        );
        // INSERT OR REPLACE keeps exactly one row with id 42 even if this runs again.
        sqliteDatabase.execSQL(
                "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7b8dfb7fbf42ce1c69f66d5aa0951a4f')"
        );
    }

    @Override

    public void dropAllTables(SupportSQLiteDatabase database) {
        SupportSQLiteDatabase sqliteDatabase = database;


        // Only the three entity tables are dropped; room_master_table stays.
        sqliteDatabase.execSQL("DROP TABLE IF EXISTS `DocumentEntity`");
        sqliteDatabase.execSQL("DROP TABLE IF EXISTS `SignatureEntity`");
        sqliteDatabase.execSQL("DROP TABLE IF EXISTS `BookmarkEntity`");


        // After the drop, each registered callback is told that a destructive migration happened;
        // a null list means none are registered and none is notified.
        List<RoomDatabase.Callback> list =
                DocumentAppDatabase_Impl.callbacksForDropAllTables(this.database);

        if (list != null) {
            for(RoomDatabase.Callback callback : list){
                callback.onDestructiveMigration(database);
            }
        }

    }

    @Override
    public void onCreate(SupportSQLiteDatabase database) {
        // Room calls this after createAllTables on a new database; callbacks are notified in list
        // order, and a null list is skipped.
        List<RoomDatabase.Callback> list =
                DocumentAppDatabase_Impl.callbacksForCreate(this.database);
        if (list != null) {
            for(RoomDatabase.Callback callback : list){
                callback.onCreate(database);
            }
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase database) {

        SupportSQLiteDatabase sqliteDatabase = database;

        // The opened connection is given to the generated database first, then its invalidation
        // tracker is set up on the same connection, and only then are the open callbacks run.
        DocumentAppDatabase_Impl.setDatabase(this.database, sqliteDatabase);

        DocumentAppDatabase_Impl.internalInitInvalidationTracker(this.database, database);

        List<RoomDatabase.Callback> list =
                DocumentAppDatabase_Impl.callbacksForOpen(this.database);

        if (list != null) {
            for(RoomDatabase.Callback callback : list){
                callback.onOpen(database);
            }
        }
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase database) {
    }


    @Override
    public void onPreMigrate(SupportSQLiteDatabase database) {
        // Removes Room's FTS content-sync triggers before any migration step changes the tables.
        DBUtil.dropFtsSyncTriggers(database);
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {

        // Each Column gives name, SQL type, notNull, primary-key position (1 for id, 0 for every
        // other column), no default value, and created-from 1, which marks the column as coming
        // from the entity definition.
        HashMap<String, TableInfo.Column> hashMap = new HashMap<>(13);


        hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1)
        );
        hashMap.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1)
        );
        hashMap.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1)
        );
        hashMap.put("extension", new TableInfo.Column("extension", "TEXT", true, 0, null, 1)
        );
        hashMap.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1)
        );
        hashMap.put("dateModified", new TableInfo.Column("dateModified", "INTEGER", true, 0, null, 1)
        );
        hashMap.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1)
        );
        hashMap.put("openRecently", new TableInfo.Column("openRecently", "INTEGER", true, 0, null, 1)
        );
        hashMap.put("readFinish", new TableInfo.Column("readFinish", "INTEGER", true, 0, null, 1)
        );
        hashMap.put("isLocked", new TableInfo.Column("isLocked", "INTEGER", true, 0, null, 1)
        );
        hashMap.put("lastOpenedPage", new TableInfo.Column("lastOpenedPage", "INTEGER", true, 0, null, 1)
        );
        hashMap.put("convertPath", new TableInfo.Column("convertPath", "TEXT", true, 0, null, 1)
        );
        hashMap.put("copyPath", new TableInfo.Column("copyPath", "TEXT", true, 0, null, 1)
        );


        // Empty foreign-key and index sets, so the table matches only if it has neither.
        HashSet hashSet = new HashSet<>(0);
        HashSet hashSet2 = new HashSet<>(0);

        TableInfo expected =
                new TableInfo("DocumentEntity", hashMap, hashSet, hashSet2);

        // TableInfo.read inspects the live table. If the table is missing or any column differs,
        // equals fails; for example, a file that skipped the 5→6 step lacks convertPath and
        // copyPath and fails here.
        TableInfo existing =
                TableInfo.read(database, "DocumentEntity");
        // The first table that does not match ends the check, and its expected and found layouts
        // go into the message; tables after it are not checked.
        if (!expected.equals(existing)) {
            return new RoomOpenHelper.ValidationResult(false,
                    "DocumentEntity(com.dortalor.global.data.database.model.DocumentEntity).\n Expected:\n" + expected + "\n Found:\n" + existing);
        }

        HashMap<String, TableInfo.Column> hashMap2 = new HashMap<>(5);

        hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1)
        );
        hashMap2.put("color", new TableInfo.Column("color", "INTEGER", true, 0, null, 1)
        );
        hashMap2.put("stroke", new TableInfo.Column("stroke", "REAL", true, 0, null, 1)
        );
        // This is the only column declared with notNull false, matching the nullable jsonPointF in
        // createAllTables.
        hashMap2.put("jsonPointF", new TableInfo.Column("jsonPointF", "TEXT", false, 0, null, 1)
        );
        hashMap2.put("previewPath", new TableInfo.Column("previewPath", "TEXT", true, 0, null, 1)
        );

        HashSet hashSet3 = new HashSet<>(0);
        HashSet hashSet4 = new HashSet<>(0);

        TableInfo expectedSignature = new TableInfo(
                "SignatureEntity", hashMap2, hashSet3, hashSet4
        );
        TableInfo existingSignature = TableInfo.read(
                database,
                "SignatureEntity"
        );
        if (!expectedSignature.equals(existingSignature)) {
            return new RoomOpenHelper.ValidationResult(false,
                    "SignatureEntity(com.dortalor.global.data.database.model.SignatureEntity).\n Expected:\n" + expectedSignature + "\n Found:\n" + existingSignature);
        }


        HashMap<String, TableInfo.Column> hashMap3 = new HashMap<>(3);

        hashMap3.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1)
        );
        hashMap3.put("documentPath", new TableInfo.Column("documentPath", "TEXT", true, 0, null, 1)
        );
        hashMap3.put("listPageBookmark", new TableInfo.Column("listPageBookmark", "TEXT", true, 0, null, 1)
        );

        HashSet hashSet5 = new HashSet<>(0);
        HashSet hashSet6 = new HashSet<>(0);

        TableInfo expectedBookmark = new TableInfo(
                "BookmarkEntity",
                hashMap3, hashSet5, hashSet6
        );
        TableInfo existingBookmark = TableInfo.read(
                database,
                "BookmarkEntity"

        );

        if (!expectedBookmark.equals(existingBookmark)) {
            return new RoomOpenHelper.ValidationResult(
                    false, "BookmarkEntity(com.dortalor.global.data.database.model.BookmarkEntity).\n Expected:\n" + expectedBookmark + "\n Found:\n" + existingBookmark
            );
        }
        // The result is valid only when all three tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}

package com.app.database;

import com.dortalor.global.data.database.DocumentAppDatabase_Impl;
import com.app.room.DatabaseCallback;
import com.app.room.OpenHelperDelegate;
import com.app.room.SchemaValidationResult;
import com.app.driver.SqliteWrapper;
import com.app.tableinfo.Column;
import androidx.room.util.TableInfo;
import com.app.sqlite.RoomDatabaseInstance;
import com.app.framework.FrameworkSqliteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Creates, drops, opens and validates the three tables of schema version 6.
 */
public final class DocumentSchemaCallback extends OpenHelperDelegate {

    public final DocumentAppDatabase_Impl database;

    public DocumentSchemaCallback(DocumentAppDatabase_Impl database) {
        // This must equal the end version of the last migration, migration5To6.
        super(6);
        this.database = database;
    }


    @Override
    public void createAllTables(RoomDatabaseInstance database) {
        FrameworkSqliteDatabase sqliteDatabase = (FrameworkSqliteDatabase) database;
        // A fresh install must end up with the same columns an upgraded database has after all
        // migrations. Here readFinish comes before isLocked and lastOpenedPage, while migrations
        // append them in a different order.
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
        sqliteDatabase.execSQL(
                "CREATE TABLE IF NOT EXISTS `SignatureEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `color` INTEGER NOT NULL, `stroke` REAL NOT NULL, `jsonPointF` TEXT, `previewPath` TEXT NOT NULL)"
        );
        sqliteDatabase.execSQL(
                "CREATE TABLE IF NOT EXISTS `BookmarkEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `documentPath` TEXT NOT NULL, `listPageBookmark` TEXT NOT NULL)"
        );
        sqliteDatabase.execSQL(
                "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
        );
        // The single row with id 42 holds the schema identity hash. It must change whenever any
        // table definition here changes.
        sqliteDatabase.execSQL(
                "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7b8dfb7fbf42ce1c69f66d5aa0951a4f')"
        );
    }

    @Override

    public void dropAllTables(RoomDatabaseInstance database) {
        FrameworkSqliteDatabase sqliteDatabase = (FrameworkSqliteDatabase) database;


        // Only the entity tables are dropped; room_master_table stays. Callbacks are told of the
        // destructive migration after the tables are gone.
        sqliteDatabase.execSQL("DROP TABLE IF EXISTS `DocumentEntity`");
        sqliteDatabase.execSQL("DROP TABLE IF EXISTS `SignatureEntity`");
        sqliteDatabase.execSQL("DROP TABLE IF EXISTS `BookmarkEntity`");


        List<DatabaseCallback> list =
                DocumentAppDatabase_Impl.getCallbacks(this.database);

        if (list != null) {
            for(DatabaseCallback callback : list){
                callback.onDestructiveMigration(database);
            }
        }

    }

    @Override
    public void onCreate(RoomDatabaseInstance database) {
        List<DatabaseCallback> list =
                DocumentAppDatabase_Impl.getCallbacksSecondary(this.database);
        if (list != null) {
            for(DatabaseCallback callback : list){
                callback.onCreate(database);
            }
        }
    }

    @Override
    public void onOpen(RoomDatabaseInstance database) {

        FrameworkSqliteDatabase sqliteDatabase = (FrameworkSqliteDatabase) database;

        // The database is set before the invalidation tracker starts and before user onOpen
        // callbacks run, so both see an attached database.
        DocumentAppDatabase_Impl.setDatabase(this.database, sqliteDatabase);

        this.database.internalInitInvalidationTracker(database);

        List<DatabaseCallback> list =
                DocumentAppDatabase_Impl.getCallbacksTertiary(this.database);

        if (list != null) {
            for(DatabaseCallback callback : list){
                callback.onOpen(database);
            }
        }
    }

    @Override
    public void onPostMigrate(RoomDatabaseInstance database) {
    }


    @Override
    public void onPreMigrate(RoomDatabaseInstance database) {
        androidx.room.util.a.a(new SqliteWrapper(database));
    }

    @Override
    public SchemaValidationResult onValidateSchema(RoomDatabaseInstance database) {

        // The capacity of 13 equals the DocumentEntity column count; the later maps use 5 and 3
        // the same way.
        HashMap<String, Column> hashMap = new HashMap<>(13);


        // Only id passes 1 as the first argument, and it is the primary key. The fifth argument is
        // false only for the nullable jsonPointF.
        hashMap.put("id", new Column(
                1, "id", "INTEGER", null, true, 1)
        );
        hashMap.put("name", new Column(
                0, "name", "TEXT", null, true, 1)
        );
        hashMap.put("path", new Column(
                0, "path", "TEXT", null, true, 1)
        );
        hashMap.put("extension", new Column(
                0, "extension", "TEXT", null, true, 1)
        );
        hashMap.put("size", new Column(
                0, "size", "INTEGER", null, true, 1)
        );
        hashMap.put("dateModified", new Column(
                0, "dateModified", "INTEGER", null, true, 1)
        );
        hashMap.put("isFavorite", new Column(
                0, "isFavorite", "INTEGER", null, true, 1)
        );
        hashMap.put("openRecently", new Column(
                0, "openRecently", "INTEGER", null, true, 1)
        );
        hashMap.put("readFinish", new Column(
                0, "readFinish", "INTEGER", null, true, 1)
        );
        hashMap.put("isLocked", new Column(
                0, "isLocked", "INTEGER", null, true, 1)
        );
        hashMap.put("lastOpenedPage", new Column(
                0, "lastOpenedPage", "INTEGER", null, true, 1)
        );
        hashMap.put("convertPath", new Column(
                0, "convertPath", "TEXT", null, true, 1)
        );
        hashMap.put("copyPath", new Column(
                0, "copyPath", "TEXT", null, true, 1)
        );


        // The CREATE statement declares no foreign keys or indices, so both sets stay empty.
        HashSet hashSet = new HashSet<>(0);
        HashSet hashSet2 = new HashSet<>(0);

        TableInfo expected =
                new TableInfo("DocumentEntity", hashMap, hashSet, hashSet2);

        TableInfo existing =
                TableInfo.read(database, "DocumentEntity");
        // The first mismatching table returns at once, and later tables are not checked. The
        // message shows expected against found.
        if (!expected.equals(existing)) {
            return new SchemaValidationResult(false,
                    "DocumentEntity(com.dortalor.global.data.database.model.DocumentEntity).\n Expected:\n" + expected + "\n Found:\n" + existing);
        }

        HashMap<String, Column> hashMap2 = new HashMap<>(5);

        hashMap2.put("id", new Column(
                1, "id", "INTEGER", null, true, 1)
        );
        hashMap2.put("color", new Column(
                0, "color", "INTEGER", null, true, 1)
        );
        hashMap2.put("stroke", new Column(
                0, "stroke", "REAL", null, true, 1)
        );
        // This is the only nullable column, matching `jsonPointF` TEXT without NOT NULL in
        // createAllTables.
        hashMap2.put("jsonPointF", new Column(
                0, "jsonPointF", "TEXT", null, false, 1)
        );
        hashMap2.put("previewPath", new Column(
                0, "previewPath", "TEXT", null, true, 1)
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
            return new SchemaValidationResult(false,
                    "SignatureEntity(com.dortalor.global.data.database.model.SignatureEntity).\n Expected:\n" + expectedSignature + "\n Found:\n" + existingSignature);
        }


        HashMap<String, Column> hashMap3 = new HashMap<>(3);

        hashMap3.put("id", new Column(
                1, "id", "INTEGER", null, true, 1)
        );
        hashMap3.put("documentPath", new Column(
                0, "documentPath", "TEXT", null, true, 1)
        );
        hashMap3.put("listPageBookmark", new Column(
                0, "listPageBookmark", "TEXT", null, true, 1)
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
            return new SchemaValidationResult(
                    false, "BookmarkEntity(com.dortalor.global.data.database.model.BookmarkEntity).\n Expected:\n" + expectedBookmark + "\n Found:\n" + existingBookmark
            );
        }
        // All three entity tables matched. room_master_table is not compared here.
        return new SchemaValidationResult(true, null);
    }
}

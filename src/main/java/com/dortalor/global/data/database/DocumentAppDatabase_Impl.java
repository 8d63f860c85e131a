/*
 * Room database for documents, signatures and bookmarks. Room calls createOpenHelper, which wraps
 * DocumentSchemaCallback in a RoomOpenHelper. The callback lives in another package, so the static
 * accessors give it the protected callback list, the database field and tracker setup.
 * clearAllTables empties all three tables in one transaction and then compacts the file, and each
 * DAO getter lazily builds one instance per database object.
 */
package com.dortalor.global.data.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.app.room.dao.BookmarkDaoImpl;
import com.app.room.dao.DocumentEntityDaoImpl;
import com.app.room.dao.SignatureEntityDaoImpl;
import com.app.database.DocumentSchemaCallback;
import com.dortalor.global.data.database.dao.BookmarkEntityDao;
import com.dortalor.global.data.database.dao.DocumentEntityDao;
import com.dortalor.global.data.database.dao.SignatureEntityDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DocumentAppDatabase_Impl extends DocumentAppDatabase {
  // Each DAO field is filled once by its getter below and read outside the lock, which is why all
  // three are volatile.
  public volatile DocumentEntityDaoImpl documentEntityDaoInstance;

  public volatile SignatureEntityDaoImpl signatureEntityDaoInstance;

  public volatile BookmarkDaoImpl bookmarkEntityDaoInstance;

  // Accessors used by the schema callback to reach the protected database state.
  public static List callbacksForDropAllTables(DocumentAppDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  // Returns the same mCallbacks list as the drop and open accessors, and only the name tells them
  // apart.
  public static List callbacksForCreate(DocumentAppDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  // Writes the protected mDatabase field directly, with no check.
  public static void setDatabase(DocumentAppDatabase_Impl impl, SupportSQLiteDatabase database) {
    impl.mDatabase = database;
  }

  // Forwards to the protected instance method so the schema callback can start invalidation
  // tracking on the database it opened.
  public static void internalInitInvalidationTracker(DocumentAppDatabase_Impl impl, SupportSQLiteDatabase database) {
    impl.internalInitInvalidationTracker(database);
  }

  public static List callbacksForOpen(DocumentAppDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // RoomOpenHelper drives DocumentSchemaCallback when the file is created, opened or upgraded.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new DocumentSchemaCallback(this), "7b8dfb7fbf42ce1c69f66d5aa0951a4f", "84735610e39c29402a2364d02f89360a");
    final Context _context = config.context;
    // The two false flags are useNoBackupDirectory and allowDataLossOnRecovery, both left off, and
    // config.name selects the database file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, config.name, _openCallback, false, false);
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views, so only these three entity tables are watched.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DocumentEntity", "SignatureEntity", "BookmarkEntity");
  }

  @Override
  public final void clearAllTables() {
    // Fails on the main thread unless the database allows main-thread queries, because the deletes
    // and VACUUM below block on disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes share one transaction. If any of them throws, setTransactionSuccessful
      // is never reached and endTransaction rolls all of them back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `DocumentEntity`");
      _db.execSQL("DELETE FROM `SignatureEntity`");
      _db.execSQL("DELETE FROM `BookmarkEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Because this runs in finally, the checkpoint happens even after a rollback. FULL moves the
      // write-ahead log into the main file before VACUUM, and the cursor is closed at once since
      // only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is skipped whenever _db.inTransaction() returns true. Otherwise it rebuilds the file to reclaim
      // the pages the deletes freed.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final Map getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO maps to an empty list, so none of them needs type converters.
    _typeConvertersMap.put(DocumentEntityDao.class, Collections.emptyList());
    _typeConvertersMap.put(SignatureEntityDao.class, Collections.emptyList());
    _typeConvertersMap.put(BookmarkEntityDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so this set and the list below are new and empty on every
    // call.
    final Set _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List getAutoMigrations(final Map autoMigrationSpecs) {
    final List _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  @Override
  public final DocumentEntityDao documentEntityDao() {
    // Double-checked locking as in the other two getters. All three lock on this, so building one
    // DAO briefly blocks the others.
    if (documentEntityDaoInstance != null) {
      return documentEntityDaoInstance;
    }
    synchronized (this) {
      if (documentEntityDaoInstance == null) {
        documentEntityDaoInstance = new DocumentEntityDaoImpl(this);
      }
      return documentEntityDaoInstance;
    }
  }

  @Override
  public final SignatureEntityDao signatureEntityDao() {
    if (signatureEntityDaoInstance != null) {
      return signatureEntityDaoInstance;
    }
    synchronized (this) {
      if (signatureEntityDaoInstance == null) {
        signatureEntityDaoInstance = new SignatureEntityDaoImpl(this);
      }
      return signatureEntityDaoInstance;
    }
  }

  @Override
  public final BookmarkEntityDao bookmarkEntityDao() {
    if (bookmarkEntityDaoInstance != null) {
      return bookmarkEntityDaoInstance;
    }
    synchronized (this) {
      if (bookmarkEntityDaoInstance == null) {
        bookmarkEntityDaoInstance = new BookmarkDaoImpl(this);
      }
      return bookmarkEntityDaoInstance;
    }
  }
}

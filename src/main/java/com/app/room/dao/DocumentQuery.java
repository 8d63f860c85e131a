/*
 * Runs a prepared Room query and maps its rows to DocumentEntity objects, in one of eight modes
 * fixed by queryType. Kinds 0 to 3 return a List of every row. Kinds 4, 5 and 6, and any other
 * value, return only the first row, or null when there is none, so the caller must cast the Object
 * result to match. Each branch opens a cursor on the DAO's database, resolves column positions by
 * name, builds entities and closes the cursor. Kinds 1, 5, 6 and the default release the statement
 * at the end of call(), and kinds 0, 2, 3 and 4 leave it to finalize.
 */
package com.app.room.dao;

import android.database.Cursor;

import androidx.room.util.DBUtil;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import com.dortalor.global.data.database.model.DocumentEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * call() is declared to return Object because the result shape depends on queryType: a
 * List<DocumentEntity> for some kinds and a single DocumentEntity or null for others.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DocumentQuery implements Callable<Object> {
  // Chooses the result shape and when the statement is released. It is fixed at construction, so
  // call() and finalize always take matching branches for one instance.
  public final int queryType;

  // Only its database field is read, as the database the query runs on.
  public final DocumentEntityDaoImpl database;

  // Holds the SQL and its bound arguments. This RoomSQLiteQuery is released back to Room's shared
  // pool either at the end of call() or in finalize, depending on queryType, and must not be used
  // after release.
  public final RoomSQLiteQuery statement;

  // Stores the arguments as given. The statement must already have every argument bound, since
  // call() executes it without binding anything.
  public DocumentQuery(DocumentEntityDaoImpl database, RoomSQLiteQuery statement, int queryType) {
    this.queryType = queryType;
    this.database = database;
    this.statement = statement;
  }

  // Runs the statement on the calling thread and blocks until the needed rows are read. Any
  // exception raised after the cursor opens still reaches a finally block that closes it.
  @Override
  public Object call() {
    switch (queryType) {
      case 0: {
        // The false flag asks DBUtil not to copy the result into an in-memory cursor. The null
        // cancellation signal means the query cannot be cancelled partway through.
        final Cursor _cursor = DBUtil.query(database.database, statement, false, null);
        try {
          // Positions are looked up by column name once, before any row is read, so the SELECT may
          // list columns in any order. If a column such as copyPath is absent from the result,
          // getColumnIndexOrThrow throws, and the finally block still closes the cursor.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfDateModified = CursorUtil.getColumnIndexOrThrow(_cursor, "dateModified");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfOpenRecently = CursorUtil.getColumnIndexOrThrow(_cursor, "openRecently");
          final int _cursorIndexOfReadFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "readFinish");
          final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
          final int _cursorIndexOfLastOpenedPage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenedPage");
          final int _cursorIndexOfConvertPath = CursorUtil.getColumnIndexOrThrow(_cursor, "convertPath");
          final int _cursorIndexOfCopyPath = CursorUtil.getColumnIndexOrThrow(_cursor, "copyPath");
          // Presizing with the cursor's row count avoids regrowing the list. An empty result gives
          // an empty list, never null.
          final List<DocumentEntity> _result = new ArrayList<DocumentEntity>(_cursor.getCount());
          // The cursor starts before the first row and moveToNext returns false after the last, so
          // each row is visited once, in the order the query returns them.
          while (_cursor.moveToNext()) {
            final DocumentEntity _item;
            final long _tmpId;
            // The id is read as a long, the same width that the insert and update adapters bind.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpPath;
            _tmpPath = _cursor.getString(_cursorIndexOfPath);
            final String _tmpExtension;
            _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
            final long _tmpSize;
            // size and dateModified are read as longs and passed through without conversion.
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final long _tmpDateModified;
            _tmpDateModified = _cursor.getLong(_cursorIndexOfDateModified);
            final boolean _tmpIsFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            // Flags come back as integers, and any nonzero value counts as true: a stored 1 or 2
            // gives true, and 0 gives false.
            _tmpIsFavorite = _tmp != 0;
            final long _tmpOpenRecently;
            // openRecently is a number, not a flag. It is read with getLong and kept as is, unlike
            // the three flag columns converted with != 0.
            _tmpOpenRecently = _cursor.getLong(_cursorIndexOfOpenRecently);
            final boolean _tmpReadFinish;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfReadFinish);
            _tmpReadFinish = _tmp_1 != 0;
            final boolean _tmpIsLocked;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsLocked);
            _tmpIsLocked = _tmp_2 != 0;
            final int _tmpLastOpenedPage;
            // lastOpenedPage is read with getInt, matching the int the entity constructor takes in
            // that position.
            _tmpLastOpenedPage = _cursor.getInt(_cursorIndexOfLastOpenedPage);
            final String _tmpConvertPath;
            _tmpConvertPath = _cursor.getString(_cursorIndexOfConvertPath);
            final String _tmpCopyPath;
            _tmpCopyPath = _cursor.getString(_cursorIndexOfCopyPath);
            // Arguments go to the constructor in table column order, from id to copyPath. Swapping
            // two of the same type, such as path and convertPath, would still compile but would
            // mix up the fields.
            _item = new DocumentEntity(_tmpId,_tmpName,_tmpPath,_tmpExtension,_tmpSize,_tmpDateModified,_tmpIsFavorite,_tmpOpenRecently,_tmpReadFinish,_tmpIsLocked,_tmpLastOpenedPage,_tmpConvertPath,_tmpCopyPath);
            _result.add(_item);
          }
          // Returning inside try still runs finally, so the cursor is closed before the caller
          // receives the list.
          return _result;
        } finally {
          // Only the cursor is closed. The statement stays bound, so this instance can run call()
          // again; finalize releases it for this kind.
          _cursor.close();
        }
      }
      case 1: {
        // Maps rows exactly like kind 0, but the finally block below also releases the statement.
        // An instance of this kind therefore serves a single run.
        final Cursor _cursor = DBUtil.query(database.database, statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfDateModified = CursorUtil.getColumnIndexOrThrow(_cursor, "dateModified");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfOpenRecently = CursorUtil.getColumnIndexOrThrow(_cursor, "openRecently");
          final int _cursorIndexOfReadFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "readFinish");
          final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
          final int _cursorIndexOfLastOpenedPage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenedPage");
          final int _cursorIndexOfConvertPath = CursorUtil.getColumnIndexOrThrow(_cursor, "convertPath");
          final int _cursorIndexOfCopyPath = CursorUtil.getColumnIndexOrThrow(_cursor, "copyPath");
          // As in kind 0, no rows give an empty list.
          final List<DocumentEntity> _result = new ArrayList<DocumentEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DocumentEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpPath;
            _tmpPath = _cursor.getString(_cursorIndexOfPath);
            final String _tmpExtension;
            _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final long _tmpDateModified;
            _tmpDateModified = _cursor.getLong(_cursorIndexOfDateModified);
            final boolean _tmpIsFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp != 0;
            final long _tmpOpenRecently;
            // openRecently is again copied as a raw long, with no boolean conversion.
            _tmpOpenRecently = _cursor.getLong(_cursorIndexOfOpenRecently);
            final boolean _tmpReadFinish;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfReadFinish);
            _tmpReadFinish = _tmp_1 != 0;
            final boolean _tmpIsLocked;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsLocked);
            // isLocked follows the same nonzero-is-true rule as the other two flags.
            _tmpIsLocked = _tmp_2 != 0;
            final int _tmpLastOpenedPage;
            _tmpLastOpenedPage = _cursor.getInt(_cursorIndexOfLastOpenedPage);
            final String _tmpConvertPath;
            _tmpConvertPath = _cursor.getString(_cursorIndexOfConvertPath);
            final String _tmpCopyPath;
            _tmpCopyPath = _cursor.getString(_cursorIndexOfCopyPath);
            _item = new DocumentEntity(_tmpId,_tmpName,_tmpPath,_tmpExtension,_tmpSize,_tmpDateModified,_tmpIsFavorite,_tmpOpenRecently,_tmpReadFinish,_tmpIsLocked,_tmpLastOpenedPage,_tmpConvertPath,_tmpCopyPath);
            _result.add(_item);
          }
          // The list is handed back before the finally block releases the statement. The entities
          // hold plain values, not the cursor, so they stay valid after close and release.
          return _result;
        } finally {
          _cursor.close();
          // Release comes after close and returns the query object to Room's pool. Calling this
          // instance again after it returns would execute a released statement, so it must not be
          // reused.
          statement.release();
        }
      }
      case 2: {
        // Kinds 2 and 3 map rows exactly like kind 0 and also leave the statement unreleased.
        // Which rows appear and in what order comes entirely from the SQL in the statement, since
        // this mapping adds no filtering or sorting.
        final Cursor _cursor = DBUtil.query(database.database, statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfDateModified = CursorUtil.getColumnIndexOrThrow(_cursor, "dateModified");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfOpenRecently = CursorUtil.getColumnIndexOrThrow(_cursor, "openRecently");
          final int _cursorIndexOfReadFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "readFinish");
          final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
          final int _cursorIndexOfLastOpenedPage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenedPage");
          final int _cursorIndexOfConvertPath = CursorUtil.getColumnIndexOrThrow(_cursor, "convertPath");
          final int _cursorIndexOfCopyPath = CursorUtil.getColumnIndexOrThrow(_cursor, "copyPath");
          // A query that matches nothing still yields an empty list here.
          final List<DocumentEntity> _result = new ArrayList<DocumentEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DocumentEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpPath;
            _tmpPath = _cursor.getString(_cursorIndexOfPath);
            final String _tmpExtension;
            _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final long _tmpDateModified;
            _tmpDateModified = _cursor.getLong(_cursorIndexOfDateModified);
            final boolean _tmpIsFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp != 0;
            final long _tmpOpenRecently;
            _tmpOpenRecently = _cursor.getLong(_cursorIndexOfOpenRecently);
            final boolean _tmpReadFinish;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfReadFinish);
            // readFinish becomes true for any nonzero stored value; for example 0 reads as false
            // and 1 as true.
            _tmpReadFinish = _tmp_1 != 0;
            final boolean _tmpIsLocked;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsLocked);
            _tmpIsLocked = _tmp_2 != 0;
            final int _tmpLastOpenedPage;
            _tmpLastOpenedPage = _cursor.getInt(_cursorIndexOfLastOpenedPage);
            final String _tmpConvertPath;
            _tmpConvertPath = _cursor.getString(_cursorIndexOfConvertPath);
            final String _tmpCopyPath;
            _tmpCopyPath = _cursor.getString(_cursorIndexOfCopyPath);
            // Each row produces a new entity, so two calls return separate objects even for
            // identical rows.
            _item = new DocumentEntity(_tmpId,_tmpName,_tmpPath,_tmpExtension,_tmpSize,_tmpDateModified,_tmpIsFavorite,_tmpOpenRecently,_tmpReadFinish,_tmpIsLocked,_tmpLastOpenedPage,_tmpConvertPath,_tmpCopyPath);
            _result.add(_item);
          }
          return _result;
        } finally {
          // As in kind 0, the statement is left for finalize, so repeated calls reuse the same
          // bound arguments.
          _cursor.close();
        }
      }
      case 3: {
        // Each call opens a fresh cursor, so repeated calls read the table's current contents, not
        // a cached result.
        final Cursor _cursor = DBUtil.query(database.database, statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfDateModified = CursorUtil.getColumnIndexOrThrow(_cursor, "dateModified");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfOpenRecently = CursorUtil.getColumnIndexOrThrow(_cursor, "openRecently");
          final int _cursorIndexOfReadFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "readFinish");
          final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
          final int _cursorIndexOfLastOpenedPage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenedPage");
          final int _cursorIndexOfConvertPath = CursorUtil.getColumnIndexOrThrow(_cursor, "convertPath");
          final int _cursorIndexOfCopyPath = CursorUtil.getColumnIndexOrThrow(_cursor, "copyPath");
          // Rows are appended in cursor order with no deduplication. Two rows with equal paths
          // both appear in the list.
          final List<DocumentEntity> _result = new ArrayList<DocumentEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DocumentEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpPath;
            _tmpPath = _cursor.getString(_cursorIndexOfPath);
            final String _tmpExtension;
            _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final long _tmpDateModified;
            _tmpDateModified = _cursor.getLong(_cursorIndexOfDateModified);
            final boolean _tmpIsFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp != 0;
            final long _tmpOpenRecently;
            _tmpOpenRecently = _cursor.getLong(_cursorIndexOfOpenRecently);
            final boolean _tmpReadFinish;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfReadFinish);
            _tmpReadFinish = _tmp_1 != 0;
            final boolean _tmpIsLocked;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsLocked);
            // isLocked is decoded the same way as in every other branch, so all eight kinds agree
            // on flag values.
            _tmpIsLocked = _tmp_2 != 0;
            final int _tmpLastOpenedPage;
            _tmpLastOpenedPage = _cursor.getInt(_cursorIndexOfLastOpenedPage);
            final String _tmpConvertPath;
            _tmpConvertPath = _cursor.getString(_cursorIndexOfConvertPath);
            final String _tmpCopyPath;
            _tmpCopyPath = _cursor.getString(_cursorIndexOfCopyPath);
            _item = new DocumentEntity(_tmpId,_tmpName,_tmpPath,_tmpExtension,_tmpSize,_tmpDateModified,_tmpIsFavorite,_tmpOpenRecently,_tmpReadFinish,_tmpIsLocked,_tmpLastOpenedPage,_tmpConvertPath,_tmpCopyPath);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Like kinds 0 and 2, only the cursor is closed, and the statement survives for later
          // calls until finalize.
          _cursor.close();
        }
      }
      case 4: {
        // Kinds 4, 5 and 6, and the default, return one entity instead of a list, using the same
        // column lookup as the list kinds.
        final Cursor _cursor = DBUtil.query(database.database, statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfDateModified = CursorUtil.getColumnIndexOrThrow(_cursor, "dateModified");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfOpenRecently = CursorUtil.getColumnIndexOrThrow(_cursor, "openRecently");
          final int _cursorIndexOfReadFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "readFinish");
          final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
          final int _cursorIndexOfLastOpenedPage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenedPage");
          final int _cursorIndexOfConvertPath = CursorUtil.getColumnIndexOrThrow(_cursor, "convertPath");
          final int _cursorIndexOfCopyPath = CursorUtil.getColumnIndexOrThrow(_cursor, "copyPath");
          // Declared final and assigned on exactly one branch of the if below, so it is always set
          // before the return.
          final DocumentEntity _result;
          // Only the first row is mapped. If the query returns three rows, the other two are
          // ignored; if it returns none, the result is null, which callers must handle.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpPath;
            _tmpPath = _cursor.getString(_cursorIndexOfPath);
            final String _tmpExtension;
            _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final long _tmpDateModified;
            _tmpDateModified = _cursor.getLong(_cursorIndexOfDateModified);
            final boolean _tmpIsFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp != 0;
            final long _tmpOpenRecently;
            _tmpOpenRecently = _cursor.getLong(_cursorIndexOfOpenRecently);
            final boolean _tmpReadFinish;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfReadFinish);
            _tmpReadFinish = _tmp_1 != 0;
            final boolean _tmpIsLocked;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsLocked);
            _tmpIsLocked = _tmp_2 != 0;
            final int _tmpLastOpenedPage;
            _tmpLastOpenedPage = _cursor.getInt(_cursorIndexOfLastOpenedPage);
            final String _tmpConvertPath;
            _tmpConvertPath = _cursor.getString(_cursorIndexOfConvertPath);
            final String _tmpCopyPath;
            _tmpCopyPath = _cursor.getString(_cursorIndexOfCopyPath);
            _result = new DocumentEntity(_tmpId,_tmpName,_tmpPath,_tmpExtension,_tmpSize,_tmpDateModified,_tmpIsFavorite,_tmpOpenRecently,_tmpReadFinish,_tmpIsLocked,_tmpLastOpenedPage,_tmpConvertPath,_tmpCopyPath);
          } else {
            // A missing row is not an error: it is returned as null rather than thrown.
            _result = null;
          }
          return _result;
        } finally {
          // Kind 4 is the only single-row kind that leaves the statement for finalize, so it can
          // be called repeatedly with the same arguments.
          _cursor.close();
        }
      }
      case 5: {
        // Single-row mapping like kind 4, except that the statement is released once this call
        // finishes.
        final Cursor _cursor = DBUtil.query(database.database, statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfDateModified = CursorUtil.getColumnIndexOrThrow(_cursor, "dateModified");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfOpenRecently = CursorUtil.getColumnIndexOrThrow(_cursor, "openRecently");
          final int _cursorIndexOfReadFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "readFinish");
          final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
          final int _cursorIndexOfLastOpenedPage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenedPage");
          final int _cursorIndexOfConvertPath = CursorUtil.getColumnIndexOrThrow(_cursor, "convertPath");
          final int _cursorIndexOfCopyPath = CursorUtil.getColumnIndexOrThrow(_cursor, "copyPath");
          final DocumentEntity _result;
          // moveToFirst also positions the cursor, so the reads below come from row one without a
          // separate move.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpPath;
            _tmpPath = _cursor.getString(_cursorIndexOfPath);
            final String _tmpExtension;
            _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final long _tmpDateModified;
            _tmpDateModified = _cursor.getLong(_cursorIndexOfDateModified);
            final boolean _tmpIsFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp != 0;
            final long _tmpOpenRecently;
            _tmpOpenRecently = _cursor.getLong(_cursorIndexOfOpenRecently);
            final boolean _tmpReadFinish;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfReadFinish);
            _tmpReadFinish = _tmp_1 != 0;
            final boolean _tmpIsLocked;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsLocked);
            _tmpIsLocked = _tmp_2 != 0;
            final int _tmpLastOpenedPage;
            _tmpLastOpenedPage = _cursor.getInt(_cursorIndexOfLastOpenedPage);
            final String _tmpConvertPath;
            _tmpConvertPath = _cursor.getString(_cursorIndexOfConvertPath);
            final String _tmpCopyPath;
            _tmpCopyPath = _cursor.getString(_cursorIndexOfCopyPath);
            // The constructor receives the same thirteen values in the same order as in every list
            // branch.
            _result = new DocumentEntity(_tmpId,_tmpName,_tmpPath,_tmpExtension,_tmpSize,_tmpDateModified,_tmpIsFavorite,_tmpOpenRecently,_tmpReadFinish,_tmpIsLocked,_tmpLastOpenedPage,_tmpConvertPath,_tmpCopyPath);
          } else {
            _result = null;
          }
          // A null result still passes through finally, so the cursor is closed and the statement
          // released on the empty path too.
          return _result;
        } finally {
          _cursor.close();
          // Release follows close and also runs when mapping throws, so the pooled query is
          // returned on both the normal and the failing path.
          statement.release();
        }
      }
      case 6: {
        // Kind 6 behaves like kind 5: one entity or null, with the statement released at the end.
        final Cursor _cursor = DBUtil.query(database.database, statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfDateModified = CursorUtil.getColumnIndexOrThrow(_cursor, "dateModified");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfOpenRecently = CursorUtil.getColumnIndexOrThrow(_cursor, "openRecently");
          final int _cursorIndexOfReadFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "readFinish");
          final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
          final int _cursorIndexOfLastOpenedPage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenedPage");
          final int _cursorIndexOfConvertPath = CursorUtil.getColumnIndexOrThrow(_cursor, "convertPath");
          final int _cursorIndexOfCopyPath = CursorUtil.getColumnIndexOrThrow(_cursor, "copyPath");
          final DocumentEntity _result;
          // If the cursor has no rows, none of the column reads run, so a query with no match
          // never touches the column indexes beyond the name lookup.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpPath;
            _tmpPath = _cursor.getString(_cursorIndexOfPath);
            final String _tmpExtension;
            _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final long _tmpDateModified;
            _tmpDateModified = _cursor.getLong(_cursorIndexOfDateModified);
            final boolean _tmpIsFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp != 0;
            final long _tmpOpenRecently;
            _tmpOpenRecently = _cursor.getLong(_cursorIndexOfOpenRecently);
            final boolean _tmpReadFinish;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfReadFinish);
            _tmpReadFinish = _tmp_1 != 0;
            final boolean _tmpIsLocked;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsLocked);
            _tmpIsLocked = _tmp_2 != 0;
            final int _tmpLastOpenedPage;
            _tmpLastOpenedPage = _cursor.getInt(_cursorIndexOfLastOpenedPage);
            final String _tmpConvertPath;
            _tmpConvertPath = _cursor.getString(_cursorIndexOfConvertPath);
            final String _tmpCopyPath;
            _tmpCopyPath = _cursor.getString(_cursorIndexOfCopyPath);
            _result = new DocumentEntity(_tmpId,_tmpName,_tmpPath,_tmpExtension,_tmpSize,_tmpDateModified,_tmpIsFavorite,_tmpOpenRecently,_tmpReadFinish,_tmpIsLocked,_tmpLastOpenedPage,_tmpConvertPath,_tmpCopyPath);
          } else {
            // Even for this null result the statement is released below, so an empty lookup also
            // uses up this instance.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // After this release, finalize takes its default branch for kind 6 and does not release
          // again.
          statement.release();
        }
      }
      default: {
        // Every queryType outside 0 to 6, such as 7 or -1, lands here and behaves like kind 5.
        final Cursor _cursor = DBUtil.query(database.database, statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfDateModified = CursorUtil.getColumnIndexOrThrow(_cursor, "dateModified");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfOpenRecently = CursorUtil.getColumnIndexOrThrow(_cursor, "openRecently");
          final int _cursorIndexOfReadFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "readFinish");
          final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
          final int _cursorIndexOfLastOpenedPage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenedPage");
          final int _cursorIndexOfConvertPath = CursorUtil.getColumnIndexOrThrow(_cursor, "convertPath");
          final int _cursorIndexOfCopyPath = CursorUtil.getColumnIndexOrThrow(_cursor, "copyPath");
          final DocumentEntity _result;
          // Same first-row-or-null rule as kinds 4 to 6.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpPath;
            _tmpPath = _cursor.getString(_cursorIndexOfPath);
            final String _tmpExtension;
            _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final long _tmpDateModified;
            _tmpDateModified = _cursor.getLong(_cursorIndexOfDateModified);
            final boolean _tmpIsFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp != 0;
            final long _tmpOpenRecently;
            _tmpOpenRecently = _cursor.getLong(_cursorIndexOfOpenRecently);
            final boolean _tmpReadFinish;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfReadFinish);
            _tmpReadFinish = _tmp_1 != 0;
            final boolean _tmpIsLocked;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsLocked);
            _tmpIsLocked = _tmp_2 != 0;
            final int _tmpLastOpenedPage;
            _tmpLastOpenedPage = _cursor.getInt(_cursorIndexOfLastOpenedPage);
            final String _tmpConvertPath;
            _tmpConvertPath = _cursor.getString(_cursorIndexOfConvertPath);
            final String _tmpCopyPath;
            _tmpCopyPath = _cursor.getString(_cursorIndexOfCopyPath);
            _result = new DocumentEntity(_tmpId,_tmpName,_tmpPath,_tmpExtension,_tmpSize,_tmpDateModified,_tmpIsFavorite,_tmpOpenRecently,_tmpReadFinish,_tmpIsLocked,_tmpLastOpenedPage,_tmpConvertPath,_tmpCopyPath);
          } else {
            _result = null;
          }
          // Callers receive either a DocumentEntity or null from this branch, never a list.
          return _result;
        } finally {
          _cursor.close();
          // For these values finalize only runs the superclass finalizer, so this line is the only
          // release the statement gets.
          statement.release();
        }
      }
    }
  }

  // Query kinds that do not release the statement after call() release it here instead.
  @Override
  public void finalize() throws Throwable {
    // Switches on the same queryType as call(). finalize runs only when the garbage collector
    // finds this instance unreachable, so for the kinds below the statement stays out of Room's
    // pool until then, at no fixed time.
    switch (queryType) {
      // Kind 1 has no case here because its call() already releases the statement.
      case 0: {
        statement.release();
        break;
      }
      case 2: {
        statement.release();
        break;
      }
      case 3: {
        statement.release();
        break;
      }
      case 4: {
        statement.release();
        break;
      }
      // Kinds 1, 5 and 6, and every value outside 0 to 6, reach here, and call() already released
      // their statement. Only the superclass finalizer runs.
      default: {
        super.finalize();
        break;
      }
    }
  }
}

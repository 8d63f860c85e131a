/*
 * Supplies Room with the SQL and the parameter binding for three kinds of insert, fixed by the
 * kind given to the constructor: 0 inserts a DocumentEntity row and skips it on conflict, 1
 * inserts or replaces it, and any other value inserts a SignatureEntity row and skips it on
 * conflict. Room compiles the statement from createQuery and then calls bind for each entity
 * before executing it. The positions filled in bind must therefore match the column list of the
 * SQL for the same kind, and the entity passed in must be of the class that kind casts to.
 */
package com.app.room.dao;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;
import com.dortalor.global.data.database.model.DocumentEntity;
import com.dortalor.global.data.database.model.SignatureEntity;

public final class DocumentInsertAdapter extends androidx.room.EntityInsertionAdapter {
  /**
   * Selects both the SQL and the binding. It is final, so one adapter instance always performs the
   * same insert. Every value other than 0 and 1, for example 2 or -1, goes to the signature
   * insert.
   */
  public final int kind;

  public DocumentInsertAdapter(final RoomDatabase database, int kind) {
    super(database);
    this.kind = kind;
  }

  @Override
  public final String createQuery() {
    switch (kind) {
      case 0:
        // OR IGNORE makes SQLite skip a row that would violate a unique or primary key constraint,
        // without raising an error. Inserting an existing id therefore leaves the stored row
        // unchanged.
        return "INSERT OR IGNORE INTO `DocumentEntity` (`id`,`name`,`path`,`extension`,`size`,`dateModified`,`isFavorite`,`openRecently`,`readFinish`,`isLocked`,`lastOpenedPage`,`convertPath`,`copyPath`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      case 1:
        // OR REPLACE deletes the row that conflicts on a unique key and then inserts. The new
        // values overwrite every column of a document with the same id.
        return "INSERT OR REPLACE INTO `DocumentEntity` (`id`,`name`,`path`,`extension`,`size`,`dateModified`,`isFavorite`,`openRecently`,`readFinish`,`isLocked`,`lastOpenedPage`,`convertPath`,`copyPath`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      default:
        // nullif turns a bound id of 0 into NULL. A signature with id 0 is written with a NULL id,
        // while id 7 is written as 7.
        return "INSERT OR IGNORE INTO `SignatureEntity` (`id`,`color`,`stroke`,`jsonPointF`,`previewPath`) VALUES (nullif(?, 0),?,?,?,?)";
    }
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement, final Object entity) {
    switch (kind) {
      case 0: {
        final DocumentEntity value = (DocumentEntity) entity;
        statement.bindLong(1, value.getId());
        statement.bindString(2, value.getName());
        statement.bindString(3, value.getPath());
        statement.bindString(4, value.getExtension());
        statement.bindLong(5, value.getSize());
        statement.bindLong(6, value.getDateModified());
        // SQLite has no boolean type, so flags are stored as 1 for true and 0 for false.
        // DocumentQuery reads any nonzero value back as true.
        final int _tmp = value.isFavorite() ? 1 : 0;
        statement.bindLong(7, _tmp);
        statement.bindLong(8, value.getOpenRecently());
        final int _tmp_1 = value.getReadFinish() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        final int _tmp_2 = value.isLocked() ? 1 : 0;
        statement.bindLong(10, _tmp_2);
        statement.bindLong(11, value.getLastOpenedPage());
        statement.bindString(12, value.getConvertPath());
        statement.bindString(13, value.getCopyPath());
        break;
      }
      // Binds exactly like kind 0; only the conflict clause in createQuery differs.
      case 1: {
        final DocumentEntity value = (DocumentEntity) entity;
        statement.bindLong(1, value.getId());
        statement.bindString(2, value.getName());
        statement.bindString(3, value.getPath());
        statement.bindString(4, value.getExtension());
        statement.bindLong(5, value.getSize());
        statement.bindLong(6, value.getDateModified());
        final int _tmp = value.isFavorite() ? 1 : 0;
        statement.bindLong(7, _tmp);
        statement.bindLong(8, value.getOpenRecently());
        final int _tmp_1 = value.getReadFinish() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        final int _tmp_2 = value.isLocked() ? 1 : 0;
        statement.bindLong(10, _tmp_2);
        statement.bindLong(11, value.getLastOpenedPage());
        statement.bindString(12, value.getConvertPath());
        statement.bindString(13, value.getCopyPath());
        break;
      }
      default: {
        final SignatureEntity value = (SignatureEntity) entity;
        // The raw id is bound even when it is 0, because the nullif in the SQL does that
        // conversion.
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getColor());
        statement.bindDouble(3, value.getStroke());
        // Only the JSON column has a null check that binds SQL NULL. Every other string column in
        // this file is passed to bindString directly.
        if (value.getJsonPointF() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getJsonPointF());
        }
        statement.bindString(5, value.getPreviewPath());
        break;
      }
    }
  }
}

/*
 * Supplies Room with the SQL and binding for three delete or update operations, fixed by the kind
 * passed to the constructor. Kind 0 deletes a DocumentEntity by id, kind 1 rewrites every column
 * of the DocumentEntity with the same id, and any other value deletes a SignatureEntity by id.
 * Room compiles the SQL from createQuery and calls bind for each entity, so the positions bound
 * must match the placeholders of the same kind.
 */
package com.app.room.dao;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;
import com.dortalor.global.data.database.model.DocumentEntity;
import com.dortalor.global.data.database.model.SignatureEntity;

public final class DocumentUpdateDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
  public final int kind;

  public DocumentUpdateDeleteAdapter(final RoomDatabase database, int kind) {
    super(database);
    this.kind = kind;
  }

  @Override
  public final String createQuery() {
    switch (kind) {
      case 0:
        return "DELETE FROM `DocumentEntity` WHERE `id` = ?";
      case 1:
        // OR ABORT makes a constraint violation fail this statement, undo its changes and raise an
        // error. An id with no matching row changes nothing.
        return "UPDATE OR ABORT `DocumentEntity` SET `id` = ?,`name` = ?,`path` = ?,`extension` = ?,`size` = ?,`dateModified` = ?,`isFavorite` = ?,`openRecently` = ?,`readFinish` = ?,`isLocked` = ?,`lastOpenedPage` = ?,`convertPath` = ?,`copyPath` = ? WHERE `id` = ?";
      default:
        return "DELETE FROM `SignatureEntity` WHERE `id` = ?";
    }
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement, final Object entity) {
    switch (kind) {
      case 0: {
        final DocumentEntity value = (DocumentEntity) entity;
        statement.bindLong(1, value.getId());
        break;
      }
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
        // The fourteenth placeholder is the WHERE id, so the row is matched by the entity's own
        // id. Slot 1 writes that same id back, leaving it unchanged.
        statement.bindLong(14, value.getId());
        break;
      }
      default: {
        final SignatureEntity value = (SignatureEntity) entity;
        statement.bindLong(1, value.getId());
        break;
      }
    }
  }
}

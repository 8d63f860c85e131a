/*
 * Implements SignatureEntity storage on Room. Insert and delete run in a transaction through
 * SignatureWriteCallable, and the full list is observed as a Flow. Each write callable is handed
 * this DAO, from which it reads the database and the matching adapter.
 */
package com.app.room.dao;

import androidx.room.CoroutinesRoom;

import kotlin.coroutines.Continuation;
import androidx.room.RoomSQLiteQuery;
import kotlinx.coroutines.flow.Flow;
import com.dortalor.global.data.database.DocumentAppDatabase_Impl;
import com.dortalor.global.data.database.dao.SignatureEntityDao;
import com.dortalor.global.data.database.model.SignatureEntity;

public final class SignatureEntityDaoImpl implements SignatureEntityDao {
    public final DocumentAppDatabase_Impl database;
    public final DocumentInsertAdapter insertionAdapter;
    public final DocumentUpdateDeleteAdapter deletionAdapter;
    public SignatureEntityDaoImpl(DocumentAppDatabase_Impl documentAppDatabase_Impl) {
        this.database = documentAppDatabase_Impl;
        // Both adapters get code 2, a value the document DAO's adapters are not given.
        this.insertionAdapter = new DocumentInsertAdapter(documentAppDatabase_Impl, 2);
        this.deletionAdapter = new DocumentUpdateDeleteAdapter(documentAppDatabase_Impl, 2);
    }

    @Override // com.dortalor.global.data.database.dao.SignatureEntityDao
    public final Object insertDocumentEntity(final SignatureEntity signatureEntity, final Continuation continuation) {
        // Kind 0 makes the callable insert the entity and return the new row id.
        return CoroutinesRoom.execute(database, true, new SignatureWriteCallable(this, signatureEntity, 0), continuation);
    }

    @Override // com.dortalor.global.data.database.dao.SignatureEntityDao
    public final Flow getAllSignatureEntity() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SignatureEntity ORDER BY id DESC", 0);
        // Newest first by id; the Flow re-emits when the SignatureEntity table changes.
        return CoroutinesRoom.createFlow(database, false, new String[]{"SignatureEntity"}, new BookmarkQueryCallable(this, _statement, 1));
    }

    @Override // com.dortalor.global.data.database.dao.SignatureEntityDao
    public final Object deleteSignature(final SignatureEntity signatureEntity, final Continuation continuation) {
        // Any kind other than 0 deletes; this method passes 1.
        return CoroutinesRoom.execute(database, true, new SignatureWriteCallable(this, signatureEntity, 1), continuation);
    }
}

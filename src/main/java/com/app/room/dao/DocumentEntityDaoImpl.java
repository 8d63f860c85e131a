/*
 * Implements DocumentEntity data access on Room with coroutines. Writes run through
 * CoroutinesRoom.execute inside a transaction and hand the work to a callable object whose int
 * argument picks the operation. Single-row reads bind one parameter to a pooled query and run
 * outside a transaction with a cancellation signal. List reads return Flows that re-run their
 * query whenever the DocumentEntity table changes. The adapters and shared statements built in the
 * constructor are public fields, and each callable is handed this DAO.
 */
package com.app.room.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabaseKt;

import android.os.CancellationSignal;

import kotlin.coroutines.Continuation;
import androidx.room.RoomSQLiteQuery;
import kotlinx.coroutines.flow.Flow;
import com.dortalor.global.data.database.DocumentAppDatabase_Impl;
import com.dortalor.global.data.database.dao.DocumentEntityDao;
import com.dortalor.global.data.database.model.DocumentEntity;

import java.util.List;

public final class DocumentEntityDaoImpl implements DocumentEntityDao {
    /**
     * Database that every operation below runs against; it is also passed to each adapter and
     * statement.
     */
    public final DocumentAppDatabase_Impl database;
    public final DocumentInsertAdapter insertionAdapter;
    public final DocumentInsertAdapter deletionAdapter;
    public final DocumentUpdateDeleteAdapter updateAdapter;
    public final DocumentUpdateDeleteAdapter upsertAdapter;
    public final BookmarkSharedStatement lastOpenedPageUpdater;
    public final BookmarkSharedStatement readFinishUpdater;
    public final BookmarkSharedStatement openRecentlyUpdater;

    public DocumentEntityDaoImpl(DocumentAppDatabase_Impl database) {
        this.database = database;
        // The two adapters of each class are distinguished only by the int passed; the three
        // shared statements use the ints 1 to 3.
        this.insertionAdapter = new DocumentInsertAdapter(database, 0);
        this.deletionAdapter = new DocumentInsertAdapter(database, 1);
        this.updateAdapter = new DocumentUpdateDeleteAdapter(database, 0);
        this.upsertAdapter = new DocumentUpdateDeleteAdapter(database, 1);
        this.lastOpenedPageUpdater = new BookmarkSharedStatement(database, 1);
        this.readFinishUpdater = new BookmarkSharedStatement(database, 2);
        this.openRecentlyUpdater = new BookmarkSharedStatement(database, 3);
    }

    @Override

    public final Object insertDocumentEntity(final DocumentEntity documentEntity, final Continuation continuation) {
        // In this class, DocumentCallable's last argument is 2 from insert, 1 from update and 0
        // from delete. The true flag runs it in a transaction.
        return CoroutinesRoom.execute(database, true, new DocumentCallable(this, documentEntity, 2), continuation);
    }

    @Override

    public final Object updateDocumentEntity(final DocumentEntity documentEntity, final Continuation continuation) {
        return CoroutinesRoom.execute(database, true, new DocumentCallable(this, documentEntity, 1), continuation);
    }

    @Override

    public final Object updateDocumentEntities(final List entities, final Continuation continuation) {
        // The batch versions pass the whole list to DocumentListCallable with the same 2/1/0
        // codes, so the list is written in one transaction.
        return CoroutinesRoom.execute(database, true, new DocumentListCallable(this, entities, 1), continuation);
    }

    @Override

    public final Object upsertDocumentEntity(final DocumentEntity documentEntity, final Continuation continuation) {
        // withTransaction wraps the interface's default upsert, so every read and write it makes
        // commits or rolls back together.
        return RoomDatabaseKt.withTransaction(database, c -> DocumentEntityDao.super.upsertDocumentEntity(documentEntity, c), continuation);
    }

    @Override

    public final Object deleteDocumentEntity(final DocumentEntity documentEntity, final Continuation continuation) {
        return CoroutinesRoom.execute(database, true, new DocumentCallable(this, documentEntity, 0), continuation);
    }

    @Override

    public final Object deleteDocumentEntities(final List entities, final Continuation continuation) {
        return CoroutinesRoom.execute(database, true, new DocumentListCallable(this, entities, 0), continuation);
    }

    @Override

    public final Object insertDocumentEntities(final List entities, final Continuation continuation) {
        return CoroutinesRoom.execute(database, true, new DocumentListCallable(this, entities, 2), continuation);
    }

    @Override

    public final Object getDocumentEntityById(final long documentId, final Continuation continuation) {
        // acquire takes the number of ? placeholders, and binding indexes start at 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DocumentEntity WHERE id = ?", 1);
        _statement.bindLong(1, documentId);
        // Reads pass false for the transaction flag. The CancellationSignal lets a cancelled
        // coroutine stop the running query.
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), new DocumentQuery(this, _statement, 5), continuation);
    }

    @Override

    public final Object getDocumentEntityByPath(final String path, final Continuation continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DocumentEntity WHERE path = ?", 1);
        _statement.bindString(1, path);
        // DocumentQuery gets code 5 for the id lookup, 6 for path and 7 for name.
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), new DocumentQuery(this, _statement, 6), continuation);
    }

    @Override

    public final Object getDocumentEntityByName(final String name, final Continuation continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DocumentEntity WHERE name = ?", 1);
        _statement.bindString(1, name);
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), new DocumentQuery(this, _statement, 7), continuation);
    }

    @Override

    public final Flow getAllDocumentFlow() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DocumentEntity", 0);
        // createFlow re-runs the query whenever a write invalidates the listed DocumentEntity
        // table, and emits the new result.
        return CoroutinesRoom.createFlow(database, false, new String[]{"DocumentEntity"}, new DocumentQuery(this, _statement, 0));
    }

    @Override

    public final Object getAllDocumentEntities(final Continuation continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DocumentEntity", 0);
        // Same query as getAllDocumentFlow, but the result is returned once, with code 1 instead
        // of 0.
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), new DocumentQuery(this, _statement, 1), continuation);
    }

    @Override

    public final Flow getAllRecentDocuments() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DocumentEntity WHERE openRecently > 0", 0);
        // Shares DocumentQuery code 3 with getLastRecentDocuments.
        return CoroutinesRoom.createFlow(database, false, new String[]{"DocumentEntity"}, new DocumentQuery(this, _statement, 3));
    }

    @Override

    public final Flow getLastRecentDocuments() {
        // Example: two unread rows with openRecently 5 and 9, plus a row with 12 but readFinish 1,
        // emit only the row with 9. At most one row is returned.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DocumentEntity WHERE openRecently > 0 AND readFinish = 0 ORDER BY openRecently DESC LIMIT 1", 0);
        return CoroutinesRoom.createFlow(database, false, new String[]{"DocumentEntity"}, new DocumentQuery(this, _statement, 3));
    }

    @Override

    public final Flow getAllFavoriteDocuments() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DocumentEntity WHERE isFavorite = 1", 0);
        // isFavorite = 1 matches rows stored with the flag set; DocumentQuery gets code 2.
        return CoroutinesRoom.createFlow(database, false, new String[]{"DocumentEntity"}, new DocumentQuery(this, _statement, 2));
    }

    @Override

    public final Object updateOpenRecently(final long documentId, final long openRecently, final Continuation continuation) {
        // The callable takes the new value before the id, the reverse of this method's parameter
        // order.
        return CoroutinesRoom.execute(database, true, new DocumentRangeCallable(this, openRecently, documentId), continuation);
    }

    @Override

    public final Object updateLastOpenedPage(final long documentId, final int lastOpenedPage, final Continuation continuation) {
        // DocumentTimestampCallable gets code 0 for the last page and 1 for the read-finish flag;
        // both run in a transaction.
        return CoroutinesRoom.execute(database, true, new DocumentTimestampCallable(this, lastOpenedPage, documentId, 0), continuation);
    }

    @Override

    public final Object updateReadFinish(final long documentId, final int readFinish, final Continuation continuation) {
        return CoroutinesRoom.execute(database, true, new DocumentTimestampCallable(this, readFinish, documentId, 1), continuation);
    }
}

/*
 * Serves the bookmark repository calls from the BookmarkDataSource it is built with. Each
 * repository method maps to a differently named data source method, and the coroutine continuation
 * is passed along, so suspension and the Resource result both come from the source.
 */
package com.ralrono.datasource;

import com.app.result.Resource;
import com.app.source.BookmarkDataSource;
import com.dortalor.global.data.domain.model.BookmarkDocument;
import com.dortalor.global.data.domain.model.BookmarkItem;
import com.ralrono.markers.MarkerA;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

/**
 * Only holds the BookmarkDataSource passed in; nothing else is stored. Each call is handed to it
 * as it stands.
 */
public final class FileDataRepository implements MarkerA {
    public final BookmarkDataSource fileDataSource;

    /**
     * A null source fails here, at construction, rather than on the first call.
     */
    public FileDataRepository(BookmarkDataSource readFileDataSource) {
        Intrinsics.checkNotNullParameter(readFileDataSource, "readFileDataSource");
        this.fileDataSource = readFileDataSource;
    }

    @Override
    public Object queryBookmark(String path, Continuation<? super Resource<BookmarkDocument>> continuation) {
        // The return may be the coroutine suspension marker rather than a Resource, as with every
        // method here.
        return fileDataSource.getBookmarkByPath(path, continuation);
    }

    @Override
    public Object insertBookmarks(BookmarkDocument document, Continuation<? super Resource<kotlin.Unit>> continuation) {
        return fileDataSource.insertBookmark(document, continuation);
    }

    @Override
    public Object renameBookmark(String path, List<BookmarkItem> bookmarks, Continuation<? super Resource<kotlin.Unit>> continuation) {
        return fileDataSource.renamePageBookmark(path, bookmarks, continuation);
    }

    @Override
    public Object removeAllBookmarksByFile(String path, Continuation<? super Resource<kotlin.Unit>> continuation) {
        return fileDataSource.removeAllBookmark(path, continuation);
    }
}

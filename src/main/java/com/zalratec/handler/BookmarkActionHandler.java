package com.zalratec.handler;

import com.zalratec.bookmark.BookmarkActionListener;

/**
 * What a bookmark row's clicks act on: the reader fragment showing the document and that
 * document's path.
 */
public final class BookmarkActionHandler implements BookmarkActionListener {
    public final Object fragment;
    public final Object documentPath;

    public BookmarkActionHandler(Object fragment, Object documentPath) {
        this.fragment = fragment;
        this.documentPath = documentPath;
    }
}

/*
 * Keeps a single shared instance of the Hilt key-module provide factory for the bookmark view
 * model.
 */
package com.zalratec.bookmark;

import com.dortalor.pdf.reader.widget.bottom_sheet.bookmark.BookmarkViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class BookmarkViewModelKeyModule {
    public static final BookmarkViewModel_HiltModules_KeyModule_ProvideFactory keyModuleFactory = new BookmarkViewModel_HiltModules_KeyModule_ProvideFactory();
}

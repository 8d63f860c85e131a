package com.app.home

/** HomeViewModel.applySort: the document lists sort again with the chosen order. */
object ApplySort : HomeAction

/** HomeViewModel.openFileManager: the screen opens the system file picker. */
object OpenFileManager : HomeAction

/** HomeViewModel.openScanScreen: the screen starts the document scanner (from the widget). */
object OpenScanScreen : HomeAction

/** HomeViewModel.openSearchScreen: the screen opens search. */
object OpenSearchScreen : HomeAction

/** HomeViewModel.savePdfScanned: the scanned PDF could not be saved. */
object SaveFileError : HomeAction

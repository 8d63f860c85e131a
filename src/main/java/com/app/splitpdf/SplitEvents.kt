package com.app.splitpdf

/** No more pages may be selected: maxPageSelected is reached. */
data object MaxPageReached : SplitResult

/** The picked document is ready; its pages are shown next. */
data object OpenPagePreview : SplitResult

/** A split has started. */
data object SplitLoading : SplitResult

package com.dortalor.pdf.reader.presentation.document

/**
 * The file-type tabs of the document lists, in the order of the pager that shows all six of them
 * (the HWP tab second). Without the HWP tab the pager shows ALL, PDF, WORD, EXCEL and PPT.
 */
enum class FileTab(val typeName: String) {
    ALL("all"),
    HWP("hwp"),
    PDF("pdf"),
    WORD("word"),
    EXCEL("excel"),
    PPT("ppt");

    /**
     * Page of this tab in the six-tab pager.
     */
    val index: Int
        get() = ordinal

    val position: Int
        get() = ordinal

    /**
     * The name the tracking events use for this tab, e.g. "all_file_pdf_tab".
     */
    val fileName: String
        get() = typeName

    companion object {
        /**
         * The Excel tab, as the second home names it.
         */
        @JvmField
        val XLS: FileTab = EXCEL

        /**
         * The tab on the given page of the six-tab pager; a page out of range gives ALL.
         */
        @JvmStatic
        fun fromIndex(index: Int): FileTab = entries.getOrElse(index) { ALL }

        @JvmStatic
        fun fromPosition(position: Int): FileTab = fromIndex(position)

        @JvmStatic
        fun getById(id: Int): FileTab = fromIndex(id)
    }
}

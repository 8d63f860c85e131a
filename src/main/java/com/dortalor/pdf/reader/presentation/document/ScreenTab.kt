package com.dortalor.pdf.reader.presentation.document

/**
 * The screens of the first home's bottom bar: all files, recent, favourite and tools.
 */
enum class ScreenTab {
    ALL,
    RECENT,
    FAVORITE,
    TOOLS;

    val id: Int
        get() = ordinal

    companion object {
        /**
         * The tab with the given id, or null when none has it.
         */
        @JvmStatic
        fun getById(id: Int): ScreenTab? = entries.firstOrNull { it.id == id }
    }
}

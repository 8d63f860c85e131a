package com.garmedor.ui

import com.app.language.Language

/**
 * State of the language pickers: the full list, the list filtered by the search key, the code
 * stored before this screen ("df" is the system language) and whether saving changed it.
 */
data class LanguageUiState(
    val languageSupportList: List<Language>,
    val languageSupportListSearched: List<Language>,
    val oldLanguageCode: String = "df",
    val isChangeLanguage: Boolean = false
)

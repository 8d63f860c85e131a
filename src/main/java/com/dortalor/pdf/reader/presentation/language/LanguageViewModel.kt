/*
 * Holds the state of a language picker screen and saves the chosen language code through an
 * injected preference store. The UI state carries a full list and a search-filtered list.
 * Selection changes are applied to both lists so they stay in step, while a search only rebuilds
 * the filtered list from the full one. Each init method reads the saved code asynchronously, marks
 * the matching item selected and records the code as oldLanguageCode. saveLanguage later compares
 * the current selection against that code to set isChangeLanguage before writing.
 */
package com.dortalor.pdf.reader.presentation.language

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garmedor.ui.LanguageUiState
import com.ralrono.preferences.PreferenceKeys
import com.ralrono.preferences.SettingsMarker
import com.core.support.BundleUtils
import com.app.language.Language
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class LanguageViewModel @Inject constructor(private val dataStorePrefs: SettingsMarker) :
    ViewModel() {
    /**
     * Both lists start as Language.languageItems, so the searched list shows every item until a
     * search runs.
     */
    private val _languageUiState =
        MutableStateFlow(LanguageUiState(languageSupportList = Language.languageItems, languageSupportListSearched = Language.languageItems))
    val languageUiState: StateFlow<LanguageUiState> = _languageUiState.asStateFlow()
    /**
     * Reads the searched list, so a selected item hidden by the current search makes this return
     * null.
     */
    fun getSelectedLanguage(): Language? {
        val selectedLanguage = _languageUiState.value.languageSupportListSearched.find {
            it.selected
        }
        return selectedLanguage
    }

    /**
     * Every item is rewritten: any item whose code equals the clicked code becomes selected and
     * all others are cleared, in both lists.
     */
    fun handleClickLanguageItem(language: Language) {
        _languageUiState.update { currentValue ->
            currentValue.copy(
                languageSupportList = currentValue.languageSupportList.map {
                    if (it.languageCode == language.languageCode) {
                        it.copyWithSelection(true)
                    } else {
                        it.copyWithSelection(false)
                    }
                },
                languageSupportListSearched = currentValue.languageSupportListSearched.map {
                    if (it.languageCode == language.languageCode) {
                        it.copyWithSelection(true)
                    } else {
                        it.copyWithSelection(false)
                    }
                }
            )
        }
    }

    fun initLanguageWithSystemLanguage() {
        viewModelScope.launch {
            // With nothing saved the code is "df". If no item has the stored code, no item ends up
            // selected, but the code still becomes oldLanguageCode.
            val systemLanguage =
                dataStorePrefs.getPreference(PreferenceKeys.languageKey, "df") as String
            _languageUiState.update { currentValue ->
                currentValue.copy(languageSupportList = currentValue.languageSupportList.map {
                    if (it.languageCode == systemLanguage) {
                        it.copyWithSelection(true)
                    } else {
                        it.copyWithSelection(false)
                    }
                }, languageSupportListSearched = currentValue.languageSupportListSearched.map {
                    if (it.languageCode == systemLanguage) {
                        it.copyWithSelection(true)
                    } else {
                        it.copyWithSelection(false)
                    }
                }, oldLanguageCode = systemLanguage)
            }
        }
    }

    fun initLanguageWithoutSystemLanguage(isSelectedFirstLanguage: Boolean = false) {
        // Replaces the whole state at once with translateLanguages, discarding any earlier search,
        // selection and oldLanguageCode before the stored value is read.
        _languageUiState.update {
            LanguageUiState(
                languageSupportList = Language.translateLanguages,
                languageSupportListSearched = Language.translateLanguages
            )
        }
        viewModelScope.launch {
            val languageSave =
                dataStorePrefs.getPreference(PreferenceKeys.languageKey, "en") as String
            _languageUiState.update { currentValue ->
                // leave out the "df" entry
                val listFilter = currentValue.languageSupportList.filter { it.languageCode != "df" }
                // The index counts positions after the "df" filter, so with
                // isSelectedFirstLanguage true the first remaining entry is selected, whatever
                // code is saved.
                val languageListUpdate = listFilter.mapIndexed { index, language ->
                    val selected = if (isSelectedFirstLanguage) {
                        index == 0
                    } else {
                        language.languageCode == languageSave
                    }
                    language.copyWithSelection(selected)
                }
                // Both lists get the same filtered list, so the screen starts with no search
                // applied.
                currentValue.copy(
                    languageSupportList = languageListUpdate,
                    languageSupportListSearched = languageListUpdate,
                    oldLanguageCode = languageSave
                )
            }
        }
    }

    fun saveLanguage() {
        viewModelScope.launch {
            val languageSelected =
                _languageUiState.value.languageSupportList.find { language -> language.selected }
            // With nothing selected, "df" is saved.
            val languageSelectCode = languageSelected?.languageCode ?: "df"
            _languageUiState.update {
                // For example, oldLanguageCode "en" with "fr" selected gives true, and reselecting
                // "en" gives false.
                it.copy(isChangeLanguage = languageSelectCode != it.oldLanguageCode)
            }
            dataStorePrefs.putPreference(PreferenceKeys.languageKey, languageSelectCode)
            // This flag is written as true on every save, whether or not the code changed.
            dataStorePrefs.putPreference(PreferenceKeys.languageSetKey, true)
        }
    }

    /**
     * Results are always built from the full list, so each search starts fresh, and an empty key
     * restores every item.
     */
    fun searchLanguageByKey(key: String) {
        val result = if (key.isEmpty()) {
            _languageUiState.value.languageSupportList
        } else {
            val languageListUpdate = arrayListOf<Language>()
            _languageUiState.value.languageSupportList.forEach {
                // A substring match on the code is enough, and the display name is looked up only
                // when the code does not match.
                if (it.languageCode.contains(key)) {
                    languageListUpdate.add(it)
                } else {
                    val languageName = try {
                        BundleUtils.appResources().getString(it.languageTextId)
                    } catch (e: Resources.NotFoundException) {
                        e.printStackTrace()
                        // When the resource is missing, the numeric resource id as text is matched
                        // against the key instead.
                        it.languageTextId.toString()
                    }
                    if (languageName.contains(key)) {
                        languageListUpdate.add(it)
                    }
                }
            }
            languageListUpdate
        }
        // Only the searched list changes, and its items keep their selection flags because they
        // come from the full list.
        _languageUiState.update { it.copy(languageSupportListSearched = result) }
    }
}

/*
 * Holds the settings screen's state and actions. uiState carries a language label and a version
 * string, and both stay empty until initUiState starts collecting the language preference. The
 * other methods forward to the document repository or the preference store, and document results
 * are delivered as events through eventChannel.
 */
package com.dortalor.pdf.reader.presentation.setting

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.pdf.reader.base.EventChannel
import com.app.home.OpenFileFromFileManagerSuccess
import com.app.language.Language
import com.ralrono.preferences.PreferenceKeys
import com.ralrono.preferences.SettingsMarker
import com.ralrono.repository3.Document2
import com.app.result.ResourceError
import com.app.result.ResourceSuccess
import com.zalratec.setting.SettingUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SettingViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val dataStore: SettingsMarker,
    private val documentProvider: Document2,
    private val contentResolver: ContentResolver,
    private val eventChannel: EventChannel
): ViewModel() {
    internal val _uiState = MutableStateFlow(SettingUiState("", ""))
    val uiState = _uiState.asStateFlow()

    val eventFlow get() = eventChannel.getFlow()

    /**
     * Only a ResourceSuccess with non-null data sends OpenFileFromFileManagerSuccess; errors and
     * null results end silently with no event.
     */
    fun getAndOpenDocumentFromUri(uri: Uri) {
        viewModelScope.launch {
            when (val result = documentProvider.getDocumentFromUri(contentResolver, uri)) {
                is ResourceError -> {
                    // Errors are ignored.
                }

                is ResourceSuccess -> {
                    result.data?.let { item ->
                        eventChannel.send(OpenFileFromFileManagerSuccess(item))
                    }
                }
            }
        }
    }

    fun initUiState() {
        viewModelScope.launch {
            // The emitted value is ignored, and each emission starts updateLanguageSelected, which
            // reads the preference again; calling initUiState twice runs two collectors.
            dataStore.getPreferenceFlow(PreferenceKeys.languageKey, "df").collect {
                updateLanguageSelected()
            }
        }
    }

    suspend fun isRated() = dataStore.getPreference(PreferenceKeys.isRatedKey, false)

    suspend fun setRated() {
        dataStore.putPreference(PreferenceKeys.isRatedKey, true)
    }

    fun updateDocumentRecently(
        documentItem: DocumentItem
    ) {
        viewModelScope.launch {
            documentProvider.updateDocumentRecently(documentItem)
        }
    }

    fun updateLanguageSelected() {
        viewModelScope.launch {
            // Uses the same "df" default as the flow in initUiState.
            val code = dataStore.getPreference(PreferenceKeys.languageKey, "df")
            val language = Language.languageItems.firstOrNull { it.languageCode == code }
            _uiState.update {
                // A code that matches no Language item is shown as the raw code, so a stored "xx"
                // would display "xx"; the version is carried over from the previous state.
                SettingUiState(language?.let { context.getString(it.languageTextId) } ?: code, it.version)
            }
        }
    }
}

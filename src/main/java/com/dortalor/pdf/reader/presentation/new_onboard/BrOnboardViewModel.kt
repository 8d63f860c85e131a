/*
 * Keeps the onboarding feature list, seeded from FeatureCatalog.features, in a StateFlow.
 * Selecting an item rebuilds the list so that only items whose title matches the chosen one are
 * selected.
 */
package com.dortalor.pdf.reader.presentation.new_onboard

import androidx.lifecycle.ViewModel
import com.app.onboard.FeatureOptionState
import com.dortalor.pdf.reader.presentation.onboard.model.JobOrFeature
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import javax.inject.Inject

@HiltViewModel
class BrOnboardViewModel @Inject constructor() : ViewModel() {
    private val _uiState = MutableStateFlow(FeatureOptionState(FeatureCatalog.features))
    val uiState = _uiState.asStateFlow()

    fun selectItem(item: JobOrFeature) {
        _uiState.update { org ->
            org.copy(items = org.items.map {
                // Matching is by title, not identity, so items that share a title are selected
                // together.
                if (it.title == item.title)
                    it.copy(isSelect = true)
                else it.copy(isSelect = false)
            })
        }
    }
}

/*
 * Keeps the onboarding choice screen in one StateFlow of ChosenUiState. init puts it in Job mode
 * at once. changeChosenState swaps the title, description and option list, while selectItem and
 * clearSelection rewrite the isSelect flags of the current list. Job mode allows one selection,
 * and Feature mode toggles each item on its own. Going from Job to Feature carries the selected
 * job over as selectedItem, so a job must be picked before switching.
 */
package com.dortalor.pdf.reader.presentation.onboard

import androidx.lifecycle.ViewModel
import com.dortalor.pdf.reader.lambdas.ChosenUiState
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.presentation.onboard.model.JobOrFeature
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class OnboardViewModel @Inject constructor() : ViewModel() {
    /**
     * The zero resource ids and empty list are only a seed, because init overwrites them straight
     * away.
     */
    private val _uiState = MutableStateFlow(
        ChosenUiState(
            titleId = 0,
            contentId = 0,
            itemList = emptyList(),
            currentChosen = ChosenJobOrFeature.Job,
            selectedItem = null,
        )
    )
    val uiState = _uiState.asStateFlow()

    init {
        // This runs after _uiState is set up, since property initialisers run in declaration
        // order.
        changeChosenState(_uiState.value.currentChosen)
    }

    fun changeChosenState(chosen: ChosenJobOrFeature) {
        when (chosen) {
            ChosenJobOrFeature.Job -> {
                // copy keeps the existing selectedItem, so returning to Job mode does not clear
                // it.
                _uiState.value = _uiState.value.copy(
                    titleId = R.string.can_you_tell_us_about_your_role,
                    contentId = R.string.choose_job_desc,
                    itemList = JobOrFeature.jobOptions,
                    currentChosen = chosen,
                )
            }
            ChosenJobOrFeature.Feature -> {
                _uiState.value = ChosenUiState(
                    titleId = R.string.choose_feature_title,
                    contentId = R.string.choose_feature_desc,
                    itemList = JobOrFeature.featureOptions,
                    currentChosen = chosen,
                    selectedItem = _uiState.value.itemList.firstOrNull {
                        it.isSelect == true
                    },
                )
            }
        }
    }

    fun clearSelection() {
        _uiState.value = _uiState.value.copy(
            itemList = _uiState.value.itemList.map {
                it.copy(isSelect = false)
            }
        )
    }

    /**
     * Items are matched by title, not identity, so every item sharing a title is affected.
     */
    fun selectItem(item: JobOrFeature) {
        val selectedTitle = item.title
        when (_uiState.value.currentChosen) {
            ChosenJobOrFeature.Job -> {
                _uiState.update { currentState ->
                    currentState.copy(
                        itemList = currentState.itemList.map {
                            // Single choice: with A, B and C where A is selected, picking B leaves
                            // only B set.
                            if (it.title == selectedTitle) it.copy(isSelect = true)
                            else it.copy(isSelect = false)
                        }
                    )
                }
            }
            else -> {
                _uiState.update { currentState ->
                    currentState.copy(
                        itemList = currentState.itemList.map {
                            // Multiple choice: picking an item flips it and leaves the others
                            // alone, so picking it twice unselects it.
                            if (it.title == selectedTitle) it.copy(isSelect = !it.isSelect)
                            else it
                        }
                    )
                }
            }
        }
    }
}

package com.dortalor.pdf.reader.lambdas

import com.dortalor.pdf.reader.presentation.onboard.ChosenJobOrFeature
import com.dortalor.pdf.reader.presentation.onboard.model.JobOrFeature

/**
 * The choose-job / choose-feature screen: its title and description, the options shown, which
 * of the two lists it is, and the job picked before the features.
 */
data class ChosenUiState(
    val titleId: Int,
    val contentId: Int,
    val itemList: List<JobOrFeature>,
    val currentChosen: ChosenJobOrFeature,
    val selectedItem: JobOrFeature?,
)

package com.app.onboard

import com.dortalor.pdf.reader.presentation.onboard.model.JobOrFeature

/** The BR onboarding's feature grid: the features offered, the picked one marked isSelect. */
data class FeatureOptionState(
    val items: List<JobOrFeature>,
)

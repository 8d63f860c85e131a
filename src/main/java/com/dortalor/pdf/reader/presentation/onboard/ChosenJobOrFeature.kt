package com.dortalor.pdf.reader.presentation.onboard

/** Which list the onboarding choice screen shows: jobs (pick one) or features (pick several). */
enum class ChosenJobOrFeature {
    Job,
    Feature,
}

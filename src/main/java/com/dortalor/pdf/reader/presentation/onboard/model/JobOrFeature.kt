/*
 * Holds the choices shown on the onboarding job and feature screens: one entry type plus two fixed
 * lists of entries. Each entry is a data class whose properties are all val, so equality compares
 * every field, including isSelect and isHandled. A caller marks a choice by making a copy, for
 * example with isSelect set to true, and leaves the shared list entry unchanged. Both lists are
 * built once, when the companion object first loads, and every reader gets the same instances.
 */
package com.dortalor.pdf.reader.presentation.onboard.model

import android.os.Parcelable
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.presentation.new_onboard.MenuOptionIndex
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so an entry can go into a Bundle. title and icon hold resource ids, while
 * nameTracking is a fixed English label kept apart from the translated title. menuOptionIndex is null and
 * isSelect false unless a caller sets them.
 */
@Parcelize
data class JobOrFeature(
    val menuOptionIndex: MenuOptionIndex? = null,
    @JvmField val title: Int,
    @JvmField val icon: Int,
    val nameTracking: String,
    @JvmField val isSelect: Boolean = false,
    val isAllowPermission : Boolean = false,
    val isHandled: Boolean = false,
) : Parcelable {
    /**
     * The entries in both lists keep the order they are declared in, so "Other" is always last in
     * jobOptions. None of the entries sets isHandled, so it is false everywhere. Writing isSelect
     * = false repeats the default. Each nameTracking label is distinct within its own list.
     */
    companion object {

        /**
         * Ten entries. None sets menuOptionIndex or isAllowPermission, so every entry has a null index and false
         * permission, and entries differ only by title, icon and nameTracking.
         */
        val jobOptions: List<JobOrFeature> = listOf(
            JobOrFeature(
                title = R.string.job_architect,
                icon = R.drawable.ic_job_architecture,
                nameTracking = "Architect/ Product Manager",
                isSelect = false
            ),
            JobOrFeature(
                title = R.string.job_sale,
                icon = R.drawable.ic_job_sale,
                nameTracking = "Sale Manager",
                isSelect = false
            ),
            JobOrFeature(
                title = R.string.job_business,
                icon = R.drawable.ic_job_business,
                nameTracking = "Business Marketing",
                isSelect = false
            ),
            JobOrFeature(
                title = R.string.job_educator,
                icon = R.drawable.ic_job_edu,
                nameTracking = "Educator",
                isSelect = false
            ),
            JobOrFeature(
                title = R.string.job_legal_professional,
                icon = R.drawable.ic_job_legal,
                nameTracking = "Legal Professional",
                isSelect = false
            ),
            JobOrFeature(
                title = R.string.job_it,
                icon = R.drawable.ic_job_it,
                nameTracking = "IT Specialist",
                isSelect = false
            ),
            JobOrFeature(
                title = R.string.job_healthcare,
                icon = R.drawable.ic_job_healthcare,
                nameTracking = "Healthcare Professional",
                isSelect = false
            ),
            JobOrFeature(
                title = R.string.job_student,
                icon = R.drawable.ic_job_student,
                nameTracking = "Student",
                isSelect = false
            ),
            JobOrFeature(
                title = R.string.job_recuiter,
                icon = R.drawable.ic_job_recuiter,
                nameTracking = "Recruiter/ Job seeker",
                isSelect = false
            ),
            JobOrFeature(
                title = R.string.other,
                icon = R.drawable.ic_job_other,
                nameTracking = "Other",
                isSelect = false
            ),
        )


        /**
         * Ten entries built like jobOptions: null menuOptionIndex, isSelect false and isAllowPermission false
         * on every one.
         */
        val featureOptions: List<JobOrFeature> = listOf(
            JobOrFeature(
                title = R.string.feature_scan,
                icon = R.drawable.ic_feature_scan,
                nameTracking = "Scan to PDF",
                isSelect = false
            ),
            JobOrFeature(
                title = R.string.feature_image_to_pdf,
                icon = R.drawable.ic_feature_image_to_pdf,
                nameTracking = "Image to PDF",
                isSelect = false
            ),
            JobOrFeature(
                title = R.string.feature_convert_doc,
                icon = R.drawable.ic_feature_convert,
                nameTracking = "Convert Documents to PDF",
                isSelect = false
            ),
            JobOrFeature(
                title = R.string.feature_highlight,
                icon = R.drawable.ic_feature_highlight,
                nameTracking = "Highlight/ Draw",
                isSelect = false
            ),
            JobOrFeature(
                title = R.string.feature_signature,
                icon = R.drawable.ic_feature_sign,
                nameTracking = "Signature",
                isSelect = false
            ),
            JobOrFeature(
                title = R.string.feature_create_pdf,
                icon = R.drawable.ic_feature_create,
                nameTracking = "Create PDF",
                isSelect = false
            ),
            JobOrFeature(
                title = R.string.feature_merge,
                icon = R.drawable.ic_feature_merge,
                nameTracking = "Merge/ Extract PDF",
                isSelect = false
            ),
            JobOrFeature(
                title = R.string.feature_edit_pdf,
                icon = R.drawable.ic_feature_edit_pdf,
                nameTracking = "Edit PDF/ Fill out",
                isSelect = false
            ),
            JobOrFeature(
                title = R.string.feature_ai,
                icon = R.drawable.ic_feature_ai,
                nameTracking = "AI Assistant",
                isSelect = false
            ),
            JobOrFeature(
                title = R.string.feature_edit_text,
                icon = R.drawable.ic_feature_edit,
                nameTracking = "Edit Text/ Images",
                isSelect = false
            ),
        )
    }
}

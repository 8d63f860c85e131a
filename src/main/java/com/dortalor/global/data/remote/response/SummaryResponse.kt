/*
 * Turns the summarize reply into the domain SummaryResult. toSummaryResult needs the data object,
 * and every missing description, section list, content or page list inside it becomes an empty
 * value, so only a reply without data fails. Sections keep the server's order, and each becomes a
 * Section of its content and page numbers.
 */
package com.dortalor.global.data.remote.response

import androidx.annotation.Keep
import com.dortalor.global.domain.model.Section
import com.dortalor.global.domain.model.SummaryResult
import com.squareup.moshi.Json

/**
 * Reply of POST api/v1/ai/summarizeText.
 */
@Keep
data class SummaryResponse(
    @Json(name = "statusCode") val statusCode: Long? = null,
    @Json(name = "data") val data: SummaryData? = null
) {
    /**
     * A reply without data throws, which the repository turns into a failure.
     */
    fun toSummaryResult(): SummaryResult {
        // A reply whose statusCode is set but whose data is absent still reaches this throw,
        // because statusCode is never checked.
        val summary = data ?: throw Exception("Error Summary")
        return SummaryResult(
            summary.description.orEmpty(),
            ArrayList(summary.sections.orEmpty().map { Section(it.content.orEmpty(), it.pageNumbers.orEmpty()) })
        )
    }
}

/**
 * Every field is nullable with a null default, so a reply that omits either one still parses.
 */
@Keep
data class SummaryData(
    @Json(name = "description") val description: String? = null,
    @Json(name = "sections") val sections: List<SummarySection>? = null
)

/**
 * Page numbers stay strings and pass to Section unchanged.
 */
@Keep
data class SummarySection(
    @Json(name = "content") val content: String? = null,
    @Json(name = "pageNumbers") val pageNumbers: List<String>? = null
)

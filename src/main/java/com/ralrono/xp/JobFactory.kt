/*
 * Builds a cleanup job description, optionally carrying an ad identifier.
 */
package com.ralrono.xp

import android.os.Bundle

class JobFactory private constructor() {

    fun makeJobInfo(adId: String? = null): JobInfoBuilder {
        return JobInfoBuilder("CleanupJob")
            .setPriority(0)
            .setExtras(Bundle().apply {
                // With a null adId the bundle stays empty and update-current is set.
                adId?.let { putString("AD_ID_KEY", it) }
            })
            .setUpdateCurrent(adId == null)
    }
}

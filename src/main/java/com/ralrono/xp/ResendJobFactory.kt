/*
 * Builds a resend job description at priority zero with update-current set.
 */
package com.ralrono.xp

class ResendJobFactory private constructor() {

    fun makeJobInfo(): JobInfoBuilder {
        return JobInfoBuilder("ResendTpatJob")
            .setPriority(0)
            .setUpdateCurrent(true)
    }
}

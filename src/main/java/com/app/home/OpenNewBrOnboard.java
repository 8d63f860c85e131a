/*
 * Immutable home action that carries one JobOrFeature, with equality and hashing based on that
 * field alone.
 */
package com.app.home;

import kotlin.jvm.internal.Intrinsics;
import com.dortalor.pdf.reader.presentation.onboard.model.JobOrFeature;

public final class OpenNewBrOnboard implements HomeAction {
    public final JobOrFeature jobOrFeature;

    public OpenNewBrOnboard(JobOrFeature jobOrFeature) {
        // Null is rejected here, which lets hashCode below dereference the field without a check.
        Intrinsics.checkNotNullParameter(jobOrFeature, "jobOrFeature");
        this.jobOrFeature = jobOrFeature;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OpenNewBrOnboard)) {
            return false;
        } else {
            OpenNewBrOnboard that = (OpenNewBrOnboard) other;
            // The comparison is null-safe and uses JobOrFeature's own equals, so two actions
            // holding equal features are equal even when they are different instances.
            return Intrinsics.areEqual(jobOrFeature, that.jobOrFeature);
        }
    }

    @Override
    public int hashCode() {
        return jobOrFeature.hashCode();
    }

    @Override
    public String toString() {
        return "OpenNewBrOnboard(jobOrFeature=" + jobOrFeature + ")";
    }
}

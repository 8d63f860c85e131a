/*
 * Carries the list of output paths for a finished export as one ExportResult case. Equality and
 * hash depend only on that list, so two results with equal lists are equal.
 */
package com.dortalor.pdf.pagepreview;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Biểu diễn một ExportSuccess của ExportResult.
 *
 * @property resultPathList Danh sách đường dẫn các file đầu ra.
 */
public final class ExportSuccess implements ExportResult {
    public final List resultPaths;

    public ExportSuccess(List resultPathList) {
        // A null list is rejected, so hashCode and toString can use it without checks.
        Intrinsics.checkNotNullParameter(resultPathList, "resultPathList");
        this.resultPaths = resultPathList;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExportSuccess)) {
            return false;
        }
        ExportSuccess exportSuccess = (ExportSuccess) other;
        if (!Intrinsics.areEqual(this.resultPaths, exportSuccess.resultPaths)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.resultPaths.hashCode();
    }

    @Override
    public final String toString() {
        return "ExportSuccess(resultPathList=" + this.resultPaths + ")";
    }
}

/*
 * Home action naming which FileTab to select, with equality, hash and text all based on that tab.
 */
package com.app.home;

import kotlin.jvm.internal.Intrinsics;
import com.dortalor.pdf.reader.presentation.document.FileTab;

public final class SelectFileTab implements HomeAction {
    public final FileTab fileTab;

    public SelectFileTab(FileTab fileTab) {
        // A null tab is rejected here, so hashCode never reaches a null field.
        Intrinsics.checkNotNullParameter(fileTab, "fileTab");
        this.fileTab = fileTab;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SelectFileTab)) {
            return false;
        } else {
            SelectFileTab that = (SelectFileTab) other;
            // FileTab is an enum, so comparing references is enough to test equality.
            return fileTab == that.fileTab;
        }
    }

    @Override
    public int hashCode() {
        return fileTab.hashCode();
    }

    @Override
    public String toString() {
        return "SelectFileTab(fileTab=" + fileTab + ")";
    }
}

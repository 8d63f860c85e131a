/*
 * Event value naming one ScreenTab2 to select. The constructor rejects null, and the tab alone
 * decides equality, hashing and the text form.
 */
package com.dortalor.pdf.reader.home;

import com.dortalor.pdf.reader.presentation.document.ScreenTab2;
import kotlin.jvm.internal.Intrinsics;

public final class SelectScreenTab implements HomeEvent {
    public final ScreenTab2 screenTab;

    public SelectScreenTab(ScreenTab2 screenTab) {
        Intrinsics.checkNotNullParameter(screenTab, "screenTab");
        this.screenTab = screenTab;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectScreenTab)) {
            return false;
        }
        SelectScreenTab selectScreenTab = (SelectScreenTab) other;
        // Reference comparison, so two events are equal only when they hold the identical
        // ScreenTab2 value.
        return this.screenTab == selectScreenTab.screenTab;
    }

    public final int hashCode() {
        return this.screenTab.hashCode();
    }

    public final String toString() {
        return "SelectScreenTab(screenTab=" + this.screenTab + ')';
    }
}

/*
 * Immutable value of six fields: the file tab, recent tab, current screen tab, the select-mode and
 * bottom-bar flags, and the recent view mode. Changes are made by building a new instance through
 * copy. equals, hashCode and toString all cover the six fields, so two snapshots holding the same
 * values compare equal.
 */
package com.dortalor.pdf.reader.home;

import com.dortalor.pdf.reader.presentation.document.FileTab;
import com.dortalor.pdf.reader.presentation.document.ScreenTab2;
import com.dortalor.pdf.reader.presentation.recent_favorite.RecentFileTab;
import com.dortalor.pdf.reader.presentation.recent_favorite.RecentViewMode;
import kotlin.jvm.internal.Intrinsics;
import com.ralrono.effects.y;

public final class HomeUiState {
    public final FileTab fileTab;
    public final RecentFileTab recentFileTab;
    public final ScreenTab2 currentScreenTab;
    public final boolean isSelectMode;
    public final boolean isHideBottomBar;
    public final RecentViewMode recentViewMode;

    /**
     * Each of the four reference fields must be non-null, or checkNotNullParameter throws and
     * names the field; the two flags accept any value.
     */
    public HomeUiState(FileTab fileTab, RecentFileTab recentFileTab, ScreenTab2 screenTab2, boolean isSelectMode, boolean isHideBottomBar, RecentViewMode recentViewMode) {
        Intrinsics.checkNotNullParameter(fileTab, "fileTab");
        Intrinsics.checkNotNullParameter(recentFileTab, "recentFileTab");
        Intrinsics.checkNotNullParameter(screenTab2, "currentScreenTab");
        Intrinsics.checkNotNullParameter(recentViewMode, "recentViewMode");
        this.fileTab = fileTab;
        this.recentFileTab = recentFileTab;
        this.currentScreenTab = screenTab2;
        this.isSelectMode = isSelectMode;
        this.isHideBottomBar = isHideBottomBar;
        this.recentViewMode = recentViewMode;
    }

    // Bits of mask select which values are taken from homeUiState; isHideBottomBar is always kept.
    public static HomeUiState copy(HomeUiState homeUiState, FileTab fileTab, RecentFileTab recentFileTab, ScreenTab2 screenTab2, boolean isSelectMode, RecentViewMode recentViewMode, int mask) {
        // Example: mask 0x2D sets bits 1, 4, 8 and 0x20, so every value except recentFileTab comes
        // from homeUiState and only the recentFileTab argument is used; mask 0 takes all five
        // arguments. Bit 0x10 is never tested.
        FileTab fileTab2 = (mask & 1) != 0 ? homeUiState.fileTab : fileTab;
        RecentFileTab recentFileTab2 = (mask & 2) != 0 ? homeUiState.recentFileTab : recentFileTab;
        ScreenTab2 screenTab22 = (mask & 4) != 0 ? homeUiState.currentScreenTab : screenTab2;
        boolean isSelectMode2 = (mask & 8) != 0 ? homeUiState.isSelectMode : isSelectMode;
        boolean isHideBottomBar = homeUiState.isHideBottomBar;
        RecentViewMode recentViewMode2 = (mask & 0x20) != 0 ? homeUiState.recentViewMode : recentViewMode;
        // The checks run on the chosen values, so a null argument does no harm when its bit is set
        // but throws when the bit is clear.
        Intrinsics.checkNotNullParameter(fileTab2, "fileTab");
        Intrinsics.checkNotNullParameter(recentFileTab2, "recentFileTab");
        Intrinsics.checkNotNullParameter(screenTab22, "currentScreenTab");
        Intrinsics.checkNotNullParameter(recentViewMode2, "recentViewMode");
        return new HomeUiState(fileTab2, recentFileTab2, screenTab22, isSelectMode2, isHideBottomBar, recentViewMode2);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeUiState)) {
            return false;
        }
        HomeUiState homeUiState = (HomeUiState) other;
        // The four typed fields are compared by reference, so two states are equal only when each
        // field holds the identical constant or object.
        return this.fileTab == homeUiState.fileTab && this.recentFileTab == homeUiState.recentFileTab && this.currentScreenTab == homeUiState.currentScreenTab && this.isSelectMode == homeUiState.isSelectMode && this.isHideBottomBar == homeUiState.isHideBottomBar && this.recentViewMode == homeUiState.recentViewMode;
    }

    public final int hashCode() {
        // Built from the same six fields that equals compares, so equal states produce equal hash
        // codes.
        return this.recentViewMode.hashCode() + y.b(y.b((this.currentScreenTab.hashCode() + ((this.recentFileTab.hashCode() + (this.fileTab.hashCode() * 31)) * 31)) * 31, 31, this.isSelectMode), 31, this.isHideBottomBar);
    }

    public final String toString() {
        return "HomeUiState2(fileTab=" + this.fileTab + ", recentFileTab=" + this.recentFileTab + ", currentScreenTab=" + this.currentScreenTab + ", isSelectMode=" + this.isSelectMode + ", isHideBottomBar=" + this.isHideBottomBar + ", recentViewMode=" + this.recentViewMode + ')';
    }
}

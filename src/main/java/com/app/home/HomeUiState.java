/*
 * Snapshot of the home screen with final fields: current file tab, screen tab, select mode and
 * whether the bottom bar is hidden. copy derives a new snapshot with chosen fields replaced.
 * equals and hashCode both cover all four fields, so equal snapshots hash alike.
 */
package com.app.home;

import com.ralrono.effects.HashCombiner;
import com.dortalor.pdf.reader.presentation.document.FileTab;
import com.dortalor.pdf.reader.presentation.document.ScreenTab;
import kotlin.jvm.internal.Intrinsics;

public final class HomeUiState {
    public final FileTab currentFileTab;
    public final ScreenTab currentScreenTab;
    public final boolean isSelectMode;
    public final boolean isHideBottomBar;

    public HomeUiState(FileTab currentFileTab, ScreenTab currentScreenTab, boolean isSelectMode, boolean isHideBottomBar) {
        Intrinsics.checkNotNullParameter(currentFileTab, "currentFileTab");
        Intrinsics.checkNotNullParameter(currentScreenTab, "currentScreenTab");
        this.currentFileTab = currentFileTab;
        this.currentScreenTab = currentScreenTab;
        this.isSelectMode = isSelectMode;
        this.isHideBottomBar = isHideBottomBar;
    }

    /**
     * Each set bit in mask keeps the field from state instead of the argument: 1 the file tab, 2
     * the screen tab, 4 select mode. Example: mask 3 with selectMode true keeps both tabs and
     * turns select mode on; mask 0 takes all three arguments.
     */
    public static HomeUiState copy(HomeUiState state, FileTab fileTab, ScreenTab screenTab, boolean selectMode, int mask) {
        if ((mask & 1) != 0) {
            fileTab = state.currentFileTab;
        }
        if ((mask & 2) != 0) {
            screenTab = state.currentScreenTab;
        }
        boolean selectModeValue = (mask & 4) != 0 ? state.isSelectMode : selectMode;
        // There is no argument for isHideBottomBar, so every copy keeps it from state.
        boolean hideBottomBar = state.isHideBottomBar;
        state.getClass();
        Intrinsics.checkNotNullParameter(fileTab, "currentFileTab");
        Intrinsics.checkNotNullParameter(screenTab, "currentScreenTab");
        return new HomeUiState(fileTab, screenTab, selectModeValue, hideBottomBar);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof HomeUiState)) {
            return false;
        }
        HomeUiState state = (HomeUiState) object;
        FileTab fileTab = state.currentFileTab;
        // Tabs are compared by reference, so two snapshots match only when they hold the same tab
        // instances.
        if (this.currentFileTab != fileTab) {
            return false;
        }
        if (this.currentScreenTab != state.currentScreenTab) {
            return false;
        }
        if (this.isSelectMode != state.isSelectMode) {
            return false;
        }
        return this.isHideBottomBar == state.isHideBottomBar;
    }

    @Override
    public final int hashCode() {
        // Folds the four fields in declaration order with multiplier 31, the same fields equals
        // compares.
        int result = this.currentFileTab.hashCode() * 31;
        int combined = HashCombiner.addBooleanHash((this.currentScreenTab.hashCode() + result) * 31, 31, this.isSelectMode);
        return Boolean.hashCode(this.isHideBottomBar) + combined;
    }

    @Override
    public final String toString() {
        return "HomeUiState(currentFileTab=" + this.currentFileTab + ", currentScreenTab=" + this.currentScreenTab + ", isSelectMode=" + this.isSelectMode + ", isHideBottomBar=" + this.isHideBottomBar + ")";
    }
}

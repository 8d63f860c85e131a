/*
 * Builds, when the class is initialized, lookup tables that turn the ordinal of a ScreenTab,
 * MenuOptionIndex, FileTab or ToolsType constant into a small case number. This is the shape Java
 * uses for a switch over an enum declared in another class. Each table is an int array sized to
 * its enum's constant count, and a written slot holds its case number starting at 1. A slot that
 * is never written stays 0, which a switch treats as matching no case. Every write sits in its own
 * try block that catches NoSuchFieldError, so a constant that is missing at run time leaves its
 * slot at 0 while the remaining writes still run.
 */
package com.app.home;

import com.app.files.FileTabCompanion;
import com.app.screens.ScreenTabCompanion;
import com.dortalor.pdf.reader.presentation.document.FileTab;
import com.dortalor.pdf.reader.presentation.document.ScreenTab;
import com.dortalor.pdf.reader.presentation.home.ToolsType;
import com.dortalor.pdf.reader.presentation.new_onboard.MenuOptionIndex;

// Ordinal lookup tables used by switches over the home screen enums.
public abstract class EnumSwitchMaps {
    /**
     * Holds the table built from MenuOptionIndex ordinals, which is assigned at the end of that
     * section, so slot 9 reads case 2 and slot 0 reads case 12.
     */
    public static final int[] $SwitchMap$com$dortalor$pdf$reader$presentation$document$ScreenTab;

    static {
        // ScreenTab ordinals 0 to 3 get case numbers 1 to 4 in order. The enum needs at least four
        // constants, because an index past the array length throws ArrayIndexOutOfBoundsException,
        // and these catch blocks do not handle it.
        int[] screenTabMap = new int[ScreenTab.values().length];
        try {
            screenTabMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // Reading the Companion field is the step that can raise NoSuchFieldError when that
            // field is absent at run time; the same holds for the constant reads in the later
            // blocks.
            ScreenTabCompanion companion = ScreenTab.Companion;
            screenTabMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ScreenTabCompanion companion = ScreenTab.Companion;
            screenTabMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ScreenTabCompanion companion = ScreenTab.Companion;
            screenTabMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        // The twelve MenuOptionIndex slots are filled in a different order from their ordinals:
        // ordinal 1 gets case 1, ordinal 9 case 2, ordinal 8 case 3, and ordinal 0 gets the last
        // case, 12. Every ordinal from 0 to 11 is written exactly once, so the enum needs at least
        // twelve constants.
        int[] menuOptionMap = new int[MenuOptionIndex.values().length];
        try {
            menuOptionMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            MenuOptionIndex index = MenuOptionIndex.READ_FILE_ONLY;
            menuOptionMap[9] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            MenuOptionIndex index = MenuOptionIndex.READ_FILE_ONLY;
            menuOptionMap[8] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            MenuOptionIndex index = MenuOptionIndex.READ_FILE_ONLY;
            menuOptionMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            MenuOptionIndex index = MenuOptionIndex.READ_FILE_ONLY;
            menuOptionMap[2] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            MenuOptionIndex index = MenuOptionIndex.READ_FILE_ONLY;
            menuOptionMap[6] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            MenuOptionIndex index = MenuOptionIndex.READ_FILE_ONLY;
            menuOptionMap[7] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            MenuOptionIndex index = MenuOptionIndex.READ_FILE_ONLY;
            menuOptionMap[10] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            MenuOptionIndex index = MenuOptionIndex.READ_FILE_ONLY;
            menuOptionMap[4] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            MenuOptionIndex index = MenuOptionIndex.READ_FILE_ONLY;
            menuOptionMap[5] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            MenuOptionIndex index = MenuOptionIndex.READ_FILE_ONLY;
            menuOptionMap[11] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            MenuOptionIndex index = MenuOptionIndex.READ_FILE_ONLY;
            menuOptionMap[0] = 12;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dortalor$pdf$reader$presentation$document$ScreenTab = menuOptionMap;
        // FileTab ordinals 0 to 5 map to cases 1 to 6 as follows: ordinal 0 to case 1, 2 to 2, 3
        // to 3, 5 to 4, 4 to 5, and ordinal 1 to the last case, 6.
        int[] fileTabMap = new int[FileTab.values().length];
        try {
            fileTabMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            FileTabCompanion companion = FileTab.Companion;
            fileTabMap[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            FileTabCompanion companion = FileTab.Companion;
            fileTabMap[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            FileTabCompanion companion = FileTab.Companion;
            fileTabMap[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            FileTabCompanion companion = FileTab.Companion;
            fileTabMap[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            FileTabCompanion companion = FileTab.Companion;
            fileTabMap[1] = 6;
        } catch (NoSuchFieldError e) {}
        // Seventeen ToolsType slots get cases 1 to 17. The highest index written is 21, so the
        // enum needs at least 22 constants. Ordinals 0, 3, 10, 14 and 17 are never written and
        // keep 0.
        int[] toolsTypeMap = new int[ToolsType.values().length];
        try {
            toolsTypeMap[18] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ToolsType type = ToolsType.SUMMARY;
            toolsTypeMap[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ToolsType type = ToolsType.SUMMARY;
            toolsTypeMap[5] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ToolsType type = ToolsType.SUMMARY;
            toolsTypeMap[15] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ToolsType type = ToolsType.SUMMARY;
            toolsTypeMap[16] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ToolsType type = ToolsType.SUMMARY;
            toolsTypeMap[19] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ToolsType type = ToolsType.SUMMARY;
            toolsTypeMap[20] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ToolsType type = ToolsType.SUMMARY;
            toolsTypeMap[11] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            ToolsType type = ToolsType.SUMMARY;
            toolsTypeMap[21] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            ToolsType type = ToolsType.SUMMARY;
            toolsTypeMap[6] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            ToolsType type = ToolsType.SUMMARY;
            toolsTypeMap[8] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            ToolsType type = ToolsType.SUMMARY;
            toolsTypeMap[9] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            ToolsType type = ToolsType.SUMMARY;
            toolsTypeMap[7] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            ToolsType type = ToolsType.SUMMARY;
            toolsTypeMap[12] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            ToolsType type = ToolsType.SUMMARY;
            toolsTypeMap[13] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            ToolsType type = ToolsType.SUMMARY;
            toolsTypeMap[1] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            ToolsType type = ToolsType.SUMMARY;
            toolsTypeMap[2] = 17;
        } catch (NoSuchFieldError e) {}
    }
}

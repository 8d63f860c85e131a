/*
 * Builds int tables once, during class initialization, for MenuOptionIndex, ScreenTab2, FileTab,
 * ToolsType and BannerType. Each table is indexed by enum ordinal and holds case numbers. A switch
 * looks up value.ordinal() in a table and jumps to the case numbered by the entry; entries left at
 * 0 match no numbered case. The MenuOptionIndex and ScreenTab2 tables are stored in the public
 * static fields, each assigned only after its array is filled. Each write sits in its own try
 * block, so a NoSuchFieldError skips only that write and leaves its entry 0.
 */
package com.dortalor.pdf.reader.home;

import com.dortalor.pdf.reader.presentation.document.FileTab;
import com.dortalor.pdf.reader.presentation.document.ScreenTab2;
import com.dortalor.pdf.reader.presentation.home.ToolsType;
import com.dortalor.pdf.reader.presentation.new_onboard.MenuOptionIndex;
import com.dortalor.pdf.reader.presentation.recent_favorite.BannerType;

// Ordinal-to-case lookup tables used by switch statements over these enums.
public abstract class MenuSwitchMaps {
    /**
     * Maps MenuOptionIndex ordinals 0 to 11 onto case numbers 1 to 12; for example, ordinal 9
     * reads 2, which selects case 2.
     */
    public static final int[] $SwitchMap$com$dortalor$pdf$reader$presentation$new_onboard$MenuOptionIndex;
    public static final int[] $SwitchMap$com$dortalor$pdf$reader$presentation$document$ScreenTab2;

    static {
        // The indexes here are fixed ordinals, so MenuOptionIndex needs at least 12 constants in
        // the order these numbers assume. A shorter array throws ArrayIndexOutOfBoundsException,
        // which the NoSuchFieldError handlers do not catch, and class initialization then fails.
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
        // The field receives the finished array; nothing later in this block writes to it.
        $SwitchMap$com$dortalor$pdf$reader$presentation$new_onboard$MenuOptionIndex = menuOptionMap;
        // ScreenTab2 ordinals 0 to 3 map to cases 1 to 4, each one higher than its ordinal, so
        // ordinal 2 selects case 3.
        int[] screenTabMap = new int[ScreenTab2.values().length];
        try {
            screenTabMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ScreenTab2 tab = ScreenTab2.HOME;
            screenTabMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ScreenTab2 tab = ScreenTab2.HOME;
            screenTabMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ScreenTab2 tab = ScreenTab2.HOME;
            screenTabMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        // FileTab needs at least six constants. The order is permuted: for example, ordinal 5
        // gives case 4 and ordinal 1 gives case 6.
        int[] fileTabMap = new int[FileTab.values().length];
        try {
            fileTabMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            com.ralrono.se.a entries = FileTab.entries;
            fileTabMap[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            com.ralrono.se.a entries = FileTab.entries;
            fileTabMap[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            com.ralrono.se.a entries = FileTab.entries;
            fileTabMap[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            com.ralrono.se.a entries = FileTab.entries;
            fileTabMap[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            com.ralrono.se.a entries = FileTab.entries;
            fileTabMap[1] = 6;
        } catch (NoSuchFieldError e) {}
        // The largest index written is 21, so ToolsType needs at least 22 constants. Seventeen
        // ordinals get cases 1 to 17; ordinals 0, 3, 10, 14 and 17 stay 0.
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
        // These entries use ordinal() on the named constants instead of fixed numbers, so the
        // table still fits BannerType if its constants are reordered.
        int[] bannerTypeMap = new int[BannerType.values().length];
        try {
            bannerTypeMap[BannerType.CONVERT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            bannerTypeMap[BannerType.SCAN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            bannerTypeMap[BannerType.AI.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            bannerTypeMap[BannerType.EDIT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            bannerTypeMap[BannerType.I2P.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            bannerTypeMap[BannerType.ENCRYPT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        // Assigned at the very end of the initializer, after every table has been built.
        $SwitchMap$com$dortalor$pdf$reader$presentation$document$ScreenTab2 = screenTabMap;
    }
}

/*
 * A value type holding the full language list, a searched subset, the previous language code and a
 * change flag, with data-class style copy, equals, hashCode and toString. The fields are final,
 * but the lists are stored as the references passed in, so later changes to those lists show
 * through.
 */
package com.garmedor.ui;

import com.app.builder.BuilderUtil;
import com.app.helpers.ShapeHelper;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class LanguageUiState {
    public final List languageSupportList;
    public final List languageSupportListSearched;
    public final String oldLanguageCode;
    public final boolean isChangeLanguage;

    /**
     * The parameter order is code, full list, searched list, flag, which differs from the field
     * order and the copy$default argument order. A null list or code throws in the checks below.
     */
    public LanguageUiState(String str, List list, List list2, boolean z) {
        Intrinsics.checkNotNullParameter(list, "languageSupportList");
        Intrinsics.checkNotNullParameter(list2, "languageSupportListSearched");
        Intrinsics.checkNotNullParameter(str, "oldLanguageCode");
        this.languageSupportList = list;
        this.languageSupportListSearched = list2;
        this.oldLanguageCode = str;
        this.isChangeLanguage = z;
    }

    public LanguageUiState(ArrayList arrayList, ArrayList arrayList2) {
        // The convenience constructor fixes the code to "df" and the flag to false.
        this("df", arrayList, arrayList2, false);
    }

    // Bit i of the mask keeps the current value of the i-th property instead of the argument.
    public static LanguageUiState copy$default(LanguageUiState languageUiState, ArrayList arrayList, List list, String str, boolean z, int i) {
        List list2 = arrayList;
        // Example: mask 5 (bits 0 and 2) keeps languageSupportList and oldLanguageCode from the
        // receiver and takes the searched list and the flag from the arguments.
        if ((i & 1) != 0) {
            list2 = languageUiState.languageSupportList;
        }
        if ((i & 2) != 0) {
            list = languageUiState.languageSupportListSearched;
        }
        if ((i & 4) != 0) {
            str = languageUiState.oldLanguageCode;
        }
        if ((i & 8) != 0) {
            z = languageUiState.isChangeLanguage;
        }
        // Dereferencing the receiver makes a null receiver fail here, before any object is built.
        languageUiState.getClass();
        Intrinsics.checkNotNullParameter(list2, "languageSupportList");
        Intrinsics.checkNotNullParameter(list, "languageSupportListSearched");
        Intrinsics.checkNotNullParameter(str, "oldLanguageCode");
        return new LanguageUiState(str, list2, list, z);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LanguageUiState)) {
            return false;
        }
        LanguageUiState languageUiState = (LanguageUiState) obj;
        // The lists are compared with their own equals, which is element by element for standard
        // List implementations.
        return Intrinsics.areEqual(this.languageSupportList, languageUiState.languageSupportList) && Intrinsics.areEqual(this.languageSupportListSearched, languageUiState.languageSupportListSearched) && Intrinsics.areEqual(this.oldLanguageCode, languageUiState.oldLanguageCode) && this.isChangeLanguage == languageUiState.isChangeLanguage;
    }

    @Override
    public final int hashCode() {
        // The helpers combine the full list hash, the searched list and the code with multiplier
        // 31, and the boolean hash is added last. This stays consistent with equals because it
        // uses the same four properties.
        return Boolean.hashCode(this.isChangeLanguage) + ShapeHelper.hashStringScale(BuilderUtil.hashList(this.languageSupportList.hashCode() * 31, 31, this.languageSupportListSearched), 31, this.oldLanguageCode);
    }

    @Override
    public final String toString() {
        return "LanguageUiState(languageSupportList=" + this.languageSupportList + ", languageSupportListSearched=" + this.languageSupportListSearched + ", oldLanguageCode=" + this.oldLanguageCode + ", isChangeLanguage=" + this.isChangeLanguage + ")";
    }
}

/*
 * Immutable value for the onboarding choice screen, holding title and content ids, the item list,
 * the current choice and an optional selected role. copy builds a modified instance under a
 * bitmask. equals, hashCode and toString cover all five fields, so two states with equal fields
 * compare equal.
 */
package com.dortalor.pdf.reader.lambdas;

import com.app.helpers.ShapeHelper;
import kotlin.jvm.internal.Intrinsics;
import com.app.util.BuilderUtil;
import com.dortalor.pdf.reader.presentation.onboard.ChosenJobOrFeature;
import com.dortalor.pdf.reader.presentation.onboard.model.JobOrFeature;

import java.util.List;

public final class ChosenUiState {
    public final int contentId;
    public final ChosenJobOrFeature currentChosen;
    public final List itemList;
    public final JobOrFeature roleSelected;
    public final int titleId;

    public ChosenUiState(int i, int i2, List list, ChosenJobOrFeature chosenJobOrFeature, JobOrFeature jobOrFeature) {
        // itemList and currentChosen must be non-null; roleSelected may be null.
        Intrinsics.checkNotNullParameter(list, "itemList");
        Intrinsics.checkNotNullParameter(chosenJobOrFeature, "currentChosen");
        this.titleId = i;
        this.contentId = i2;
        this.itemList = list;
        this.currentChosen = chosenJobOrFeature;
        this.roleSelected = jobOrFeature;
    }

    // Bits of the mask pick which values come from the source state instead of the arguments.
    public static ChosenUiState copy(ChosenUiState chosenUiState, int i, int i2, List list, ChosenJobOrFeature chosenJobOrFeature,
                                     int i3) {
        // Example: mask 9 (bits 1 and 8) keeps titleId and currentChosen from the source and takes
        // contentId from i2.
        int i4 = (i3 & 1) != 0 ? chosenUiState.titleId : i;
        int i5 = (i3 & 2) != 0 ? chosenUiState.contentId : i2;
        // The list ignores the mask and always comes from the argument.
        List list2 = list;
        ChosenJobOrFeature chosenJobOrFeature2 = (i3 & 8) != 0 ? chosenUiState.currentChosen : chosenJobOrFeature;
        // The role also ignores the mask and always comes from the source state.
        JobOrFeature jobOrFeature = chosenUiState.roleSelected;
        chosenUiState.getClass();
        Intrinsics.checkNotNullParameter(list2, "itemList");
        Intrinsics.checkNotNullParameter(chosenJobOrFeature2, "currentChosen");
        return new ChosenUiState(i4, i5, list2, chosenJobOrFeature2, jobOrFeature);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChosenUiState)) {
            return false;
        }
        ChosenUiState chosenUiState = (ChosenUiState) obj;
        if (this.titleId != chosenUiState.titleId) {
            return false;
        }
        if (this.contentId != chosenUiState.contentId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.itemList, chosenUiState.itemList)) {
            return false;
        }
        // currentChosen is compared by reference; the other object fields go through
        // Intrinsics.areEqual, which treats two nulls as equal.
        if (this.currentChosen != chosenUiState.currentChosen) {
            return false;
        }
        if (!Intrinsics.areEqual(this.roleSelected, chosenUiState.roleSelected)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int d = BuilderUtil.combineHash(ShapeHelper.hashScale(this.contentId, Integer.hashCode(this.titleId) * 31, 31), 31, this.itemList);
        int hashCode2 = (this.currentChosen.hashCode() + d) * 31;
        JobOrFeature jobOrFeature = this.roleSelected;
        // A null roleSelected contributes 0 to the hash.
        return hashCode2 + (jobOrFeature == null ? 0 : jobOrFeature.hashCode());
    }

    @Override
    public String toString() {
        return "ChosenUIState(titleId=" + this.titleId + ", contentId=" + this.contentId + ", itemList=" + this.itemList + ", currentChosen=" + this.currentChosen + ", roleSelected=" + this.roleSelected + ")";
    }
}

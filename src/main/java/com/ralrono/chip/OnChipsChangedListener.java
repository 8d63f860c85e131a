/*
 * Callback interface with one method receiving a chip group and a raw list.
 */
package com.ralrono.chip;

import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;

public interface OnChipsChangedListener {
   void onChipsChanged(ChipGroup chipGroup, ArrayList list);
}

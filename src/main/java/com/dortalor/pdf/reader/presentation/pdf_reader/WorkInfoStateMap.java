/*
 * Maps each WorkInfo.State ordinal to a case number from 1 to 5, so a switch over a work state can
 * index this array and branch on plain ints. For example, RUNNING's slot holds 2. Any state with
 * no entry reads 0.
 */
package com.dortalor.pdf.reader.presentation.pdf_reader;

import androidx.work.WorkInfo;

public abstract class WorkInfoStateMap {
  public static final int[] $SwitchMap$androidx$work$WorkInfo$State;

  static {
    int[] map = new int[WorkInfo.State.values().length];
    // If the WorkManager version in use lacks a constant, the NoSuchFieldError is swallowed and
    // that slot stays 0, so the switch falls through to its default branch.
    try {
      map[WorkInfo.State.ENQUEUED.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      map[WorkInfo.State.RUNNING.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      map[WorkInfo.State.SUCCEEDED.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      map[WorkInfo.State.FAILED.ordinal()] = 4;
    } catch (NoSuchFieldError e) {
    }
    try {
      map[WorkInfo.State.CANCELLED.ordinal()] = 5;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$androidx$work$WorkInfo$State = map;
  }
}

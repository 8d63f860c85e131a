/*
 * Passes a null-checked ConstraintLayout, inside a new OnPreDrawFlowKt$onPreDrawFlow$1 block, to
 * e.c and returns its result, which is typed b.
 */
package com.dortalor.global.ui.internal;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.b;
import kotlinx.coroutines.flow.e;

public abstract class OnPreDrawFlowKt {
   public static final b onPreDrawFlow(ConstraintLayout layout) {
      Intrinsics.checkNotNullParameter(layout, "<this>");
      return e.c(new OnPreDrawFlowKt$onPreDrawFlow$1(layout, null));
   }
}

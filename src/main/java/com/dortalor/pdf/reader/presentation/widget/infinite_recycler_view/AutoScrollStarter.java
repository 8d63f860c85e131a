/*
 * When invoked, relaunches the auto-scroll coroutine from the current position, but only while
 * initialScrollDone is set and r0.f returns a non-null LifecycleOwner for the view. The flag is
 * cleared first, so repeated calls launch at most once until something sets it again.
 */
package com.dortalor.pdf.reader.presentation.widget.infinite_recycler_view;

import androidx.lifecycle.LifecycleOwner;

import com.ralrono.cu.j1;
import com.ralrono.j3.r0;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AutoScrollStarter implements Function0 {
   public final InfiniteRecyclerView recyclerView;

   public AutoScrollStarter(InfiniteRecyclerView recyclerView) {
      this.recyclerView = recyclerView;
   }

   @Override
   public final Object invoke() {
      InfiniteRecyclerView recyclerView = this.recyclerView;
      // Resume auto-scroll once if it was paused
      if (recyclerView.getInitialScrollDone()) {
         // The flag is cleared before the owner check, so with no owner it is still consumed and
         // nothing is launched.
         recyclerView.setInitialScrollDone(false);
         int startPos = recyclerView.getCurrentPosition();
         LifecycleOwner owner = r0.f(recyclerView);
         if (owner != null) {
            j1 job = recyclerView.autoScrollJob;
            if (job != null) {
               job.a(null);
            }
            // The previous job is handed to job.a and the field is reset before the new job is
            // stored, so autoScrollJob ends up holding only the new launch.
            recyclerView.autoScrollJob = null;
            recyclerView.autoScrollJob = kotlinx.coroutines.BuildersKt.launch(r0.g(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new InfiniteRecyclerView$startAutoScroll$1(true, recyclerView, startPos, null));
         }
      }
      return Unit.INSTANCE;
   }
}

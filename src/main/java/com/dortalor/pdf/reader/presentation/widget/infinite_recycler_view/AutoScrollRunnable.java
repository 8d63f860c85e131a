package com.dortalor.pdf.reader.presentation.widget.infinite_recycler_view;

import androidx.lifecycle.LifecycleOwner;

import com.ralrono.cu.j1;
import com.ralrono.j3.r0;

/**
 * Restarts auto-scroll from the current position. It passes false where AutoScrollStarter
 * passes true to the same job.
 */
public final class AutoScrollRunnable implements Runnable {
   public final InfiniteRecyclerView recyclerView;

   public AutoScrollRunnable(InfiniteRecyclerView recyclerView) {
      this.recyclerView = recyclerView;
   }

   @Override
   public final void run() {
      InfiniteRecyclerView recyclerView = this.recyclerView;
      int startPos = recyclerView.getCurrentPosition();
      LifecycleOwner owner = r0.f(recyclerView);
      // With no LifecycleOwner the call does nothing and any existing job is left untouched.
      if (owner != null) {
         // Cancel the running auto-scroll before starting a new one
         j1 job = recyclerView.autoScrollJob;
         if (job != null) {
            job.a(null);
         }
         recyclerView.autoScrollJob = null;
         recyclerView.autoScrollJob = kotlinx.coroutines.BuildersKt.launch(r0.g(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new InfiniteRecyclerView$startAutoScroll$1(false, recyclerView, startPos, null));
      }
   }
}

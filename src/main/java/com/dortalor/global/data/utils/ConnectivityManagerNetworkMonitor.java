package com.dortalor.global.data.utils;

import android.content.Context;

import com.dortalor.network.monitor.ConnectivityListener;
import com.ralrono.fu.f;

import kotlinx.coroutines.flow.e;

public final class ConnectivityManagerNetworkMonitor implements ConnectivityListener {
   public final Context context;
   public final f isOnline;

   public ConnectivityManagerNetworkMonitor(Context context) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
      this.context = context;
      // context is assigned before the flow is built, because the block below is handed this
      // monitor.
      this.isOnline = e.b(e.c(new ConnectivityManagerNetworkMonitor$isOnline$1(this, null)), -1);
   }
}

/*
 * Provides the ConnectivityListener online state as a Flow<Boolean>. The constructor builds that
 * flow once from a callbackFlow block given this monitor, and conflate keeps only the newest value
 * for slow collectors; getIsOnline returns the same stored flow.
 */
package com.dortalor.global.data.utils;

import android.content.Context;

import com.dortalor.network.monitor.ConnectivityListener;
import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowKt;

public final class ConnectivityManagerNetworkMonitor implements ConnectivityListener {
   public final Context context;
   public final Flow<Boolean> isOnline;

   public ConnectivityManagerNetworkMonitor(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      this.context = context;
      this.isOnline = FlowKt.conflate(FlowKt.callbackFlow(new ConnectivityManagerNetworkMonitor$isOnline$1(this, null)));
   }

   @Override
   public Flow<Boolean> getIsOnline() {
      return isOnline;
   }
}

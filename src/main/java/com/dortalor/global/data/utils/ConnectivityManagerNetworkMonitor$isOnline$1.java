/*
 * Adapts the isOnline producer block to the Function2 shape that a coroutine builder invokes. The
 * constructor keeps only the monitor. Each invoke passes the producer scope, that monitor and the
 * continuation to isOnlineProducer, and returns whatever it returns.
 */
package com.dortalor.global.data.utils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.channels.ProducerScope;

/**
 * The callbackFlow block of ConnectivityManagerNetworkMonitor.isOnline: runs isOnlineProducer in
 * the flow's producer scope until the collector stops.
 */
final class ConnectivityManagerNetworkMonitor$isOnline$1
        implements Function2<ProducerScope<? super Boolean>, Continuation<? super Unit>, Object> {

   private final ConnectivityManagerNetworkMonitor networkMonitor;

   /**
    * The completion continuation is accepted here but not stored, so invoke receives its
    * continuation afresh on each call.
    */
   ConnectivityManagerNetworkMonitor$isOnline$1(ConnectivityManagerNetworkMonitor networkMonitor,
         Continuation<? super ConnectivityManagerNetworkMonitor$isOnline$1> completion) {
      this.networkMonitor = networkMonitor;
   }

   @Override
   @SuppressWarnings("unchecked")
   public Object invoke(ProducerScope<? super Boolean> scope, Continuation<? super Unit> continuation) {
      // The cast narrows the scope's wildcard type to the ProducerScope<Boolean> that
      // isOnlineProducer takes; it is unchecked, hence the suppression on invoke.
      return ConnectivityManagerNetworkMonitorIsOnlineKt.isOnlineProducer(
            (ProducerScope<Boolean>) scope, networkMonitor, continuation);
   }
}

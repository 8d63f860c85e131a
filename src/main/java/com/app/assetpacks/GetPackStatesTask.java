/*
 * Remote task that asks the asset module service for the states of a list of packs. run() converts
 * the names with a.m and the extras with a.l, then sends package name, pack list, options Bundle
 * and a PackStatesCallback over transaction 12. The callback is handed taskSource, the listener
 * and the manager's b and c fields.
 */
package com.app.assetpacks;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.app.webkit.ListenerDispatcher;
import com.app.playcore.AssetModuleService;
import com.app.playcore.AssetModuleServiceProxy;
import com.app.playcore.BaseProxy;
import com.app.playcore.ParcelHelper;
import com.app.playcore.RemoteTask;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.assetpacks.a;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class GetPackStatesTask extends RemoteTask {
   public final HashMap extras;
   public final TaskCompletionSource taskSource;
   public final List packNames;
   /**
    * Only passed on to PackStatesCallback; run() never calls it.
    */
   public final ListenerDispatcher listener;
   public final a manager;

   public GetPackStatesTask(a manager, TaskCompletionSource source, List packNames, HashMap extras, TaskCompletionSource taskSource, ListenerDispatcher listener) {
      super(source);
      this.packNames = packNames;
      this.extras = extras;
      this.taskSource = taskSource;
      this.listener = listener;
      this.manager = manager;
   }

   @Override
   public final void run() {
      TaskCompletionSource taskSource = this.taskSource;
      a manager = this.manager;
      List packNames = this.packNames;
      ArrayList parcelablePacks = a.m(packNames);
      try {
         AssetModuleService service = manager.d_3.service;
         String packageName = manager.a;
         Bundle b = a.l(this.extras);
         PackStatesCallback callback = new PackStatesCallback(
            manager, taskSource, manager.b, manager.c, this.listener
         );
         BaseProxy proxy = (AssetModuleServiceProxy)service;
         Parcel parcel = proxy.obtainParcel();
         parcel.writeString(packageName);
         parcel.writeTypedList(parcelablePacks);
         int initFlag = ParcelHelper.initFlag;
         // The 1 marks the following Bundle as non-null in AIDL layout; the write order must match
         // the service's reading order.
         parcel.writeInt(1);
         b.writeToParcel(parcel, 0);
         parcel.writeStrongBinder(callback);
         proxy.transact(12, parcel);
      } catch (RemoteException e) {
         a.g.logException(e, "getPackStates(%s)", packNames);
         // A RemoteException fails the task at once with a wrapped RuntimeException;
         // trySetException leaves an already-completed source unchanged.
         taskSource.trySetException(new RuntimeException(e));
      }
   }
}

/*
 * Remote task that asks the asset module service to start downloads for a list of packs. run()
 * converts the names with a.m and the extras with a.l, then sends package name, pack list, options
 * Bundle and a DownloadCallback over transaction 2. The callback receives taskSource and the
 * manager's b and c fields.
 */
package com.app.assetpacks;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.app.playcore.AssetModuleService;
import com.app.playcore.AssetModuleServiceProxy;
import com.app.playcore.BaseProxy;
import com.app.playcore.ParcelHelper;
import com.app.playcore.RemoteTask;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.assetpacks.a;

import java.util.ArrayList;
import java.util.HashMap;

public final class StartDownloadTask extends RemoteTask {
   public final ArrayList packNames;
   public final HashMap extras;
   public final TaskCompletionSource taskSource;
   public final a manager;

   public StartDownloadTask(a manager, TaskCompletionSource source, ArrayList packNames, HashMap extras, TaskCompletionSource taskSource) {
      super(source);
      this.packNames = packNames;
      this.extras = extras;
      this.taskSource = taskSource;
      this.manager = manager;
   }

   @Override
   public final void run() {
      TaskCompletionSource taskSource = this.taskSource;
      a manager = this.manager;
      ArrayList packNames = this.packNames;
      ArrayList parcelablePacks = a.m(packNames);
      try {
         AssetModuleService service = manager.d_3.service;
         String packageName = manager.a;
         Bundle b = a.l(this.extras);
         DownloadCallback callback = new DownloadCallback(
            manager, taskSource, manager.b, manager.c
         );
         BaseProxy proxy = (AssetModuleServiceProxy)service;
         Parcel parcel = proxy.obtainParcel();
         parcel.writeString(packageName);
         parcel.writeTypedList(parcelablePacks);
         int initFlag = ParcelHelper.initFlag;
         // The AIDL marker 1 precedes the Bundle; the write order must match what the service
         // reads for transaction 2.
         parcel.writeInt(1);
         b.writeToParcel(parcel, 0);
         parcel.writeStrongBinder(callback);
         proxy.transact(2, parcel);
      } catch (RemoteException e) {
         // The RemoteException is logged with the pack names and fails taskSource with a wrapped
         // RuntimeException; trySetException does not throw if the source is already complete.
         a.g.logException(e, "startDownload(%s)", packNames);
         taskSource.trySetException(new RuntimeException(e));
      }
   }
}

/*
 * Runnable remote task whose behaviour is picked by type. Types 0 and 1 marshal a binder call to
 * the asset module service through the manager's proxy and fail the task source on
 * RemoteException. Type 2, set by the connection-manager constructor, registers a pending
 * completion source and runs a wrapped task under the connection manager's lock.
 */
package com.app.assetpacks;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.app.callbacks.TaskListener;
import com.app.playcore.AssetModuleService;
import com.app.playcore.AssetModuleServiceProxy;
import com.app.playcore.BaseProxy;
import com.app.playcore.ParcelHelper;
import com.app.playcore.RemoteTask;
import com.app.playcore.ServiceConnectionManager;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.assetpacks.a;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class CallbackTask extends RemoteTask {
   /**
    * Selects the branch in run(); callers of the first constructor must pass 0 or 1, since any
    * other value reaches the branch that casts manager to ServiceConnectionManager.
    */
   public final int type;
   public final Object payload;
   public final TaskCompletionSource taskSource;
   public final Object manager;

   public CallbackTask(a manager, TaskCompletionSource source, Object payload, TaskCompletionSource taskSource, int type) {
      super(source);
      this.type = type;
      this.payload = payload;
      this.taskSource = taskSource;
      this.manager = manager;
   }

   public CallbackTask(ServiceConnectionManager connectionManager, TaskCompletionSource source, TaskCompletionSource taskSource, RemoteTask task) {
      super(source);
      this.type = 2;
      this.taskSource = taskSource;
      this.payload = task;
      this.manager = connectionManager;
   }

   @Override
   public final void run() {
      switch (this.type) {
         case 0:
            a packManager = (a)this.manager;
            List packNames = (List)this.payload;
            ArrayList parcelablePacks = a.m(packNames);

            try {
               AssetModuleService service = packManager.d_3.service;
               String packageName = packManager.a;
               Bundle options = a.i();
               StatusCallback callback = new StatusCallback(packManager, this.taskSource, 0);
               BaseProxy proxy = (AssetModuleServiceProxy)service;
               Parcel parcel = proxy.obtainParcel();
               parcel.writeString(packageName);
               parcel.writeTypedList(parcelablePacks);
               int initFlag = ParcelHelper.initFlag;
               // The 1 is the AIDL marker for a non-null parcelable; the write order must match
               // what the service reads for this transaction code.
               parcel.writeInt(1);
               options.writeToParcel(parcel, 0);
               parcel.writeStrongBinder(callback);
               // Success is reported only through the StatusCallback (mode 0) that holds
               // taskSource; run() does not complete the task itself.
               proxy.transact(14, parcel);
            } catch (RemoteException e) {
               a.g.logException(e, "cancelDownloads(%s)", packNames);
               // trySetException is used so a source that is already complete is left unchanged
               // instead of throwing.
               this.taskSource.trySetException(new RuntimeException(e));
            }
            break;
         case 1:
            TaskCompletionSource syncSource = this.taskSource;
            a syncManager = (a)this.manager;

            try {
               AssetModuleService service = syncManager.d_3.service;
               String packageName = syncManager.a;
               Bundle options = a.l((HashMap)this.payload);
               SyncCallback b = new SyncCallback(syncManager, syncSource, 0);
               BaseProxy proxy = (AssetModuleServiceProxy)service;
               Parcel parcel = proxy.obtainParcel();
               // Unlike case 0, no pack list is written: the parcel carries only package name,
               // options Bundle and callback.
               parcel.writeString(packageName);
               int initFlag = ParcelHelper.initFlag;
               parcel.writeInt(1);
               options.writeToParcel(parcel, 0);
               parcel.writeStrongBinder(b);
               proxy.transact(5, parcel);
            } catch (RemoteException e) {
               a.g.logException(e, "syncPacks");
               syncSource.trySetException(new RuntimeException(e));
            }
            break;
         default:
            ServiceConnectionManager lockOwner = (ServiceConnectionManager)this.manager;
            // Holding lock keeps adding the pending source, bumping connectionCount and starting
            // the task together with respect to other holders of the same lock.
            synchronized (lockOwner.lock) {
               ServiceConnectionManager connectionManager = (ServiceConnectionManager)this.manager;
               TaskCompletionSource pending = this.taskSource;
               connectionManager.pendingSources.add(pending);
               // A TaskListener is attached so the connection manager is involved when this
               // pending source completes.
               pending.getTask().addOnCompleteListener(new TaskListener(connectionManager, 20, pending, false));
               // getAndIncrement returns the prior count: 0 means this is the first user, a higher
               // value only logs; the count rises in both cases.
               if (((ServiceConnectionManager)this.manager).connectionCount.getAndIncrement() > 0) {
                  ((ServiceConnectionManager)this.manager).logger.debug("Already connected to the service.");
               }

               // The RemoteTask held in payload is run while the lock is still held.
               ServiceConnectionManager.runTask((ServiceConnectionManager)this.manager, (RemoteTask)this.payload);
            }
      }
   }
}

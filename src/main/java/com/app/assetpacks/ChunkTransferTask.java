/*
 * Remote task that sends one chunk reference (session id, module name, slice id, chunk number) to
 * the asset module service. Both types build the same request Bundle and differ only in
 * transaction code, StatusCallback mode and error logging: type 0 uses code 6 and mode 2, any
 * other type uses code 11 and mode 1. In both paths a RemoteException fails taskSource with a
 * wrapped RuntimeException.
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

public final class ChunkTransferTask extends RemoteTask {
   public final int sessionId;
   public final String moduleName;
   public final String sliceId;
   public final int chunkNumber;
   public final TaskCompletionSource taskSource;
   /**
    * 0 selects the path logged as notifyChunkTransferred; every other value selects the path
    * logged as getChunkFileDescriptor.
    */
   public final int type;
   public final a manager;

   public ChunkTransferTask(a manager, TaskCompletionSource source, int sessionId, String moduleName, String sliceId, int chunkNumber, TaskCompletionSource taskSource, int type) {
      super(source);
      this.type = type;
      this.sessionId = sessionId;
      this.moduleName = moduleName;
      this.sliceId = sliceId;
      this.chunkNumber = chunkNumber;
      this.taskSource = taskSource;
      this.manager = manager;
   }

   @Override
   public final void run() {
      // Fields are copied to locals once before the switch; both branches read the same values.
      a manager = this.manager;
      int sessionId = this.sessionId;
      String moduleName = this.moduleName;
      String sliceId = this.sliceId;
      int chunkNumber = this.chunkNumber;
      TaskCompletionSource taskSource = this.taskSource;
      switch (this.type) {
         case 0:
            try {
               AssetModuleService service = manager.d_3.service;
               String packageName = manager.a;
               Bundle request = new Bundle();
               // These key strings are the contract with the service, so they must stay identical
               // in both branches.
               request.putInt("session_id", sessionId);
               request.putString("module_name", moduleName);
               request.putString("slice_id", sliceId);
               request.putInt("chunk_number", chunkNumber);
               Bundle options = a.i();
               StatusCallback callback = new StatusCallback(manager, taskSource, 2);
               BaseProxy proxy = (AssetModuleServiceProxy)service;
               Parcel parcel = proxy.obtainParcel();
               parcel.writeString(packageName);
               int initFlag = ParcelHelper.initFlag;
               // Two parcelables follow, each preceded by the AIDL non-null marker 1: first the
               // request Bundle, then the options Bundle.
               parcel.writeInt(1);
               request.writeToParcel(parcel, 0);
               parcel.writeInt(1);
               options.writeToParcel(parcel, 0);
               parcel.writeStrongBinder(callback);
               // On success the result reaches taskSource only through the callback.
               proxy.transact(6, parcel);
            } catch (RemoteException e) {
               // Here a failure is logged and taskSource is failed with the exception.
               a.g.logException(e, "notifyChunkTransferred");
               taskSource.trySetException(new RuntimeException(e));
            }
            break;
         default:
            try {
               AssetModuleService service = manager.d_3.service;
               String packageName = manager.a;
               Bundle request = new Bundle();
               request.putInt("session_id", sessionId);
               request.putString("module_name", moduleName);
               request.putString("slice_id", sliceId);
               request.putInt("chunk_number", chunkNumber);
               Bundle options = a.i();
               StatusCallback callback = new StatusCallback(manager, taskSource, 1);
               BaseProxy proxy = (AssetModuleServiceProxy)service;
               Parcel parcel = proxy.obtainParcel();
               parcel.writeString(packageName);
               int initFlag = ParcelHelper.initFlag;
               parcel.writeInt(1);
               request.writeToParcel(parcel, 0);
               parcel.writeInt(1);
               options.writeToParcel(parcel, 0);
               parcel.writeStrongBinder(callback);
               proxy.transact(11, parcel);
            } catch (RemoteException e) {
               // Unlike case 0, this path logs through error() with the four request values and
               // does not hand the exception to the logger.
               a.g.error("getChunkFileDescriptor(%s, %s, %d, session=%d)", moduleName, sliceId, chunkNumber, sessionId);
               taskSource.trySetException(new RuntimeException(e));
            }
      }
   }
}

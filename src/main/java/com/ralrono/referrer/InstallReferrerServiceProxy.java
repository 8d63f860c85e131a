/*
 * Client-side binder proxy for the install referrer service named by the interface token.
 * getInstallReferrer writes the token and a request bundle into a parcel, sends transaction 1
 * through the wrapped IBinder and reads back an optional Bundle.
 */
package com.ralrono.referrer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.lib.init.ClassLoaderHolder;

public final class InstallReferrerServiceProxy implements InstallReferrerService, IInterface {
    public final IBinder binder;

    public InstallReferrerServiceProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
        Parcel data = Parcel.obtain();
        // The token must match the descriptor the remote side checks, or the service rejects the
        // call.
        data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
        int defaultValue = ClassLoaderHolder.DEFAULT_VALUE;
        parcelMarkerAndBundle(data, bundle);

        Parcel reply = Parcel.obtain();
        try {
            // Flag 0 makes a blocking two-way call; readException rethrows any exception the
            // service wrote into the reply.
            binder.transact(1, data, reply, 0);
            reply.readException();
        } catch (RuntimeException | RemoteException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }

        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        // An int marker of 0 means the service returned null; otherwise a Bundle follows in the
        // reply.
        Bundle result = reply.readInt() != 0 ? creator.createFromParcel(reply) : null;
        reply.recycle();
        return result;
    }

    // A leading 1 marks a non-null bundle in the parcel.
    private static void parcelMarkerAndBundle(Parcel data, Bundle bundle) {
        data.writeInt(1);
        // bundle must be non-null, because the marker is always written as 1 and writeToParcel is
        // called on it directly.
        bundle.writeToParcel(data, 0);
    }
}

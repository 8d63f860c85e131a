/*
 * Abstract Binder base for the service side; it declares only a transaction code constant, set to
 * 0 in a static block.
 */
package com.ralrono.referrer;

import android.os.Binder;
import android.os.IInterface;

public abstract class InstallReferrerServiceStub extends Binder implements InstallReferrerService, IInterface {
    public static final int TRANSACTION_GET_INSTALL_REFERRER;

    static {
        TRANSACTION_GET_INSTALL_REFERRER = 0;
    }
}

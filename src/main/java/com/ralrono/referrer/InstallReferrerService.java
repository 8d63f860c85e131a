/*
 * Binder interface with no methods of its own, implemented by the install referrer proxy and stub.
 */
package com.ralrono.referrer;

import android.os.IInterface;

public interface InstallReferrerService extends IInterface {
}

/*
 * Abstract Resources subclass whose protected constructor passes a single null argument to
 * Resources.
 */
package com.ralrono.n;

import android.content.res.Resources;

public abstract class LoadedAd extends Resources {
    protected LoadedAd() {
        super(null);
    }
}

/*
 * Creates a GmsLogger tagged ModelFileHelper once, at class load, and keeps no reference.
 */
package com.app.modelfile;

import com.google.android.gms.common.internal.GmsLogger;

public final class ModelFileHelper {

    static {
        new GmsLogger("ModelFileHelper", "");
    }
}

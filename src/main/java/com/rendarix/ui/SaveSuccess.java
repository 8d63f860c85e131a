/*
 * Successful save result that carries the saved Signature; equality and hashing follow that
 * signature.
 */
package com.rendarix.ui;

import com.dortalor.global.domain.model.Signature;
import kotlin.jvm.internal.Intrinsics;

public final class SaveSuccess implements SaveResult {
    public final Signature signature;

    public SaveSuccess(Signature signature) {
        // Null is rejected here, so hashCode can call signature.hashCode() without a check.
        Intrinsics.checkNotNullParameter(signature, "signature");
        this.signature = signature;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // Two results are equal when their signatures are equal.
            return obj instanceof SaveSuccess ? Intrinsics.areEqual(this.signature, ((SaveSuccess) obj).signature) : false;
        }
        return true;
    }

    public final int hashCode() {
        return this.signature.hashCode();
    }

    public final String toString() {
        return "SaveSuccess(signature=" + this.signature + ")";
    }
}

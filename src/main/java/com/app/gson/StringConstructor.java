/*
 * Gson object constructor that holds one string and a kind code. construct() passes that string to
 * one of six ConstructorConstructor helpers, and since both fields are final the same helper runs
 * on every call.
 */
package com.app.gson;

import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

public final class StringConstructor implements ObjectConstructor {
    public final int kind;
    public final String string;

    public StringConstructor(String str, int i) {
        this.kind = i;
        this.string = str;
    }

    @Override // com.google.gson.internal.ObjectConstructor
    public final Object construct() {
        // Kinds 0 through 4 each map to their own helper. Any other kind, such as 5 or -1, reaches
        // the default branch.
        switch (this.kind) {
            case 0:
                return ConstructorConstructor.o(this.string);
            case 1:
                return ConstructorConstructor.n(this.string);
            case 2:
                return ConstructorConstructor.k(this.string);
            case 3:
                return ConstructorConstructor.q(this.string);
            case 4:
                return ConstructorConstructor.d(this.string);
            default:
                return ConstructorConstructor.u(this.string);
        }
    }
}

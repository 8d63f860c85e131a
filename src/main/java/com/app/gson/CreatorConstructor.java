/*
 * Gson object constructor that, on each construct() call, passes a stored instance creator and
 * target type to one of two ConstructorConstructor helpers, chosen by the kind code fixed at
 * construction.
 */
package com.app.gson;

import com.google.gson.InstanceCreator;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.Type;

public final class CreatorConstructor implements ObjectConstructor {
    public final int kind;
    public final InstanceCreator creator;
    public final Type type;

    public CreatorConstructor(InstanceCreator instanceCreator, Type type, int i) {
        this.kind = i;
        this.creator = instanceCreator;
        this.type = type;
    }

    @Override // com.google.gson.internal.ObjectConstructor
    public final Object construct() {
        // Kind 0 selects the first helper. Any other value, including negative ones, falls through
        // to the second.
        switch (this.kind) {
            case 0:
                return ConstructorConstructor.g(this.creator, this.type);
            default:
                return ConstructorConstructor.i(this.creator, this.type);
        }
    }
}

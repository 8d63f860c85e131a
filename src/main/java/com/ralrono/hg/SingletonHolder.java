/*
 * Creates its single instance eagerly in a static initializer and has no other members.
 */
package com.ralrono.hg;

public final class SingletonHolder {
    public static final SingletonHolder INSTANCE;

    static {
        SingletonHolder singletonHolder = new SingletonHolder();
        INSTANCE = singletonHolder;
    }
}

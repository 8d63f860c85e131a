// Stand-in for the ad SDK's native decoder (the "nativelib" library behind SDKDataHolder, not
// available): it decodes nothing, so the SDK finds no ad-unit config and runs with no ad units.
package com.dortalor.android.sdk.core

import java.lang.reflect.Type

object SDKDataHolder {
    /** Whether the native library was loaded; it never is here. */
    @JvmField
    var libraryLoaded: Boolean = false

    /** Decodes a hidden product config into [clazz]: nothing can be decoded, so always null. */
    @JvmStatic
    fun <T> getObject(jsonObject: String?, clazz: Class<T>): T? = null

    @JvmStatic
    fun getObject(jsonObject: String?, type: Type): Any? = null

    /** Decodes a hidden SDK config into [clazz]: nothing can be decoded, so always null. */
    @JvmStatic
    fun <T> getObjectSdk(jsonObject: String?, clazz: Class<T>): T? = null

    @JvmStatic
    fun getObjectSdk(jsonObject: String?, type: Type): Any? = null

    /** The native functions: the keys they would reveal are hidden, so they give none. */
    object FFun {
        @JvmStatic
        fun pxx() {}

        @JvmStatic
        fun getCActCLNKey(): String = ""

        @JvmStatic
        fun configKey(): String = ""

        @JvmStatic
        fun fullScreenExtraKey(): String = ""

        @JvmStatic
        fun closeExtraKey(): String = ""

        /** Decodes a hidden flag; with nothing decoded the default stands. */
        @JvmStatic
        fun readBooleanValue(value: String?, default: Boolean): Boolean = default
    }
}

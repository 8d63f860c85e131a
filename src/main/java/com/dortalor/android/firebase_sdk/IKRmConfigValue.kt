/*
 * Keeps a remote config value as a nullable string plus an integer source, and the typed getters
 * parse that string on each call.
 */
package com.dortalor.android.firebase_sdk

import androidx.annotation.Keep
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue

@Keep
data class IKRmConfigValue(
    var value: String? = "",
    var source: Int = 0,
) {

    @Keep
    constructor(value: FirebaseRemoteConfigValue?) : this(value?.asString(), value?.source ?: 0)

    /**
     * A null argument becomes the string "null" through toString, not a null value.
     */
    constructor(value: Any? = "", source: Int = 0) : this(value.toString(), source)

    fun getBoolean():Boolean? {
        return try{
            // Only "true", in any letter case, gives true; any other text, such as "1", gives
            // false.
            value?.toBoolean()
        }catch (ex:Exception){
            null
        }
    }

    fun getString():String? {
        return try{
            value
        }catch (ex:Exception){
            null
        }
    }

    fun getDouble(): Double? {
        return try{
            // Null or unparsable text, such as "abc", yields 0.0 rather than null.
            value?.toDoubleOrNull() ?: 0.0
        }catch (ex:Exception){
            null
        }
    }

    fun getLong(): Long? {
        return try{
            value?.toLongOrNull() ?: 0
        }catch (ex:Exception){
            null
        }
    }
}

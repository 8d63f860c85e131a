/*
 * Returns CallbackSerializer as an untyped KSerializer through an instance method.
 */
package com.ralrono.network

import com.app.serialization.KSerializer

class CallbackSerializers private constructor() {
    fun serializer(): KSerializer<*> = CallbackSerializer
}

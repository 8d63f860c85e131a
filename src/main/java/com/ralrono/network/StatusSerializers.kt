/*
 * Returns StatusSerializer as an untyped KSerializer through an instance method.
 */
package com.ralrono.network

import com.app.serialization.KSerializer

class StatusSerializers private constructor() {
    fun serializer(): KSerializer<*> = StatusSerializer
}

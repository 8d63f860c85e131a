/*
 * Returns the shared home value serializer as an untyped KSerializer.
 */
package com.app.fpd

import kotlinx.serialization.KSerializer

internal object HomeValueSerializerHolder {
    fun serializer(): KSerializer<*> = HomeValueSerializer
}

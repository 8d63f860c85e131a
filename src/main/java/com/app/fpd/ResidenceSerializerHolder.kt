/*
 * Returns the shared residence serializer as an untyped KSerializer.
 */
package com.app.fpd

import kotlinx.serialization.KSerializer

internal object ResidenceSerializerHolder {
    fun serializer(): KSerializer<*> = ResidenceSerializer
}

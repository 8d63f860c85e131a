/*
 * Returns the shared cost serializer as an untyped KSerializer.
 */
package com.app.fpd

import kotlinx.serialization.KSerializer

internal object CostSerializerHolder {
    fun serializer(): KSerializer<*> = CostSerializer
}

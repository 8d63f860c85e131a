/*
 * Returns the shared age range serializer as an untyped KSerializer.
 */
package com.app.fpd

import kotlinx.serialization.KSerializer

internal object AgeRangeSerializerHolder {
    fun serializer(): KSerializer<*> = AgeRangeSerializer
}

/*
 * Returns the first ad unit from adapterDto's adData, or null when adData is null.
 */
package com.dortalor.sdk.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.ralrono.vq.D0

internal class FirstAdUnitFetch(private val adapterDto: IKAdapterDto) {
    fun fetch(): IKAdUnitDto? = adapterDto.adData?.D0()
}

/*
 * Turns the adapters into one list of (network, showPriority, ad unit) triples and sorts it with
 * PriorityTieBreakComparator around TripleSecondComparator.
 */
package com.dortalor.sdk.ik_sdk.ads4

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

class SortAdUnitsCoroutine(
    private val adapters: ArrayList<IKAdapterDto>,
) {

    fun run(): List<Triple<String, Int, IKAdUnitDto>> {
        val pairs = mutableListOf<Triple<String, Int, IKAdUnitDto>>()
        adapters.forEach {
            val adData = it.adData
            // An adapter with null adData adds nothing. An adapter with two units and priority 3
            // adds two triples, each with priority 3. A missing network becomes "" and a missing
            // priority becomes 0.
            adData?.forEach { adUnit ->
                pairs.add(
                    Triple(
                        it.adNetwork ?: "",
                        it.showPriority ?: 0,
                        adUnit,
                    )
                )
            }

        }

        return pairs.sortedWith(PriorityTieBreakComparator(TripleSecondComparator()))


    }
}

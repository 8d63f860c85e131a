package com.pelveno.adapter

import com.dortalor.pdf.reader.presentation.premium.billing.FailSubscribe

/**
 * The outcome of a subscription purchase.
 */
interface SubscribeListener {
    fun onSubscribeCompleted()

    fun onSubscribeFailed(failSubscribe: FailSubscribe)
}

package com.app.billing

import com.billing.hi.BillingEvent

/**
 * The user left the purchase without buying.
 */
object Cancelled : BillingEvent

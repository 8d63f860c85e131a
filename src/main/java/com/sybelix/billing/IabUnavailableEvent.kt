package com.sybelix.billing

import com.billing.hi.BillingEvent

/**
 * The Play billing service is not on this device, so no purchase flow can start.
 */
object IabUnavailableEvent : BillingEvent

/*
 * Marker type for billing events such as PurchaseSuccess and RestoreSuccess.
 */
package com.billing.hi;

public interface BillingEvent {
}

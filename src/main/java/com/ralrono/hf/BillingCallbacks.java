/*
 * Abstract base that implements IKBillingInterface without adding any members of its own.
 */
package com.ralrono.hf;

import com.dortalor.android.sdk.billing.listener.IKBillingInterface;

public abstract class BillingCallbacks implements IKBillingInterface {
}

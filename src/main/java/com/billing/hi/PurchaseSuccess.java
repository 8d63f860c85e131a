/*
 * Billing event with no fields. All instances are equal, and the hash and text come from
 * PremiumUserType.PREMIUM.
 */
package com.billing.hi;

import com.dortalor.pdf.reader.presentation.premium.PremiumUserType;

public final class PurchaseSuccess implements BillingEvent {
    public PurchaseSuccess() {
        PremiumUserType premiumUserType = PremiumUserType.PREMIUM;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PurchaseSuccess)) {
            return false;
        }
        PurchaseSuccess other = (PurchaseSuccess) object;
        PremiumUserType premiumUserType = PremiumUserType.PREMIUM;
        other.getClass();
        // Any two PurchaseSuccess instances compare equal, since there is no state to differ.
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash is consistent with every instance being equal.
        return PremiumUserType.PREMIUM.hashCode();
    }

    @Override
    public final String toString() {
        return "PurchaseSuccess(premiumUserType=" + PremiumUserType.PREMIUM + ")";
    }
}

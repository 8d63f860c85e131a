/*
 * Billing event reporting whether the user is premium after a restore; two events are equal when
 * their flags match.
 */
package com.billing.hi;

public final class RestoreSuccess implements BillingEvent {
    public final boolean isUserPremium;

    public RestoreSuccess(boolean isUserPremium) {
        this.isUserPremium = isUserPremium;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof RestoreSuccess)) {
            return false;
        }
        RestoreSuccess other = (RestoreSuccess) object;
        // Equality depends only on the flag, so two true events are interchangeable.
        return this.isUserPremium == other.isUserPremium;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isUserPremium);
    }

    @Override
    public final String toString() {
        // For example, a true flag prints as "RestoreSuccess(isUserPremium=true)".
        return "RestoreSuccess(isUserPremium=" + this.isUserPremium + ")";
    }
}

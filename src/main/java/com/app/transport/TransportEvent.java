/*
 * Value type for an outgoing event: a required payload, a priority and optional product data.
 * equals compares payload and priority with their own equals, and compares product data
 * null-safely. hashCode folds the same three fields into a running product with 1000003. toString
 * prints the code and event context as null because the class holds neither.
 */
package com.app.transport;

import com.google.android.datatransport.Priority;

public final class TransportEvent extends BaseEvent {

    public final Object payload;
    public final Priority priority;
    public final ProductData productData;

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof BaseEvent)) {
            return false;
        }
        BaseEvent baseEvent = (BaseEvent) other;

        TransportEvent transportEvent = (TransportEvent) baseEvent;
        if (payload.equals(transportEvent.payload) && priority.equals(transportEvent.priority)) {
            ProductData otherProductData = transportEvent.productData;
            ProductData ownProductData = productData;
            return ownProductData == null ? otherProductData == null : ownProductData.equals(otherProductData);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts with the step for the always-null code.
        int hash = 1000003;
        hash *= 1000003;
        hash ^= payload.hashCode();
        hash *= 1000003;
        hash ^= priority.hashCode();
        hash *= 1000003;
        ProductData ownProductData = productData;
        // A null productData contributes 0, matching equals, where two null values compare equal.
        hash ^= ownProductData == null ? 0 : ownProductData.hashCode();
        hash *= 1000003;
        return hash;
    }

    @Override
    public String toString() {
        return "Event{code=null, payload=" + payload + ", priority=" + priority + ", productData=" + productData + ", eventContext=null}";
    }

    public TransportEvent(
            Object payload, Priority priority, ProductData productData) {
        // Only payload is checked here; priority and productData are stored as given.
        if (payload == null) {
            throw new NullPointerException("Null payload");
        }
        this.payload = payload;
        this.priority = priority;
        this.productData = productData;
    }

}

package com.app.transport;

import com.google.android.datatransport.Priority;

/**
 * Value holder whose equality covers payload, priority and productData. payload is never null
 * because the constructor rejects it.
 */
public final class TransportEvent extends BaseEvent {

    public final Object payload;
    public final Priority priority;
    public final ProductData productData;

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BaseEvent)) {
            return false;
        }
        BaseEvent baseEvent = (BaseEvent) obj;

        TransportEvent transportEvent = (TransportEvent) baseEvent;
        if (payload.equals(transportEvent.payload) && priority.equals(transportEvent.priority)) {
            ProductData productData1 = transportEvent.productData;
            ProductData productData2 = productData;
            // A null productData equals only another null productData.
            return productData2 == null ? productData1 == null : productData2.equals(productData1);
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
        ProductData productData2 = productData;
        // A null productData contributes 0 to the hash.
        hash ^= productData2 == null ? 0 : productData2.hashCode();
        hash *= 1000003;
        return hash;
    }

    @Override
    public String toString() {
        // code and eventContext always print as null; this class has no fields for them.
        return "Event{code=null, payload=" + payload + ", priority=" + priority + ", productData=" + productData + ", eventContext=null}";
    }

    public TransportEvent(
            Object payload, Priority priority, ProductData productData) {
        if (payload == null) {
            throw new NullPointerException("Null payload");
        }
        this.payload = payload;
        this.priority = priority;
        this.productData = productData;
    }

}

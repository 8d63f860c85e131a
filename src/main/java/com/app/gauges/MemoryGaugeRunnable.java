/*
 * Wraps a static call on MemoryGaugeCollector as a Runnable, carrying the collector and timer
 * fixed at construction. Kind 0 calls method a and any other kind calls b, so one class serves
 * both calls with the same two arguments.
 */
package com.app.gauges;

import com.google.firebase.perf.session.gauges.MemoryGaugeCollector;
import com.google.firebase.perf.util.Timer;

public final class MemoryGaugeRunnable implements Runnable {
    public final MemoryGaugeCollector collector;
    public final int kind;
    public final Timer timer;

    public MemoryGaugeRunnable(MemoryGaugeCollector memoryGaugeCollector, Timer timer, int kind) {
        this.kind = kind;
        this.collector = memoryGaugeCollector;
        this.timer = timer;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MemoryGaugeCollector.a(this.collector, this.timer);
                return;
            default:
                MemoryGaugeCollector.b(this.collector, this.timer);
                return;
        }
    }
}

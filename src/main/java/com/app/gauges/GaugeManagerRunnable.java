/*
 * Packs a GaugeManager, a session id and an ApplicationProcessState into a Runnable so a static
 * GaugeManager call can run later. Kind 0 calls d and any other kind calls a, each with the three
 * captured values. The fields are final, so run always uses the values given at construction.
 */
package com.app.gauges;

import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.perf.v1.ApplicationProcessState;

public final class GaugeManagerRunnable implements Runnable {
    public final int kind;
    public final GaugeManager manager;
    public final String sessionId;
    public final ApplicationProcessState state;

    public GaugeManagerRunnable(GaugeManager gaugeManager, String sessionId, ApplicationProcessState applicationProcessState, int kind) {
        this.kind = kind;
        this.manager = gaugeManager;
        this.sessionId = sessionId;
        this.state = applicationProcessState;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                GaugeManager.d(this.manager, this.sessionId, this.state);
                return;
            default:
                GaugeManager.a(this.manager, this.sessionId, this.state);
                return;
        }
    }
}

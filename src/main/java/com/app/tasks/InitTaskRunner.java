/*
 * Runs one static call from the Crashlytics, datatransport, InMobi or other SDK classes each time
 * it is used as a Runnable. The single kind field, fixed at construction, is the only state, so a
 * given instance runs the same call on every run. Kinds 0 to 17 each select a specific call, and
 * any other value runs InMobiSdk.b.
 */
package com.app.tasks;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.dortalor.sdk.ik_sdk.startup.t1;
import com.inmobi.media.E3;
import com.inmobi.media.Ea;
import com.inmobi.media.Fc;
import com.inmobi.media.Jc;
import com.inmobi.media.K2;
import com.inmobi.media.j5;
import com.inmobi.media.s;
import com.inmobi.media.u2;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.unifiedId.InMobiUnifiedIdService;
import com.ralrono.ep.j;

/**
 * Shared runnable; {@code kind} selects which static call runs.
 */
public final class InitTaskRunner implements Runnable {
    public final int kind;

    public InitTaskRunner(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        // Every case ends with break, so exactly one call runs. For example, kind 16 calls only
        // s.d, never s.e.
        switch (kind) {
            case 0:
                InMobiUnifiedIdService.a();
                break;
            case 1:
                j.b();
                break;
            case 2:
                t1.e();
                break;
            case 3:
                CrashlyticsWorker.c();
                break;
            case 4:
                {
                    // Only reads the static field; the value itself is not used.
                    int ignored = AlarmManagerSchedulerBroadcastReceiver.a_3;
                    break;
                }
            // Kinds 5 to 8 each call a different static method on E3, in the order L, N, R, P
            // rather than alphabetically.
            case 5:
                E3.L();
                break;
            case 6:
                E3.N();
                break;
            case 7:
                E3.R();
                break;
            case 8:
                E3.P();
                break;
            case 9:
                Ea.c();
                break;
            case 10:
                Ea.a();
                break;
            case 11:
                Fc.b();
                break;
            case 12:
                Jc.f();
                break;
            case 13:
                K2.a();
                break;
            case 14:
                j5.c();
                break;
            case 15:
                s.e();
                break;
            case 16:
                s.d();
                break;
            case 17:
                u2.a();
                break;
            // Covers kind 18 and any value outside 0 to 17, including negatives, so no kind is
            // ever silently ignored.
            default:
                InMobiSdk.b();
                break;
        }
    }
}

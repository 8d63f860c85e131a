/*
 * Defers reading a Google Play services Task until invoke is called. Mode 0 hands the stored task
 * to StartupInitializer.getTaskResult, and any other mode hands it to TaskResultReader.read; the
 * result is returned unchanged.
 */
package com.tallator.callbacks2;

import com.google.android.gms.tasks.Task;
import com.dortalor.sdk.ik_sdk.config.TaskResultReader;
import com.dortalor.sdk.ik_sdk.startup.StartupInitializer;

import kotlin.jvm.functions.Function0;

public final class TaskResultInvoker implements Function0 {

    /** Selects which handler receives the task. */
    public final int mode;

    public final Task task;

    public TaskResultInvoker(Task task, int mode) {
        this.mode = mode;
        this.task = task;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return StartupInitializer.getTaskResult(this.task);
            // Every mode except 0, negatives included, uses TaskResultReader.
            default:
                return TaskResultReader.read(this.task);
        }
    }
}

/*
 * Gives each thread its own Android priority; Process.setThreadPriority acts only on the calling
 * thread, so run() applies it before the target runs.
 */
package com.ralrono.common;

/**
 * 自定义优先级线程，在 run() 中设置线程优先级
 */
public final class PriorityThread extends Thread {
    public final int priority;

    public PriorityThread(Runnable target,  String name, int priority) {
        super(target, name);
        this.priority = priority;
    }

    @Override
    public final void run() {
        android.os.Process.setThreadPriority(priority);
        super.run();
    }


}

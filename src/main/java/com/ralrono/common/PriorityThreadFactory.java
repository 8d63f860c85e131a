/*
 * Creates PriorityThreads from the current threadName and priority; threadName must be set first,
 * because Thread rejects a null name.
 */
package com.ralrono.common;

import java.util.concurrent.ThreadFactory;

/**
 * 自定义线程工厂类，创建带优先级的 PriorityThread
 *
 * @see PriorityThread
 */
public final class PriorityThreadFactory implements ThreadFactory {
    public String threadName;
    public int priority;

    @Override
    public final Thread newThread(Runnable r) {
        return new PriorityThread(r, threadName, priority);
    }
}

/*
 * Reuses one set of untyped fields for unrelated roles, each chosen by a constructor: per-table
 * observer counts under a lock, a task deque drained by a dispatcher thread, a one-shot Glide
 * registry builder, a cache-entry editor, and a supplier wrapper. Every method casts monitor,
 * state and queue to the types its own constructor stored, so only the matching methods work.
 * started serves as the recursion guard for get and the open flag for enqueue, and acquire and
 * release also set it.
 */
package com.ralrono.pdfview;

import android.os.Looper;
import android.os.Trace;
import android.util.Log;

import com.core.tasks.TaskDispatcher;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.locks.ReentrantLock;

public final class GlideRegistry implements com.ralrono.l7.h {
    public final Object monitor;
    public Object state;
    public Object queue;
    public boolean started;

    public GlideRegistry() {
        this.monitor = new Object();
        this.state = new ArrayList();
        this.queue = new ArrayList();
        this.started = true;
    }

    // Worker backed by a blocking queue of tasks.
    public GlideRegistry(Looper looper) {
        // started stays false here, so enqueue drops every task until startThread has run.
        this.state = null;
        this.queue = new LinkedBlockingDeque();
        this.monitor = looper;
    }

    // Per-table observer counters guarded by a lock.
    public GlideRegistry(int size) {
        this.monitor = new ReentrantLock();
        // Holds one count and one boolean per table id. Ids index these arrays directly, so each
        // must be between 0 and size minus 1.
        this.state = new long[size];
        this.queue = new boolean[size];
    }

    // Returns true when any table loses its last observer.
    public boolean release(int[] tableIds) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tableIds, "tableIds");
        ReentrantLock lock = (ReentrantLock) this.monitor;
        lock.lock();
        try {
            boolean anyChanged = false;
            for (int tableId : tableIds) {
                // Example: a table at count 1 drops to 0 and makes the result true, while a table
                // at count 3 drops to 2 and leaves the result as it was.
                long currentWakeState = ((long[]) this.state)[tableId];
                ((long[]) this.state)[tableId] = currentWakeState - 1;
                if (currentWakeState == 1) {
                    anyChanged = true;
                    this.started = true;
                }
            }
            return anyChanged;
        } finally {
            lock.unlock();
        }
    }

    public GlideRegistry(com.bumptech.glide.a glide, List list, com.ralrono.k6.c module) {
        this.monitor = glide;
        this.state = list;
        this.queue = module;
    }

    public GlideRegistry(com.ralrono.l6.c cache, com.ralrono.l6.b entry) {
        this.queue = cache;
        this.monitor = entry;
        // The boolean array exists only when entry.e is false, and getFile writes it only in that
        // same case. Its length is cache.g.
        this.state = entry.e ? null : new boolean[cache.g];
    }

    public GlideRegistry(com.ralrono.l7.g supplier, com.ralrono.e7.o listener) {
        this.queue = new com.ralrono.e7.p(this);
        this.state = supplier;
        this.monitor = listener;
    }

    public void commit() throws IOException {
        com.ralrono.l6.c.a((com.ralrono.l6.c) this.queue, this, false);
    }

    public void startThread() {
        // The dispatcher is given this instance. started is set only after the thread starts, so
        // tasks enqueued before that point are dropped.
        TaskDispatcher dispatcher = new TaskDispatcher(this, 6);
        Thread thread = new Thread(dispatcher);
        this.state = thread;
        thread.start();
        this.started = true;
    }

    public File getFile() {
        File file;
        synchronized ((com.ralrono.l6.c) this.queue) {
            // Only the editor currently recorded on the entry may hand out its file; any other
            // instance gets IllegalStateException.
            if (((com.ralrono.l6.b) this.monitor).f != this) {
                throw new IllegalStateException();
            }
            if (!((com.ralrono.l6.b) this.monitor).e) {
                ((boolean[]) this.state)[0] = true;
            }
            // Directory cache.a is created while the same lock is still held, before the file is
            // returned.
            file = ((com.ralrono.l6.b) this.monitor).d[0];
            ((com.ralrono.l6.c) this.queue).a.mkdirs();
        }
        return file;
    }

    @Override
    public Object get() {
        // A nested get during the build finds started true and throws. The finally block resets
        // the flag, so a build that failed can be tried again.
        if (this.started) {
            throw new IllegalStateException("Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you\'re using the provided Registry rather calling glide.getRegistry()!");
        }
        Trace.beginSection("Glide registry");
        this.started = true;
        try {
            return com.ralrono.cf.a.o(((com.bumptech.glide.a)this.monitor), ((List)this.state), ((com.ralrono.k6.c)this.queue));
        }
        finally {
            this.started = false;
            Trace.endSection();
        }
    }

    public void enqueue(ViewTask task) {
        // Failures such as a null task are logged and the task is dropped; no exception reaches
        // the caller.
        if (this.started) {
            try {
                ((LinkedBlockingDeque) this.queue).put(task);
            } catch (Throwable e) {
                Log.e("Worker", "exception in Worker.add: " + e);
            }
        }
    }

    // Returns true when any table gets its first observer.
    public boolean acquire(int[] tableIds) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tableIds, "tableIds");
        ReentrantLock lock = (ReentrantLock) this.monitor;
        lock.lock();
        try {
            boolean anyChanged = false;
            for (int tableId : tableIds) {
                // Example: ids [3, 3] on a zero count go from 0 to 1, making the result true, then
                // from 1 to 2, so a duplicate id counts twice.
                long currentWakeState = ((long[]) this.state)[tableId];
                ((long[]) this.state)[tableId] = currentWakeState + 1;
                if (currentWakeState == 0) {
                    anyChanged = true;
                    this.started = true;
                }
            }
            return anyChanged;
        } finally {
            lock.unlock();
        }
    }
}

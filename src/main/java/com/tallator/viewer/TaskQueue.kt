package com.tallator.viewer

import android.os.Handler
import android.os.Looper
import com.ralrono.pdfview.ViewTask
import java.util.concurrent.LinkedBlockingDeque

/**
 * A worker thread for the reader's edit tasks: each task's execute() runs on the worker, then the
 * task itself (run()) is posted to the looper's thread. Tasks enqueued before start() are kept
 * and run once the worker starts.
 */
class TaskQueue(private val looper: Looper?) {
    val taskDeque = LinkedBlockingDeque<ViewTask>()

    @Volatile
    var isRunning = false

    var started = false
        private set

    val workerThread: Thread = Thread({
        while (isRunning) {
            try {
                val task = taskDeque.take()
                task.execute()
                Handler(looper ?: Looper.getMainLooper()).post(task)
            } catch (e: InterruptedException) {
                // Woken to stop, or spuriously: the loop checks isRunning again.
            } catch (e: Throwable) {
                android.util.Log.e("TaskQueue", "exception in worker thread: $e")
            }
        }
    }, "reader-tasks")

    fun start() {
        if (started) return
        started = true
        isRunning = true
        workerThread.start()
    }

    fun enqueue(task: ViewTask) {
        taskDeque.add(task)
    }
}

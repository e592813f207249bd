/*
 * Runs tasks on a lazily created shared pool of four threads, work-stealing on Android N and
 * later, fixed before that. Both methods lock the object, so pool creation, replacement and
 * shutdown never interleave.
 */
package com.brivelin.base.util

import android.os.Build
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object UtThread {
    var instance: ExecutorService? = null

    @Synchronized
    fun post(runnable: Runnable) {
        if (UtThread.instance == null) {
            UtThread.instance =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Executors.newWorkStealingPool(4)
                else Executors.newFixedThreadPool(4)
        }
        // A pool that has been shut down cannot accept tasks, so replace it
        if (UtThread.instance!!.isShutdown || UtThread.instance!!.isTerminated) {
            UtThread.instance = null
            UtThread.instance =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Executors.newWorkStealingPool(4)
                else Executors.newFixedThreadPool(4)
        }
        // This call returns at once, and the task runs later on a pool thread.
        UtThread.instance!!.execute(runnable)
    }

    @Synchronized
    fun shutdown() {
        // Queued tasks are dropped and running ones interrupted. If post never ran, this does
        // nothing.
        UtThread.instance?.shutdownNow()
    }
}

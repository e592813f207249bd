/*
 * Checks that UtThread.INSTANCE runs posted tasks off the caller's thread and creates a new
 * executor after shutdown. ranOffThisThread posts a task that counts down a latch only when it
 * runs on a thread other than the caller's.
 */
package com.brivelin.base.util;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class UtThreadTest {

    private static boolean ranOffThisThread() throws InterruptedException {
        Thread caller = Thread.currentThread();
        CountDownLatch ran = new CountDownLatch(1);
        UtThread.INSTANCE.post(() -> {
            if (Thread.currentThread() != caller) {
                ran.countDown();
            }
        });
        // Returns false if the task ran on the calling thread or did not run within five seconds.
        return ran.await(5, TimeUnit.SECONDS);
    }

    @Test
    public void postRunsOnThePoolAndANewPoolAfterShutdown() throws Exception {
        // Clearing the instance and shutting down first gives a known start, whatever earlier
        // tests left.
        UtThread.INSTANCE.setInstance(null);
        UtThread.INSTANCE.shutdown();
        assertTrue(ranOffThisThread());
        ExecutorService first = UtThread.INSTANCE.getInstance();
        UtThread.INSTANCE.shutdown();
        assertTrue(ranOffThisThread());
        // The first executor stays shut down, and the post after shutdown was served by a
        // different one.
        assertTrue(first.isShutdown());
        assertNotSame(first, UtThread.INSTANCE.getInstance());
    }
}

/*
 * Tests the timed invokeAll of AbstractListeningExecutorService through an anonymous subclass
 * whose execute and lifecycle methods all forward to a cached thread pool. One task that returns
 * at once and one that sleeps ten seconds run under a 300 ms limit. The test expects the quick
 * result to come back and the unfinished task to be cancelled. The pool is shut down after each
 * test.
 */
package com.google.common.util.concurrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class AbstractListeningExecutorServiceTest {
    /**
     * A cached pool adds threads as tasks arrive, so the sleeping task does not keep the quick one
     * waiting for a thread.
     */
    private final ExecutorService threads = Executors.newCachedThreadPool();

    private final AbstractListeningExecutorService service = new AbstractListeningExecutorService() {
        @Override
        public void execute(Runnable command) {
            threads.execute(command);
        }

        @Override
        public void shutdown() {
            threads.shutdown();
        }

        @Override
        public List<Runnable> shutdownNow() {
            return threads.shutdownNow();
        }

        @Override
        public boolean isShutdown() {
            return threads.isShutdown();
        }

        @Override
        public boolean isTerminated() {
            return threads.isTerminated();
        }

        @Override
        public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
            return threads.awaitTermination(timeout, unit);
        }
    };

    @After
    public void tearDown() {
        // Stops the pool's threads after each test, including any task still sleeping, so they do
        // not carry over into later tests.
        threads.shutdownNow();
    }

    /**
     * Builds a task that sleeps for millis and then returns value; with millis 0 it returns almost
     * at once.
     */
    private static Callable<String> sleeping(final String value, final long millis) {
        return new Callable<String>() {
            @Override
            public String call() throws Exception {
                Thread.sleep(millis);
                return value;
            }
        };
    }

    @Test
    public void timedInvokeAllCancelsWhatHasNotFinished() throws Exception {
        List<Future<String>> futures = service.invokeAll(Arrays.asList(sleeping("fast", 0), sleeping("slow", 10000)), 300, TimeUnit.MILLISECONDS);
        assertEquals("fast", futures.get(0).get());
        assertFalse(futures.get(0).isCancelled());
        assertTrue(futures.get(1).isCancelled());
    }
}

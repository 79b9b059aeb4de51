// Stand-in for Guava's MoreExecutors.invokeAnyImpl in the short-named form the project's fragments call.
package com.google.common.util.concurrent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class MoreExecutors {
    private MoreExecutors() {
    }

    /**
     * Runs every task on the service and returns the result of the first one to succeed; the others
     * are cancelled. Throws the last failure when none succeeds, or TimeoutException when timed
     * and the nanos run out first.
     */
    public static <T> T a(ListeningExecutorService service, Collection<? extends Callable<T>> tasks, boolean timed, long nanos)
            throws InterruptedException, ExecutionException, TimeoutException {
        if (tasks.isEmpty()) {
            throw new IllegalArgumentException();
        }
        final BlockingQueue<Future<T>> completed = new LinkedBlockingQueue<Future<T>>();
        List<Future<T>> futures = new ArrayList<Future<T>>(tasks.size());
        try {
            for (Callable<T> task : tasks) {
                FutureTask<T> future = new FutureTask<T>(task) {
                    @Override
                    protected void done() {
                        completed.add(this);
                    }
                };
                futures.add(future);
                service.execute(future);
            }
            long deadline = System.nanoTime() + nanos;
            ExecutionException failure = null;
            for (int left = futures.size(); left > 0; left--) {
                Future<T> future = timed ? completed.poll(deadline - System.nanoTime(), TimeUnit.NANOSECONDS) : completed.take();
                if (future == null) {
                    throw new TimeoutException();
                }
                try {
                    return future.get();
                } catch (ExecutionException e) {
                    failure = e;
                } catch (RuntimeException e) {
                    failure = new ExecutionException(e);
                }
            }
            throw failure;
        } finally {
            for (Future<T> future : futures) {
                future.cancel(true);
            }
        }
    }
}

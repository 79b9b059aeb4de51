/*
 * Implements ListeningExecutorService on top of the subclass's execute method: each submitted
 * Runnable or Callable is wrapped in a ListenableFutureTask, handed to execute, and returned as
 * its own future. invokeAny hands its work to MoreExecutors.invokeAnyImpl, passing this executor.
 * The two invokeAll methods create every task first, start them in collection order, and then wait
 * on each future in turn. If anything is thrown while starting or waiting, every task created so
 * far is cancelled with interruption before the throwable is rethrown.
 */
package com.google.common.util.concurrent;

import com.google.common.annotations.Beta;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

@Beta
public abstract class AbstractListeningExecutorService implements ListeningExecutorService {
    @Override
    public ListenableFuture<?> submit(Runnable runnable) {
        // The task itself is returned, so its result comes through the same object that execute
        // runs; with a Runnable the future's value is the given result, here null.
        ListenableFutureTask<Void> task = ListenableFutureTask.create(runnable, null);
        execute(task);
        return task;
    }

    @Override
    public <T> ListenableFuture<T> submit(Runnable runnable, T t) {
        ListenableFutureTask<T> task = ListenableFutureTask.create(runnable, t);
        execute(task);
        return task;
    }

    @Override
    public <T> ListenableFuture<T> submit(Callable<T> callable) {
        ListenableFutureTask<T> task = ListenableFutureTask.create(callable);
        execute(task);
        return task;
    }

    @Override
    public <T> T invokeAny(Collection<? extends Callable<T>> collection)
            throws InterruptedException, ExecutionException {
        try {
            // The untimed call passes timed=false with zero nanoseconds, so no time limit applies;
            // a TimeoutException is treated as impossible here and becomes an AssertionError.
            return MoreExecutors.invokeAnyImpl(this, collection, false, 0, TimeUnit.NANOSECONDS);
        } catch (TimeoutException e) {
            throw new AssertionError();
        }
    }

    @Override
    public <T> T invokeAny(Collection<? extends Callable<T>> collection, long timeout, TimeUnit timeUnit)
            throws InterruptedException, ExecutionException, TimeoutException {
        return MoreExecutors.invokeAnyImpl(this, collection, true, timeout, timeUnit);
    }

    @Override
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> collection) throws InterruptedException {
        if (collection == null) {
            throw new NullPointerException();
        }
        // Each task is added to the list before execute, so a failure inside execute still leaves
        // it in the list for the cancelling loop below.
        List<Future<T>> futures = new ArrayList(collection.size());
        try {
            for (Callable<T> callable : collection) {
                ListenableFutureTask<T> task = ListenableFutureTask.create(callable);
                futures.add(task);
                execute(task);
            }
            // Waits for the tasks in list order; get is only called on unfinished ones.
            for (Future future : futures) {
                if (!future.isDone()) {
                    // A task's own failure or cancellation is not an error here: the caller reads
                    // it from the returned future.
                    try {
                        future.get();
                    } catch (CancellationException | ExecutionException e) {
                    }
                }
            }
            return futures;
        } catch (Throwable th) {
            // Reached on any throwable, for example an InterruptedException while waiting; cancel
            // has no effect on tasks that are already done.
            for (Future future : futures) {
                future.cancel(true);
            }
            throw th;
        }
    }

    @Override
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> collection, long timeout, TimeUnit timeUnit)
            throws InterruptedException {
        if (collection == null || timeUnit == null) {
            throw new NullPointerException();
        }
        // toNanos is the remaining budget and is reduced by the time each step takes.
        long toNanos = timeUnit.toNanos(timeout);
        List<Future<T>> futures = new ArrayList(collection.size());
        // Set once the time runs out; all futures are then cancelled and returned as they are.
        boolean timedOut = false;
        try {
            // All tasks are created before any starts, so the list is complete even if the time
            // runs out part-way through starting them.
            for (Callable<T> callable : collection) {
                futures.add(ListenableFutureTask.create(callable));
            }
            long nanoTime = System.nanoTime();
            Iterator iterator = futures.iterator();
            while (iterator.hasNext()) {
                execute((Runnable) iterator.next());
                long now = System.nanoTime();
                // Example: with 100 ms left, an execute that takes 30 ms leaves 70 ms; once the
                // budget reaches zero or less, the remaining tasks are never started.
                toNanos -= now - nanoTime;
                if (toNanos <= 0) {
                    timedOut = true;
                    break;
                }
                nanoTime = now;
            }
            if (!timedOut) {
                for (Future future : futures) {
                    if (!future.isDone()) {
                        // The budget can run out between waits; the loop then stops without
                        // calling get.
                        if (toNanos <= 0) {
                            timedOut = true;
                            break;
                        }
                        try {
                            // Each get may use only what remains of the shared budget, not a fresh
                            // timeout per task.
                            future.get(toNanos, TimeUnit.NANOSECONDS);
                        } catch (CancellationException | ExecutionException e) {
                        } catch (TimeoutException e) {
                            timedOut = true;
                            break;
                        }
                        long now = System.nanoTime();
                        toNanos -= now - nanoTime;
                        nanoTime = now;
                    }
                }
            }
            if (!timedOut) {
                return futures;
            }
        } catch (Throwable th) {
            for (Future future : futures) {
                future.cancel(true);
            }
            throw th;
        }
        // Reached only after a timeout: unfinished tasks are cancelled, and the list is returned
        // rather than an exception thrown.
        for (Future future : futures) {
            future.cancel(true);
        }
        return futures;
    }
}

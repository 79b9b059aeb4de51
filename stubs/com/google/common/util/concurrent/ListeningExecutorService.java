// Stand-in for Guava's ListeningExecutorService in the short-named form the project's fragments call.
package com.google.common.util.concurrent;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

public interface ListeningExecutorService extends ExecutorService {
    // submit
    <T> ListenableFuture<T> a(Callable<T> callable);
}

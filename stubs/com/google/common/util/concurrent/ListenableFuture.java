// Stand-in for Guava's ListenableFuture, the future type the project's executor fragment returns.
package com.google.common.util.concurrent;

import java.util.concurrent.Future;

public interface ListenableFuture<V> extends Future<V> {
}

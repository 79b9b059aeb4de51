/*
 * Holds daemon task instances keyed by class name; DaemonService reads and fills the map directly.
 */
package com.ucweb.union.ads.common.daemon;

import java.util.HashMap;
import java.util.Map;

public final class DaemonRegistry {
    final Map<String, DaemonTask> tasks;

    /**
     * 构造方法
     */
    public DaemonRegistry() {
        tasks = new HashMap<>();
    }
}

/*
 * Event carrying a source object and an integer code, posted on a cache writer's bus.
 */
package com.ucweb.union.cache;

import com.ucweb.union.base.bus.event.BaseEvent;

public final class CacheEvent extends BaseEvent {
    public final int code;

    public CacheEvent(Object obj, int code) {
        super(obj);
        this.code = code;
    }
}

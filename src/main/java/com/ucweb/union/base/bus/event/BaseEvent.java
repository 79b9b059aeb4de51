package com.ucweb.union.base.bus.event;

/**
 * An event that names the object it comes from.
 */
public class BaseEvent {
    /**
     * The object that raised the event, kept as given.
     */
    public final Object source;

    public BaseEvent(Object source) {
        this.source = source;
    }
}

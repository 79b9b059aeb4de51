/*
 * Holds one EventBus per instance, created lazily on first getBus with subscriber-exception and
 * no-subscriber logging turned off.
 */
package com.ucweb.union.cache;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.EventBusBuilder;

public abstract class EventBusOwner {
    private EventBus bus;

    public final EventBus getBus() {
        if (this.bus == null) {
            EventBusBuilder builder = EventBus.builder().logSubscriberExceptions(false).logNoSubscriberMessages(false);
            this.bus = builder.build();
        }
        return this.bus;
    }

    protected final void postEvent(CacheEvent cacheEvent) {
        // The bus exists only after getBus has been called, so until then there can be no
        // subscriber and the event is dropped.
        if (this.bus != null) {
            this.bus.post(cacheEvent);
        }
    }
}

/*
 * On each write tick broadcast, marks every dirty registered cache as needing to persist. If a
 * cache's state loop is idle, it posts state 8 to that cache. The dirty set is then cleared, so
 * each key is handled once per tick.
 */
package com.ucweb.union.ads.common.log;

import com.ucweb.union.ads.common.cache.FileCache;
import com.ucweb.union.base.event.state.StateEvent;
import com.ucweb.union.base.task.ActionReceiver;

import de.greenrobot.event.EventBus;

final class LogFlushReceiver extends ActionReceiver {

	private LogManager manager;
	
	LogFlushReceiver(LogManager manager, String... actions) {
		super(actions);
		this.manager = manager;
	}
	
	@Override
	protected final void onReceived() {
		//  ask every dirty cache file to persist its data
		for (String requestId : manager.dirtyKeys) {				
			if (manager.caches.containsKey(requestId)) {
				FileCache cache = manager.caches.get(requestId);
				cache.closeRequested = true;
				if (!cache.busy) {
					EventBus eventbus = cache.getBus();
					StateEvent event = new StateEvent(cache, 8, 0);
					eventbus.post(event);
				}
			}
		}
		manager.dirtyKeys.clear();
	}
}

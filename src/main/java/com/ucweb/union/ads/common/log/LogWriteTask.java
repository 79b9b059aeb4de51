package com.ucweb.union.ads.common.log;

import com.ucweb.union.ads.common.cache.FileCache;
import com.ucweb.union.base.event.state.StateEvent;

import de.greenrobot.event.EventBus;

/**
 * Write of one log chunk into the cache of one request ID, run on the main thread where the
 * cache's state loop reads its flags; the ID must have been registered.
 */
final class LogWriteTask implements Runnable {
	
	private LogManager manager;
	
	private String key;

	private String data;
	
	private boolean flush;
	
	LogWriteTask(LogManager owner, String key, String data, boolean flush) {
		this.manager = owner;
		this.key = key;
		this.data = data;
		this.flush = flush;
	}
	
	@Override
	public final void run() {
		FileCache cache = manager.caches.get(key);
		if (cache.loaded) {
			// write cache file
			// Lines are queued on the cache and written by its own state loop, which the event
			// starts.
			if (cache.loaded) {
				cache.queue.add(data);
				// once the persist flag is set it stays set
				if (!cache.closeRequested) {
					cache.closeRequested = flush;
				}
				// Skips posting while an event is already pending so one loop run handles all
				// queued lines.
				if (!cache.busy) {
					EventBus eventbus = cache.getBus();
					StateEvent event = new StateEvent(cache, 4, 0);
					eventbus.post(event);
				}
			}
		} else {
			// file is not open yet, keep the data until it is
			manager.pendingData.get(key).add(data);

			//  request opening the file unless already done
			if (!cache.loading && !cache.loaded) {
				EventBus eventbus = cache.getBus();
				StateEvent event = new StateEvent(cache, 1, 0);
				eventbus.post(event);
			}
		}
	}
}

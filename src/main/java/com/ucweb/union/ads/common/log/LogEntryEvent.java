package com.ucweb.union.ads.common.log;

import com.ucweb.union.ads.common.cache.FileCache;

/**
 * Posted when the cache file of a request is opened or persisted. 
 * See {@link LogManager#onEventMainThread(com.ucweb.union.cache.CacheEvent)} 
 */
public final class LogEntryEvent {
	/**
	 * Carries the request ID and its cache to LogEventHandler's upload check.
	 */
	public final String requestId;
	public final FileCache cache;
	public LogEntryEvent(String requestId, FileCache cache) {
		this.requestId = requestId;
		this.cache = cache;
	}
}

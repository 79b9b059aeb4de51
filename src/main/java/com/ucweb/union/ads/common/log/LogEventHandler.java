/*
 * Entry point of the logging pipeline. Each record gets a random log_id and is written through
 * LogManager into the file cache registered for its request ID. When a cache reports that it
 * opened or persisted, the handler decides whether to queue an upload task on LogUploader. The
 * manager and uploader share one EventBus built here, which also carries LogEntryEvent and
 * LogUploadEvent back to this handler. An ID must be registered first, because LogManager.write
 * drops IDs that have no cache.
 */
package com.ucweb.union.ads.common.log;

import com.ucweb.union.ads.AdStats;
import com.ucweb.union.ads.common.cache.DefaultCache;
import com.ucweb.union.ads.common.cache.FileCache;
import com.ucweb.union.ads.common.log2.LogRecord;
import com.ucweb.union.ads.common.log2.LogTask;
import com.ucweb.union.base.event.state.StateEvent;
import com.ucweb.union.base.service.Services;
import com.ucweb.union.base.util.StringUtils;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.UUID;

import de.greenrobot.event.EventBus;

public class LogEventHandler {
	
	private final LogManager manager;
	
	private final LogUploader uploader;
	
	private final EventBus eventBus;
	private LogEventHandler () {
		eventBus = EventBus.builder().build();
		eventBus.register(this);
		
		manager = new LogManager(eventBus);
		uploader = new LogUploader(eventBus);
	}
	
	/**
	 * Attaches a log ID to the record and writes it to the cache of the request
	 * @param requestId Ad type ID
	 * @param record Stats data
	 */
	public final void log(String requestId, LogRecord record) {
		// log_id is a new random UUID on every call, so two records that are otherwise identical
		// still differ.
		record.addParam("log_id", UUID.randomUUID().toString());

		// The line separator makes each record one line in the cache file.
		String writeData = record.toString() + System.getProperty("line.separator");
		manager.write(requestId, writeData, record.enabled);
	}
	
	//  FILE CACHE START
	public final void register(String requestId, Class<? extends FileCache> clazz) {
		FileCache cache = Services.get(clazz);
		
		// Registering the same ID again keeps the first cache and its pending list. Only the
		// upload settings below are overwritten.
		if (!StringUtils.isEmpty(requestId) && !manager.caches.containsKey(requestId)) {
			manager.caches.put(requestId, cache);
			manager.pendingData.put(requestId, new ArrayList<String>());
			cache.getBus().register(manager);
		}
		
		String cacheName = cache.getName();
		Class<? extends LogTask> taskClass = cache.getTaskClass();
		if (!StringUtils.isEmpty(requestId)) {
			uploader.cacheNames.put(requestId, cacheName);
			uploader.taskClasses.put(requestId, taskClass);
		}
	}
	//  FILE CACHE END
	
	@SuppressWarnings("unused")
	public void onEvent(LogEntryEvent event) {
		long currentTime = System.currentTimeMillis();
		long lastTime = Services.get(DefaultCache.class).getPreferences().getLong(event.requestId, 0);
		boolean shouldReport = false;
		// Cache capacity picks the schedule: 1024 reports on every event, 4096 more than an hour
		// after the last recorded upload, 2048 more than a day after it. Any other capacity never
		// reports. With no stored time lastTime is 0, so the first event always passes.
		switch (event.cache.capacity) {
		case 1024: //  always
			shouldReport = true;
			break;
		case 4096: //  hourly
			shouldReport = (Math.abs(currentTime - lastTime) > 60 * 60 * 1000);
			break;
		case 2048: //  daily
			// 60*60*1000*24 = 86,400,000, which still fits in an int.
			shouldReport =  (Math.abs(currentTime - lastTime) > 60 * 60 * 1000 * 24);
			break;
		}
		
		if (shouldReport) {
			String requestId = event.requestId;
			FileCache cache = event.cache;
			// If AdStats is not ready this event is dropped; a later cache event checks again.
			if (!AdStats.isReady(AdStats.context)) {
				return;
			}
			
			if (!uploader.taskClasses.containsKey(requestId) || !uploader.cacheNames.containsKey(requestId)) {
				return;
			}
			
			LogTask task = null;
			try {
				// The task class must declare a (String, String, FileCache) constructor; any
				// reflection failure leaves task null.
				Constructor<? extends LogTask> constructor = uploader.taskClasses.get(requestId).getDeclaredConstructor(String.class, String.class, FileCache.class);
				constructor.setAccessible(true);
				String cacheName = uploader.cacheNames.get(requestId);
				task = constructor.newInstance(requestId, cacheName, cache);
			} catch (Throwable e) {
				//  task stays null and nothing is uploaded
			}
			
			if (null == task) {
				return;
			}
			
			uploader.taskQueue.offer(task);

			//  wake up the uploader
			if (!uploader.eventBus.isRegistered(uploader)) {
				uploader.eventBus.register(uploader);
				uploader.eventBus.post(new StateEvent(uploader, 1, 0));
			}
		}
	}
	
	/**
	 * Stores the upload time under the event's key; the schedule checks above read it back.
	 */
	public void onEvent(LogUploadEvent e) {
		DefaultCache defaultCache = Services.get(DefaultCache.class);
		defaultCache.putLong(e.requestId, System.currentTimeMillis());
	}
}

package com.ucweb.union.ads.common.log;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.ucweb.union.ads.AdStats;
import com.ucweb.union.ads.common.cache.FileCache;
import com.ucweb.union.base.task.ActionReceiver;
import com.ucweb.union.base.ui.MainHandler;
import com.ucweb.union.base.util.StringUtils;
import com.ucweb.union.cache.CacheEvent;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import de.greenrobot.event.EventBus;

/**
 * Holds the log cache files by request ID. <br>
 * Data written before a cache file is open is kept in memory until it opens.
 */
public class LogManager {
	static final String TAG = LogManager.class.getSimpleName();
	
	/**
	 * Maps request IDs to their cache files
	 */
	final Map<String, FileCache> caches;
	
	/** 
	 * Before cache file get setup, 
	 * data will be stored in this map
	 */
	final Map<String, List<String>> pendingData;
	
	/** request IDs whose cached data is not persisted yet; see {@link LogFlushReceiver#onReceived()} */
	final Set<String> dirtyKeys;
	
	/** Action of the write tick broadcast */
	private final static String WRITE_TICK_ACTION = LogManager.class.getName() + ".WriteTick";
	
	/** the ticker receiver, when received, we will flush all dirtyKeys cached data into persist file */
	private final ActionReceiver flushReceiver;
	
	private final EventBus eventBus;
	
	public LogManager(EventBus eventbus) { 
		dirtyKeys = new HashSet<String>();
		pendingData = new HashMap<String, List<String>>();
		caches = new HashMap<String, FileCache>();
		// The receiver is created here but registered only when a write tick is scheduled.
		flushReceiver = new LogFlushReceiver(this, WRITE_TICK_ACTION);
		eventBus = eventbus;
	}
	
	/**
	 * Write given content in requestId's cache
	 * @param requestId
	 * @param data the log data
	 * @param persist
	 */
	public final void write(String requestId, String data, boolean persist) {
		// Writes for request IDs never passed to LogEventHandler.register are silently dropped.
		if (!caches.containsKey(requestId)) {
			return;
		}
		
		Runnable writeData = new LogWriteTask(this, requestId, data, persist);
		MainHandler.post(writeData);
	}

	@SuppressWarnings("unused")
	public void onEventMainThread(CacheEvent e) {
		FileCache fileCache = null;
		if (e.source instanceof FileCache) {
			fileCache = (FileCache) e.source;
		}
		if (null == fileCache) {
			return;
		}
		
		String requestId = null;
		for (Map.Entry<String, FileCache> entry : caches.entrySet()) {
			if (entry.getValue() == fileCache) {
				requestId = entry.getKey();
				break;
			}
		}
		if (StringUtils.isEmpty(requestId)) {
			return;
		}
		
		switch (e.code) {
		case -100: 
			//  cache file is ready to go, we can start write now
			//  first is merge the data kept before it opened
			if (pendingData.containsKey(requestId) && !pendingData.get(requestId).isEmpty()) {
				StringBuilder sb = new StringBuilder();
				List<String> unWrittenData = pendingData.get(requestId);
				for (String line : unWrittenData) {
					sb.append(line);
				}
				// The buffered lines are not removed from pendingData here.
				write(requestId, sb.toString(), false);
			}
			break;
		case -101: 
			//  cache file persisted
			break;
		case -102: 
			//  data cached but not persisted yet, schedule a write tick
			dirtyKeys.add(requestId);
			
			Intent intent = new Intent();
			intent.setAction(WRITE_TICK_ACTION);
			
			ActionReceiver receiver = flushReceiver;
			Context context = AdStats.context;
			PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			// Registered again on every -102 event with the same receiver object.
			context.registerReceiver(receiver, receiver.filter);
			AlarmManager mManager = (AlarmManager) AdStats.context.getSystemService(Context.ALARM_SERVICE);
			mManager.cancel(pendingIntent);
			mManager.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + 60 * 1000, pendingIntent);
			// Returns early so the key stays dirty and no LogEntryEvent is posted until the file
			// opens or persists.
			return;
		default: 
			return;
		}
		
		// Reached only for -100 and -101.
		dirtyKeys.remove(requestId);
		//  let the handler check whether the logs should be uploaded
		eventBus.post(new LogEntryEvent(requestId, fileCache));
	}
}

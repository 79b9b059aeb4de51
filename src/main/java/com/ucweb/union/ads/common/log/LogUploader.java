package com.ucweb.union.ads.common.log;

import com.ucweb.union.ads.common.log2.LogTask;
import com.ucweb.union.base.event.state.StateEvent;
import com.ucweb.union.base.thread.ThreadPools;
import com.ucweb.union.http.HttpCallback;
import com.ucweb.union.http.HttpClient;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import de.greenrobot.event.EventBus;

/**
 * Uploads cached log files one task at a time through a state loop; scanning and reading run on a
 * thread pool, which posts the next state back.
 */
public class LogUploader {
	static final String TAG = LogUploader.class.getSimpleName();

	/** current upload state */
	private int state;

	/** initial queue state when boot */
	private final static int IDLE = 0;
	/** take the next log task from the queue */
	private final static int BOOT = 1;
	/** scan the disk for pending files of the current task */
	private final static int SCAN = 2;
	/** read pending files and upload them */
	final static int POST = 3;
	/** current task has been handled and move onto next */
	final static int DONE = 4;
	/** no task left, stop listening for events */
	final static int SLEEP = 5;
	
	/** task for going check pending files */
	private final Runnable scanTask;
	
	/** task for going read log data */
	private final Runnable uploadTask;
	
	/** sends the upload requests */
	final HttpClient httpClient;
	
	/** callback of the upload requests */
	final HttpCallback uploadCallback;
	
	/** pending log tasks */
	final Queue<LogTask> taskQueue;
	
	/** Upload configurations */
	final Map<String, String> cacheNames;
	final Map<String, Class<? extends LogTask>> taskClasses;
	
	final EventBus eventBus;
	
	/** The log task in process */
	LogTask currentTask;
	/** All scanned files from disk */
	Queue<File> pendingFiles;
	/** Files read into the current upload */
	List<File> uploadedFiles;
	
	public LogUploader(EventBus eventBus) {
		scanTask = new LogFileScanner(this);
		uploadTask = new LogFileReader(this);
		uploadCallback = new LogUploadCallback(this);
		this.eventBus = eventBus;
		httpClient = new HttpClient();
	
		taskQueue = new ConcurrentLinkedQueue<LogTask>();
		
		// Log configuration
		cacheNames = new HashMap<String, String>();
		taskClasses = new HashMap<String, Class<? extends LogTask>>();
	}
	
	public void onEventMainThread(StateEvent event) {
		if (!event.isFor(this)) {
			return;
		}
		
		state = event.state;
		int result = event.result;
		
		while (state != IDLE) {
			int thisState = state;
			state = IDLE;
			switch (thisState) {
			case BOOT: 
				// The caller queues a task before posting BOOT.
				currentTask = taskQueue.poll();
				state = SCAN;
				result = 0;
				break;
			case SCAN: 
				pendingFiles = null;
				ThreadPools.executor.execute(scanTask);
				
				// Result 1 ends the loop until the scanner posts POST or DONE.
				result = 1;
				break;
			case POST: 
				ThreadPools.executor.execute(uploadTask);
				
				result = 1;
				break;
			case DONE: 
				switch (result) {
				case 0: //  success
					eventBus.post(new LogUploadEvent(currentTask.getApp()));

					boolean empty = taskQueue.isEmpty();
					// The LogUploadEvent is posted only on success, which resets the upload
					// interval.
					state = empty ? SLEEP : BOOT;

					break;
				default: 
					state = SLEEP;
					break;
				}
				currentTask = null;
				break;
			case SLEEP: 
				// Leaves the uploader unregistered so the next queued task posts BOOT again.
				eventBus.unregister(this);
				break;
			default: 
				break;
			}
			if (1 == result) {
				//  the work has been handed to another thread,
				//  wait for its event
				break;
			}
		}
	}
}

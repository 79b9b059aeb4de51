/*
 * Runs on a pool thread and lists the current task's archive directory for files starting with the
 * cache prefix. It stores them as the uploader's pendingFiles and posts POST if any were found,
 * otherwise DONE with result 0.
 */
package com.ucweb.union.ads.common.log;

import com.ucweb.union.base.app.AppInfo;
import com.ucweb.union.base.event.state.StateEvent;
import com.ucweb.union.cache.PrefixFilter;
import com.ucweb.union.cache.RollingLogWriter;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.List;

final class LogFileScanner implements Runnable {

	private LogUploader uploader;
	
	LogFileScanner(LogUploader uploader) {
		this.uploader = uploader;
	}
	
	@Override
	public final void run() {
		RollingLogWriter cache = uploader.currentTask.getCache();
		AppInfo.checkStorage();
		
		File dir = new File(cache.archiveDir);
		File[] matchedFiles = dir.listFiles(new PrefixFilter(cache.prefix));
		
		List<File> files = null;
		// listFiles returns null when the directory is missing or unreadable; that case is handled
		// like no files.
		if (null != matchedFiles) {
			files = Arrays.asList(matchedFiles);
		}
		
		boolean enterPost = files != null && !files.isEmpty();
		if (enterPost) {
			uploader.pendingFiles = new ArrayDeque<File>(files);
		}
		uploader.eventBus.post(new StateEvent(uploader, enterPost ? LogUploader.POST : LogUploader.DONE, 0));
	}
}

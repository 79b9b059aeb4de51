/*
 * Runs on a pool thread and reads the current task's scanned files into one in-memory buffer. It
 * sends them as a single octet-stream POST whose result goes to the uploader's callback. Files are
 * polled off the shared pendingFiles queue, so any left after the size cap are read in a later
 * POST round. If no file could be read it posts SLEEP.
 */
package com.ucweb.union.ads.common.log;

import com.ucweb.union.ads.AdStats;
import com.ucweb.union.base.event.state.StateEvent;
import com.ucweb.union.http.MediaType;
import com.ucweb.union.http.Request;
import com.ucweb.union.http.RequestBody;
import com.ucweb.union.http.StreamRequestBody;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Sink;

final class LogFileReader implements Runnable {

	private LogUploader uploader;
	
	LogFileReader(LogUploader uploader) {
		this.uploader = uploader;
	}
	
	@Override
	public final void run() {
		long uploadVolume = 0;
		Buffer buffer = new Buffer();
		BufferedSink writer = Okio.buffer((Sink) buffer);
		// A new list each run means the callback deletes only this batch's files.
		uploader.uploadedFiles = new ArrayList<File>();
		while (!uploader.pendingFiles.isEmpty()) {
			File pendingFile = uploader.pendingFiles.poll();
			if (!(pendingFile.exists() && pendingFile.canRead())) {
				continue;
			}
			
			BufferedSource reader = null;
			try {
				reader = Okio.buffer(Okio.source(pendingFile));
				
				uploadVolume += reader.readAll(writer);
			} catch (IOException e) {
				//  unreadable files are skipped
				continue;
			} finally {
				if (null != reader) {
					AdStats.closeQuietly(reader);
				}
			}
			uploader.uploadedFiles.add(pendingFile);
			// The cap is checked after adding a file, so a batch can pass it. Files of 400 KiB and
			// 300 KiB both go, 700 KiB in all, and reading stops.
			if (uploadVolume > 512 * 1024) {
				break;
			}
		}
		
		if (!uploader.uploadedFiles.isEmpty()) {
			// Closing the writer flushes its bytes into buffer before the body is built.
			AdStats.closeQuietly(writer);
			String url = uploader.currentTask.buildUrl();
			AdStats.log(LogUploader.TAG, "Final logging url[%s]", url);
			
			MediaType mediaType = MediaType.parse("application/octet-stream");
			RequestBody requestBody = new StreamRequestBody(mediaType, buffer);
			Request request = Request.builder().url(url).method("POST", requestBody).build();
			uploader.httpClient.newCall(request).enqueue(uploader.uploadCallback);
		} else {
			uploader.eventBus.post(new StateEvent(uploader, LogUploader.SLEEP, 0));
		}
	}
}

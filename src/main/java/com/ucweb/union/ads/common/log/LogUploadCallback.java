package com.ucweb.union.ads.common.log;

import com.ucweb.union.ads.AdStats;
import com.ucweb.union.base.event.state.StateEvent;
import com.ucweb.union.http.HttpCallback;
import com.ucweb.union.http.HttpException;
import com.ucweb.union.http.Request;
import com.ucweb.union.http.Response;

import java.io.File;

/**
 * Resumes the uploader after an upload call; a network failure is passed on as a null response.
 */
final class LogUploadCallback implements HttpCallback {

	private LogUploader uploader;
	
	LogUploadCallback(LogUploader uploader) {
		this.uploader = uploader;
	}
	
	@Override
	public final void onFailure(Request request, HttpException error) {
		onUploadFinished(null);
	}

	@Override
	public final void onResponse(Response response) {
		onUploadFinished(response);
	}
	
	private void onUploadFinished(Response response) {
		AdStats.log(LogUploader.TAG, "Response[%d][%s]", null != response ? response.code : -1, null != response ? response.message : "null resp");
		// on success delete the uploaded files
		boolean success = uploader.currentTask.isSuccess(response);
		// Files are kept on failure, but remaining files are still sent in later batches.
		if (success) {
			for (File uploadFile : uploader.uploadedFiles) {
				uploadFile.delete();
			}				
		}
		
		// upload the files left, or finish the current task; a failed last batch finishes with -1,
		// so no upload time is recorded
		int currentResult = uploader.pendingFiles.isEmpty() ? LogUploader.DONE : LogUploader.POST;
		uploader.eventBus.post(new StateEvent(uploader, currentResult, success ? 0 : -1));
	}
}

package com.ucweb.union.ads.common.log;

/**
 * Posted when a log task has been handled; 
 * the handler records the time under the given key.
 */
public final class LogUploadEvent {
	/**
	 * Used as the preference key for the last upload time.
	 */
	public final String requestId;
	
	public LogUploadEvent(String requestId) {
		this.requestId = requestId;
	}
}

package com.ucweb.union.ads.common.queue;

/**
 * The final request result
 */
public final class ResultEvent {
	
	/** The entry ID of request */
	public final String requestId;
	
	/**
	 * The final result code
	 */
	public final int code;
	
	public ResultEvent(String requestId, int code) {
		this.requestId = requestId;
		this.code = code;
	}
}

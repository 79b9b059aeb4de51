package com.ucweb.union.ads.common.queue;

import com.ucweb.union.http.HttpException;
import com.ucweb.union.http.Request;
import com.ucweb.union.http.Response;

/**
 * One entry of a RequestQueue; the queue calls these methods only while this entry is at its head.
 */
public interface PendingRequest {
	
	/**
	 * @return The ID of this request, reported back with its {@link ResultEvent}
	 */
	String getId();
	
	/**
	 * @return TRUE to send this request, FALSE to drop it
	 */
	boolean shouldSend();

	/**
	 * @return Actual request need to send, null to drop it
	 */
	Request getRequest();

	
	/**
	 * Handle a request that could not be completed
	 * @param request
	 * @param error
	 */
	void handleFailure(Request request, HttpException error) ;
	
	/**
	 * Handle the server response
	 * @param response
	 * @return TRUE to report code 1000, FALSE to report code 1001
	 */
	boolean handleResponse(Response response);
	
}

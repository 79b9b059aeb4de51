/*
 * Passes the HTTP outcome to the request at the head of the RequestQueue. It then posts DONE: -1
 * on failure, otherwise 0 or -1 as handleResponse decides.
 */
package com.ucweb.union.ads.common.queue;

import com.ucweb.union.base.event.state.StateEvent;
import com.ucweb.union.http.HttpCallback;
import com.ucweb.union.http.HttpException;
import com.ucweb.union.http.Request;
import com.ucweb.union.http.Response;

final class RequestCallback implements HttpCallback {

	private RequestQueue owner;
	
	RequestCallback(RequestQueue o) {
		owner = o;
	}
	
	@Override
	public final void onFailure(Request request, HttpException error) {
		// Peek, not poll; the queue's DONE state removes the head.
		owner.queue.peek().handleFailure(request, error);
		owner.eventBus.post(new StateEvent(owner, RequestQueue.DONE, -1));
	}
	
	@Override
	public final void onResponse(Response response) {
		boolean success = owner.queue.peek().handleResponse(response);
		owner.eventBus.post(new StateEvent(owner, RequestQueue.DONE, success ? 0 : -1));
	}
}

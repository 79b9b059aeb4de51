package com.ucweb.union.ads.common.queue;

import com.ucweb.union.base.event.state.StateEvent;
import com.ucweb.union.base.util.StringUtils;
import com.ucweb.union.http.HttpCallback;
import com.ucweb.union.http.HttpClient;
import com.ucweb.union.http.Request;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import de.greenrobot.event.EventBus;

/**
 * Sends pending requests one at a time, driven by StateEvents on its own event bus; every dequeued
 * entry yields at most one ResultEvent.
 */
public class RequestQueue {
	/** pending requests, the head is the one in process */
	final Queue<PendingRequest> queue;
	/** drives the queue states and delivers the results */
	public final EventBus eventBus;
	/** sends the requests */
	private final HttpClient sender;
	/** this will be informed of the send result */
	private final HttpCallback callback;
	/** indicate if queue is on process */
	private volatile boolean running;
	
	/** The queue operation state */
	private int state;
	private final static int IDLE = 0;
	/** go into ready state */
	private final static int BOOT = 1;
	/** a pending request ready */
	private final static int READY = 2;
	/** request sending, exit current loop and waiting for callback */
	private final static int SEND = 3;
	/** current request done */
	final static int DONE = 4;
	
	protected RequestQueue() {
		this(EventBus.builder().build(), new HttpClient());
	}
	
	private RequestQueue(EventBus eventBus, HttpClient sender) {
		this.callback = new RequestCallback(this);
		this.eventBus = eventBus;
		this.eventBus.register(this);
		this.sender = sender;
		queue = new ConcurrentLinkedQueue<PendingRequest>();
	}

	/**
	 * Posts BOOT only when no loop is running, so an entry added during a send is picked up after
	 * the current one finishes.
	 */
	public final void enqueue(PendingRequest req) {
		queue.add(req);
		if (!running) {
			eventBus.post(new StateEvent(this, BOOT, 0));
		}
	}
	
	/**
	 * Runs the state loop until it goes IDLE or a send is handed to the HTTP client (result 1),
	 * which then resumes the loop through RequestCallback posting DONE.
	 */
	public void onEventMainThread(StateEvent event) {
		if (!event.isFor(this)) {
			return;
		}
		
		this.state = event.state;
		int result = event.result;
		while (state != IDLE) {
			int thisState = state;
			// Reset before each step so a case that sets no next state ends the loop.
			state = IDLE;
			switch (thisState) {
			case BOOT: 
				// A second BOOT posted before the first ran, or one left after the queue
				// drained, starts nothing.
				if (running || queue.isEmpty()) {
					break;
				}
				running = true;
				state = READY;
				result = 0;
				break;
			case READY: 
				PendingRequest req = queue.peek();
				// Entries without an ID are dropped and reported with code 1001.
				if (null == req || StringUtils.isEmpty(req.getId())) {
					state = DONE;
					result = -1;
					break;
				}
				
				boolean send = req.shouldSend();
				state = send ? SEND : DONE;
				result = send ? 0 : 2;
				break;
			case SEND: 
				PendingRequest pending = queue.peek();
				Request request = pending.getRequest();
				if (null == request) {
					state = DONE;
					result = -1;
					break;
				}
				
				// The queue head stays in place until the callback posts DONE.
				sender.newCall(request).enqueue(callback);
				result = 1;
				break;
			case DONE: 
				// The head is removed only here, so peek in the callback still sees the entry
				// being sent.
				PendingRequest poll = queue.poll();
				String requestId = poll.getId();
				switch (result) {
				case -1: //  invalid request or failed send
					eventBus.post(new ResultEvent(requestId, 1001));
					break;
				case 0: 
				// Results 0 and 2 both report 1000; result 1 (still sending) is never seen here
				// because the loop returns first.
				case 2: //  request dropped
					eventBus.post(new ResultEvent(requestId, 1000));
					break;
				default: 
					break;
				}
				
				boolean empty = queue.isEmpty();
				state = empty ? IDLE : READY;
				// A fresh READY step starts with result 0 so the previous entry's outcome does not
				// carry over.
				result = empty ? result : 0;
				if (empty) {
					running = false;
				}
				break;
			default: 
				break;
			}
			if (1 == result) {
				return;
			}
		}
	}
}

package com.ucweb.union.http;

import de.greenrobot.event.EventBus;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;

/**
 * Queues asynchronous calls. At most maxRequests run in total and maxRequestsPerHost run against
 * any one host; the rest wait in readyAsyncCalls.
 */
public final class Dispatcher
{
    /**
     * Max running async requests.
     */
    private int maxRequests = 32;

    /**
     * Max requests to same host.
     *
     * The default value is 3.
     */
    private int maxRequestsPerHost = 3;

    /**
     * Queued calls are waiting for execution.
     */
    private final Deque<Call> readyAsyncCalls = new ArrayDeque<Call>();

    /**
     * Calls that are currently running.
     */
    private final Deque<Call> runningAsyncCalls = new ArrayDeque<Call>();

    private final EventBus eventBus;

    private Dispatcher()
    {
        eventBus = EventBus.builder().build();
        eventBus.register(this);
    }

    /**
     * Enqueue async call.
     *
     * @param call Call object.
     */
    final synchronized void enqueue(Call call)
    {
        // A call starts at once only when both limits allow it; otherwise it waits until a running
        // call finishes.
        if (runningAsyncCalls.size() < maxRequests
                && runningCallsForHost(call) < maxRequestsPerHost)
        {
            runningAsyncCalls.add(call);
            eventBus.post(new AsyncCallEvent(call));
        }
        else
        {
            readyAsyncCalls.add(call);
        }
    }

    /**
     * Walks runningAsyncCalls, so the caller must hold the Dispatcher lock. Hosts are matched with
     * equals.
     */
    private int runningCallsForHost(Call call)
    {
        int result = 0;
        for (Call c : runningAsyncCalls)
        {
            if (c.host().equals(call.host()))
            {
                result++;
            }
        }
        return result;
    }

    public final void onEvent(CallEvent event)
    {
        // A plain call was never added to the running set, so it runs without finished.
        if (event != null && event.call != null)
        {
            event.call.run();
        }
    }

    public final void onEventAsync(AsyncCallEvent event)
    {
        if (event != null)
        {
            executeCall(event.call);
        }
    }

    /**
     * A call arriving in the async event may be null and is skipped.
     */
    private void executeCall(Call call)
    {
        // there may be null received here.
        if (call == null)
        {
            return;
        }

        call.run();
        // Must follow run: it frees the slot and starts waiting calls.
        finished(call);
    }

    private synchronized void finished(Call call)
    {
        if (!runningAsyncCalls.remove(call))
        {
            throw new AssertionError("AsyncCall wasn't running!");
        }
        promoteCalls();
    }

    /**
     * Only called from the synchronized finished, so it runs under the lock. Waiting calls are
     * scanned in arrival order, skipping any whose host is at its limit. With three calls running
     * to host A and [A, B] waiting, B starts and A keeps waiting.
     */
    private void promoteCalls()
    {
        if (runningAsyncCalls.size() >= maxRequests)
        {
            return;
        }

        if (readyAsyncCalls.isEmpty())
        {
            return;
        }

        for (Iterator<Call> i = readyAsyncCalls.iterator(); i.hasNext(); )
        {
            Call call = i.next();
            if (runningCallsForHost(call) < maxRequestsPerHost)
            {
                i.remove();
                runningAsyncCalls.add(call);
                eventBus.post(new AsyncCallEvent(call));
            }
            // Stop as soon as the global limit is reached.
            if (runningAsyncCalls.size() >= maxRequests)
            {
                return;
            }
        }
    }
}

package com.ucweb.union.http;

import com.ucweb.union.base.service.Services;

/**
 * Holds per-client settings. Copies share the dispatcher, so the request limits apply across all
 * of them.
 */
public final class HttpClient implements Cloneable
{
    /**
     * Handles the requests queue.
     *
     * every client and it's replicate will share the same dispatcher.
     */
    final Dispatcher dispatcher;

    /**
     * If the request should follow a redirect when it gets a 3XX respond.
     *
     * default is true;
     */
    public boolean followRedirects;

    /**
     * Sets the connect timeout (in milliseconds).
     * The default value is 30,000 (30s)
     */
    public int connectTimeout;

    /**
     * Sets the read timeout (in milliseconds).
     * The default value is 30,000 (30s)
     */
    public int readTimeout;

    /**
     * The timeout to use while writing a request body.
     * The default value is 30,000 (30s)
     */
    private int writeTimeout;

    //----------------------------------------------------------------------------------------------
    //
    // Instance use
    //
    //----------------------------------------------------------------------------------------------

    public HttpClient()
    {
        // Looked up rather than created, so separate clients reach the same dispatcher.
        this.dispatcher = Services.get(Dispatcher.class);

        this.followRedirects = true;

        this.connectTimeout = 30000;
        this.readTimeout = 30000;
        this.writeTimeout = 30000;
    }

    /**
     * Settings are copied, so changing the copy leaves the source unchanged. The dispatcher
     * reference is shared.
     */
    HttpClient(HttpClient src)
    {
        this.dispatcher = src.dispatcher;
        this.followRedirects = src.followRedirects;
        this.connectTimeout = src.connectTimeout;
        this.readTimeout = src.readTimeout;
        this.writeTimeout = src.writeTimeout;
    }

    /**
     * Prepare a new call for the request.
     */
    public final Call newCall(Request request)
    {
        return new Call(this, request);
    }

    /**
     * Built with the copy constructor rather than Object.clone, so the final dispatcher field
     * stays shared.
     */
    @Override
    public final Object clone()
    {
        return new HttpClient(this);
    }
}

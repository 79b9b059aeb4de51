/*
 * Collects the URL, method, headers, body and tag for a Request; build refuses to make one without
 * a URL.
 */
package com.ucweb.union.http;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds a Request; the method defaults to GET.
 */
public final class RequestBuilder
{
    URL url;

    String method;

    Map<String, List<String>> headers;

    RequestBody body;

    Object tag;

    /**
     * A fresh builder starts as GET with an empty header map that keeps insertion order.
     */
    RequestBuilder(byte unused)
    {
        this.method = "GET";
        this.headers = new LinkedHashMap<String, List<String>>();
    }

    /**
     * Starts from an existing request's fields, so a changed request can be built from it.
     */
    RequestBuilder(Request request, byte unused)
    {
        this.url = request.url;
        this.method = request.method;
        this.headers = request.headers;
        this.body = request.body;
        this.tag = request.tag;
    }

    /**
     * @throws IllegalArgumentException if the url is malformed.
     */
    public final RequestBuilder url(String url)
    {
        try
        {
            // The string is parsed here, so a bad URL fails in url rather than in build or when
            // the call runs.
            this.url = new URL(url);
        }
        catch (MalformedURLException e)
        {
            throw new IllegalArgumentException("Invalid url: " + url, e);
        }
        return this;
    }

    public final RequestBuilder method(String method, RequestBody body)
    {
        this.method = method;
        this.body = body;
        return this;
    }

    public final Request build()
    {
        if (url == null)
        {
            throw new IllegalStateException("url == null");
        }
        return new Request(this, (byte) 0);
    }
}

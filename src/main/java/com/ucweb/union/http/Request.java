package com.ucweb.union.http;

import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * Built by RequestBuilder. The fields take the builder's values as they are: the headers map is
 * the same instance, not a copy.
 */
public final class Request
{
    /**
     * URL of this request.
     */
    public final URL url;

    /**
     * The request method use.
     */
    public final String method;

    /**
     * Map of request headers.
     */
    public final Map<String, List<String>> headers;

    /**
     * Request post content.
     */
    public final RequestBody body;

    /**
     * Tag of this request; the request itself if none was set.
     */
    final Object tag;

    // package-level entry used by RequestBuilder
    Request(RequestBuilder builder, byte unused)
    {
        this(builder);
    }

    private Request(RequestBuilder builder)
    {
        this.url = builder.url;
        this.method = builder.method;
        this.headers = builder.headers;
        this.body = builder.body;
        // With no tag set, the request tags itself, so tag is never null.
        this.tag = builder.tag != null ? builder.tag : this;
    }

    //----------------------------------------------------------------------------------------------
    //
    // Instance use
    //
    //----------------------------------------------------------------------------------------------

    /**
     * Returns the value of the request header field named {@code name}, or null if there is no such header. If
     * the header has multiple fields, the first field is returned.
     */
    public final String header(String name)
    {
        // Exact-key map lookup; only the first value of a repeated header is returned.
        List<String> values = headers.get(name);
        return values != null ? values.get(0) : null;
    }

    public final RequestBuilder newBuilder()
    {
        return new RequestBuilder(this, (byte) 0);
    }

    @Override
    public final String toString()
    {
        // A self tag prints as null to avoid recursing into this toString.
        return "Request{method=" + method + ", url=" + url + ", tag=" + (tag != this ? tag : null) + '}';
    }

    //----------------------------------------------------------------------------------------------
    //
    // Static use
    //
    //----------------------------------------------------------------------------------------------

    public static RequestBuilder builder()
    {
        return new RequestBuilder((byte) 0);
    }
}

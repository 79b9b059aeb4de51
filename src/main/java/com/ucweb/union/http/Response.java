package com.ucweb.union.http;

import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

/**
 * The response from the server.
 */
public final class Response
{
    /**
     * The request which causes this response caught.
     */
    final Request request;

    /**
     * HTTP status code.
     */
    public final int code;

    /**
     * HTTP status message.
     */
    public final String message;

    /**
     * All response headers.
     * A multi map to contain all header key-values, where each key will be mapped to a list of all header values
     * with the same key.
     */
    public final Map<String, List<String>> headers;

    /**
     * The response body.
     */
    public final ResponseBody body;

    public Response(ResponseBuilder builder, byte unused)
    {
        this(builder);
    }

    private Response(ResponseBuilder builder)
    {
        this.request = builder.request;
        this.code = builder.code;
        this.message = builder.message;
        this.headers = builder.headers;
        // Headers and body are the builder's own instances, not copies.
        this.body = builder.body;
    }

    //----------------------------------------------------------------------------------------------
    //
    // Instance use
    //
    //----------------------------------------------------------------------------------------------

    /**
     * @return True on 2xx code.
     */
    public final boolean isSuccessful()
    {
        // all 2xx code means success.
        return code >= HttpURLConnection.HTTP_OK && code < HttpURLConnection.HTTP_MULT_CHOICE;
    }

    @Override
    public final String toString()
    {
        // Needs request to be set, since its URL is printed.
        return "Response{" +
                "code=" + code +
                ", message=" + message +
                ", url=" + request.url.toString() +
                '}';
    }
}

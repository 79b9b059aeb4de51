/*
 * Runs one HTTP request on HttpURLConnection: enqueue stores the callback and hands the call to
 * the client's dispatcher, which later calls run. execute applies the client's redirect and
 * timeout settings and the request's method, headers and body, then wraps the status, headers and
 * body stream in a Response. run turns I/O and runtime errors into onFailure with code -1; any
 * HTTP status that arrives, error codes included, goes to onResponse.
 */
package com.ucweb.union.http;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

import okio.BufferedSink;
import okio.Okio;

/**
 * One request, run by the client's dispatcher; the outcome goes to the callback from the
 * dispatcher's thread.
 */
public final class Call
{
    private final HttpClient client;

    private final Request request;

    /**
     * run reads this field, so enqueue must come before the dispatcher runs the call.
     */
    private HttpCallback callback;

    Call(HttpClient client, Request request)
    {
        this.client = client;
        this.request = request;
    }

    //----------------------------------------------------------------------------------------------
    //
    // Instance use
    //
    //----------------------------------------------------------------------------------------------

    /**
     * Hands this call to the dispatcher, which runs it when the request limits allow.
     */
    public final void enqueue(HttpCallback callback)
    {
        this.callback = callback;
        client.dispatcher.enqueue(this);
    }

    final String host()
    {
        return request.url.getHost();
    }

    /**
     * Performs the request and reports onResponse, or onFailure when it cannot complete.
     */
    final void run()
    {
        Response response;
        try
        {
            response = execute();
        }
        catch (IOException | RuntimeException e)
        {
            callback.onFailure(request, new HttpException(-1, e));
            return;
        }
        // onResponse sits outside the try, so an exception thrown by the callback is not reported
        // a second time as onFailure.
        callback.onResponse(response);
    }

    private Response execute() throws IOException
    {
        HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
        connection.setInstanceFollowRedirects(client.followRedirects);
        connection.setConnectTimeout(client.connectTimeout);
        connection.setReadTimeout(client.readTimeout);
        connection.setRequestMethod(request.method);
        // addRequestProperty keeps every value of a repeated header instead of replacing the
        // earlier one.
        for (Map.Entry<String, List<String>> header : request.headers.entrySet())
        {
            for (String value : header.getValue())
            {
                connection.addRequestProperty(header.getKey(), value);
            }
        }

        RequestBody body = request.body;
        if (body != null)
        {
            connection.setDoOutput(true);
            MediaType contentType = body.contentType();
            if (contentType != null)
            {
                connection.setRequestProperty("Content-Type", contentType.toString());
            }
            long contentLength = body.contentLength();
            // A length of -1 means unknown, which leaves the connection to buffer the body; a
            // known length, e.g. 120, is streamed with that fixed size.
            if (contentLength != -1)
            {
                connection.setFixedLengthStreamingMode(contentLength);
            }
            BufferedSink sink = Okio.buffer(Okio.sink(connection.getOutputStream()));
            try
            {
                body.writeTo(sink);
            }
            finally
            {
                // The sink is closed even when writeTo fails, and closing it also closes the
                // connection's output stream.
                sink.close();
            }
        }

        ResponseBuilder builder = new ResponseBuilder((byte) 0);
        builder.request = request;
        builder.code = connection.getResponseCode();
        builder.message = connection.getResponseMessage();
        builder.headers = connection.getHeaderFields();

        // Error codes carry their body in the error stream, which is null when there is none.
        InputStream stream = builder.code >= HttpURLConnection.HTTP_BAD_REQUEST ? connection.getErrorStream() : connection.getInputStream();
        String type = connection.getContentType();
        MediaType mediaType = type != null ? MediaType.parse(type) : null;
        // With no stream the body is empty rather than null, so callers can read it in both
        // branches.
        if (stream == null)
        {
            builder.body = ResponseBody.create(mediaType, new byte[0]);
        }
        else
        {
            // The body stays open on the connection's stream; getContentLengthLong gives -1 when
            // the length is unknown.
            builder.body = ResponseBody.create(mediaType, connection.getContentLengthLong(), Okio.buffer(Okio.source(stream)));
        }
        return new Response(builder, (byte) 0);
    }
}

package com.ucweb.union.http;

import java.io.IOException;

import okio.BufferedSink;

/**
 * Content sent with a request. Subclasses report their type and length and write themselves to a
 * BufferedSink.
 */
public abstract class RequestBody
{
    /**
     * Returns the Content-Type header for this body.
     */
    public abstract MediaType contentType();

    /**
     * Returns the number of bytes that will be written to {@code out} in a call to {@link #writeTo}, or -1 if that
     * count is unknown.
     */
    public long contentLength()
    {
        // -1 means the length is unknown; subclasses that know their size override this.
        return -1;
    }

    /**
     * Writes the content of this request to {@code out}.
     */
    public abstract void writeTo(BufferedSink out) throws IOException;
}

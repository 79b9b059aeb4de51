/*
 * Abstract HTTP response body. Subclasses supply the content type, the declared length and a
 * buffered source. This class builds whole-body byte and text reads on top of them, plus factories
 * that wrap a byte array or a source in a SourceResponseBody. Reading drains the source and closes
 * it.
 */
package com.ucweb.union.http;

import com.ucweb.union.ads.AdStats;
import com.ucweb.union.base.util.StringUtils;

import java.io.Closeable;
import java.io.IOException;
import java.nio.charset.Charset;

import okio.Buffer;
import okio.BufferedSource;

public abstract class ResponseBody implements Closeable
{
    /**
     * Returns the Content-Type header for this body.
     */
    public abstract MediaType contentType();

    /**
     * Returns the number of bytes in that will returned by {@link #bytes}, or {@link #source}, or -1 if that
     * count is unknown.
     */
    public abstract long contentLength();

    /**
     * Returns the source the body content is read from.
     */
    public abstract BufferedSource source();

    public final byte[] bytes() throws IOException
    {
        long contentLength = contentLength();
        // A body longer than Integer.MAX_VALUE cannot fit one array and is refused before reading;
        // -1, meaning unknown, passes.
        if (contentLength > Integer.MAX_VALUE)
        {
            throw new IOException("Cannot buffer entire body for content length: " + contentLength);
        }

        BufferedSource source = source();
        byte[] bytes;
        try
        {
            bytes = source.readByteArray();
        }
        finally
        {
            // The source is closed even when reading throws.
            AdStats.closeQuietly(source);
        }

        // Length is checked only when declared: a declared 100 with 90 bytes read throws, while -1
        // accepts any size.
        if (contentLength != -1 && contentLength != bytes.length)
        {
            throw new IOException("Content-Length and stream length disagree");
        }
        return bytes;
    }

    public final String string() throws IOException
    {
        byte[] bytes = bytes();

        // Falls back to UTF-8 when there is no content type or it names no charset.
        Charset charset = StringUtils.UTF_8;
        MediaType contentType = contentType();
        if (contentType != null && contentType.charset != null)
        {
            charset = Charset.forName(contentType.charset);
        }
        return new String(bytes, charset.name());
    }

    /**
     * Closes the response body. Equivalent to {@code source().close()}.
     */
    @Override
    public void close()  throws IOException
    {
        source().close();
    }

    public static ResponseBody create(MediaType contentType, byte[] content)
    {
        Buffer buffer = new Buffer();
        if (content == null)
        {
            throw new IllegalArgumentException("source == null");
        }
        buffer.write(content, 0, content.length);
        // The declared length is the array length, and the buffer holds exactly those bytes, so
        // the check in bytes passes for these bodies.
        return create(contentType, content.length, buffer);
    }

    public static ResponseBody create(MediaType contentType, long contentLength, BufferedSource source)
    {
        if (source == null)
        {
            throw new NullPointerException("source == null");
        }
        return new SourceResponseBody(contentType, contentLength, source);
    }
}

/*
 * Request body that streams an okio Source into the sink. It keeps the base contentLength of -1,
 * because the size is not known in advance.
 */
package com.ucweb.union.http;

import com.ucweb.union.ads.AdStats;

import java.io.IOException;

import okio.BufferedSink;
import okio.Source;

public final class StreamRequestBody extends RequestBody
{
    private MediaType contentType;

    private Source source;

    public StreamRequestBody(MediaType contentType, Source source)
    {
        this.contentType = contentType;
        this.source = source;
    }

    @Override
    public final MediaType contentType()
    {
        return contentType;
    }

    @Override
    public final void writeTo(BufferedSink out) throws IOException
    {
        try
        {
            // writeAll drains the whole source, and the finally closes it even on failure, so the
            // first write consumes the source.
            out.writeAll(source);
        }
        finally
        {
            AdStats.closeQuietly(source);
        }
    }
}

/*
 * ResponseBody that returns the content type, declared length and source it was built with,
 * unchanged. The static create methods of ResponseBody build it, and the base class supplies the
 * bytes, string and close behavior.
 */
package com.ucweb.union.http;

import okio.BufferedSource;

final class SourceResponseBody extends ResponseBody
{
    private MediaType contentType;

    /**
     * May be -1 for unknown; bytes compares it with the data read only when it is not -1.
     */
    private long contentLength;

    private BufferedSource source;

    SourceResponseBody(MediaType contentType, long contentLength, BufferedSource source)
    {
        this.contentType = contentType;
        this.contentLength = contentLength;
        this.source = source;
    }

    //----------------------------------------------------------------------------------------------
    //
    // Instance use
    //
    //----------------------------------------------------------------------------------------------

    @Override
    public final MediaType contentType()
    {
        return contentType;
    }

    @Override
    public final long contentLength()
    {
        return contentLength;
    }

    @Override
    public final BufferedSource source()
    {
        return source;
    }
}

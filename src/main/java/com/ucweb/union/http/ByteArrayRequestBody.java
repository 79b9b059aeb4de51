/*
 * Request body backed by a byte array that reports a length given by the caller and writes exactly
 * that many leading bytes.
 */
package com.ucweb.union.http;

import java.io.IOException;

import okio.BufferedSink;

public final class ByteArrayRequestBody extends RequestBody
{
    private MediaType contentType;

    /**
     * Must not exceed content.length or writeTo fails; with length 3 and a 10-byte array, only the
     * first three bytes are sent.
     */
    private int length;

    private byte[] content;

    /**
     * @param length Number of bytes of {@code content} to write.
     */
    public ByteArrayRequestBody(MediaType contentType, int length, byte[] content)
    {
        this.contentType = contentType;
        this.length = length;
        this.content = content;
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
        // Reported as declared, so it matches what writeTo sends.
        return length;
    }

    @Override
    public final void writeTo(BufferedSink out) throws IOException
    {
        out.write(content, 0, length);
    }
}

/*
 * Unchecked HTTP error carrying a numeric code; each of the three public constructors passes its
 * arguments to the private one, leaving the unsupplied message or cause null.
 */
package com.ucweb.union.http;

public final class HttpException extends RuntimeException
{
    /**
     * Error code.
     */
    public final int code;

    public HttpException(int code)
    {
        this(code, null, null);
    }

    public HttpException(String message)
    {
        // custom exception code.
        this(-10, message, null);
    }

    public HttpException(int code, Throwable cause)
    {
        this(code, null, cause);
    }

    private HttpException(int code, String message, Throwable cause)
    {
        super(message, cause);
        this.code = code;
    }
}

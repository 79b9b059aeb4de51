/*
 * Mutable holder whose public fields are filled in and then handed to the Response constructor.
 */
package com.ucweb.union.http;

import java.util.List;
import java.util.Map;

public final class ResponseBuilder
{
    public Request request;

    public int code;

    public String message;

    public Map<String, List<String>> headers;

    public ResponseBody body;

    public ResponseBuilder(byte unused)
    {
        this();
    }

    private ResponseBuilder()
    {
        // The code starts at -1 until a status is assigned.
        code = -1;
    }
}

package com.ucweb.union.http;

/**
 * Receives the outcome of an asynchronous call. BeaconCallback implements it by ignoring both
 * outcomes.
 */
public interface HttpCallback
{
    /**
     * Called when the response from the web server is ready.
     *
     * @param response the response from the web server.
     */
    void onResponse(Response response);

    /**
     * Called if the request could not be executed.
     *
     * @param request the original request.
     */
    void onFailure(Request request, HttpException ex);
}

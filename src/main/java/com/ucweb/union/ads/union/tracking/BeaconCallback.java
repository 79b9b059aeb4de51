/*
 * Gives the package's beacon requests a callback whose onResponse and onFailure bodies are empty,
 * so neither a reply nor an error reaches anyone.
 */
package com.ucweb.union.ads.union.tracking;

import com.ucweb.union.http.HttpCallback;
import com.ucweb.union.http.HttpException;
import com.ucweb.union.http.Request;
import com.ucweb.union.http.Response;

/**
 * Beacon results are ignored.
 */
final class BeaconCallback implements HttpCallback
{
    @Override
    public final void onResponse(Response response)
    {
    }

    @Override
    public final void onFailure(Request request, HttpException exception)
    {
    }
}

/*
 * Wraps a Call so the dispatcher's event bus can deliver it to its async handler.
 */
package com.ucweb.union.http;

final class AsyncCallEvent
{
    public final Call call;

    public AsyncCallEvent(Call call)
    {
        this.call = call;
    }
}

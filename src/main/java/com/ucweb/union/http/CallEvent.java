package com.ucweb.union.http;

/**
 * Event carrying an http call to execute.
 */
final class CallEvent
{
    /**
     * Mutable carrier read by Dispatcher.onEvent; a null call is skipped there.
     */
    public Call call;
}

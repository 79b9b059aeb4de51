/*
 * Collects a receiver's actions into one IntentFilter and reduces each received broadcast to a
 * bare onReceived call.
 */
package com.ucweb.union.base.task;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Receives the broadcasts of its actions; register it with its own filter.
 */
public abstract class ActionReceiver extends BroadcastReceiver {
    public final IntentFilter filter;

    public ActionReceiver(String... actions) {
        filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The intent is dropped, so a subclass cannot tell which of its actions fired.
        onReceived();
    }

    protected abstract void onReceived();
}

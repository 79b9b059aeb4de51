/*
 * On the executor, closes and archives the writer's current file, then posts state 10 so the
 * main-thread state machine can finish closing.
 */
package com.ucweb.union.cache;

import com.ucweb.union.base.event.state.StateEvent;

final class CloseTask implements Runnable {
    private RollingLogWriter owner;

    CloseTask(RollingLogWriter rollingLogWriter) {
        this.owner = rollingLogWriter;
    }

    @Override
    public final void run() {
        this.owner.closeCurrent();
        this.owner.getBus().post(new StateEvent(this.owner, 10, 0));
    }
}

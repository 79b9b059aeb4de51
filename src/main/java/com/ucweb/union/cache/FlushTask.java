/*
 * On the executor, drains the owner's queue into its file writer, flushes it, and posts the next
 * state: 6 to rotate or 7 to finish.
 */
package com.ucweb.union.cache;

import com.ucweb.union.base.event.state.StateEvent;

import java.io.IOException;

final class FlushTask implements Runnable {
    private RollingLogWriter owner;

    FlushTask(RollingLogWriter rollingLogWriter) {
        this.owner = rollingLogWriter;
    }

    @Override
    public final void run() {
        while (!this.owner.queue.isEmpty()) {
            try {
                // A failed write drops that one line, and draining goes on with the rest.
                this.owner.writer.writeUtf8(this.owner.queue.poll());
            } catch (IOException e) {
            }
        }
        try {
            this.owner.writer.flush();
        } catch (IOException e2) {
        }
        // Measures the file size plus any bytes still held in the buffer, for the subclass's
        // rotation rule.
        int nextState = this.owner.shouldRotate(this.owner.currentFile.length() + this.owner.writer.buffer().size()) ? 6 : 7;
        this.owner.getBus().post(new StateEvent(this.owner, nextState, 0));
    }
}

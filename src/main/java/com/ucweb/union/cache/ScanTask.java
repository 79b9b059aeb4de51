/*
 * On the executor, makes sure the log and archive directories exist, lets the owner choose a file
 * to resume from the prefix-matching files in logDir, and posts state 3 back to the main thread.
 */
package com.ucweb.union.cache;

import com.ucweb.union.ads.AdStats;
import com.ucweb.union.base.event.state.StateEvent;

import java.io.File;

final class ScanTask implements Runnable {
    private RollingLogWriter owner;

    ScanTask(RollingLogWriter rollingLogWriter) {
        this.owner = rollingLogWriter;
    }

    @Override
    public final void run() {
        AdStats.makeDirs(this.owner.logDir);
        AdStats.makeDirs(this.owner.archiveDir);
        // listFiles returns null if the directory cannot be read, and that null is handed to
        // selectPending as it is.
        this.owner.pendingFile = this.owner.selectPending(new File(this.owner.logDir).listFiles(new PrefixFilter(this.owner.prefix)));
        this.owner.getBus().post(new StateEvent(this.owner, 3, 0));
    }
}

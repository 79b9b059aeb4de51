/*
 * Appends queued text lines to a log file and moves finished files into an archive directory,
 * driven by a state machine that runs on the main thread through StateEvents on the instance's own
 * bus. File work (scanning, writing and flushing, closing) runs as ScanTask, FlushTask and
 * CloseTask on a shared executor, and each task posts the next state back to the bus. Subclasses
 * choose which existing file to resume and when a file is full. Progress is reported to bus
 * subscribers as CacheEvent codes: -100 when loading is done, -101 after a rotation, and -102 when
 * the queue has been written out.
 */
package com.ucweb.union.cache;

import com.ucweb.union.ads.AdStats;
import com.ucweb.union.base.event.state.StateEvent;
import com.ucweb.union.base.file.FileOperations;
import com.ucweb.union.base.runtime.RuntimeInfo;
import com.ucweb.union.base.thread.ThreadPools;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

import okio.BufferedSink;
import okio.Okio;

public abstract class RollingLogWriter extends EventBusOwner {
    /**
     * One executor for every instance, taken from ThreadPools when the class is loaded.
     */
    private static Executor executor;
    private final Runnable scanTask = new ScanTask(this);
    /**
     * Lines waiting to be written; FlushTask empties it on the executor thread.
     */
    public final ConcurrentLinkedQueue<String> queue = new ConcurrentLinkedQueue<>();
    private final Runnable flushTask = new FlushTask(this);
    private final Runnable closeTask = new CloseTask(this);
    public volatile boolean loading;
    public volatile boolean loaded;
    public volatile boolean busy;
    public final String prefix;
    final String logDir;
    public final String archiveDir;
    /**
     * The writer and file are set on the main thread, but FlushTask and CloseTask use them on the
     * executor while the state machine waits.
     */
    BufferedSink writer;
    File currentFile;
    /**
     * Written by ScanTask on the executor and read in state 3 once the scan's event comes back.
     */
    File pendingFile;
    public volatile boolean closeRequested;
    /**
     * 0 means no further state, which ends the loop in onEventMainThread.
     */
    private int nextState;

    /**
     * Gets the prefix-matching files in logDir, or null if they cannot be listed; a null result
     * means no file is resumed and state 4 opens a new one.
     */
    public abstract File selectPending(File[] files);

    /**
     * Called by FlushTask with the file length plus the buffered bytes; true sends the machine to
     * state 6.
     */
    public abstract boolean shouldRotate(long size);

    static {
        executor = ThreadPools.executor;
    }

    public RollingLogWriter(String prefix, String logDir, String archiveDir) {
        this.prefix = prefix;
        this.logDir = logDir;
        this.archiveDir = archiveDir;
        // Registration is needed so that StateEvents posted by the tasks reach onEventMainThread.
        getBus().register(this);
    }

    public final void archive(File file) {
        RuntimeInfo.checkThread();
        file.renameTo(new File(this.archiveDir, file.getName()));
    }

    public final void closeCurrent() {
        RuntimeInfo.checkThread();
        if (this.writer != null) {
            AdStats.closeQuietly(this.writer);
        }
        if (this.currentFile != null) {
            archive(this.currentFile);
        }
    }

    private static BufferedSink openWriter(File file) {
        if (file == null) {
            return null;
        }
        try {
            // Opens in append mode, so a resumed file keeps its earlier contents; if the file
            // cannot be opened the writer stays null.
            return Okio.buffer(Okio.sink(new FileOutputStream(file, true)));
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    private void rotate() {
        // Passes the file of the same name in archiveDir to the SEAL operation; clearing
        // currentFile and writer afterwards makes state 4 start a new file.
        new FileOperations().process(FileOperations.SEAL, new File(this.archiveDir, this.currentFile.getName()));
        this.currentFile = null;
        this.writer = null;
        postEvent(new CacheEvent(this, -101));
    }

    // Steps through the writer's states on the main thread. File work runs on the executor,
    // which posts the following state back; status 1 means such a task is still running.
    public void onEventMainThread(StateEvent event) {
        if (event.isFor(this)) {
            this.nextState = event.state;
            int status = event.result;
            // The loop runs states one after another until a task has been handed to the executor
            // (status 1) or no next state is set.
            do {
                int state = this.nextState;
                this.nextState = 0;
                switch (state) {
                    // State 1 resets all file state and goes straight on to the scan.
                    case 1:
                        this.loading = true;
                        this.loaded = false;
                        this.writer = null;
                        this.currentFile = null;
                        this.pendingFile = null;
                        this.nextState = 2;
                        status = 0;
                        break;
                    case 2:
                        executor.execute(this.scanTask);
                        status = 1;
                        break;
                    // State 3 sets no next state, so the loop ends after announcing that loading
                    // is done.
                    case 3:
                        this.loading = false;
                        this.loaded = true;
                        this.currentFile = this.pendingFile;
                        this.writer = openWriter(this.pendingFile);
                        postEvent(new CacheEvent(this, -100));
                        break;
                    case 4: {
                        this.busy = true;
                        if (this.writer == null) {
                            // Example: prefix "log", a file tag T and time 1700000000000 give the
                            // name "log-T-1700000000000" in logDir.
                            this.currentFile = new File(this.logDir,
                                    this.prefix + "-" + RuntimeInfo.getFileTag() + "-" + System.currentTimeMillis());
                            this.writer = openWriter(this.currentFile);
                        }
                        boolean canWrite = this.writer != null && !this.queue.isEmpty();
                        this.nextState = canWrite ? 5 : 7;
                        if (canWrite) {
                            status = 0;
                            break;
                        }
                        // Status -1 makes state 7 clear the queue, since there is no writer or
                        // nothing to write.
                        status = -1;
                        break;
                    }
                    case 5:
                        executor.execute(this.flushTask);
                        status = 1;
                        break;
                    case 6:
                        rotate();
                        this.nextState = 7;
                        // Status 2 lets state 7 carry on with queued lines or a pending close, but
                        // without posting -102.
                        status = 2;
                        break;
                    case 7:
                        this.busy = false;
                        // Example: FlushTask posts state 7 with result 0; if the queue is now
                        // empty and no close is pending, -102 is posted and the loop ends.
                        switch (status) {
                            case 0:
                            case 2:
                                if (!this.queue.isEmpty()) {
                                    this.nextState = 4;
                                    // continue goes to the loop test, so the machine runs on to
                                    // the chosen state in the same call.
                                    continue;
                                }
                                if (this.closeRequested) {
                                    this.nextState = 8;
                                    status = 0;
                                    continue;
                                }
                                if (status == 0) {
                                    postEvent(new CacheEvent(this, -102));
                                }
                                continue;
                            default:
                                this.queue.clear();
                                continue;
                        }
                    // State 8 marks a close as pending and in progress; with no current file it
                    // goes straight to state 10 with status -1.
                    case 8: {
                        this.busy = true;
                        this.closeRequested = true;
                        boolean hasFile = this.currentFile != null;
                        this.nextState = hasFile ? 9 : 10;
                        if (hasFile) {
                            status = 0;
                            break;
                        }
                        status = -1;
                        break;
                    }
                    case 9:
                        executor.execute(this.closeTask);
                        status = 1;
                        break;
                    case 10:
                        this.busy = false;
                        this.closeRequested = false;
                        // Status 0 means CloseTask has closed and archived a file, which is then
                        // sealed; status -1 skips this because there was no file.
                        if (status == 0) {
                            rotate();
                        }
                        // Lines queued during the close start a new write cycle.
                        if (!this.queue.isEmpty()) {
                            this.nextState = 4;
                        }
                        break;
                    default:
                        break;
                }
            } while (status != 1 && this.nextState != 0);
        }
    }
}

package com.ucweb.union.ads.common.cache;

import com.ucweb.union.ads.AdStats;
import com.ucweb.union.ads.common.log2.LogTask;
import com.ucweb.union.cache.RollingLogWriter;

import java.io.File;

/** 文件缓存 */
public abstract class FileCache extends RollingLogWriter {
    /** 缓存容量 */
    public final int capacity;

    /**
     * 构造方法
     * @param name 缓存名
     * @param capacity 缓存容量
     */
    protected FileCache(String name, int capacity) {
        // Every cache shares the same work and stash directories under the SDK root and is told
        // apart only by name.
        super(name, AdStats.joinPath(new String[]{AdStats.getRootDir(), "work"}), AdStats.joinPath(new String[]{AdStats.getRootDir(), "stash"}));
        this.capacity = capacity;
    }

    /**
     * Hands each file to archive in turn and always returns null, so no single file is ever
     * selected.
     */
    @Override
    public final File selectPending(File[] files) {
        if (files != null) {
            for (File file : files) {
                archive(file);
            }
        }
        return null;
    }

    /** task */
    public abstract Class<? extends LogTask> getTaskClass();

    /** name */
    public abstract String getName();
}

/*
 * File cache that rotates only once the reported size passes a limit, 65536 unless a subclass
 * overrides getLimit, closing the current file before it answers true; e.g. 65536 keeps writing,
 * 65537 rotates.
 */
package com.ucweb.union.ads.common.cache;

/** 有限制文件缓存 */
public abstract class LimitedFileCache extends FileCache {
    /**
     * 构造方法
     *
     * @param name     缓存名
     * @param size     缓存容量
     */
    public LimitedFileCache(String name, int size) {
        super(name, size);
    }

    /** limit */
    protected long getLimit() {
        return 65536L;
    }

    @Override
    public final boolean shouldRotate(long nowSize) {
        boolean trim = nowSize > getLimit();
        if (trim) {
            closeCurrent();
        }
        return trim;
    }
}

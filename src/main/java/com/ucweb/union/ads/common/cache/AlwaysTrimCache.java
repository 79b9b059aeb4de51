/*
 * File cache of capacity 1024 that closes its current file and asks for rotation on every
 * shouldRotate check, whatever the size.
 */
package com.ucweb.union.ads.common.cache;

public abstract class AlwaysTrimCache extends FileCache {
    public AlwaysTrimCache(String name) {
        super(name, 1024);
    }

    @Override
    public final boolean shouldRotate(long nowSize) {
        closeCurrent();
        return true;
    }
}

package com.ucweb.union.ads.common.cache;

import com.ucweb.union.base.app.AppInfo;
import com.ucweb.union.storage.KeyValueStore;

/** 默认缓存 */
public class DefaultCache extends KeyValueStore {
    protected DefaultCache() {
        // The store name is "SMD" plus the app suffix, so each suffix gets its own store.
        super("SMD" + AppInfo.getSuffix());
    }
}

/*
 * Preferences store whose name is "SMD" joined with AppInfo's store suffix.
 */
package com.ucweb.union.ads.common.cache;

import com.ucweb.union.base.app.AppInfo;
import com.ucweb.union.cache.PrefsStore;

/** 默认缓存 */
public class DefaultCache extends PrefsStore {
    protected DefaultCache() {
        super("SMD" + AppInfo.getStoreSuffix());
    }
}

/*
 * Configures a LimitedFileCache under key "ECBDD" that passes 1024 to the base constructor,
 * returns 512 from getLimit and reports through ClientLog. It returns the same name as
 * EcbmdCacheConfig, which differs only in key and limit.
 */
package com.ucweb.union.ads.internal.config;

import com.ucweb.union.ads.common.log2.ClientLog;
import com.ucweb.union.ads.common.log2.LogTask;
import com.ucweb.union.ads.common.cache.LimitedFileCache;
import com.ucweb.union.base.annotation.KeepInit;

@KeepInit
public class EcbddCacheConfig extends LimitedFileCache
{
    protected EcbddCacheConfig()
    {
        super("ECBDD", 1024);
    }

    @Override
    protected final long getLimit()
    {
        return 512;
    }

    @Override
    public final String getName()
    {
        return "ws3iG0irGYImYfq1dxotLw";
    }

    @Override
    public final Class<? extends LogTask> getTaskClass()
    {
        return ClientLog.class;
    }
}

/*
 * Configures an AlwaysTrimCache under key "PBUD" that shares its name and AppLog task class with
 * EcpmdConfig. Unlike the LimitedFileCache configs, it passes no size.
 */
package com.ucweb.union.ads.internal.config;

import com.ucweb.union.ads.common.log2.AppLog;
import com.ucweb.union.ads.common.log2.LogTask;
import com.ucweb.union.ads.common.cache.AlwaysTrimCache;
import com.ucweb.union.base.annotation.KeepInit;

@KeepInit
public class PbudConfig extends AlwaysTrimCache
{
    protected PbudConfig()
    {
        super("PBUD");
    }

    @Override
    public final String getName()
    {
        return "0652abada25c";
    }

    @Override
    public final Class<? extends LogTask> getTaskClass()
    {
        return AppLog.class;
    }
}

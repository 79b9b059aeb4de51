/*
 * Configures a LimitedFileCache under key "ECPMD" that passes 4 * 1024 = 4096 to the base
 * constructor and keeps the base getLimit. It shares its name and AppLog task class with
 * PbudConfig.
 */
package com.ucweb.union.ads.internal.config;

import com.ucweb.union.ads.common.log2.AppLog;
import com.ucweb.union.ads.common.log2.LogTask;
import com.ucweb.union.ads.common.cache.LimitedFileCache;
import com.ucweb.union.base.annotation.KeepInit;

@KeepInit
public class EcpmdConfig extends LimitedFileCache
{
    protected EcpmdConfig()
    {
        super("ECPMD", 4 * 1024);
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

/*
 * A log entry whose category and fields depend on the constructor. The no-argument form and the
 * category/id form add the user hash, the "union_webview" form adds nothing, and the
 * three-argument form files under "mediation" with pub and src but no user hash.
 */
package com.ucweb.union.ads.internal;

import com.ucweb.union.ads.AdStats;
import com.ucweb.union.ads.common.log.entry.LogEntry;

public final class StatEvent extends LogEntry
{
    public StatEvent()
    {
        put("user_hash", AdStats.getUserHash());
    }

    public StatEvent(String category, String id)
    {
        super(category, id);
        put("user_hash", AdStats.getUserHash());
    }

    public StatEvent(String id)
    {
        super("union_webview", id);
    }

    public StatEvent(String type, String pub, String src)
    {
        super("mediation", type);
        put("pub", pub);
        put("src", src);
    }
}

package com.ucweb.union.ads.common.log.entry;

import com.ucweb.union.ads.common.log2.LogRecord;

/**
 * A stat record: its category is the log type and its id a parameter; without them, a page view.
 */
public class LogEntry extends LogRecord {
    public LogEntry() {
        // A page view carries no id parameter.
        super("pv");
    }

    public LogEntry(String category, String id) {
        super(category);
        put("id", id);
    }

    /**
     * Final, so every parameter goes through addParam.
     */
    public final void put(String key, String value) {
        addParam(key, value);
    }
}

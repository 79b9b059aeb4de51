/*
 * Base for log entries. Each record starts with its log type and a formatted timestamp, gathers
 * extra parameters, and renders them as backtick-separated key=value pairs followed by the shared
 * device fields.
 */
package com.ucweb.union.ads.common.log2;

import com.ucweb.union.base.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/** log record */
public abstract class LogRecord {
    /**
     * deviceInfo and dateFormat are static; the first constructor call creates them and every
     * later record reuses them.
     */
    private static DeviceInfo deviceInfo;
    private static SimpleDateFormat dateFormat;
    private final Map<String, String> params;
    public boolean enabled;

    /**
     * 构造方法
     * @param  logType   log type
     */
    public LogRecord(String logType) {
        if (deviceInfo == null) {
            deviceInfo = new DeviceInfo();
        }
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.ENGLISH);
        }
        // LinkedHashMap keeps insertion order, so lt and tm always lead; re-adding a key replaces
        // its value but keeps its original position.
        params = new LinkedHashMap<>();
        params.put("lt", logType);
        params.put("tm", dateFormat.format(new Date()));
    }

    /**
     * 添加参数
     * @param  key   key
     * @param  value 值
     */
    public final void addParam(String key, String value) {
        // Pairs with an empty key or value are dropped instead of stored.
        if (!StringUtils.isEmpty(key) && !StringUtils.isEmpty(value)) {
            params.put(key, value);
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (first) {
                first = false;
            } else {
                sb.append('`');
            }
            sb.append(entry.getKey()).append('=');
            String val = entry.getValue();
            if (!StringUtils.isEmpty(val)) {
                sb.append(val);
            }
        }
        // Device fields follow after one more backtick, e.g. lt=click`tm=...`pub=7`model=....
        sb.append('`').append(deviceInfo.toString());
        return sb.toString();
    }
}

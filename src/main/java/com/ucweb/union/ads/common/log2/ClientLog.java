/*
 * Log task for the client log collector. It builds a signed upload URL from request parameters and
 * the log key, and it treats any successful HTTP response as accepted without looking at the body.
 */
package com.ucweb.union.ads.common.log2;

import com.ucweb.union.ads.AdStats;
import com.ucweb.union.ads.common.RequestInfo;
import com.ucweb.union.ads.common.cache.FileCache;
import com.ucweb.union.base.annotation.KeepInit;
import com.ucweb.union.http.Response;

/** 客户端日志 */
@KeepInit
public class ClientLog implements LogTask {
    private final String app;
    private final String logKey;
    private final FileCache cache;

    /**
     * 构造方法
     * @param  app      app
     * @param  logKey   log key
     * @param  cache    缓存
     */
    public ClientLog(String app, String logKey, FileCache cache) {
        this.app    = app;
        this.logKey = logKey;
        this.cache  = cache;
    }

    @Override
    public final String getApp() {
        return app;
    }

    @Override
    public final String buildUrl() {
        String params  = RequestInfo.newBuilder().addAppInfo().addDeviceInfo().addNetworkInfo().addLocaleInfo().build().toQueryString();
        String version = String.valueOf(System.currentTimeMillis());
        // Uses the same signing as the app log, but over logKey, timestamp and salt only. The vno
        // sent must match the value that was hashed, so both come from the single version string.
        String sign    = AdStats.hash(logKey + version + "YOUR_CLIENT_LOG_SALT").substring(24);
        String collector = System.getProperty("union.clientlog.url", "http://log.adsdk.example/log/client.log");
        return String.format("%s?%s&logkey=%s&vno=%s&chk=%s", collector, params, logKey, version, sign);
    }

    @Override
    public final FileCache getCache() {
        return cache;
    }

    @Override
    public final boolean isSuccess(Response response) {
        return response != null && response.isSuccessful();
    }
}

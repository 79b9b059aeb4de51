/*
 * Log task for the app log collector. buildUrl assembles the upload URL from request parameters,
 * the app id, a persisted user id, a timestamp and a signature. isSuccess accepts a reply only
 * when the HTTP call succeeded and the body starts with "retcode=0". getCache hands back the cache
 * given to the constructor.
 */
package com.ucweb.union.ads.common.log2;

import android.content.pm.PackageInfo;

import com.ucweb.union.ads.AdStats;
import com.ucweb.union.ads.common.RequestInfo;
import com.ucweb.union.ads.common.cache.FileCache;
import com.ucweb.union.ads.common.prefs.AdPreferences;
import com.ucweb.union.base.annotation.KeepInit;
import com.ucweb.union.base.service.Services;
import com.ucweb.union.base.util.PackageUtil;
import com.ucweb.union.base.util.StringUtils;
import com.ucweb.union.http.Response;

import java.io.IOException;

/** 应用日志 */
@KeepInit
public class AppLog implements LogTask {
    private final String app;
    private final String appId;
    private final FileCache cache;

    /**
     * 构造方法
     * @param  app         app
     * @param  appId       app对应的appId
     * @param  cache       缓存工具
     */
    public AppLog(String app, String appId, FileCache cache) {
        this.app   = app;
        this.appId = appId;
        this.cache = cache;
    }

    @Override
    public final String getApp() {
        return app;
    }

    @Override
    public final String buildUrl() {
        String params        = RequestInfo.newBuilder().addAppInfo().addDeviceInfo().addNetworkInfo().addLocaleInfo().build().toQueryString();
        AdPreferences prefs = Services.get(AdPreferences.class);
        // The uid is made once and kept in AdPreferences under "union^uid", so later calls reuse
        // it. When it is missing, it is built as the hex of the first-install time, or of the
        // current time if package info is unavailable, joined by "-" to a generated id.
        String uid = prefs.getString("union^uid", "");
        if (StringUtils.isEmpty(uid)) {
            PackageInfo packageInfo = PackageUtil.getPackageInfo();
            long baseTime = packageInfo != null ? packageInfo.firstInstallTime : System.currentTimeMillis();
            uid = Long.toHexString(baseTime) + "-" + AdStats.generateId();
            prefs.putString("union^uid", uid);
        }
        String version = String.valueOf(System.currentTimeMillis());
        // The signature hashes appId, uid, timestamp and a fixed salt in that order and keeps the
        // characters from index 24 on, so the hash must be at least 24 characters long.
        String sign    = AdStats.hash(appId + uid + version + "YOUR_APP_LOG_SALT").substring(24);
        // zip=gzip is part of the fixed query string.
        // The collector is a setting, read on every call.
        String collector = System.getProperty("union.applog.url", "http://collector.applog.example/collect");
        return String.format("%s?zip=gzip&%s&app=%s&uuid=%s&vno=%s&chk=%s", collector, params, appId, uid, version, sign);
    }

    @Override
    public final FileCache getCache() {
        return cache;
    }

    @Override
    public final boolean isSuccess(Response response) {
        if (response != null && response.isSuccessful()) {
            String body = null;
            try {
                // A read failure leaves body null, which counts as failure.
                body = response.body.string();
            } catch (IOException ignored) { }
            return !StringUtils.isEmpty(body) && body.startsWith("retcode=0");
        }
        return false;
    }
}

package com.ucweb.union.ads.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.ucweb.union.ads.AdStats;
import com.ucweb.union.base.util.PackageUtil;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Collects the values of a RequestInfo under int keys; each key has its name in the output.
 */
public final class InfoBuilder {
    /**
     * Maps each key to its output name. A key missing here gives a null name.
     */
    private static final Map<Integer, String> NAMES = new LinkedHashMap<>();

    static {
        NAMES.put(100, "pkg");
        NAMES.put(101, "app_ver");
        NAMES.put(102, "model");
        NAMES.put(103, "os_ver");
        NAMES.put(104, "api");
        NAMES.put(105, "net");
        NAMES.put(106, "lang");
        NAMES.put(107, "user_hash");
        NAMES.put(108, "info_ver");
        NAMES.put(109, "country");
    }

    /**
     * Insertion order is output order. Adding a key again replaces its value but keeps its first
     * position.
     */
    public final Map<Integer, String> params = new LinkedHashMap<>();

    /**
     * Obtained through RequestInfo.newBuilder().
     */
    InfoBuilder() {
    }

    public InfoBuilder addAppInfo() {
        params.put(100, AdStats.context.getPackageName());
        PackageInfo info = PackageUtil.getPackageInfo();
        // Empty when the package info cannot be read.
        params.put(101, info != null ? info.versionName : "");
        return this;
    }

    public InfoBuilder addDeviceInfo() {
        params.put(102, Build.MODEL);
        params.put(103, Build.VERSION.RELEASE);
        params.put(104, String.valueOf(Build.VERSION.SDK_INT));
        return this;
    }

    /**
     * The type name of the active network, or "none".
     */
    public InfoBuilder addNetworkInfo() {
        ConnectivityManager manager = (ConnectivityManager) AdStats.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager != null ? manager.getActiveNetworkInfo() : null;
        String type = network != null ? network.getTypeName() : null;
        // English lowercasing keeps, say, "WIFI" as "wifi" whatever the device locale.
        params.put(105, type != null ? type.toLowerCase(Locale.ENGLISH) : "none");
        return this;
    }

    public InfoBuilder addLocaleInfo() {
        Locale locale = Locale.getDefault();
        params.put(106, locale.getLanguage());
        // The country is empty for locales that set only a language.
        params.put(109, locale.getCountry());
        return this;
    }

    public RequestInfo build() {
        Map<String, String> values = new LinkedHashMap<>();
        for (Map.Entry<Integer, String> entry : params.entrySet()) {
            String value = entry.getValue();
            // Null becomes "", so both output forms carry every added key.
            values.put(NAMES.get(entry.getKey()), value != null ? value : "");
        }
        return new RequestInfo(values);
    }
}

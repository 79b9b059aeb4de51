/*
 * Collects the device model, OS release and SDK level once at construction and renders them as
 * key=value pairs joined by backticks.
 */
package com.ucweb.union.ads.common.log2;

import android.os.Build;

import com.ucweb.union.base.BuildInfo;

import java.util.HashMap;
import java.util.Map;

/** 设备信息 */
public final class DeviceInfo {
    private final Map<String, String> params;

    /**
     * 构造方法
     */
    public DeviceInfo() {
        params = new HashMap<>();
        params.put("model", Build.MODEL);
        params.put("sys_ve", Build.VERSION.RELEASE);
        params.put("sys_sdk", String.valueOf(BuildInfo.sdkInt));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        // HashMap iteration order is unspecified, so the three pairs may come out in any order,
        // e.g. sys_sdk=Z`model=X`sys_ve=Y.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (first) {
                first = false;
            } else {
                sb.append('`');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return sb.toString();
    }
}

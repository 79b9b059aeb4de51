/*
 * Hands events from a creative back to its ClassicAd. Load, error and click notices go to the ad's
 * listener, and tracked events go to the LogEventHandler service.
 */
package com.ucweb.union.ads.union.classic;

import com.ucweb.union.ads.AdErrorCode;
import com.ucweb.union.ads.common.log.LogEventHandler;
import com.ucweb.union.ads.common.log2.LogRecord;
import com.ucweb.union.ads.union.tracking.ClickHandler;
import com.ucweb.union.base.service.Services;

public final class AdCallback {
    private ClassicAd classicAd;

    AdCallback(ClassicAd classicAd) {
        this.classicAd = classicAd;
    }

    /** 加载成功 */
    public final void onAdLoaded() {
        classicAd.listener.onLoaded(classicAd);
    }

    /**
     * 上报错误
     * @param  errorCode   错误代号
     */
    public final void reportError(AdErrorCode errorCode) {
        classicAd.listener.onError(errorCode);
    }

    /**
     * 日志上报
     * @param  eventName   事件名
     * @param  record      记录
     */
    public final void trackEvent(String eventName, LogRecord record) {
        // Every tracked record is tagged with the ad's placement id under "pub" before logging;
        // addParam drops the tag if the id is empty.
        record.addParam("pub", classicAd.config.getString("placement_id"));
        Services.get(LogEventHandler.class).log(eventName, record);
    }

    public final void onClicked() {
        // Clicks that arrive before an item is parsed are ignored; otherwise the click URL is
        // handled before the listener is told.
        if (classicAd.item != null) {
            ClickHandler.handleClick(classicAd.item.getClickUrl());
            classicAd.listener.onClicked();
        }
    }
}

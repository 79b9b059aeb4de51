package com.ucweb.union.ads.union.classic;

import android.view.View;

/** 广告创建类 */
public abstract class AdCreative {
    /**
     * Public and mutable; subclasses read data and callback directly.
     */
    public AdItem data;
    public AdCallback callback;

    /**
     * 构造方法
     * @param  adData     data
     * @param  callback   回调
     */
    public AdCreative(AdItem adData, AdCallback callback) {
        this.data = adData;
        this.callback = callback;
    }

    /** 创建view */
    public abstract View createView();

    /** 视图被卸载 */
    public void onDetach() { }
}

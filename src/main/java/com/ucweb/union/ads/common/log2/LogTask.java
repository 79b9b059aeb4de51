package com.ucweb.union.ads.common.log2;

import com.ucweb.union.ads.common.cache.FileCache;
import com.ucweb.union.http.Response;

/** logTask */
public interface LogTask {
    /**
     * get log app id
     * @return app id
     */
    String getApp();

    /**
     * build url
     * @return url
     */
    String buildUrl();

    /**
     * get cache
     * @return cache
     */
    FileCache getCache();


    /**
     * inspect response
     *
     * @param response in
     * @return success
     */
    boolean isSuccess(Response response);
}

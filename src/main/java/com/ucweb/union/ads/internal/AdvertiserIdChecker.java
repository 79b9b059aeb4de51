/*
 * Checks whether an advertiser id can be read and submits the outcome as one stat event under
 * "EVCoreProductMediation". The result is "no_id" for an empty id, "has_id" otherwise, or the
 * exception's message if reading fails.
 */
package com.ucweb.union.ads.internal;

import com.ucweb.union.ads.AdStats;
import com.ucweb.union.ads.common.device.AdvertiserIdProvider;
import com.ucweb.union.base.util.StringUtils;

public final class AdvertiserIdChecker implements Runnable
{
    @Override
    public final void run()
    {
        // Starts as null, so the event still carries a null id when getId throws.
        String advertiserId = null;
        String result;
        try
        {
            if (StringUtils.isEmpty(advertiserId = AdvertiserIdProvider.getId()))
            {
                result = "no_id";
            }
            else
            {
                result = "has_id";
            }
        }
        catch (Exception ex)
        {
            // getMessage may itself be null, which leaves test_result null.
            result = ex.getMessage();
        }

        StatEvent stat = new StatEvent("advertiser_id", "test");
        stat.put("test_result", result);
        stat.put("advertiser_id", advertiserId);
        AdStats.submit("EVCoreProductMediation", stat);
    }
}

/*
 * Sends each URL of a beacon list as an asynchronous request through one HttpClient shared by all
 * calls, logging each URL before queuing it.
 */
package com.ucweb.union.ads.union.tracking;

import com.ucweb.union.ads.AdStats;
import com.ucweb.union.http.HttpClient;
import com.ucweb.union.http.Request;

import java.util.List;

public class BeaconReporter
{
    private static final String TAG = BeaconReporter.class.getSimpleName();

    private static final HttpClient httpClient = new HttpClient();

    public static void sendBeacons(List<String> beacons)
    {
        // A null or empty list sends nothing.
        if (beacons == null || beacons.isEmpty())
        {
            return;
        }

        for (String url : beacons)
        {
            // Each URL gets its own try, so one that fails to build or queue is skipped and the
            // rest are still sent.
            try
            {
                Request request = Request.builder().url(url).build();
                AdStats.log("Beacon", "Ad Beacon Url[%s]", url);
                httpClient.newCall(request).enqueue(new BeaconCallback());
            }
            catch (Exception ex)
            {
                // url string may be invalid, ignore here
            }
        }
    }
}

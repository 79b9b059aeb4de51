/*
 * Fetches settings for one placement as a PendingRequest. shouldSend decides which stored sources,
 * mediation and union data, are out of date and records them in pendingSources. getRequest then
 * builds a JSON POST with device info, the stored anchor of each pending source and a timestamp
 * checksum. handleResponse writes the returned settings back to the two stores with fresh
 * timestamps. shouldSend must run before getRequest, or the configs list goes out empty.
 */
package com.ucweb.union.ads.setting;

import android.net.Uri;
import android.util.Pair;

import com.ucweb.union.ads.AdStats;
import com.ucweb.union.ads.common.InfoBuilder;
import com.ucweb.union.ads.common.RequestInfo;
import com.ucweb.union.ads.common.code.ResultCode;
import com.ucweb.union.ads.common.queue.PendingRequest;
import com.ucweb.union.ads.mediation.response.MediationAdList;
import com.ucweb.union.ads.mediation.response.UnionAdStore;
import com.ucweb.union.base.parser.ResponseParser;
import com.ucweb.union.base.service.Services;
import com.ucweb.union.base.util.StringUtils;
import com.ucweb.union.http.ByteArrayRequestBody;
import com.ucweb.union.http.HttpException;
import com.ucweb.union.http.MediaType;
import com.ucweb.union.http.Request;
import com.ucweb.union.http.RequestBuilder;
import com.ucweb.union.http.Response;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SettingFetcher implements PendingRequest
{
    private static final String TAG = SettingFetcher.class.getSimpleName();

    private final String placementId;
    /**
     * Written by shouldSend and read by getRequest.
     */
    private final List<String> pendingSources;
    /**
     * Both stores keep keys per placement: "tm_" for the save time, "eetm_" for the lifetime in ms
     * and "anchor_" for the last anchor. Mediation also keeps its advertisers under the bare
     * placement id, and union data keeps "slot_" and "ip_".
     */
    private final MediationAdList mediationStore;
    private final UnionAdStore unionStore;

    public SettingFetcher(String placementId)
    {
        this.placementId = placementId;
        pendingSources = new ArrayList<String>();
        mediationStore = Services.get(MediationAdList.class);
        unionStore = Services.get(UnionAdStore.class);
    }

    @Override
    public final String getId()
    {
        return placementId;
    }

    @Override
    public final boolean shouldSend()
    {
        boolean flag = false;
        // A source is due when the time since its last save exceeds its stored lifetime. For
        // example, saved at 1,000,000 with the default lifetime of 12,960,000 ms (3.6 hours), it
        // becomes due after 13,960,000. Math.abs also makes a clock set back by more than the
        // lifetime count as due.
        if (Math.abs(System.currentTimeMillis() - mediationStore.getLong("tm_" + placementId)) > mediationStore.getLong("eetm_" + placementId))
        {
            pendingSources.add("mediation");
            flag = true;
        }
        if (Math.abs(System.currentTimeMillis() - unionStore.getLong("tm_" + placementId)) > unionStore.getLong("eetm_" + placementId))
        {
            pendingSources.add("union_data");
            flag = true;
        }
        // True when either source is due; both may be added in one call.
        return flag;
    }

    @Override
    public final Request getRequest()
    {
        JSONObject params = new JSONObject();

        // If any step throws, the request is still sent with whatever fields were set before the
        // failure.
        try
        {
            InfoBuilder builder = RequestInfo.newBuilder();
            builder.params.put(108, "1");
            builder.params.put(107, AdStats.getUserHash());
            params.put("info", builder
                    .addAppInfo()
                    .addDeviceInfo()
                    .addNetworkInfo()
                    .addLocaleInfo()
                    .build().toJson());

            // Adds one anchor pair per pending source, sending "0" when none is stored; unknown
            // names are skipped.
            ConfigAnchors configs = ConfigAnchors.create();
            for (String source : pendingSources)
            {
                switch (source)
                {
                    case "mediation":
                    {
                        final String anchor = mediationStore.getString("anchor_" + placementId, "0");
                        configs.entries.add(Pair.create("mediation", anchor));
                        break;
                    }
                    case "union_data":
                    {
                        final String anchor = unionStore.getString("anchor_" + placementId, "0");
                        configs.entries.add(Pair.create("union_data", anchor));
                        break;
                    }
                    default:
                        break;
                }
            }
            params.put("configs", configs.toJson());
            params.put("placement_id", placementId);
            String unix = String.valueOf(System.currentTimeMillis());
            // checksum over timestamp, placement id and salt
            String sig = AdStats.hash(unix + placementId + "<CHECKSUM_SALT>").substring(24);
            // The same unix string goes into vno and into the hash, so chk matches the timestamp
            // that is sent. substring(24) keeps only the hash's tail from index 24 on.
            params.put("vno", unix);
            params.put("chk", sig);
        }
        catch (Exception ex)
        {
        }

        // The settings server is a setting, read on every request.
        String url = Uri.parse(System.getProperty("union.settings.url", "https://settings.example/usetting/v1/fetch_config")).buildUpon().build().toString();

        AdStats.log("USetting", "Request[%s][%s]", placementId, url);

        RequestBuilder postBuilder = Request.builder();
        MediaType jsonType = MediaType.parse("application/json");
        String postData = params.toString();
        Charset charset = null;

        // "application/json" carries no charset, so charset stays null, UTF-8 is chosen and the
        // type becomes "application/json; charset=utf-8", which keeps the header and the body
        // encoding in step. If parsing yields null, the type stays null but the body is still
        // encoded as UTF-8.
        if (jsonType != null)
        {
            if (jsonType.charset != null)
            {
                charset = Charset.forName(jsonType.charset);
            }
            if (charset == null)
            {
                charset = StringUtils.UTF_8;
                jsonType = MediaType.parse(jsonType + "; charset=utf-8");
            }
        }
        else
        {
            charset = StringUtils.UTF_8;
        }

        byte[] bytes = postData.getBytes(charset);
        int count = bytes.length;

        // count is the full array length, so the body spans all of bytes from offset 0.
        AdStats.checkBounds(bytes.length, 0L, count);

        return postBuilder.method("POST", new ByteArrayRequestBody(jsonType, count, bytes)).url(url).build();
    }

    @Override
    public final boolean handleResponse(Response response)
    {
        boolean flag = false;
        // A null or unsuccessful HTTP response skips parsing and returns false.
        if (response != null && response.isSuccessful())
        {
            try
            {
                String body = response.body.string();
                final Pair<ResultCode, JSONObject> data = AdStats.parseResponse(body, new ResponseParser());
                final ResultCode code = data.first;
                // An application-level error code is logged, and nothing is stored.
                if (!ResultCode.SUCCESS.equals(code))
                {
                    AdStats.log("USetting", "Response error [%s][%d][%s]", placementId, code.code, code.message);
                }
                else
                {
                    AdStats.log("USetting", "Response[%s][%s]", placementId, body);

                    JSONObject result = data.second;
                    JSONObject mediationConfig = result.optJSONObject("mediation");
                    if (mediationConfig != null)
                    {
                        JSONArray sources = mediationConfig.optJSONArray("advertisers");
                        // Mediation settings are stored only when an advertisers array is present,
                        // and only this path makes the result true. A missing expire falls back to
                        // 12,960,000 ms.
                        if (sources != null)
                        {
                            mediationStore.putString(placementId, sources.toString());
                            mediationStore.putString("anchor_" + placementId, mediationConfig.optString("anchor", "0"));
                            mediationStore.putLong("eetm_" + placementId, mediationConfig.optLong("expire", 12960000L));
                            // The timestamp is written last, so shouldSend sees the new expiry
                            // with it.
                            mediationStore.putLong("tm_" + placementId, System.currentTimeMillis());
                            flag = true;
                        }
                    }
                    JSONObject unionConfig = result.optJSONObject("union_data");
                    // Union data is stored whenever the block exists, with "" for a missing
                    // slot_url or client_ip, and it does not affect the return value.
                    if (unionConfig != null)
                    {
                        unionStore.putString("slot_" + placementId, unionConfig.optString("slot_url"));
                        unionStore.putString("ip_" + placementId, unionConfig.optString("client_ip"));
                        unionStore.putString("anchor_" + placementId, unionConfig.optString("anchor", "0"));
                        unionStore.putLong("eetm_" + placementId, unionConfig.optLong("expire", 12960000L));
                        unionStore.putLong("tm_" + placementId, System.currentTimeMillis());
                    }
                }
            }
            catch (Exception ex)
            {
            }
        }
        // An exception after the mediation write still returns true, because flag is already set.
        return flag;
    }

    /**
     * Does nothing, so the stored timestamps stay unchanged and the same sources are still due on
     * the next shouldSend.
     */
    @Override
    public final void handleFailure(Request request, HttpException ex)
    {
    }
}

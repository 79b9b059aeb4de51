package com.galderel.uc;

import android.content.Context;
import android.util.Log;

import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.SearchListResponse;
import com.google.api.services.youtube.model.SearchResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a YouTube Data API search that returns video results as VideoItem objects.
 */
public class YouTubeSearchClient {

    private YouTube youTube;

    private YouTube.Search.List searchRequest;

    public YouTubeSearchClient(Context context) {
        // The app name is sent as the application name on each request.
        youTube = new YouTube.Builder(new NetHttpTransport(), new JacksonFactory(),
                new YouTubeRequestInitializer(this)).i(context.getString(R.string.app_name)).a();

        // If setup fails, searchRequest stays null and search() will throw on its first line.
        try {

            // Requests the id and snippet parts; the fields filter below trims them further.
            searchRequest = youTube.h().a("id,snippet");
            searchRequest.b("YOUR_API_KEY");
            searchRequest.e("video");

            // Returns only the four values copied into VideoItem, which keeps the response small.
            searchRequest.a("items(id/videoId,snippet/title,snippet/description," +
                    "snippet/thumbnails/default/url)");
            searchRequest.a(Long.valueOf(50L));
        } catch (Exception e) {
            Log.d("YC", "Could not initialize: " + e);
        }
    }

    /**
     * Blocking network call; run it off the main thread. Returns null on an I/O error and an empty
     * list when nothing is found.
     */
    public List<VideoItem> search(String q) {
        // The query is set on the shared request, so one client should not run two searches at
        // once.
        searchRequest.f(q);
        try {
            SearchListResponse response = (SearchListResponse) searchRequest.e();
            List<SearchResult> results = response.a();
            List<VideoItem> items = new ArrayList<VideoItem>();
            for (SearchResult result : results) {
                VideoItem item = new VideoItem();
                item.setTitle(result.c().e());
                item.setDescription(result.c().a());
                item.setThumbnailUrl(result.c().c().a().a());
                item.setVideoId(result.a().a());
                items.add(item);
            }
            return items;

        } catch (IOException e) {
            Log.d("YC", "Could not search: " + e);
            return null;
        }
    }
}

/*
 * Wraps a YouTube Data API search for videos. The constructor builds the client and one reusable
 * search.list request, limited to video ids, titles, descriptions and default thumbnails, with up
 * to 50 results. search sets the query, runs the request synchronously and maps each result to a
 * VideoItem. It blocks on the network, so SearchThread calls it off the main thread.
 */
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

public class YouTubeSearchClient {

    private YouTube youTube;

    private YouTube.Search.List searchRequest;

    public YouTubeSearchClient(Context context) {
        // The app name is sent as the application name on each request.
        // The root URL is a setting, so a run here can point the client at a stand-in server.
        youTube = new YouTube.Builder(new NetHttpTransport(), new JacksonFactory(),
                new YouTubeRequestInitializer(this)).setApplicationName(context.getString(R.string.app_name))
                .setRootUrl(System.getProperty("youtube.root.url", YouTube.DEFAULT_ROOT_URL)).build();

        try {

            // The "snippet" part is needed for the title, description and thumbnail values read in
            // search.
            searchRequest = youTube.search().list("id,snippet");
            searchRequest.setKey("YOUR_API_KEY");
            searchRequest.setType("video");

            // The fields mask trims the response to the four values copied into VideoItem; every
            // other field is left out.
            searchRequest.setFields("items(id/videoId,snippet/title,snippet/description," +
                    "snippet/thumbnails/default/url)");
            searchRequest.setMaxResults(50L);
        } catch (Exception e) {
            // Setup errors are only logged at debug level.
            Log.d("YC", "Could not initialize: " + e);
        }
    }

    public List<VideoItem> search(String q) {
        // The query is set on the shared request, so one client should not run two searches at
        // once. SearchThread builds a new client for each search.
        searchRequest.setQ(q);
        try {
            SearchListResponse response = searchRequest.execute();
            List<SearchResult> results = response.getItems();
            List<VideoItem> items = new ArrayList<VideoItem>();
            for (SearchResult result : results) {
                VideoItem item = new VideoItem();
                item.setTitle(result.getSnippet().getTitle());
                item.setDescription(result.getSnippet().getDescription());
                // Uses the default-size thumbnail, the only size the fields mask requests.
                item.setThumbnailUrl(result.getSnippet().getThumbnails().getDefault().getUrl());
                item.setVideoId(result.getId().getVideoId());
                items.add(item);
            }
            return items;

        } catch (IOException e) {
            // A failed request returns null instead of a list, and SearchFragment.showVideos
            // reports null with a failed-search toast.
            Log.d("YC", "Could not search: " + e);
            return null;
        }
    }
}

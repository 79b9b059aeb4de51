/*
 * Request initializer given to the YouTube client builder. Its initialize method leaves every HTTP
 * request unchanged, so requests use the transport's defaults.
 */
package com.galderel.uc;

import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;

class YouTubeRequestInitializer implements HttpRequestInitializer {
    final YouTubeSearchClient client;

    YouTubeRequestInitializer(YouTubeSearchClient client) {
        this.client = client;
    }

    @Override
    public void initialize(HttpRequest httpRequest) {
    }
}

/*
 * Background thread that runs the YouTube search for one query and stores the list, null on
 * failure, in fragment.videos. It then posts SearchResultsUpdater to the fragment's handler, so
 * the results are shown and the dialog dismissed on the main thread.
 */
package com.galderel.uc;

import android.app.ProgressDialog;

class SearchThread extends Thread {
    final SearchFragment fragment;
    final String query;
    final ProgressDialog dialog;

    SearchThread(SearchFragment fragment, String query, ProgressDialog dialog) {
        this.fragment = fragment;
        this.query = query;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        YouTubeSearchClient client = new YouTubeSearchClient(fragment.getActivity());
        // The list is assigned before the post, so showVideos sees it when it runs.
        fragment.videos = client.search(query);
        fragment.handler.post(new SearchResultsUpdater(this));
    }
}

/*
 * Opens PlayerActivity for the tapped result, passing its video id in the VIDEO_ID extra, after
 * first starting a new interstitial load. The list position indexes fragment.videos directly,
 * which matches the order VideoListAdapter shows.
 */
package com.galderel.uc;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class VideoItemClickListener implements AdapterView.OnItemClickListener {
    final SearchFragment fragment;

    VideoItemClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.loadAd();
        final Intent i = new Intent(fragment.getActivity(), PlayerActivity.class);
        i.putExtra("VIDEO_ID", fragment.videos.get(position).getVideoId());
        fragment.startActivity(i);

    }
}

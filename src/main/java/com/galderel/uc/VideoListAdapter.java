/*
 * List adapter for search results. Each row inflates video_item, or reuses convertView, and fills
 * the thumbnail, title and description from the VideoItem at that position. Rows read
 * fragment.videos instead of the adapter's own list, so the two must be the same list, as
 * showVideos ensures. Picasso loads thumbnails asynchronously.
 */
package com.galderel.uc;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

class VideoListAdapter extends ArrayAdapter<VideoItem> {
    final SearchFragment fragment;

    VideoListAdapter(SearchFragment fragment,Context context, int textViewResourceId, List objects) {
        super(context, textViewResourceId, objects);
        this.fragment=fragment;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reusing a recycled row avoids inflating a layout on every scroll step. The child views
        // are still looked up on each call.
        if (convertView == null) {
            convertView = fragment.getActivity().getLayoutInflater().inflate(R.layout.video_item, parent, false);
        }

        ImageView thumbnail = (ImageView) convertView.findViewById(R.id.video_thumbnail);
        TextView title = (TextView) convertView.findViewById(R.id.video_title);
        TextView description = (TextView) convertView.findViewById(R.id.video_description);

        VideoItem searchResult = fragment.videos.get(position);

        // Picasso cancels any earlier request for a reused ImageView, so a recycled row does not
        // end up showing an old thumbnail.
        Picasso.with(fragment.getActivity()).load(searchResult.getThumbnailUrl()).into(thumbnail);

        title.setText(searchResult.getTitle());
        description.setText(searchResult.getDescription());
        return convertView;
    }
}

/*
 * Plain holder for one search result: video id, title, description and default thumbnail URL.
 * YouTubeSearchClient fills every field from the API response. VideoListAdapter shows the text and
 * thumbnail, and VideoItemClickListener passes the id to PlayerActivity.
 */
package com.galderel.uc;

public class VideoItem {

    private String videoId;

    private String title;

    private String description;

    private String thumbnailUrl;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }
}

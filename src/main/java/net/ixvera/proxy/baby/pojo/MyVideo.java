package net.ixvera.proxy.baby.pojo;

/**
 * One entry of the video feed. video and thumbnail are full URLs (VideoRepository resolves them
 * against the base URL setting). An entry with ad set is a native-ad page instead of a video.
 */
public class MyVideo {
    public int id;
    public String title;
    public String thumbnail;
    public String video;
    public boolean ad;

    public MyVideo(int id, String title, String thumbnail, String video, boolean ad) {
        this.id = id;
        this.title = title;
        this.thumbnail = thumbnail;
        this.video = video;
        this.ad = ad;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getVideo() {
        return video;
    }

    public boolean isAd() {
        return ad;
    }
}

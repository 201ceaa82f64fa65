package cn.dradanor.entity;

/**
 * An image of a preview grid; videoUrl is set for a video.
 */
public class ImageViewInfo {
    private String url;
    private String videoUrl;

    public ImageViewInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}

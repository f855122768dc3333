package com.umeng.socialize.media;

/**
 * Stand-in for the Umeng share SDK's UMWeb: a web page to share (URL, title, description,
 * thumbnail).
 */
public class UMWeb {

    private final String url;
    private String title;
    private String description;

    public UMWeb(String url) {
        this.url = url;
    }

    /**
     * Dropped here; Umeng's UMWeb keeps the thumbnail.
     */
    public void setThumb(UMImage thumb) {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String toUrl() {
        return url;
    }
}

package com.nornelix.daqiandy.bean;

import java.util.ArrayList;

/** What a cast device is told about the video it loads: address, titles, images and length. */
public class MediaItem {
    private String title;
    private String subTitle;
    private String studio;
    private String url;
    private String contentType;
    private int duration;
    private final ArrayList<String> images = new ArrayList<>();

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getSubTitle() { return subTitle; }
    public void setSubTitle(String subTitle) { this.subTitle = subTitle; }
    public String getStudio() { return studio; }
    public void setStudio(String studio) { this.studio = studio; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getContentType() { return contentType; }
    public void setContentType(String contentType) { this.contentType = contentType; }
    /** Whole seconds. */
    public int getDuration() { return duration; }
    public void setDuration(int duration) { this.duration = duration; }
    public void addImage(String image) { images.add(image); }
    public String getImage(int index) { return index < images.size() ? images.get(index) : null; }
}

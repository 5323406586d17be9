// Stands in for Google Cast (com.google.android.gms:play-services-cast-framework), not served: a
// device service. One track of a cast item, such as a subtitle.
package com.google.android.gms.cast;

public class MediaTrack {
    private final long id;
    private final int type;
    private String contentId;
    private String name;
    private String language;
    private int subtype;

    private MediaTrack(long id, int type) {
        this.id = id;
        this.type = type;
    }

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getContentId() {
        return contentId;
    }

    public String getName() {
        return name;
    }

    public String getLanguage() {
        return language;
    }

    public int getSubtype() {
        return subtype;
    }

    public static class Builder {
        private final MediaTrack track;

        public Builder(long trackId, int trackType) {
            track = new MediaTrack(trackId, trackType);
        }

        public Builder setContentId(String contentId) {
            track.contentId = contentId;
            return this;
        }

        public Builder setName(String name) {
            track.name = name;
            return this;
        }

        public Builder setLanguage(String language) {
            track.language = language;
            return this;
        }

        public Builder setSubtype(int subtype) {
            track.subtype = subtype;
            return this;
        }

        public MediaTrack build() {
            return track;
        }
    }
}

/*
 * Immutable holder for an ad's text, its media and image, its click and tracking URLs, and a media
 * type code.
 */
package app.task2;

import app.session.ImageSpec;

public final class AdMetadata
{
    public final String brand;
    public final String callToAction;
    public final String clickUrl;
    public final String description;
    public final String headline;
    public final String imageUrl;
    public final ImageSpec media;
    public final int mediaType;
    public final String trackingUrl;

    /**
     * Arguments run headline, description, call to action, brand, media, image URL, click URL,
     * tracking URL, then media type. This is not the field order.
     */
    public AdMetadata(final String headline, final String description, final String callToAction, final String brand, final ImageSpec media, final String imageUrl, final String clickUrl, final String trackingUrl, final int mediaType) {
        this.headline = headline;
        this.description = description;
        this.callToAction = callToAction;
        this.brand = brand;
        this.media = media;
        this.imageUrl = imageUrl;
        this.clickUrl = clickUrl;
        this.trackingUrl = trackingUrl;
        this.mediaType = mediaType;
    }
}

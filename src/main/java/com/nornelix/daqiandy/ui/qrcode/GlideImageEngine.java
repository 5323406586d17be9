/*
 * Implements uCrop's image engine by loading a URL string into an ImageView with Glide, using the
 * given Context to scope the request.
 */
package com.nornelix.daqiandy.ui.qrcode;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.yalantis.ucrop.UCropImageEngine;

public final class GlideImageEngine implements UCropImageEngine {
    public GlideImageEngine() {
    }

    @Override // com.yalantis.ucrop.UCropImageEngine
    public final void loadImage(Context context, String url, ImageView imageView) {
        // A null view or context returns early, so no Glide request is started.
        if (imageView == null || context == null) {
            return;
        }
        com.bumptech.glide.Glide.with(context).load(url).into(imageView);
    }

    @Override // com.yalantis.ucrop.UCropImageEngine
    public final void loadImage(Context context, Uri uri, int i, int i2, OnCallbackListener listener) {
    }
}

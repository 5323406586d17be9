/*
 * uCrop image engine that draws URL strings into an ImageView through Glide. The Uri overload,
 * which takes a size and a listener, has an empty body, so that listener is never called back.
 */
package com.nornelix.daqiandy.ui.sportvideo.fragment;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.yalantis.ucrop.UCropImageEngine;

public final class ImageLoaderEngine implements UCropImageEngine {
    @Override // com.yalantis.ucrop.UCropImageEngine
    public final void loadImage(Context context, Uri uri, int width, int height, UCropImageEngine.OnCallbackListener onCallbackListener) {
    }

    @Override // com.yalantis.ucrop.UCropImageEngine
    public final void loadImage(Context context, String url, ImageView imageView) {
        // A missing view or context skips the load entirely.
        if (imageView == null || context == null) {
            return;
        }
        com.bumptech.glide.Glide.with(context).load(url).into(imageView);
    }
}

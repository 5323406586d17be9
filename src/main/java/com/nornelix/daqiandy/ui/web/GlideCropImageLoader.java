/*
 * Same behaviour as the other uCrop engines. A string path is loaded with Glide only when both
 * view and Context are non-null. The Uri overload neither loads an image nor calls back its
 * listener.
 */
package com.nornelix.daqiandy.ui.web;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.yalantis.ucrop.UCropImageEngine;

// uCrop 图片引擎：按地址用 Glide 加载到 ImageView，Uri 版本为空实现。
public final class GlideCropImageLoader implements UCropImageEngine {
    @Override
    public final void loadImage(Context context, Uri uri, int maxWidth, int maxHeight, UCropImageEngine.OnCallbackListener onCallbackListener) {
    }

    @Override
    public final void loadImage(Context context, String str, ImageView imageView) {
        if (imageView == null || context == null) {
            return;
        }
        com.bumptech.glide.Glide.with(context).load(str).into(imageView);
    }
}

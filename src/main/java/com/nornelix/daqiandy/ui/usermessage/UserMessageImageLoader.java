/*
 * Lets the crop library show images through Glide: only the string-source overload loads anything,
 * drawing the source into the given ImageView.
 */
package com.nornelix.daqiandy.ui.usermessage;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.yalantis.ucrop.UCropImageEngine;

public final class UserMessageImageLoader implements UCropImageEngine {
    /**
     * This Uri overload has an empty body and never calls onCallbackListener.
     */
    @Override
    public final void loadImage(Context context, Uri uri, int width, int height, com.yalantis.ucrop.UCropImageEngine.OnCallbackListener onCallbackListener) {
    }

    @Override
    public final void loadImage(Context context, String str, ImageView imageView) {
        // Does nothing when either the view or the context is null.
        if (imageView != null && context != null) {
            com.bumptech.glide.Glide.with(context).load(str).into(imageView);
        }
    }
}

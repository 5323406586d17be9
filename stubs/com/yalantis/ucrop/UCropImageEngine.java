// Stands in for uCrop (io.github.lucksiege:ucrop), not served: the image cropper that the picker
// opens. How the cropper loads images: the app supplies it.
package com.yalantis.ucrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

public interface UCropImageEngine {
    interface OnCallbackListener<T> {
        void onCall(T data);
    }

    void loadImage(Context context, String url, ImageView imageView);

    void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call);
}

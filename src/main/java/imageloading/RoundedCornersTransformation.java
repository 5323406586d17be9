/*
 * Glide bitmap transformation that crops the source, centered, to the target aspect ratio and
 * draws it through a rounded rectangle with its own radius at each corner. The four public radius
 * fields and bitmapPool must be set before transform runs; a null pool fails at the first
 * pool.get. The pool supplies the output bitmap when it has one and takes it back through the
 * returned BitmapResource.
 */
package imageloading;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import java.security.MessageDigest;

public final class RoundedCornersTransformation implements Transformation<Bitmap> {
    public float bottomLeftRadius;
    public float bottomRightRadius;
    public BitmapPool bitmapPool;
    public float topLeftRadius;
    public float topRightRadius;

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {

    }

    @Override
    public final Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        int min;
        int width;

        BitmapPool pool = bitmapPool;

        Bitmap bitmap = (Bitmap) resource.get();
        // Crop the source to the target aspect ratio
        if (outWidth > outHeight) {
            width = bitmap.getWidth();
            // For a wider target, keep the full width and derive the height from the target ratio:
            // out 200x100 on a 400x400 bitmap gives min 200 and width 400.
            min = (int) (((float) outHeight / outWidth) * width);
            // If the derived height exceeds the bitmap, keep the full height and shrink the width
            // instead: out 400x100 on a 200x30 bitmap derives 50 > 30, so min becomes 30 and width
            // 120.
            if (min > bitmap.getHeight()) {
                min = bitmap.getHeight();
                width = (int) (((float) outWidth / outHeight) * min);
            }
        } else if (outWidth < outHeight) {
            // A taller target mirrors this: keep the full height, derive the width, and clamp to
            // the bitmap width when the derived width is too large.
            min = bitmap.getHeight();
            width = (int) (((float) outWidth / outHeight) * min);
            if (width > bitmap.getWidth()) {
                width = bitmap.getWidth();
                min = (int) (((float) outHeight / outWidth) * width);
            }
        } else {
            // A square target uses the bitmap's shorter side for both dimensions.
            min = Math.min(bitmap.getWidth(), bitmap.getHeight());
            width = min;
        }
        // Scale the corner radii from target size to cropped bitmap size
        float scale = (float) min / outHeight;
        float topLeft = this.topLeftRadius * scale;
        float topRight = this.topRightRadius * scale;
        float bottomRight = this.bottomRightRadius * scale;
        float bottomLeft = this.bottomLeftRadius * scale;
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        // Reuses a pooled ARGB_8888 bitmap of the cropped size when one is available and otherwise
        // allocates a new one.
        Bitmap output = pool.get(width, min, config);
        if (output == null) {
            output = Bitmap.createBitmap(width, min, config);
        }
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Shader.TileMode tileMode = Shader.TileMode.CLAMP;
        BitmapShader bitmapShader = new BitmapShader(bitmap, tileMode, tileMode);
        // These offsets center the crop window in the source, and the shader is shifted by their
        // negatives so that the middle lands at the output origin. A 400-wide source with a 300
        // crop gives an offset of 50.
        int width2 = (bitmap.getWidth() - width) / 2;
        int height = (bitmap.getHeight() - min) / 2;
        if (width2 != 0 || height != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-width2, -height);
            bitmapShader.setLocalMatrix(matrix);
        }
        paint.setShader(bitmapShader);
        paint.setAntiAlias(true);
        // The path spans the whole output, so only the area outside the curved corners is left
        // undrawn.
        RectF rectF = new RectF(0.0f, 0.0f, canvas.getWidth(), canvas.getHeight());
        // Path takes an x,y radius pair for each corner, clockwise from top-left, so each radius
        // appears twice to make circular corners.
        float[] radii = {topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
        Path path = new Path();
        path.addRoundRect(rectF, radii, Path.Direction.CW);
        canvas.drawPath(path, paint);
        // Wrapping the output with the pool lets Glide return the bitmap to the pool when the
        // resource is recycled.
        return BitmapResource.obtain(output, pool);
    }
}

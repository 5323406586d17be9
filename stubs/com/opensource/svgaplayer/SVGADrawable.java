// Stands in for SVGAPlayer (com.github.yyued:SVGAPlayer-Android), not served: an animation format
// of images that move frame by frame. Draws one frame of an animation, scaled to fit its bounds.
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class SVGADrawable extends Drawable {
    private final SVGAVideoEntity videoItem;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private int currentFrame;

    public SVGADrawable(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
    }

    public SVGAVideoEntity getVideoItem() {
        return videoItem;
    }

    public int getCurrentFrame() {
        return currentFrame;
    }

    public void setCurrentFrame(int frame) {
        if (currentFrame != frame) {
            currentFrame = frame;
            invalidateSelf();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (videoItem.viewBoxWidth <= 0 || videoItem.viewBoxHeight <= 0) {
            return;
        }
        canvas.save();
        canvas.translate(getBounds().left, getBounds().top);
        float scale = Math.min(getBounds().width() / videoItem.viewBoxWidth,
                getBounds().height() / videoItem.viewBoxHeight);
        canvas.scale(scale, scale);
        for (SVGAVideoEntity.Sprite sprite : videoItem.sprites) {
            if (currentFrame >= sprite.frames.size()) {
                continue;
            }
            SVGAVideoEntity.Frame frame = sprite.frames.get(currentFrame);
            Bitmap bitmap = videoItem.images.get(sprite.imageKey);
            if (bitmap == null || frame.alpha <= 0f) {
                continue;
            }
            canvas.save();
            canvas.concat(frame.transform);
            paint.setAlpha((int) (frame.alpha * 255));
            canvas.drawBitmap(bitmap, null, frame.layout, paint);
            canvas.restore();
        }
        canvas.restore();
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) videoItem.viewBoxWidth;
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) videoItem.viewBoxHeight;
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

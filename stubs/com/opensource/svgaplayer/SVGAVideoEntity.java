// Stands in for SVGAPlayer (com.github.yyued:SVGAPlayer-Android), not served: an animation format
// of images that move frame by frame. One decoded animation: its view box, frame rate, frame
// count, images and sprites (an image with its alpha, place and transform in each frame).
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SVGAVideoEntity {
    public static class Frame {
        public float alpha;
        public final RectF layout = new RectF();
        public final Matrix transform = new Matrix();
    }

    public static class Sprite {
        public String imageKey;
        public final List<Frame> frames = new ArrayList<>();
    }

    float viewBoxWidth;
    float viewBoxHeight;
    int fps = 20;
    int frames;
    final Map<String, Bitmap> images = new HashMap<>();
    final List<Sprite> sprites = new ArrayList<>();

    public float getViewBoxWidth() {
        return viewBoxWidth;
    }

    public float getViewBoxHeight() {
        return viewBoxHeight;
    }

    public int getFPS() {
        return fps;
    }

    public int getFrames() {
        return frames;
    }
}

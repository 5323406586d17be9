// Stands in for SVGAPlayer (com.github.yyued:SVGAPlayer-Android), not served: an animation format
// of images that move frame by frame. Decodes an SVGA 2 file (a deflated protocol buffer of the
// movie's parameters, images and sprites) off the main thread and hands the result, or the
// failure, to the callback on the main thread.
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.Inflater;

public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        default void onError() {
        }
    }

    private static final SVGAParser SHARED = new SVGAParser();
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private Context context;

    public static SVGAParser shareParser() {
        return SHARED;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        Handler main = new Handler(Looper.getMainLooper());
        Context ctx = context;
        EXECUTOR.execute(() -> {
            SVGAVideoEntity entity = null;
            try (InputStream in = ctx.getAssets().open(name)) {
                entity = decode(readAll(in));
            } catch (Exception e) {
                android.util.Log.w("SVGAParser", "cannot decode " + name, e);
            }
            SVGAVideoEntity result = entity;
            main.post(() -> {
                if (result != null) {
                    callback.onComplete(result);
                } else {
                    callback.onError();
                }
            });
        });
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static SVGAVideoEntity decode(byte[] deflated) throws Exception {
        Inflater inflater = new Inflater();
        inflater.setInput(deflated);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!inflater.finished()) {
            int n = inflater.inflate(buf);
            if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                throw new IOException("truncated SVGA data");
            }
            out.write(buf, 0, n);
        }
        inflater.end();
        SVGAVideoEntity entity = new SVGAVideoEntity();
        CodedInputStream movie = CodedInputStream.newInstance(out.toByteArray());
        for (int tag; (tag = movie.readTag()) != 0; ) {
            switch (tag >>> 3) {
                case 2: readParams(movie.readBytes(), entity); break;
                case 3: readImage(movie.readBytes(), entity); break;
                case 4: entity.sprites.add(readSprite(movie.readBytes())); break;
                default: movie.skipField(tag);
            }
        }
        return entity;
    }

    private static void readParams(ByteString bytes, SVGAVideoEntity entity) throws IOException {
        CodedInputStream in = bytes.newCodedInput();
        for (int tag; (tag = in.readTag()) != 0; ) {
            switch (tag >>> 3) {
                case 1: entity.viewBoxWidth = in.readFloat(); break;
                case 2: entity.viewBoxHeight = in.readFloat(); break;
                case 3: entity.fps = in.readInt32(); break;
                case 4: entity.frames = in.readInt32(); break;
                default: in.skipField(tag);
            }
        }
    }

    private static void readImage(ByteString bytes, SVGAVideoEntity entity) throws IOException {
        CodedInputStream in = bytes.newCodedInput();
        String key = null;
        ByteString image = null;
        for (int tag; (tag = in.readTag()) != 0; ) {
            switch (tag >>> 3) {
                case 1: key = in.readString(); break;
                case 2: image = in.readBytes(); break;
                default: in.skipField(tag);
            }
        }
        if (key != null && image != null) {
            byte[] data = image.toByteArray();
            entity.images.put(key, BitmapFactory.decodeByteArray(data, 0, data.length));
        }
    }

    private static SVGAVideoEntity.Sprite readSprite(ByteString bytes) throws IOException {
        SVGAVideoEntity.Sprite sprite = new SVGAVideoEntity.Sprite();
        CodedInputStream in = bytes.newCodedInput();
        for (int tag; (tag = in.readTag()) != 0; ) {
            switch (tag >>> 3) {
                case 1: sprite.imageKey = in.readString(); break;
                case 2: sprite.frames.add(readFrame(in.readBytes())); break;
                default: in.skipField(tag);
            }
        }
        return sprite;
    }

    private static SVGAVideoEntity.Frame readFrame(ByteString bytes) throws IOException {
        SVGAVideoEntity.Frame frame = new SVGAVideoEntity.Frame();
        CodedInputStream in = bytes.newCodedInput();
        for (int tag; (tag = in.readTag()) != 0; ) {
            switch (tag >>> 3) {
                case 1: frame.alpha = in.readFloat(); break;
                case 2: {
                    float[] v = readFloats(in.readBytes(), 4);
                    frame.layout.set(v[0], v[1], v[0] + v[2], v[1] + v[3]);
                    break;
                }
                case 3: {
                    float[] t = readFloats(in.readBytes(), 6);
                    frame.transform.setValues(new float[]{t[0], t[2], t[4], t[1], t[3], t[5], 0f, 0f, 1f});
                    break;
                }
                default: in.skipField(tag);
            }
        }
        return frame;
    }

    /** Fields 1..count of a message of floats; a transform's a and d default to 1 when absent. */
    private static float[] readFloats(ByteString bytes, int count) throws IOException {
        float[] values = new float[count];
        if (count == 6) {
            values[0] = 1f;
            values[3] = 1f;
        }
        CodedInputStream in = bytes.newCodedInput();
        for (int tag; (tag = in.readTag()) != 0; ) {
            int field = tag >>> 3;
            if (field >= 1 && field <= count) {
                values[field - 1] = in.readFloat();
            } else {
                in.skipField(tag);
            }
        }
        return values;
    }
}

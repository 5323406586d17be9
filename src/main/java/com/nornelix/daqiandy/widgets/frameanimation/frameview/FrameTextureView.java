package com.nornelix.daqiandy.widgets.frameanimation.frameview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.AttributeSet;
import android.view.TextureView;

import app.widget.listeners.TextureListener;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A TextureView that plays a frame animation (an animation-list drawable, configSource): one
 * thread decodes the frames ahead into frameQueue, another draws them onto the surface, each for
 * its item's duration. Drawn holders go to recycleQueue so that their bitmaps are decoded into
 * again. States: 0 idle, 1 preparing, 2 prepared, 3 playing, 4 played once to the end.
 */
public class FrameTextureView extends TextureView {
    /** Frames decoded ahead of the one drawn. */
    private static final int QUEUE_CAPACITY = 3;

    public final AtomicInteger decodeIndex = new AtomicInteger();
    public final AtomicInteger drawIndex = new AtomicInteger();
    public final AtomicBoolean surfaceAvailable = new AtomicBoolean();
    public final ReentrantLock decodeLock = new ReentrantLock();
    public final ReentrantLock drawLock = new ReentrantLock();
    public final FrameQueue frameQueue = new FrameQueue();
    public final FrameQueue recycleQueue = new FrameQueue();
    public final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
    public FrameConfig frameConfig;
    public int configSource;
    public boolean useAssetLoader;
    public Object assetHandle;
    public Handler decodeHandler;
    public Handler drawHandler;
    public SurfaceTexture surfaceTexture;
    public boolean pendingStart;
    private HandlerThread decodeThread;
    private HandlerThread drawThread;
    private volatile int state;
    private volatile boolean released;
    private final Rect destRect = new Rect();

    public FrameTextureView(Context context) {
        this(context, null);
    }

    public FrameTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        decodeOptions.inMutable = true;
        setOpaque(false);
        setSurfaceTextureListener(new TextureListener(this, 2));
    }

    public boolean isReleased() {
        return released;
    }

    public boolean isPlaying() {
        return state == 3;
    }

    /** Prepares the frames on the decode thread, or draws at once when they are prepared. */
    public void startAnimation() {
        if (released) {
            return;
        }
        if (decodeThread == null) {
            decodeThread = new HandlerThread("frame-decode");
            decodeThread.start();
            decodeHandler = new Handler(decodeThread.getLooper());
            drawThread = new HandlerThread("frame-draw");
            drawThread.start();
            drawHandler = new Handler(drawThread.getLooper());
        }
        if (state == 2 || state == 4) {
            if (surfaceAvailable.get()) {
                drawIndex.set(0);
                startDrawing();
            } else {
                pendingStart = true;
            }
        } else if (state == 0) {
            state = 1;
            decodeHandler.post(new FrameRunnable(this, 0));
        }
    }

    public void startDrawing() {
        surfaceTexture = getSurfaceTexture();
        state = 3;
        drawHandler.post(new FrameRunnable(this, 2));
    }

    /** The surface is gone: drawing stops until the next startAnimation. */
    public void releaseSurface() {
        surfaceTexture = null;
        if (state == 3) {
            state = 2;
        }
        if (drawHandler != null) {
            drawHandler.removeCallbacksAndMessages(null);
        }
    }

    public static void setState(FrameTextureView view, int state) {
        view.state = state;
    }

    /** Decodes the item's drawable into decodeOptions.inBitmap when that fits; null without one. */
    public static Bitmap decodeBitmap(FrameTextureView view, FrameItem item) {
        if (item == null || item.drawableName == null) {
            return null;
        }
        Context context = view.getContext();
        int id = context.getResources().getIdentifier(item.drawableName, "drawable", context.getPackageName());
        if (id == 0) {
            return null;
        }
        try {
            return BitmapFactory.decodeResource(context.getResources(), id, view.decodeOptions);
        } catch (IllegalArgumentException e) {
            // The recycled bitmap does not fit this frame: decode into a new one.
            view.decodeOptions.inBitmap = null;
            return BitmapFactory.decodeResource(context.getResources(), id, view.decodeOptions);
        }
    }

    /** Queues a decoded frame, waiting while the queue is full and the view not released. */
    public static void offerFrame(FrameTextureView view, FrameBitmapHolder holder) {
        FrameQueue queue = view.frameQueue;
        while (queue.size() >= QUEUE_CAPACITY && !view.released) {
            queue.waiting.set(true);
            try {
                TimeUnit.MILLISECONDS.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
        queue.waiting.set(false);
        queue.offer(holder);
    }

    public static FrameBitmapHolder pollReusable(FrameTextureView view) {
        return view.recycleQueue.poll();
    }

    /** Draws the next queued frame over the whole view and moves drawIndex on. */
    public static void drawFrame(FrameTextureView view) {
        FrameBitmapHolder holder = view.frameQueue.poll();
        if (holder == null || holder.bitmap == null) {
            return;
        }
        ReentrantLock lock = view.drawLock;
        lock.lock();
        try {
            if (view.surfaceAvailable.get()) {
                Canvas canvas = view.lockCanvas();
                if (canvas != null) {
                    canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                    view.destRect.set(0, 0, view.getWidth(), view.getHeight());
                    canvas.drawBitmap(holder.bitmap, null, view.destRect, null);
                    view.unlockCanvasAndPost(canvas);
                }
            }
            view.drawIndex.incrementAndGet();
        } finally {
            lock.unlock();
        }
        view.recycleQueue.offer(holder);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        released = true;
        state = 0;
        if (decodeThread != null) {
            decodeThread.quitSafely();
            drawThread.quitSafely();
            decodeHandler = null;
            drawHandler = null;
        }
    }
}

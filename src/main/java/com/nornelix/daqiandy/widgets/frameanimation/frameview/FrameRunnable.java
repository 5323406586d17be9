/*
 * Runs one of three jobs for a FrameTextureView frame animation, chosen by mode. Mode 0 parses the
 * frame config, resets the frame and recycle queues under both locks and decodes the first two
 * frames. Mode 1 decodes one frame per run and reposts itself on the decode handler. Any other
 * mode draws and reposts itself on the draw handler after the frame's duration. Mode 0 starts the
 * mode 1 loop and either starts drawing or marks the start as pending; decodeIndex and drawIndex
 * are shared atomics, so decoding and drawing advance independently.
 */
package com.nornelix.daqiandy.widgets.frameanimation.frameview;

import android.graphics.Bitmap;

import frameassets.FrameAssetLoader;
import frameassets.FrameAssetRegistry;
import frameconfig.FrameConfigParser;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

public final class FrameRunnable implements Runnable {
    /**
     * 0 is setup, 1 is the decode loop, and any other value is the draw loop.
     */
    public final int mode;
    public final FrameTextureView view;

    public FrameRunnable(FrameTextureView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void run() {
        // Runnable 的 run() 方法
        switch (this.mode) {
            case 0: {
                // 解析配置，清空缓存队列后预解码前两帧
                FrameTextureView view = this.view;
                // Each stage checks isReleased again after slow work, so a release during parsing
                // or decoding ends the chain without posting more work.
                boolean released = view.isReleased();
                AtomicInteger decodeIndex = view.decodeIndex;
                if (!released) {
                    // Parsing replaces view.frameConfig; a null or empty frame list ends setup
                    // with nothing queued.
                    ArrayList frames = (ArrayList) (view.frameConfig = FrameConfigParser.parse(view.configSource)).frames;
                    if (frames != null && !frames.isEmpty()) {
                        // When enabled, the asset loader gets the config's width, height, frame
                        // count and path, and the returned handle is kept on the view.
                        if (view.useAssetLoader) {
                            FrameAssetLoader loader = FrameAssetRegistry.INSTANCE;
                            FrameConfig config = view.frameConfig;
                            String path = (String) config.path;
                            view.assetHandle = loader.load(config.width, config.height, config.frameCount, path);
                        }
                        // Both counters restart at frame 0, so a new config never continues from
                        // the previous one's positions.
                        decodeIndex.set(0);
                        view.drawIndex.set(0);
                        ReentrantLock drawLock = view.drawLock;
                        ReentrantLock decodeLock = view.decodeLock;
                        try {
                            TimeUnit unit = TimeUnit.MILLISECONDS;
                            // Each lock is awaited for at most 50 ms so setup is not held up for
                            // long by a decode or draw in progress; each unlock below is wrapped
                            // because ReentrantLock.unlock throws IllegalMonitorStateException on
                            // a lock the thread does not hold.
                            decodeLock.tryLock(50L, unit);
                            drawLock.tryLock(50L, unit);
                            try {
                                FrameQueue frameQueue = view.frameQueue;
                                frameQueue.clear();
                                frameQueue.waiting.set(false);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                FrameQueue recycleQueue = view.recycleQueue;
                                recycleQueue.clear();
                                recycleQueue.waiting.set(false);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Clearing inBitmap keeps the next decode from writing into a bitmap
                            // that belonged to the cleared queues.
                            view.decodeOptions.inBitmap = null;
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            try {
                                decodeLock.unlock();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                drawLock.unlock();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (!view.isReleased()) {
                            // Frames 0 and 1 are decoded synchronously so two frames are queued
                            // before drawing begins, and decodeIndex is left at 2 for the decode
                            // loop.
                            int firstIndex = decodeIndex.getAndIncrement();
                            FrameBitmapHolder first = new FrameBitmapHolder();
                            first.bitmap = FrameTextureView.decodeBitmap(view, view.frameConfig.getFrame(firstIndex));
                            FrameTextureView.offerFrame(view, first);
                            int secondIndex = decodeIndex.getAndIncrement();
                            FrameBitmapHolder second = new FrameBitmapHolder();
                            second.bitmap = FrameTextureView.decodeBitmap(view, view.frameConfig.getFrame(secondIndex));
                            FrameTextureView.offerFrame(view, second);
                            if (!view.isReleased() && view.decodeHandler != null) {
                                FrameTextureView.setState(view, 2);
                                view.decodeHandler.post(new FrameRunnable(view, 1));
                                // Drawing starts only when the surface is available; otherwise
                                // pendingStart records that the start is still owed.
                                if (view.surfaceAvailable.get()) {
                                    view.startDrawing();
                                } else {
                                    view.pendingStart = true;
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 1: {
                // 循环解码下一帧，复用已回收的 Bitmap
                FrameTextureView view = this.view;
                boolean released = view.isReleased();
                AtomicInteger decodeIndex = view.decodeIndex;
                if (!released && view.frameConfig != null) {
                    int index = decodeIndex.getAndIncrement();
                    ArrayList frames = (ArrayList) view.frameConfig.frames;
                    // Wrap-around: with 10 frames, index 10 becomes 0 and decodeIndex becomes 1,
                    // so the next run decodes frame 1. A null frame list counts as 0 frames, so
                    // every index wraps to 0.
                    if (index >= (frames == null ? 0 : frames.size())) {
                        decodeIndex.set(1);
                        index = 0;
                    }
                    FrameItem item = view.frameConfig.getFrame(index);
                    if (item != null) {
                        // A holder taken back from the recycle queue lends its bitmap as inBitmap
                        // so the decode can reuse that memory; without one, a new empty holder is
                        // made.
                        FrameBitmapHolder holder = FrameTextureView.pollReusable(view);
                        if (!view.isReleased()) {
                            if (holder == null) {
                                holder = new FrameBitmapHolder();
                            }
                            view.decodeOptions.inBitmap = holder.bitmap;
                            Bitmap bitmap = FrameTextureView.decodeBitmap(view, item);
                            if (!view.isReleased()) {
                                // A failed decode (null bitmap) queues nothing, but the loop still
                                // reposts and moves on to the next index.
                                if (bitmap != null) {
                                    holder.bitmap = bitmap;
                                    FrameTextureView.offerFrame(view, holder);
                                }
                                if (view.decodeHandler != null && !view.isReleased()) {
                                    // Reposting this same instance continues the loop with no
                                    // added delay.
                                    view.decodeHandler.post(this);
                                }
                            }
                        }
                    }
                }
                return;
            }
            default: {
                // 绘制当前帧，并按帧时长安排下一次绘制
                FrameTextureView view = this.view;
                AtomicInteger drawIndex = view.drawIndex;
                AtomicBoolean surfaceAvailable = view.surfaceAvailable;
                if (surfaceAvailable.get()) {
                    // When not playing, the draw loop ends here without rescheduling itself.
                    if (!view.isPlaying()) {
                        Objects.toString(view.surfaceTexture);
                    } else {
                        drawing: {
                            if (view.frameConfig != null) {
                                int current = drawIndex.get();
                                ArrayList frames = (ArrayList) view.frameConfig.frames;
                                int count = frames == null ? 0 : frames.size();
                                // The pre-decrement makes the test current < size - 1: with 5
                                // frames, indices 0 to 3 are drawn directly, and index 4, the
                                // last, goes to the end-of-sequence branch.
                                if (current < --count) {
                                    FrameTextureView.drawFrame(view);
                                    break drawing;
                                }
                            }
                            // At the last frame, a one-shot animation sets state 4 without
                            // drawing, while a looping one draws and then resets drawIndex to 0.
                            if (view.frameConfig.oneShot) {
                                FrameTextureView.setState(view, 4);
                            } else {
                                FrameTextureView.drawFrame(view);
                                drawIndex.set(0);
                            }
                        }
                        // Rescheduling needs a handler, a config, playback still running and the
                        // surface. The delay is the duration of the frame at the current
                        // drawIndex, or 80 ms when there is no item; a 40 ms frame brings the next
                        // draw 40 ms later.
                        if (view.drawHandler != null && view.frameConfig != null && view.isPlaying() && surfaceAvailable.get()) {
                            FrameItem item = view.frameConfig.getFrame(drawIndex.get());
                            int delay = item != null ? item.duration : 80;
                            view.drawHandler.postDelayed(this, delay);
                        }
                    }
                }
                return;
            }
        }
    }
}

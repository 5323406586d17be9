package com.nornelix.daqiandy.widgets.frameanimation.frameview;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A first-in first-out queue of frame holders, linked through their next field. waiting is set
 * while a producer waits for room.
 */
public final class FrameQueue {
    public final AtomicBoolean waiting = new AtomicBoolean();
    private FrameBitmapHolder head;
    private FrameBitmapHolder tail;
    private int size;

    public synchronized int size() {
        return size;
    }

    public synchronized void offer(FrameBitmapHolder holder) {
        holder.next = null;
        if (tail == null) {
            head = holder;
        } else {
            tail.next = holder;
        }
        tail = holder;
        size++;
    }

    public synchronized FrameBitmapHolder poll() {
        FrameBitmapHolder holder = head;
        if (holder != null) {
            head = holder.next;
            if (head == null) {
                tail = null;
            }
            holder.next = null;
            size--;
        }
        return holder;
    }

    public synchronized void clear() {
        head = null;
        tail = null;
        size = 0;
    }
}

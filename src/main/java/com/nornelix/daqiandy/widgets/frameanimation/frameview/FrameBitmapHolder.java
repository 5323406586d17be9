/*
 * Node of a singly linked list that pairs one decoded frame bitmap with the next node.
 */
package com.nornelix.daqiandy.widgets.frameanimation.frameview;

import android.graphics.Bitmap;

public final class FrameBitmapHolder {
    public Bitmap bitmap;      // 下一帧的 Bitmap
    public FrameBitmapHolder next; // 指向下一节点
}

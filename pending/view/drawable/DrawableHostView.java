/*
 * Abstract view joining BaseDrawableView with the drawable callback interfaces, adding no members.
 */
package view.drawable;

import android.graphics.drawable.Drawable;

import graphics.BaseDrawableView;

import callbacks.DrawableCallbackListener;

public abstract class DrawableHostView extends BaseDrawableView implements Drawable.Callback, DrawableCallbackListener
{
}

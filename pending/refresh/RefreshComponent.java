/*
 * Declares the callbacks a refresh header or footer view answers to: setup with a kernel and
 * heights, drag progress, release, state changes, the start of its animation and finish. onFinish
 * returns an int to its caller.
 */
package refresh;

import android.view.View;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.delegate.TypedDelegate;

import constant.RefreshState;
import constant.SpinnerStyle;

public interface RefreshComponent {

    SpinnerStyle getSpinnerStyle();

    View getView();

    void setPrimaryColors(int... colors);

    void onInitialize(TypedDelegate refreshKernel, int height, int maxDragHeight);

    void onStateChanged(SmartRefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);

    void onRelease(SmartRefreshLayout refreshLayout, int height, int maxDragHeight);

    void onPullingMove(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    void onStartAnimation(ContentLayoutHolder refreshLayout, int height, int extendHeight);

    int onFinish(ContentLayoutHolder refreshLayout, boolean isSuccess);
}

/*
 * One step of a fling on a LoopView, run again and again. The first run caps the fling velocity at
 * ±2000. Each run moves totalScrollY by a hundredth of the current velocity, slows it by 20 and
 * asks the view's handler to redraw. When the speed is 20 or less, the run instead queues the
 * selected message 60 ms later, cancels the future and sends the settle message.
 */
package com.brivelin.base.views.looper;

import android.util.Log;

public class InertiaTimerTask implements Runnable {

    final float mVelocityY;
    final LoopView mLoopView;
    float mCurrentVelocity;

    InertiaTimerTask(LoopView loopView, float velocityY) {
        mLoopView = loopView;
        mVelocityY = velocityY;
        // 未初始化标记
        mCurrentVelocity = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {
        if (mCurrentVelocity == Integer.MAX_VALUE) {
            if (Math.abs(mVelocityY) > 2000F) {
                if (mVelocityY > 0.0F) {
                    mCurrentVelocity = 2000F;
                } else {
                    mCurrentVelocity = -2000F;
                }
            } else {
                mCurrentVelocity = mVelocityY;
            }
        }

        // 缓冲滑动结束
        if (Math.abs(mCurrentVelocity) >= 0.0F && Math.abs(mCurrentVelocity) <= 20F) {
            Log.i("gy", "WHAT_SMOOTH_SCROLL_INERTIA");
            mLoopView.mHandler.sendEmptyMessageDelayed(LoopView.MSG_SELECTED, 60);
            mLoopView.cancelFuture();
            mLoopView.mHandler.sendEmptyMessage(LoopView.MSG_SETTLE);
            return;
        }

        // 计算本次滑动距离
        final int dy = (int) (mCurrentVelocity * 10F / 1000F);
        // 根据当前放置的位置计算
        mLoopView.totalScrollY -= dy;
        // 当不是循环模式的时候修正坐标
        if (!mLoopView.isLoop) {
            final float itemHeight = mLoopView.lineSpacingMultiplier * mLoopView.itemTextHeight;
            // The range runs from the first item, at -initPosition item heights, to the last item,
            // at size-1-initPosition item heights. Example: with 5 items, initPosition 2 and an
            // item height of 30, the range is -60 to 60. At an edge the offset is clamped and the
            // speed set to 40 pointing back; the step below cuts it to 20, so the next run ends
            // the fling.
            if (mLoopView.totalScrollY <= (int) (-mLoopView.initPosition * itemHeight)) {
                mCurrentVelocity = 40F;
                mLoopView.totalScrollY = (int) (-mLoopView.initPosition * itemHeight);
            } else if (mLoopView.totalScrollY >= (int) ((mLoopView.items.size() - 1 - mLoopView.initPosition) * itemHeight)) {
                mLoopView.totalScrollY = (int) ((mLoopView.items.size() - 1 - mLoopView.initPosition) * itemHeight);
                mCurrentVelocity = -40F;
            }
        }
        // 开始降低滑动
        if (mCurrentVelocity < 0.0F) {
            mCurrentVelocity += 20F;
        } else {
            mCurrentVelocity -= 20F;
        }
        // 发送刷新视图的通知
        mLoopView.mHandler.sendEmptyMessage(LoopView.MSG_INVALIDATE);
    }
}

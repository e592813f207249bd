// Replacement for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served here): only
// the members the app calls. Its children are a header, the content and a footer, in that order
// (a header or footer is an InternalAbstract view); a missing header or footer comes from the
// default creators. Pulling the content down past the header's height and releasing refreshes,
// pulling it up past the footer's height and releasing loads more; header and footer are told
// each state on the way.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    /** The content moves half as far as the finger. */
    private static final float DRAG_RATE = 0.5f;

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private InternalAbstract mHeader;
    private InternalAbstract mFooter;
    private View mContent;
    private RefreshState mState = RefreshState.None;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private float mDownY;
    private float mSpinner;
    private boolean mPulling;

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mHeader != null || mContent != null || mFooter != null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof InternalAbstract)) {
                mContent = child;
            } else if (mContent == null && mHeader == null) {
                mHeader = (InternalAbstract) child;
            } else {
                mFooter = (InternalAbstract) child;
            }
        }
        if (mHeader == null && sHeaderCreator != null) {
            mHeader = (InternalAbstract) sHeaderCreator.createRefreshHeader(getContext(), this).getView();
            addView(mHeader);
        }
        if (mFooter == null && sFooterCreator != null) {
            mFooter = (InternalAbstract) sFooterCreator.createRefreshFooter(getContext(), this).getView();
            addView(mFooter);
        }
        // Header and footer take their own height, at the top and bottom.
        for (InternalAbstract part : new InternalAbstract[]{mHeader, mFooter}) {
            if (part != null && part.getLayoutParams().height == LayoutParams.MATCH_PARENT) {
                part.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
            }
        }
        if (mFooter != null) {
            ((LayoutParams) mFooter.getLayoutParams()).gravity = Gravity.BOTTOM;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Header and footer wait out of sight, above and below the content.
        moveSpinner(mSpinner);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mPulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mState == RefreshState.Refreshing || mState == RefreshState.Loading) {
                    break;
                }
                // The drag here stays linear and has no limit; the library's SmartRefreshLayout
                // damps the pull once it passes the header or footer height and caps it at a
                // multiple of that height.
                float spinner = (event.getY() - mDownY) * DRAG_RATE;
                boolean down = spinner > 0 && mHeader != null && !canScroll(-1);
                boolean up = spinner < 0 && mFooter != null && !canScroll(1);
                if (!down && !up) {
                    if (mPulling) {
                        moveSpinner(0);
                        setState(RefreshState.None);
                    }
                    break;
                }
                if (!mPulling) {
                    // The child loses the gesture it started.
                    mPulling = true;
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                moveSpinner(spinner);
                if (down) {
                    setState(spinner >= mHeader.getHeight() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                } else {
                    setState(-spinner >= mFooter.getHeight() ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mPulling) {
                    break;
                }
                mPulling = false;
                if (mState == RefreshState.ReleaseToRefresh) {
                    setState(RefreshState.RefreshReleased);
                    // The content jumps straight to the header's height here, so RefreshReleased
                    // lasts no time before Refreshing; the library animates the rebound and stays
                    // in RefreshReleased until the animation ends.
                    moveSpinner(mHeader.getHeight());
                    setState(RefreshState.Refreshing);
                    if (mRefreshListener != null) {
                        mRefreshListener.onRefresh(this);
                    }
                } else if (mState == RefreshState.ReleaseToLoad) {
                    setState(RefreshState.LoadReleased);
                    moveSpinner(-mFooter.getHeight());
                    setState(RefreshState.Loading);
                    if (mLoadMoreListener != null) {
                        mLoadMoreListener.onLoadMore(this);
                    }
                } else {
                    moveSpinner(0);
                    setState(RefreshState.None);
                }
                return true;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        if (mState == RefreshState.Refreshing) {
            finish(mHeader.onFinish(this, success));
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        if (mState == RefreshState.Loading) {
            finish(mFooter.onFinish(this, success));
        }
        return this;
    }

    /** After the finished state has shown for the given time, everything goes back in place. */
    private void finish(int delay) {
        postDelayed(() -> {
            // The content snaps back at once here, where the library animates it back to rest.
            moveSpinner(0);
            setState(RefreshState.None);
        }, delay);
    }

    private boolean canScroll(int direction) {
        return mContent != null && mContent.canScrollVertically(direction);
    }

    /** Moves the content by the pulled distance; the header follows it down, the footer up. */
    private void moveSpinner(float spinner) {
        mSpinner = spinner;
        if (mContent != null) {
            mContent.setTranslationY(spinner);
        }
        if (mHeader != null) {
            mHeader.setTranslationY(spinner - mHeader.getHeight());
        }
        if (mFooter != null) {
            mFooter.setTranslationY(spinner + mFooter.getHeight());
        }
    }

    private void setState(RefreshState state) {
        if (state == mState) {
            return;
        }
        RefreshState old = mState;
        mState = state;
        if (mHeader != null) {
            mHeader.onStateChanged(this, old, state);
        }
        if (mFooter != null) {
            mFooter.onStateChanged(this, old, state);
        }
    }
}

package com.brivelin.base.base.mvp;

import com.brivelin.base.base.activities.BaseCommonActivity;

/**
 * A screen with presenters: the screen is attached to each of them after initData (where they
 * may be made) and before initViews, and detached when it is destroyed.
 */
public abstract class MvpActivity extends BaseCommonActivity {

    /**
     * Null entries are skipped.
     */
    protected abstract IMvpPresenter[] getPresenterArray();

    @Override
    @SuppressWarnings("unchecked")
    protected void onViewCreated() {
        super.onViewCreated();
        for (IMvpPresenter presenter : getPresenterArray()) {
            if (presenter != null) {
                presenter.attachView(this);
            }
        }
    }

    @Override
    protected void onDestroy() {
        for (IMvpPresenter presenter : getPresenterArray()) {
            if (presenter != null) {
                presenter.detachView();
            }
        }
        super.onDestroy();
    }
}

package com.brivelin.base.base.mvp;

/**
 * Holds the attached view; mView is null before attachView and after detachView.
 */
public abstract class MvpPresenter<V> implements IMvpPresenter<V> {
    protected V mView;

    public V getView() {
        return mView;
    }

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }
}

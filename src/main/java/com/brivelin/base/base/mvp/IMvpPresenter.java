package com.brivelin.base.base.mvp;

/**
 * A presenter that an MvpActivity attaches its view to.
 */
public interface IMvpPresenter<V> {
    void attachView(V view);

    void detachView();
}

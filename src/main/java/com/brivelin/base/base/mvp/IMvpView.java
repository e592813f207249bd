package com.brivelin.base.base.mvp;

/**
 * A view that its presenters hand their results to, each under a tag.
 */
public interface IMvpView {
    <M> void mvpData(String tag, M data);
}

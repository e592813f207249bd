package cn.brivelin.map.search.view;

import com.brivelin.base.base.mvp.IMvpView;

/**
 * A keyword search screen: gets its history and the results found through mvpData.
 */
public interface MapSearchView extends IMvpView {
}

package cn.brivelin.map.view;

import com.brivelin.base.base.mvp.IMvpView;

/**
 * The bus line search: gets the history ("mapSearchBus") and the lines found, as lists of
 * TrafficLineData, through mvpData.
 */
public interface MapSearchBusView extends IMvpView {
}

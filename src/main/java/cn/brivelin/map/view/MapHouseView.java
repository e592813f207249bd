package cn.brivelin.map.view;

import com.brivelin.base.base.mvp.IMvpView;
import com.brivelin.proto.Searchhouse;

/**
 * A house map: shows a community's house list and the metro station picker.
 */
public interface MapHouseView extends IMvpView {
    void displayHouseList(Searchhouse.House_SearchListRes res);

    void showStationPickerPopWin();
}

package cn.brivelin.map.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.brivelin.base.BaseApp;
import com.brivelin.base.util.Constants;
import com.brivelin.proto.Common;
import com.zentadex.erp.h5.BaseHtmlActivity;

/**
 * Opens the pages of the map's items.
 */
public class DetailRouterHelper {

    /** The house's detail page, an H5 page of the backend, over the screen in front. */
    public static void toDetailHouse(Common.HouseListData house) {
        Context context = BaseApp.getContext();
        Intent intent = new Intent(context, BaseHtmlActivity.class);
        intent.putExtra("url", Constants.BASE_URL_TEST + "house/detail?id=" + house.getId());
        intent.putExtra("title", house.getTitle());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

/*
 * Drives CommuterSearchActivity through Robolectric against the Backend: searching by typing or by
 * Enter, picking a row, what goes back to the caller, and the history for each city kept in
 * CommuterSearchDataBase. Started with fromHouseList, a pick returns RESULT_OK with the address
 * and coordinates; started without it, a pick returns the PlaceSuggestion under RESULT_CANCELED.
 * Database reads go through MapSearchActivityTest.off and screen checks through its await.
 */
package cn.brivelin.map.search;

import static cn.brivelin.map.search.MapSearchActivityTest.off;
import static cn.brivelin.map.search.MapSearchActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.brivelin.map.R;
import cn.brivelin.map.search.dao.CommuterSearchDao;
import cn.brivelin.map.search.dao.CommuterSearchDataBase;

import com.brivelin.base.db.DatabaseHelper;
import com.brivelin.proto.Mapsearchhouse.PlaceSuggestion;
import com.zentadex.erp.backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The commute place search, started from an Intent with cityCode and fromHouseList, on the backend replacement's places. */
@RunWith(RobolectricTestRunner.class)
public class CommuterSearchActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.ensureStarted();
    }

    private static CommuterSearchActivity start(String fromHouseList) {
        // City 131 is the one whose history the test checks afterwards; when the caller passes
        // null, fromHouseList is left out of the Intent altogether.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommuterSearchActivity.class).putExtra("cityCode", "131");
        if (fromHouseList != null) {
            intent.putExtra("fromHouseList", fromHouseList);
        }
        return Robolectric.buildActivity(CommuterSearchActivity.class, intent).setup().get();
    }

    /**
     * Setting the text alone searches as the user types; enter also sends an Enter key-down, which
     * searches the trimmed text, so "国贸 " with Enter highlights just "国贸".
     */
    private static void search(Activity activity, String text, boolean enter) {
        TextView keyword = activity.findViewById(R.id.map_search_keyword);
        keyword.setText(text);
        if (enter) {
            keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        }
    }

    /** Each row as "name highlight | address". */
    private static List<String> rows(Activity activity) {
        return MapSearchActivityTest.rows(activity, R.id.commuter_search_keyword, " | ", R.id.commuter_search_addr);
    }

    private static CommuterSearchDao dao() {
        return DatabaseHelper.Build(CommuterSearchDataBase.class).commuterSearchDao();
    }

    /**
     * Clicks the row as a user would, checks that the screen then closes, and gives the extras of
     * the result it set.
     */
    private static Bundle pick(Activity activity, int position) {
        ListView list = activity.findViewById(R.id.map_search_history);
        ListAdapter adapter = list.getAdapter();
        list.performItemClick(adapter.getView(position, null, list), position, adapter.getItemId(position));
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getResultIntent().getExtras();
    }

    @Test
    public void aPickedPlaceGoesBackAsTheCallerAsksAndJoinsTheCitysHistory() throws Exception {
        CommuterSearchActivity fromHouseList = start("1");
        search(fromHouseList, "上海", false);
        // Rows read "name highlight | address"; the two names that lack the typed text have an
        // empty highlight, hence the double space.
        await(List.of("上海中心大厦 上海 | 上海市浦东新区银城中路501号", "张江高科技园区  | 上海市浦东新区张江路",
                "港汇恒隆广场  | 上海市徐汇区虹桥路1号"), () -> rows(fromHouseList));
        Bundle extras = pick(fromHouseList, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(fromHouseList).getResultCode());
        assertEquals("FROM_COMMUTER_SEARCH 上海中心大厦", extras.getString("ACTION") + " " + extras.getString("address"));
        assertEquals(121.5015, extras.getDouble("longitude"), 1e-9);
        assertEquals(31.2355, extras.getDouble("latitude"), 1e-9);
        // The pick is stored in the city's history on another thread, so the test waits until one
        // row is there.
        await(1, () -> off(() -> dao().query("131")).size());

        CommuterSearchActivity other = start(null);
        // A fresh screen opens on the history, which holds the earlier pick, shown with "-"
        // because that name is not a Spanned.
        await(List.of("上海中心大厦 - | 上海市浦东新区银城中路501号"), () -> rows(other));
        assertEquals(View.VISIBLE, other.findViewById(R.id.search_history_rl).getVisibility());
        search(other, "国贸 ", true);
        await(List.of("国贸大厦 国贸 | 北京市朝阳区建国门外大街1号"), () -> rows(other));
        extras = pick(other, 0);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(other).getResultCode());
        PlaceSuggestion place = (PlaceSuggestion) extras.getSerializable("CommuterSearchKeyword");
        assertEquals("p131_1 国贸大厦 北京市 朝阳区", place.getUid() + " " + place.getName() + " " + place.getCity() + " " + place.getDistrict());
        // The newest pick comes first in the history, ahead of the earlier one.
        await(List.of("国贸大厦", "上海中心大厦"), () -> {
            List<String> names = new ArrayList<>();
            off(() -> dao().query("131")).forEach(bean -> names.add(bean.getName()));
            return names;
        });
    }
}

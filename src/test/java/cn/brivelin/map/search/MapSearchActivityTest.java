/*
 * Drives MapSearchActivity through Robolectric against the Backend, with search history for two
 * cities put into SearchRecordDataBase before each test. It checks that typing, Enter and a touch
 * on the search icon each search the city, that a picked row goes back as the result and joins the
 * history, and that clearing empties only this city's history. Its static helpers off, await,
 * highlighted and rows are shared with CommuterSearchActivityTest, and await runs the main looper
 * until the screen shows what is expected.
 */
package cn.brivelin.map.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.brivelin.map.R;
import cn.brivelin.map.search.dao.SearchRecordDao;
import cn.brivelin.map.search.dao.SearchRecordDataBase;
import cn.brivelin.map.search.entity.SearchHouseRecordBean;

import com.brivelin.base.db.DatabaseHelper;
import com.brivelin.proto.Mapsearchhouse.MapAreaHouseData;
import com.zentadex.erp.backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

/** The map's keyword search, started as the rent map starts it, on the backend replacement's data. */
@RunWith(RobolectricTestRunner.class)
public class MapSearchActivityTest {
    private MapSearchActivity activity;
    private TextView keyword;

    @Before
    public void setUp() throws Exception {
        Backend.ensureStarted();
        // Puts in one record for city 131 and one for city 289, each with a count of 4, so that
        // the clear test can show the other city's record survives.
        off(() -> {
            dao().insert(record("131", "z131_1", "国贸", "zone"));
            dao().insert(record("289", "z289_1", "陆家嘴", "zone"));
            return null;
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapSearchActivity.class).putExtra("cityCode", "131");
        activity = Robolectric.buildActivity(MapSearchActivity.class, intent).setup().get();
        keyword = activity.findViewById(R.id.map_search_keyword);
        // The screen opens on city 131's history alone: its one record, shown with "-" because it
        // carries no highlight.
        await(List.of("国贸 - 4套"), this::rows);
    }

    /** Room refuses the main thread, as the presenter's io thread is not. */
    static <T> T off(Callable<T> work) throws Exception {
        // Each call submits the work to a new single-thread executor and blocks until it returns,
        // rethrowing a failure wrapped in an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    private static SearchRecordDao dao() {
        return DatabaseHelper.Build(SearchRecordDataBase.class).searchRecordDao();
    }

    private static SearchHouseRecordBean record(String cityCode, String id, String name, String degreeType) {
        SearchHouseRecordBean bean = new SearchHouseRecordBean();
        bean.setCityCode(cityCode);
        bean.setId(id);
        bean.setName(name);
        bean.setDegreeType(degreeType);
        bean.setNum(4);
        return bean;
    }

    /** Runs the main thread until what is seen is the expected (the backend's and the database's answers are in), or 20 s pass. */
    static <T> void await(T expected, Callable<T> seen) throws Exception {
        // Up to 200 rounds, each advancing the main looper 100 ms and sleeping 100 ms so worker
        // threads can finish; if nothing matched, the final assertEquals reports the last thing
        // seen.
        for (int i = 0; i < 200 && !expected.equals(seen.call()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        assertEquals(expected, seen.call());
    }

    /** The part of the text that the highlight colour sets apart. */
    static String highlighted(CharSequence text) {
        StringBuilder out = new StringBuilder();
        // Every span must carry the one highlight colour; the text under each span is joined in
        // the order getSpans gives them, and a text with no spans gives "".
        for (ForegroundColorSpan span : ((Spanned) text).getSpans(0, text.length(), ForegroundColorSpan.class)) {
            assertEquals(0xFF288FF6, span.getForegroundColor());
            out.append(text, ((Spanned) text).getSpanStart(span), ((Spanned) text).getSpanEnd(span));
        }
        return out.toString();
    }

    /** Each row as "name highlight count". */
    private List<String> rows() {
        return rows(activity, R.id.map_search_keyword, " ", R.id.house_count);
    }

    /** Each row of the screen's list as "name highlight", the separator and the other text. */
    static List<String> rows(Activity activity, int nameId, String separator, int otherId) {
        ListView list = activity.findViewById(R.id.map_search_history);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            CharSequence name = ((TextView) row.findViewById(nameId)).getText();
            // Names that are not Spanned show "-" in place of a highlight, which tells history
            // rows apart from search results.
            rows.add(name + " " + (name instanceof Spanned ? highlighted(name) : "-") + separator
                    + ((TextView) row.findViewById(otherId)).getText());
        }
        return rows;
    }

    private boolean historyShown() {
        return activity.findViewById(R.id.search_history_rl).getVisibility() == View.VISIBLE;
    }

    private void tapRow(int position) {
        ListView list = activity.findViewById(R.id.map_search_history);
        ListAdapter adapter = list.getAdapter();
        list.performItemClick(adapter.getView(position, null, list), position, adapter.getItemId(position));
    }

    @Test
    public void keystrokesEnterAndTheIconSearchTheCityAndARowGoesBackToTheMap() throws Exception {
        assertTrue(historyShown());

        keyword.setText("望");
        // Typing replaces the history with results, and the history panel is hidden.
        await(List.of("望京 望 2套", "望京西园 望 2套"), this::rows);
        assertTrue(!historyShown());

        // Each keystroke searches the text as it stands; Enter searches it trimmed.
        keyword.setText("望京 ");
        // With the trailing space the highlight is empty, since the untrimmed text, space
        // included, matches inside neither name.
        await(List.of("望京  2套", "望京西园  2套"), this::rows);
        keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        await(List.of("望京 望京 2套", "望京西园 望京 2套"), this::rows);

        // A touch on the search icon at the field's left end does the same.
        keyword.setText("朝阳 ");
        long now = SystemClock.uptimeMillis();
        // Only the up event is sent, and the search runs on it with the text trimmed, as the
        // highlight "朝阳" shows.
        keyword.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        await(List.of("朝阳区 朝阳 7套", "朝阳门社区 朝阳 2套"), this::rows);

        // Row 1 is the second result, the place with id h131_7 and type ha.
        tapRow(1);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        MapAreaHouseData picked = (MapAreaHouseData) shadowOf(activity).getResultIntent().getSerializableExtra("searchKeyword");
        assertEquals("h131_7 朝阳门社区 ha 2", picked.getId() + " " + picked.getName() + " " + picked.getDegreeType() + " " + picked.getNum());
        // The pick is added to the history on another thread; waiting for two rows, the pick and
        // the seeded record, avoids reading too early.
        await(2, () -> off(() -> dao().query("131")).size());
        List<SearchHouseRecordBean> history = off(() -> dao().query("131"));
        // The newest record comes first and keeps the place's id, type and latitude from the
        // result.
        assertEquals("朝阳门社区 h131_7 ha", history.get(0).getName() + " " + history.get(0).getId() + " " + history.get(0).getDegreeType());
        assertEquals(39.9245, history.get(0).getLatitude(), 1e-9);
        assertEquals("国贸", history.get(1).getName());
    }

    @Test
    public void clearEmptiesOnlyThisCitysHistoryAndCancelClosesWithNothing() throws Exception {
        // Clear removes only city 131's records; city 289's record can still be read back
        // afterwards.
        activity.findViewById(R.id.search_history_clear).performClick();
        await(List.of(), this::rows);
        assertTrue(!historyShown());
        assertEquals(0, off(() -> dao().query("131")).size());
        assertEquals("陆家嘴", off(() -> dao().query("289")).get(0).getName());

        activity.findViewById(R.id.search_cancel).performClick();
        assertTrue(activity.isFinishing());
        // Cancel finishes the screen without setting a result intent, so the caller gets none.
        assertNull(shadowOf(activity).getResultIntent());
    }
}

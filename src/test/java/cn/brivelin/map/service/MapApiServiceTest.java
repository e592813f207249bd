/*
 * Calls MapApiService's two keyword searches through RetrofitUtils against the local Backend, then
 * reads what a RecordingSubscriber caught. That is either the parsed answer in success, or
 * failCode and failMsg, plus the texts of any dialog shown. setUp must start the backend and set
 * the client's base URL before any call, and it builds MainActivity first. The tests cover
 * city-filtered results, a server error code shown as a dialog, and the code and dialog given when
 * the backend is unreachable.
 */
package cn.brivelin.map.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brivelin.base.BaseApp;
import com.brivelin.base.R;
import com.brivelin.base.base.rxnet.RetrofitUtils;
import com.brivelin.base.network.RecordingSubscriber;
import com.brivelin.base.network.RxApiThread;
import com.brivelin.base.util.Constants;
import com.brivelin.proto.Mapsearchhouse.MapAreaHouseData;
import com.brivelin.proto.Mapsearchhouse.Map_CommutingKeywordRes;
import com.brivelin.proto.Mapsearchhouse.Map_SearchKeywordRes;
import com.zentadex.erp.MainActivity;
import com.zentadex.erp.backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The keyword searches as the search presenters run them, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class MapApiServiceTest {

    @Before
    public void setUp() throws Exception {
        Backend.ensureStarted();
        // What AppInit.initContext does at start, once the base library's start-up joins the build.
        RetrofitUtils.initClient(Constants.BASE_URL_TEST, null);
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * Wraps an empty response builder, asks for page 1, and returns only after await, so the
     * caller reads fields that are already filled.
     */
    private static RecordingSubscriber<Map_SearchKeywordRes.Builder> search(String keyword, String cityCode) throws Exception {
        RecordingSubscriber<Map_SearchKeywordRes.Builder> subscriber = new RecordingSubscriber<>(Map_SearchKeywordRes.newBuilder());
        BaseApp.create(MapApiService.class).getMapSearchKeyword(keyword, cityCode, 1)
                .compose(RxApiThread.convert()).subscribe(subscriber);
        return subscriber.await();
    }

    private static List<String> areas(List<MapAreaHouseData> data) {
        List<String> areas = new ArrayList<>();
        for (MapAreaHouseData area : data) {
            // Each area becomes one line of degree type, name and house count, so a whole result
            // list compares in one assertEquals.
            areas.add(area.getDegreeType() + " " + area.getName() + " " + area.getNum());
        }
        return areas;
    }

    @Test
    public void twoKeywordsGiveTheirCitysMatchingAreas() throws Exception {
        RecordingSubscriber<Map_SearchKeywordRes.Builder> beijing = search("朝阳", "131");
        // The district comes first, then the community; index 1 below is the community.
        assertEquals(List.of("district 朝阳区 7", "ha 朝阳门社区 2"), areas(beijing.success.getDataList()));
        assertEquals(39.9245, beijing.success.getData(1).getLatitude(), 1e-9);

        RecordingSubscriber<Map_SearchKeywordRes.Builder> shanghai = search("陆家嘴", "289");
        assertEquals(List.of("zone 陆家嘴 4", "ha 陆家嘴花园 3"), areas(shanghai.success.getDataList()));
        // A successful search shows no dialog at all.
        assertTrue(RecordingSubscriber.shownDialogTexts().isEmpty());
    }

    @Test
    public void commuterKeywordGivesPlaces() throws Exception {
        RecordingSubscriber<Map_CommutingKeywordRes.Builder> subscriber = new RecordingSubscriber<>(Map_CommutingKeywordRes.newBuilder());
        BaseApp.create(MapApiService.class).getCommuterSearchKeyword("浦东", 1)
                .compose(RxApiThread.convert()).subscribe(subscriber);
        // search builds only keyword-search subscribers, so the commuter call is subscribed here
        // by hand.
        subscriber.await();

        assertEquals(2, subscriber.success.getDataCount());
        assertEquals("上海中心大厦", subscriber.success.getData(0).getName());
        assertEquals("上海市浦东新区银城中路501号", subscriber.success.getData(0).getCombinAddr());
    }

    @Test
    public void blankKeywordShowsItsErrorCodesDialog() throws Exception {
        // A blank keyword still reaches the backend, which answers with its own error code;
        // success stays null and the dialog joins that code and message in one string.
        RecordingSubscriber<Map_SearchKeywordRes.Builder> subscriber = search(" ", "131");

        assertNull(subscriber.success);
        assertTrue(RecordingSubscriber.shownDialogStrings().contains("错误码：opss-err-03 \n错误信息：参数为空"));
    }

    @Test
    public void stoppedBackendGivesTheNetworkCode() throws Exception {
        Backend.stop();
        try {
            RecordingSubscriber<Map_SearchKeywordRes.Builder> subscriber = search("朝阳", "131");

            // With nothing listening, the call fails before any answer arrives, and the subscriber
            // reports code 1002 with the base library's network-error string.
            assertEquals("1002", subscriber.failCode);
            String netError = BaseApp.getContext().getString(R.string.base_net_error);
            assertEquals(netError, subscriber.failMsg);
            assertTrue(RecordingSubscriber.shownDialogStrings().contains("错误码：1002 \n错误信息：" + netError));
        } finally {
            // Restarts the backend even when an assertion failed, so later tests in the same run
            // find it up.
            Backend.ensureStarted();
        }
    }
}

/*
 * Checks that the two search-history tables keep per-city lists. The map history must return a
 * city's ten newest names, newest first, with every field intact. The commuter history must keep a
 * place without its city name and clear by city. Every DAO call goes through off, so Room runs on
 * a worker thread while the test thread waits for the result.
 */
package cn.brivelin.map.search.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cn.brivelin.map.search.entity.CommuterSearchBean;
import cn.brivelin.map.search.entity.SearchHouseRecordBean;

import com.brivelin.base.db.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

/** The two search histories, saved as the presenters save them (delete the city's same name, then insert), through DatabaseHelper. */
@RunWith(RobolectricTestRunner.class)
public class SearchDataBaseTest {

    /** Room refuses the main thread, as the presenters' io thread is not. */
    private static <T> T off(Callable<T> work) throws Exception {
        // get blocks until the work ends and rethrows any exception wrapped in ExecutionException,
        // so a failing DAO call fails the test.
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    /**
     * Only city code and name are set; every other field keeps the bean's default.
     */
    private static SearchHouseRecordBean area(String cityCode, String name) {
        SearchHouseRecordBean bean = new SearchHouseRecordBean();
        bean.setCityCode(cityCode);
        bean.setName(name);
        return bean;
    }

    @Test
    public void mapSearchHistoryKeepsTheCitysTenNewest() throws Exception {
        SearchRecordDao dao = DatabaseHelper.Build(SearchRecordDataBase.class).searchRecordDao();
        List<String> names = off(() -> {
            // Twelve names, 区0 to 区11, go into city 131 oldest first, two more than the query
            // returns.
            for (int i = 0; i < 12; i++) {
                dao.insert(area("131", "区" + i));
            }
            // This row has the same name but another city; the delete below names city 131, so
            // this row must neither be removed nor show up in the 131 list.
            dao.insert(area("289", "区3"));
            SearchHouseRecordBean again = area("131", "区3");
            again.setId("z131_3");
            again.setDegreeType("zone");
            again.setNum(7);
            again.setSourceType(2);
            again.setLatitude(39.93);
            again.setLongitude(116.45);
            // Deleting before inserting keeps 区3 once; it is now the newest row and leads the
            // list, while 区0 and 区1, the oldest, fall past tenth place.
            dao.delete("131", "区3");
            dao.insert(again);
            List<String> found = new ArrayList<>();
            dao.query("131").forEach(bean -> found.add(bean.getName()));
            return found;
        });
        // Newest first: 区3, then 区11 down to 区4, then 区2, with 区3 not repeated in the middle.
        assertEquals(List.of("区3", "区11", "区10", "区9", "区8", "区7", "区6", "区5", "区4", "区2"), names);
        // Every field set on again must come back unchanged in the first row.
        SearchHouseRecordBean newest = off(() -> dao.query("131").get(0));
        assertEquals("131 z131_3 zone 7 2", newest.getCityCode() + " " + newest.getId() + " " + newest.getDegreeType()
                + " " + newest.getNum() + " " + newest.getSourceType());
        assertEquals(39.93, newest.getLatitude(), 1e-9);
        assertEquals(116.45, newest.getLongitude(), 1e-9);
    }

    @Test
    public void commuterHistoryKeepsThePlaceButItsCityAndClearsByCity() throws Exception {
        CommuterSearchDao dao = DatabaseHelper.Build(CommuterSearchDataBase.class).commuterSearchDao();
        CommuterSearchBean place = new CommuterSearchBean();
        place.setCityCode("131");
        place.setCity("北京市");
        place.setProvince("北京市");
        place.setDistrict("朝阳区");
        place.setName("国贸大厦");
        place.setUid("p131_1");
        place.setCombinAddr("北京市朝阳区建国门外大街1号");
        place.setLatitude(39.9092);
        place.setLongitude(116.4596);
        CommuterSearchBean shanghai = new CommuterSearchBean();
        shanghai.setCityCode("289");
        shanghai.setName("国贸大厦");
        List<CommuterSearchBean> found = off(() -> {
            dao.insert(place);
            dao.insert(shanghai);
            // Removes only the city-131 row; the 289 row with the same name stays, as the last
            // assertion confirms.
            dao.delete("131", "国贸大厦");
            dao.insert(place);
            return dao.query("131");
        });
        assertEquals(1, found.size());
        CommuterSearchBean back = found.get(0);
        assertEquals("131 北京市 朝阳区 国贸大厦 p131_1 北京市朝阳区建国门外大街1号", back.getCityCode() + " " + back.getProvince() + " "
                + back.getDistrict() + " " + back.getName() + " " + back.getUid() + " " + back.getCombinAddr());
        assertEquals(39.9092, back.getLatitude(), 1e-9);
        assertEquals(116.4596, back.getLongitude(), 1e-9);
        // City was set on insert but reads back null, so that column is not kept while the rest of
        // the place is.
        assertNull(back.getCity());

        off(() -> {
            // The one-argument delete clears a whole city's history.
            dao.delete("131");
            return null;
        });
        assertEquals(0, off(() -> dao.query("131")).size());
        assertEquals(1, off(() -> dao.query("289")).size());
    }
}

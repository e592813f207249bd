/*
 * Checks that BaseMapPresenter fetches a line's stations from the Backend, keeps them in the
 * traffic station database, and on a later request answers from what it kept. The test waits on
 * the presenter's callback by idling the main looper, and reads the database through off, on a
 * worker thread.
 */
package cn.brivelin.map.presenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.brivelin.map.dao.TrafficStationDao;
import cn.brivelin.map.dao.TrafficStationDataBase;
import cn.brivelin.map.entity.TrafficStationInfo;

import com.brivelin.base.db.DatabaseHelper;
import com.brivelin.proto.Mapsearchhouse.TrafficStationData;
import com.zentadex.erp.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/** A line's stations, from the backend replacement's Beijing data, kept in the traffic station database. */
@RunWith(RobolectricTestRunner.class)
public class BaseMapPresenterTest {
    /**
     * Filled by the listener in getMapStation and cleared before each request, so each run sees
     * only its own answer.
     */
    private final List<String> got = new ArrayList<>();

    /** Room refuses the main thread. */
    private static <T> T off(Callable<T> work) throws Exception {
        // Runs the work on a fresh thread and blocks for its result; an exception from the work
        // comes back wrapped in an ExecutionException.
        FutureTask<T> task = new FutureTask<>(work);
        new Thread(task).start();
        return task.get();
    }

    private static List<String> names(List<TrafficStationInfo> rows) {
        List<String> names = new ArrayList<>();
        // Each row becomes "station/line", so one assertion checks both columns.
        rows.forEach(row -> names.add(row.getStationName() + "/" + row.getLineName()));
        return names;
    }

    private void getMapStation() throws InterruptedException {
        got.clear();
        new BaseMapPresenter(RuntimeEnvironment.getApplication(), new BaseMapPresenter.OnMetroLineListener() {
            @Override
            public void onSuccess(List<TrafficStationData> stations) {
                stations.forEach(station -> got.add(station.getStationName()));
            }

            @Override
            public void onFailture() {
                got.add("failed");
            }
        }).getMapStation("131", "bus", "b131_2", "419路");
        // Up to 300 rounds, each advancing the main looper 10 ms and sleeping 10 ms, so the wait
        // is about 3 s at most; it ends as soon as the listener adds anything, "failed" included.
        for (int i = 0; i < 300 && got.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    @Test
    public void stationsAreKeptByCityAndLineAndReadBackFromThere() throws Exception {
        Backend.ensureStarted();
        TrafficStationDao dao = DatabaseHelper.Build(TrafficStationDataBase.class).trafficStationDao();

        getMapStation();
        assertEquals(List.of("东直门外", "三里屯", "望京西园四区"), got);
        // The stations are kept on another thread.
        for (int i = 0; i < 300 && off(() -> dao.query("131", "b131_2", "bus")).isEmpty(); i++) {
            Thread.sleep(10);
        }
        assertEquals(List.of("东直门外/419路", "三里屯/419路", "望京西园四区/419路"), names(off(() -> dao.query("131", "b131_2", "bus"))));
        // The same line under another city code finds nothing, so rows are keyed by city as well
        // as by line and type.
        assertEquals(List.of(), off(() -> dao.query("289", "b131_2", "bus")));

        // What is kept for the line is read back, without asking the service.
        off(() -> {
            // Replaces the kept rows with one station that the first answer did not include, so if
            // the next request shows only it, that answer came from the database.
            dao.delete("131", "bus", "b131_2");
            TrafficStationInfo kept = new TrafficStationInfo();
            kept.setId("t131_0");
            kept.setCityCode("131");
            kept.setLineType("bus");
            kept.setLineCode("b131_2");
            kept.setStationName("东直门");
            dao.insert(kept);
            return null;
        });
        getMapStation();
        assertEquals(List.of("东直门"), got);
    }
}

/*
 * Serves the map house search, fetching keyword matches for a city from the map API and keeping a
 * per-city record of chosen results in a local database. Network matches reach the attached
 * MapSearchView through mvpData with a null tag. Saved records are read, cleared or written by
 * building the search-record DAO inside an Observable that runs on the io scheduler and reports
 * back on the Android main thread. Records read back are handed over under the tag "searchRecord",
 * either rebuilt as MapAreaHouseData messages by query or as raw entities after delete. Each step
 * logs its outcome to both CcbLog and LogUtil.
 */
package cn.brivelin.map.search.presenter;

import android.content.Context;

import cn.brivelin.map.search.dao.SearchRecordDao;
import cn.brivelin.map.search.dao.SearchRecordDataBase;
import cn.brivelin.map.search.entity.SearchHouseRecordBean;
import cn.brivelin.map.search.view.MapSearchView;
import cn.brivelin.map.service.MapApiService;

import com.brivelin.base.BaseApp;
import com.brivelin.base.base.mvp.MvpPresenter;
import com.brivelin.base.db.DatabaseHelper;
import com.brivelin.base.helper.LogUtil;
import com.brivelin.base.log.CcbLog;
import com.brivelin.base.network.ErrorBaseSubscriber;
import com.brivelin.base.network.RxApiThread;
import com.brivelin.proto.Mapsearchhouse;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchRecordPresenter extends MvpPresenter<MapSearchView> {

    /**
     * Sends the keyword together with a city code, so matches are limited by whatever the service
     * does with that code. The context argument is not read.
     */
    public void requestHouseSearchKeyword(Context context, String keyword, String cityCode) {

        BaseApp.create(MapApiService.class)
                .getMapSearchKeyword(keyword, cityCode, 1)
                .compose(RxApiThread.convert())
                .subscribe(new ErrorBaseSubscriber<Mapsearchhouse.Map_SearchKeywordRes.Builder>(null, 1,
                        Mapsearchhouse.Map_SearchKeywordRes.newBuilder()) {
                    @Override
                    protected void onSuccess(Mapsearchhouse.Map_SearchKeywordRes.Builder bean) {
                        super.onSuccess(bean);
                        // Only a response whose code equals "0" is forwarded, and other codes are
                        // dropped without a view call. Comparing with the literal first avoids a
                        // null dereference.
                        if ("0".equals(bean.build().getCode())) {
                            // The null tag keeps these live matches apart from the "searchRecord"
                            // history lists.
                            mView.mvpData(null, bean.build().getDataList());
                        }
                    }
                });
    }

    /**
     * Writes one chosen result into the record table off the main thread. The view is not
     * notified, so it must call query again to see the new entry.
     */
    public void save(SearchHouseRecordBean searchHouseRecordBean) {
        Observable.create(new ObservableOnSubscribe<SearchHouseRecordBean>() {
            @Override
            public void subscribe(ObservableEmitter<SearchHouseRecordBean> emitter) throws Exception {
                SearchRecordDao dao = DatabaseHelper.Build(SearchRecordDataBase.class)
                        .searchRecordDao();
                // The delete by city code and name runs before the insert inside the same block,
                // so the insert can never come first. Saving the same pair twice leaves the newer
                // bean in place of the rows that delete matched.
                dao.delete(searchHouseRecordBean.getCityCode(), searchHouseRecordBean.getName());
                dao.insert(searchHouseRecordBean);
                // The emitted bean is only used for a log line in onNext, and no caller reads it.
                emitter.onNext(searchHouseRecordBean);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchHouseRecordBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        CcbLog.i("地图搜索历史记录刷新");
                        LogUtil.i("地图搜索历史记录刷新");
                    }

                    @Override
                    public void onNext(SearchHouseRecordBean searchHouseRecordBean) {
                        CcbLog.i("地图搜索历史记录缓存");
                        LogUtil.i("地图搜索历史记录缓存");
                    }

                    @Override
                    public void onError(Throwable e) {
                        CcbLog.e("地图搜索历史记录缓存失败！" + e);
                        LogUtil.e("地图搜索历史记录缓存失败！" + e);
                    }

                    @Override
                    public void onComplete() {
                        CcbLog.i("地图搜索历史记录缓存完成");
                        LogUtil.i("地图搜索历史记录缓存完成");
                    }
                });
    }

    /**
     * Reads the records for a city and rebuilds them as MapAreaHouseData messages, the type used
     * by map house results, so the view can show stored records like fresh ones.
     */
    public void query(String cityCode) {
        Observable.create(new ObservableOnSubscribe<List<SearchHouseRecordBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<SearchHouseRecordBean>> emitter) throws Exception {
                SearchRecordDao dao = DatabaseHelper.Build(SearchRecordDataBase.class)
                        .searchRecordDao();
                // dao.query runs on the io thread because of subscribeOn below. Any exception it
                // throws is routed by RxJava to onError.
                emitter.onNext(dao.query(cityCode));
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<SearchHouseRecordBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        CcbLog.i("地图搜索历史记录查询刷新");
                        LogUtil.i("地图搜索历史记录查询刷新");
                    }

                    @Override
                    public void onNext(List<SearchHouseRecordBean> searchHouseRecordBeans) {
                        CcbLog.i("地图搜索历史记录查询成功");
                        LogUtil.i("地图搜索历史记录查询成功");
                        // An empty list skips the view call, so a city without records leaves the
                        // current display as it is. For example, two stored records yield a
                        // two-item list in the DAO's order.
                        if (searchHouseRecordBeans != null && searchHouseRecordBeans.size() > 0) {
                           List<Mapsearchhouse.MapAreaHouseData> list=new ArrayList<>();
                           for (SearchHouseRecordBean searchHouseRecordBean:searchHouseRecordBeans){
                               // Only seven fields are copied: degree type, source type, id,
                               // coordinates, name and count. Other MapAreaHouseData fields stay
                               // at their protobuf defaults.
                               Mapsearchhouse.MapAreaHouseData.Builder builder= Mapsearchhouse.MapAreaHouseData.newBuilder();
                               builder.setDegreeType(searchHouseRecordBean.getDegreeType());
                               builder.setSourceType(searchHouseRecordBean.getSourceType());
                               builder.setId(searchHouseRecordBean.getId());
                               builder.setLatitude(searchHouseRecordBean.getLatitude());
                               builder.setLongitude(searchHouseRecordBean.getLongitude());
                               builder.setName(searchHouseRecordBean.getName());
                               builder.setNum(searchHouseRecordBean.getNum());
                               list.add(builder.build());
                           }
                            // "searchRecord" is the tag the view matches on for stored records.
                            mView.mvpData("searchRecord",list);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error is logged only. The view receives nothing, so it keeps showing
                        // its previous list.
                        CcbLog.e("地图搜索历史记录查询失败：" + e);
                        LogUtil.e("地图搜索历史记录查询失败：" + e);
                    }

                    @Override
                    public void onComplete() {
                        CcbLog.i("地图搜索历史记录查询完成");
                        LogUtil.i("地图搜索历史记录查询完成");
                    }
                });
    }

    /**
     * Calls the DAO's city-code delete and then reads that city again, handing the remainder
     * straight to the view.
     */
    public void delete(String cityCode) {
        Observable.create(new ObservableOnSubscribe<List<SearchHouseRecordBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<SearchHouseRecordBean>> emitter) throws Exception {
                SearchRecordDao dao = DatabaseHelper.Build(SearchRecordDataBase.class)
                        .searchRecordDao();
                dao.delete(cityCode);
                // Querying right after the delete, in the same background block, lets the view get
                // the post-delete state in one round trip.
                emitter.onNext(dao.query(cityCode));
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<SearchHouseRecordBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        CcbLog.i("地图搜索历史记录查询删除");
                        LogUtil.i("地图搜索历史记录查询删除");
                    }

                    @Override
                    public void onNext(List<SearchHouseRecordBean> searchHouseRecordBeans) {
                        CcbLog.i("地图搜索历史记录删除");
                        LogUtil.i("地图搜索历史记录删除");
                        // Unlike query, this passes SearchHouseRecordBean entities unconverted and
                        // without an empty check. The same "searchRecord" tag can therefore carry
                        // an empty entity list here, but only a non-empty MapAreaHouseData list
                        // from query.
                        mView.mvpData("searchRecord", searchHouseRecordBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        CcbLog.e("地图搜索历史记录删除失败：" + e);
                        LogUtil.e("地图搜索历史记录删除失败：" + e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}

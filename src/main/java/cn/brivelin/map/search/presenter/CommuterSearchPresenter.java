/*
 * Keeps a per-city history of commuter place searches and fetches commuter keyword suggestions
 * from the map API, handing every result to the attached MapSearchView through mvpData. The
 * keyword lookup goes over the network, and the view gets the response list with a null tag.
 * query, delete and save each build the commuter-search DAO inside an Observable that subscribes
 * on the io scheduler and delivers on the Android main thread, so database work stays off the UI
 * thread and the view is only touched on the main thread. Stored history reaches the view under
 * the tag "CommuterSearchKeyword", which is how the view tells it apart from keyword suggestions.
 */
package cn.brivelin.map.search.presenter;

import android.content.Context;

import cn.brivelin.map.search.dao.CommuterSearchDao;
import cn.brivelin.map.search.dao.CommuterSearchDataBase;
import cn.brivelin.map.search.entity.CommuterSearchBean;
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

public class CommuterSearchPresenter extends MvpPresenter<MapSearchView> {


    /**
     * Fire-and-forget request: nothing is returned, and the suggestion list arrives later through
     * mView.mvpData. The context argument is not used by this method.
     */
    public void getCommuterSearchKeyword(Context context, String keyword) {
        // With no view attached, no request is sent at all.
        if (mView == null) {
            return;
        }

        BaseApp.create(MapApiService.class)
                .getCommuterSearchKeyword(keyword, 1)
                .compose(RxApiThread.convert())
                .subscribe(new ErrorBaseSubscriber<Mapsearchhouse.Map_CommutingKeywordRes.Builder>(null, 1,
                        Mapsearchhouse.Map_CommutingKeywordRes.newBuilder()) {
                    @Override
                    protected void onSuccess(Mapsearchhouse.Map_CommutingKeywordRes.Builder bean) {
                        super.onSuccess(bean);
                        // Constant-first comparison, so a missing code cannot throw. Any code
                        // other than "0" ends here silently, and the view is not called.
                        if ("0".equals(bean.build().getCode())) {
                            // The null tag marks live keyword suggestions, as opposed to the
                            // "CommuterSearchKeyword" history tag used below.
                            mView.mvpData(null, bean.build().getDataList());
                        }
                    }
                });
    }

    /**
     * Loads the saved history for one city code and converts it into PlaceSuggestion messages, the
     * same type the view gets from keyword search, so one list layout can show both.
     */
    public void query(String cityCode) {
        Observable.create(new ObservableOnSubscribe<List<CommuterSearchBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<CommuterSearchBean>> emitter) throws Exception {
                // The DAO is built on each call and runs on the io thread. An exception thrown
                // inside subscribe is routed by RxJava to onError below.
                CommuterSearchDao dao = DatabaseHelper.Build(CommuterSearchDataBase.class)
                        .commuterSearchDao();
                emitter.onNext(dao.query(cityCode));
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CommuterSearchBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<CommuterSearchBean> commuterSearchBeans) {
                        // An empty history never reaches the view. For example, a city with no
                        // rows leaves whatever the view already shows unchanged.
                        if (commuterSearchBeans != null && commuterSearchBeans.size() > 0) {
                            List<Mapsearchhouse.PlaceSuggestion> list = new ArrayList<>();
                            for (CommuterSearchBean commuterSearchBean : commuterSearchBeans) {
                                // Field-by-field copy in stored order: three beans become three
                                // suggestions, in the same order. Fields not set here keep their
                                // protobuf defaults.
                                Mapsearchhouse.PlaceSuggestion.Builder builder = Mapsearchhouse.PlaceSuggestion.newBuilder();
                                builder.setCity(commuterSearchBean.getCityCode());
                                builder.setName(commuterSearchBean.getName());
                                builder.setLatitude(commuterSearchBean.getLatitude());
                                builder.setLongitude(commuterSearchBean.getLongitude());
                                builder.setUid(commuterSearchBean.getUid());
                                builder.setProvince(commuterSearchBean.getProvince());
                                builder.setDistrict(commuterSearchBean.getDistrict());
                                builder.setCombinAddr(commuterSearchBean.getCombinAddr());
                                list.add(builder.build());
                            }

                            // The tag separates stored history from the null-tagged live results.
                            mView.mvpData("CommuterSearchKeyword", list);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged to both loggers. The view gets no call, so the
                        // caller sees no result rather than an error.
                        CcbLog.e("通勤找房历史记录查询失败：" + e);
                        LogUtil.e("通勤找房历史记录查询失败：" + e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Runs the DAO's city-code delete and then re-reads the same city, so the view gets whatever
     * remains for that city after the delete.
     */
    public void delete(String cityCode) {
        Observable.create(new ObservableOnSubscribe<List<CommuterSearchBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<CommuterSearchBean>> emitter) throws Exception {
                CommuterSearchDao dao = DatabaseHelper.Build(CommuterSearchDataBase.class)
                        .commuterSearchDao();
                dao.delete(cityCode);
                // The query runs after the delete in the same io-thread block, so it reflects the
                // delete's effect.
                emitter.onNext(dao.query(cityCode));
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CommuterSearchBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<CommuterSearchBean> commuterSearchBeans) {
                        // The DAO's CommuterSearchBean list is passed as-is, with no empty check
                        // and no conversion to PlaceSuggestion. The view therefore gets entity
                        // objects under the same tag that query uses for PlaceSuggestion lists,
                        // and must handle both.
                        mView.mvpData("CommuterSearchKeyword", commuterSearchBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        CcbLog.e("通勤找房历史记录删除失败：" + e);
                        LogUtil.e("通勤找房历史记录删除失败：" + e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Stores one searched place for later display by query. Only logging follows, and the view is
     * not notified.
     */
    public void save(CommuterSearchBean commuterSearchBean) {
        Observable.create(new ObservableOnSubscribe<CommuterSearchBean>() {
            @Override
            public void subscribe(ObservableEmitter<CommuterSearchBean> emitter) throws Exception {
                CommuterSearchDao dao = DatabaseHelper.Build(CommuterSearchDataBase.class)
                        .commuterSearchDao();
                // Delete by city code and name before the insert, so an earlier row matched by
                // that pair is cleared first and the new entry replaces it instead of sitting
                // beside it.
                dao.delete(commuterSearchBean.getCityCode(), commuterSearchBean.getName());
                dao.insert(commuterSearchBean);
                emitter.onNext(commuterSearchBean);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommuterSearchBean>() {
                    // All four callbacks only log, and nothing here depends on their order beyond
                    // RxJava's own sequence.
                    @Override
                    public void onSubscribe(Disposable d) {
                        CcbLog.i("通勤找房历史记录刷新");
                        LogUtil.i("通勤找房历史记录刷新");
                    }

                    @Override
                    public void onNext(CommuterSearchBean bean) {
                        CcbLog.i("通勤找房历史记录缓存");
                        LogUtil.i("通勤找房历史记录缓存");
                    }

                    @Override
                    public void onError(Throwable e) {
                        CcbLog.e("通勤找房历史记录缓存失败！" + e);
                        LogUtil.e("通勤找房历史记录缓存失败！" + e);
                    }

                    @Override
                    public void onComplete() {
                        CcbLog.i("通勤找房历史记录缓存完成");
                        LogUtil.i("通勤找房历史记录缓存完成");
                    }
                });
    }
}

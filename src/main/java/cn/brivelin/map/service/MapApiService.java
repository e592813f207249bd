package cn.brivelin.map.service;

import io.reactivex.Observable;

import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The map house-search service. Each answer is the protobuf message named on its method, read
 * through RxApiThread.convert() and ErrorBaseSubscriber.
 */
public interface MapApiService {

    /** Districts, business zones and communities of the city whose names hold the keyword: Map_SearchKeywordRes. */
    @FormUrlEncoded
    @POST("map/search/keyword")
    Observable<ResponseBody> getMapSearchKeyword(@Field("keyword") String keyword, @Field("cityCode") String cityCode, @Field("page") int page);

    /** Places to commute to whose names or addresses hold the keyword: Map_CommutingKeywordRes. */
    @FormUrlEncoded
    @POST("map/commuter/keyword")
    Observable<ResponseBody> getCommuterSearchKeyword(@Field("keyword") String keyword, @Field("page") int page);
}

package cn.brivelin.map.service;

import io.reactivex.Observable;

import okhttp3.ResponseBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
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

    /** The districts, zones or communities (the request's degree) around its point, with their house counts under its filter: a Map_SearchListReq in, Map_SearchListRes. */
    @POST("map/house/list")
    Observable<ResponseBody> getMapHouseList(@Body RequestBody mapSearchListReq);

    /** A community's houses under the filter: a House_SearchListReq in, House_SearchListRes. */
    @POST("house/search/list")
    Observable<ResponseBody> haRequestHouseList(@Body RequestBody houseSearchListReq);

    /** The city's lines of the type ("metro" or "bus") with their stations: Map_SearchLineStationRes. */
    @FormUrlEncoded
    @POST("map/line/station")
    Observable<ResponseBody> getLineStation(@Field("cityCode") String cityCode, @Field("lineType") String lineType);

    /** The stations of one line, in order: Map_SearchStationRes. */
    @FormUrlEncoded
    @POST("map/station")
    Observable<ResponseBody> getMapSearchStation(@Field("lineId") String lineId, @Field("lineType") String lineType);

    /** The city's lines of the type whose names hold the keyword: Map_SearchLineRes. */
    @FormUrlEncoded
    @POST("map/line/keyword")
    Observable<ResponseBody> getMapSearchLine(@Field("keyword") String keyword, @Field("cityCode") String cityCode, @Field("lineType") String lineType);

    /** The city's configuration (the house filters), as the JSON of CityConfigBean: Map_CityConfigRes. */
    @FormUrlEncoded
    @POST("map/city/config")
    Observable<ResponseBody> getCityConfig(@Field("cityCode") String cityCode);
}

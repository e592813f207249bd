// The backend replacement: a small working stand-in for the app's house-search API server, which
// can't be had here (test side, not part of the app). An HTTP server on 127.0.0.1 that answers the
// endpoints of MapApiService with protobuf computed from the data set beside it
// (stubs/backend/data.json: cities with their filter config, districts, business zones,
// communities, houses, metro and bus lines with stations, commute places) by the request's fields
// (its form, or its request message). A request it can't answer gets an error code in the
// Result_Res envelope, as a backend would. By GET it serves the houses' detail pages (HTML,
// /house/detail?id=<id>) and the app's update package, stubs/backend/update.apk (an unsigned APK
// of the app's package at version 1.0.1, made by aapt from a bare manifest), at /app/update.apk;
// another file asked for by GET is not found (404). The start command and the tests start it; the
// setting erp.base.url points the app at it.
package com.zentadex.erp.backend;

import com.brivelin.proto.Common;
import com.brivelin.proto.Mapsearchhouse;
import com.brivelin.proto.Reqres;
import com.brivelin.proto.Searchhouse;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Backend {
    /** Answers per page. */
    private static final int PAGE_SIZE = 20;
    private static final String[] DEGREES = {"district", "zone", "ha"};

    private static HttpServer server;
    private static JsonObject data;

    /** Starts it on the port of the setting erp.base.url, unless it runs already (the tests). */
    public static synchronized void ensureStarted() throws IOException {
        if (server == null) {
            try {
                start(URI.create(System.getProperty("erp.base.url")).getPort());
            } catch (BindException e) {
                // Another class loader's copy serves that port already.
            }
        }
    }

    /** Starts it on the port, 0 for a free one, and gives the port. */
    public static synchronized int start(int port) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/backend/data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", Backend::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (exchange.getRequestMethod().equals("GET")) {
            if (path.equals("/house/detail")) {
                send(exchange, 200, "text/html; charset=utf-8", houseDetail(fields(exchange.getRequestURI().getRawQuery()).get("id")));
                return;
            }
            boolean apk = path.equals("/app/update.apk");
            send(exchange, apk ? 200 : 404, "application/vnd.android.package-archive",
                    apk ? Files.readAllBytes(Paths.get("stubs/backend/update.apk")) : new byte[0]);
            return;
        }
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> form = fields(type != null && type.startsWith("application/x-www-form-urlencoded")
                ? new String(body, StandardCharsets.UTF_8) : null);
        Message answer;
        try {
            switch (path) {
                case "/map/search/keyword":
                    answer = searchKeyword(form);
                    break;
                case "/map/commuter/keyword":
                    answer = commuterKeyword(form);
                    break;
                case "/map/house/list":
                    answer = areaList(Mapsearchhouse.Map_SearchListReq.parseFrom(body));
                    break;
                case "/house/search/list":
                    answer = communityHouses(Searchhouse.House_SearchListReq.parseFrom(body));
                    break;
                case "/map/line/station":
                    answer = lineStations(form);
                    break;
                case "/map/station":
                    answer = stations(form);
                    break;
                case "/map/line/keyword":
                    answer = lineKeyword(form);
                    break;
                case "/map/city/config":
                    answer = cityConfig(form);
                    break;
                default:
                    answer = error("opss-err-21", "请求接口失败");
            }
        } catch (NumberFormatException | InvalidProtocolBufferException e) {
            answer = error("opss-err-02", "参数错误");
        }
        send(exchange, 200, "application/x-protobuf", answer.toByteArray());
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The fields of a form or a query, "a=1&b=2". */
    private static Map<String, String> fields(String text) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : text == null ? new String[0] : text.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                fields.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    /** The districts, zones and communities of the city whose names hold the keyword, in that order. */
    private static Message searchKeyword(Map<String, String> form) {
        String keyword = form.getOrDefault("keyword", "").trim().toLowerCase();
        if (keyword.isEmpty()) {
            return error("opss-err-03", "参数为空");
        }
        String city = form.get("cityCode");
        if (find("cities", "code", city) == null) {
            return error("opss-err-02", "参数错误");
        }
        List<Mapsearchhouse.MapAreaHouseData> found = new ArrayList<>();
        for (String degree : DEGREES) {
            for (JsonElement e : areas(degree)) {
                JsonObject area = e.getAsJsonObject();
                if (area.get("name").getAsString().toLowerCase().contains(keyword) && city.equals(cityOf(degree, area))) {
                    found.add(Mapsearchhouse.MapAreaHouseData.newBuilder()
                            .setId(area.get("id").getAsString())
                            .setName(area.get("name").getAsString())
                            .setDegreeType(degree)
                            .setLatitude(area.get("lat").getAsDouble())
                            .setLongitude(area.get("lng").getAsDouble())
                            .setNum(houseCount(degree, area.get("id").getAsString(), Common.HouseFilterData.getDefaultInstance()))
                            .build());
                }
            }
        }
        return Mapsearchhouse.Map_SearchKeywordRes.newBuilder().setCode("0").addAllData(page(found, form)).build();
    }

    /** The commute places, in any city, whose names or addresses hold the keyword. */
    private static Message commuterKeyword(Map<String, String> form) {
        String keyword = form.getOrDefault("keyword", "").trim().toLowerCase();
        if (keyword.isEmpty()) {
            return error("opss-err-03", "参数为空");
        }
        List<Mapsearchhouse.PlaceSuggestion> found = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("places")) {
            JsonObject place = e.getAsJsonObject();
            String address = place.get("city").getAsString() + place.get("district").getAsString() + place.get("address").getAsString();
            if ((place.get("name").getAsString() + address).toLowerCase().contains(keyword)) {
                found.add(Mapsearchhouse.PlaceSuggestion.newBuilder()
                        .setName(place.get("name").getAsString())
                        .setUid(place.get("uid").getAsString())
                        .setCity(place.get("city").getAsString())
                        .setDistrict(place.get("district").getAsString())
                        .setProvince(place.get("province").getAsString())
                        .setCombinAddr(address)
                        .setLatitude(place.get("lat").getAsDouble())
                        .setLongitude(place.get("lng").getAsDouble())
                        .build());
            }
        }
        return Mapsearchhouse.Map_CommutingKeywordRes.newBuilder().setCode("0").addAllData(page(found, form)).build();
    }

    private static Message error(String code, String errMsg) {
        return Reqres.Result_Res.newBuilder().setCode(code).setErrMsg(errMsg).build();
    }

    /** The form's page (from 1) of the list. */
    private static <T> List<T> page(List<T> list, Map<String, String> form) {
        int page = Integer.parseInt(form.getOrDefault("page", "1"));
        if (page < 1) {
            throw new NumberFormatException("page " + page);
        }
        int from = Math.min(list.size(), (page - 1) * PAGE_SIZE);
        return list.subList(from, Math.min(list.size(), from + PAGE_SIZE));
    }

    private static JsonArray areas(String degree) {
        return data.getAsJsonArray("district".equals(degree) ? "districts" : "zone".equals(degree) ? "zones" : "communities");
    }

    private static JsonObject find(String table, String key, String value) {
        for (JsonElement e : data.getAsJsonArray(table)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The area that holds an area of the given degree: a community's zone, a zone's district. */
    private static JsonObject parent(String degree, JsonObject area) {
        return "ha".equals(degree) ? find("zones", "id", area.get("zone").getAsString())
                : find("districts", "id", area.get("district").getAsString());
    }

    private static String cityOf(String degree, JsonObject area) {
        for (; !"district".equals(degree); degree = "ha".equals(degree) ? "zone" : "district") {
            area = parent(degree, area);
        }
        return area.get("city").getAsString();
    }

    /** The houses in the area that pass the filter: a community's own, or those of the communities within it. */
    private static int houseCount(String degree, String id, Common.HouseFilterData filter) {
        int count = 0;
        for (JsonElement e : data.getAsJsonArray("houses")) {
            JsonObject area = find("communities", "id", e.getAsJsonObject().get("ha").getAsString());
            String at = "ha";
            while (!at.equals(degree)) {
                area = parent(at, area);
                at = "ha".equals(at) ? "zone" : "district";
            }
            if (area.get("id").getAsString().equals(id) && passes(e.getAsJsonObject(), filter)) {
                count++;
            }
        }
        return count;
    }

    /** Whether the house is in the filter's price range (0 is no bound), one of its room counts and its rent type. */
    private static boolean passes(JsonObject house, Common.HouseFilterData filter) {
        int price = house.get("price").getAsInt();
        return (filter.getMinPrice() == 0 || price >= filter.getMinPrice())
                && (filter.getMaxPrice() == 0 || price <= filter.getMaxPrice())
                && (filter.getRoomCount() == 0 || filter.getRoomList().contains(house.get("room").getAsInt()))
                && (filter.getRentType().isEmpty() || filter.getRentType().equals(house.get("rentType").getAsString()));
    }

    /**
     * The areas of the request's degree, with their houses under its filter, that lie in the area
     * above them nearest to its point: the nearest city's districts, the nearest district's zones,
     * the nearest zone's communities.
     */
    private static Message areaList(Mapsearchhouse.Map_SearchListReq req) {
        String degree = req.getDegreeType();
        String holder = "district".equals(degree) ? "city" : "zone".equals(degree) ? "district" : "ha".equals(degree) ? "zone" : null;
        if (holder == null) {
            return error("opss-err-02", "参数错误");
        }
        JsonArray holders = "city".equals(holder) ? data.getAsJsonArray("cities") : areas(holder);
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonElement e : holders) {
            JsonObject area = e.getAsJsonObject();
            double dLat = area.get("lat").getAsDouble() - req.getLatitude();
            double dLng = area.get("lng").getAsDouble() - req.getLongitude();
            if (dLat * dLat + dLng * dLng < best) {
                best = dLat * dLat + dLng * dLng;
                nearest = area;
            }
        }
        String holderId = nearest.get("city".equals(holder) ? "code" : "id").getAsString();
        Mapsearchhouse.Map_SearchListRes.Builder res = Mapsearchhouse.Map_SearchListRes.newBuilder().setCode("0");
        for (JsonElement e : areas(degree)) {
            JsonObject area = e.getAsJsonObject();
            if (area.get(holder).getAsString().equals(holderId)) {
                res.addData(Mapsearchhouse.MapAreaHouseData.newBuilder()
                        .setId(area.get("id").getAsString())
                        .setName(area.get("name").getAsString())
                        .setDegreeType(degree)
                        .setLatitude(area.get("lat").getAsDouble())
                        .setLongitude(area.get("lng").getAsDouble())
                        .setNum(houseCount(degree, area.get("id").getAsString(), req.getFilter())));
            }
        }
        return res.build();
    }

    /** The community's houses under the filter, a page of the page size. */
    private static Message communityHouses(Searchhouse.House_SearchListReq req) {
        JsonObject community = find("communities", "id", req.getCommunityId());
        int page = Integer.parseInt(req.getPage());
        int size = Integer.parseInt(req.getPageSize());
        if (community == null || page < 1 || size < 1) {
            return error("opss-err-02", "参数错误");
        }
        List<Common.HouseListData> found = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("houses")) {
            JsonObject house = e.getAsJsonObject();
            if (house.get("ha").getAsString().equals(req.getCommunityId()) && passes(house, req.getFilter())) {
                found.add(house(house));
            }
        }
        int from = (int) Math.min(found.size(), (long) (page - 1) * size);
        return Searchhouse.House_SearchListRes.newBuilder().setCode("0")
                .addAllData(found.subList(from, (int) Math.min(found.size(), (long) from + size))).build();
    }

    private static Common.HouseListData house(JsonObject house) {
        JsonObject community = find("communities", "id", house.get("ha").getAsString());
        JsonObject zone = parent("ha", community);
        JsonObject district = parent("zone", zone);
        return Common.HouseListData.newBuilder()
                .setId(house.get("id").getAsString())
                .setTitle(house.get("title").getAsString())
                .setCommunityId(community.get("id").getAsString())
                .setCommunityName(community.get("name").getAsString())
                .setPrice(house.get("price").getAsInt())
                .setArea(house.get("area").getAsDouble())
                .setRoom(house.get("room").getAsInt())
                .setRentType(house.get("rentType").getAsString())
                .setAddress(find("cities", "code", district.get("city").getAsString()).get("name").getAsString()
                        + district.get("name").getAsString() + zone.get("name").getAsString() + community.get("name").getAsString())
                .build();
    }

    /** The house's detail page: its fields, or a page saying that there is no such house. */
    private static byte[] houseDetail(String id) {
        JsonObject found = id == null ? null : find("houses", "id", id);
        StringBuilder page = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>");
        if (found == null) {
            page.append("房源不存在</title></head><body><p>房源不存在</p>");
        } else {
            Common.HouseListData house = house(found);
            page.append(house.getTitle()).append("</title></head><body><h1>").append(house.getTitle()).append("</h1>")
                    .append("<p>租金：").append(house.getPrice()).append("元/月</p>")
                    .append("<p>户型：").append(house.getRoom()).append("室</p>")
                    .append("<p>面积：").append(house.getArea()).append("㎡</p>")
                    .append("<p>方式：").append("share".equals(house.getRentType()) ? "合租" : "整租").append("</p>")
                    .append("<p>小区：").append(house.getCommunityName()).append("</p>")
                    .append("<p>地址：").append(house.getAddress()).append("</p>");
        }
        return page.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
    }

    /** The city's lines of the type, each with its stations. */
    private static Message lineStations(Map<String, String> form) {
        Mapsearchhouse.Map_SearchLineStationRes.Builder res = Mapsearchhouse.Map_SearchLineStationRes.newBuilder().setCode("0");
        for (JsonObject line : lines(form.get("cityCode"), form.get("lineType"), "")) {
            res.addData(Mapsearchhouse.TrafficLineStationData.newBuilder()
                    .setLineId(line.get("id").getAsString())
                    .setLineName(line.get("name").getAsString())
                    .addAllStationData(stationsOf(line)));
        }
        return res.build();
    }

    /** The stations of the line of that id and type. */
    private static Message stations(Map<String, String> form) {
        JsonObject line = find("lines", "id", form.get("lineId"));
        if (line == null || !line.get("type").getAsString().equals(form.get("lineType"))) {
            return error("opss-err-02", "参数错误");
        }
        return Mapsearchhouse.Map_SearchStationRes.newBuilder().setCode("0").addAllData(stationsOf(line)).build();
    }

    /** The city's lines of the type whose names hold the keyword. */
    private static Message lineKeyword(Map<String, String> form) {
        String keyword = form.getOrDefault("keyword", "").trim();
        if (keyword.isEmpty()) {
            return error("opss-err-03", "参数为空");
        }
        Mapsearchhouse.Map_SearchLineRes.Builder res = Mapsearchhouse.Map_SearchLineRes.newBuilder().setCode("0");
        for (JsonObject line : lines(form.get("cityCode"), form.get("lineType"), keyword)) {
            res.addData(Mapsearchhouse.TrafficLineData.newBuilder()
                    .setId(line.get("id").getAsString())
                    .setLineName(line.get("name").getAsString())
                    .setLineType(line.get("type").getAsString())
                    .setStartTime(line.get("start").getAsString())
                    .setEndTime(line.get("end").getAsString()));
        }
        return res.build();
    }

    private static List<JsonObject> lines(String cityCode, String type, String keyword) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("lines")) {
            JsonObject line = e.getAsJsonObject();
            if (line.get("city").getAsString().equals(cityCode) && line.get("type").getAsString().equals(type)
                    && line.get("name").getAsString().contains(keyword)) {
                found.add(line);
            }
        }
        return found;
    }

    private static List<Mapsearchhouse.TrafficStationData> stationsOf(JsonObject line) {
        List<Mapsearchhouse.TrafficStationData> stations = new ArrayList<>();
        for (JsonElement e : line.getAsJsonArray("stations")) {
            JsonObject station = e.getAsJsonObject();
            stations.add(Mapsearchhouse.TrafficStationData.newBuilder()
                    .setId(station.get("id").getAsString())
                    .setStationName(station.get("name").getAsString())
                    .setLatitude(station.get("lat").getAsDouble())
                    .setLongitude(station.get("lng").getAsDouble())
                    .build());
        }
        return stations;
    }

    /** The city's configuration, as the app caches it. */
    private static Message cityConfig(Map<String, String> form) {
        JsonObject city = find("cities", "code", form.get("cityCode"));
        if (city == null) {
            return error("opss-err-02", "参数错误");
        }
        return Mapsearchhouse.Map_CityConfigRes.newBuilder().setCode("0").setConfig(city.get("config").toString()).build();
    }
}

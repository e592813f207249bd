// The backend replacement: a small working stand-in for the app's house-search API server, which
// can't be had here (test side, not part of the app). An HTTP server on 127.0.0.1 that answers the
// endpoints of MapApiService with protobuf computed from the data set beside it
// (stubs/backend/data.json: cities with their filter config, districts, business zones,
// communities, houses, metro and bus lines with stations, commute places) by the request's form
// fields. A request it can't answer gets an error code in the Result_Res envelope, as a backend
// would. It also serves the app's update package, stubs/backend/update.apk (an unsigned APK of the
// app's package at version 1.0.1, made by aapt from a bare manifest), at /app/update.apk; another
// file asked for by GET is not found (404). The start command and the tests start it; the setting
// erp.base.url points the app at it.
package com.zentadex.erp.backend;

import com.brivelin.proto.Mapsearchhouse;
import com.brivelin.proto.Reqres;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
        if (exchange.getRequestMethod().equals("GET")) {
            boolean apk = exchange.getRequestURI().getPath().equals("/app/update.apk");
            send(exchange, apk ? 200 : 404, "application/vnd.android.package-archive",
                    apk ? Files.readAllBytes(Paths.get("stubs/backend/update.apk")) : new byte[0]);
            return;
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        Message answer;
        try {
            switch (exchange.getRequestURI().getPath()) {
                case "/map/search/keyword":
                    answer = searchKeyword(form);
                    break;
                case "/map/commuter/keyword":
                    answer = commuterKeyword(form);
                    break;
                default:
                    answer = error("opss-err-21", "请求接口失败");
            }
        } catch (NumberFormatException e) {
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
                            .setNum(houseCount(degree, area.get("id").getAsString()))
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

    /** The houses in the area: a community's own, or those of the communities within it. */
    private static int houseCount(String degree, String id) {
        int count = 0;
        for (JsonElement e : data.getAsJsonArray("houses")) {
            JsonObject area = find("communities", "id", e.getAsJsonObject().get("ha").getAsString());
            String at = "ha";
            while (!at.equals(degree)) {
                area = parent(at, area);
                at = "ha".equals(at) ? "zone" : "district";
            }
            if (area.get("id").getAsString().equals(id)) {
                count++;
            }
        }
        return count;
    }
}

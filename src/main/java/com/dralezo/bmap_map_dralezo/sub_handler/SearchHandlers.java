/*
 * Maps "class::method" keys to handlers that let Dart drive Baidu search SDK objects kept in the
 * shared id-to-object map from getHEAP(), where an object's id is its System.identityHashCode. A
 * newInstance handler registers a search object, builder handlers configure option objects and
 * reply with their ids, and a search handler takes those ids as var1. Callbacks reach Dart through
 * the listener objects set by the setOn...Listener handlers. Getters that return SDK objects or
 * lists register them and reply with ids, which later calls pass back as refId or var1. An id must
 * be registered before a handler uses it, and no handler here removes an entry.
 */
package com.dralezo.bmap_map_dralezo.sub_handler;

import android.util.Log;

import com.dralezo.bmap_map_dralezo.BmapMapDralezoPlugin;

import io.flutter.plugin.common.BinaryMessenger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static me.yohom.foundation_dralezo.FoundationDralezoPluginKt.getEnableLog;
import static me.yohom.foundation_dralezo.FoundationDralezoPluginKt.getHEAP;

/**
 * Method channel handlers for the Baidu search APIs, keyed by "class::method".
 */
final class SearchHandlers extends HashMap<String, BmapMapDralezoPlugin.Handler> {
    /**
     * Handed to every listener object created below (the setOn...Listener handlers).
     */
    final BinaryMessenger messenger;

    /**
     * Fills the map once, one handler per "class::method" key. Each handler reads the receiver's
     * id from "refId" and any argument from "var1" in the call map. It looks the receiver up in
     * the object map from getHEAP() and replies through result once, either success or error.
     */
    SearchHandlers(final BinaryMessenger messenger) {
        // The lambdas below name messenger, which inside this constructor is the final parameter
        // shadowing this field, so they capture the parameter; both hold the same reference
        // because of this assignment.
        this.messenger = messenger;
        // PoiCitySearchOption::city. var1 is a String or null and is passed through unchanged.
        // Replies with the id of the option the builder call returns.
        put("com.baidu.mapapi.search.poi.PoiCitySearchOption::city", (call, result) -> {
            // call must be a Map. This cast and the argument reads below sit outside the try, so a
            // wrong shape throws out of the handler instead of reaching result.error.
            final Map _args = (Map) call;
            // A missing "var1" key gives null here, the same as an explicit null.
            final String var1 = (String) _args.get("var1");

            // Unboxing a missing or null "refId" throws NullPointerException before the try. The
            // exception escapes the handler and no reply is sent.
            final int _refId = (int) _args.get("refId");
            // An id that is not in the object map gives a null receiver. The call below then
            // throws inside the try and is reported through result.error.
            com.baidu.mapapi.search.poi.PoiCitySearchOption _target =
                    ((com.baidu.mapapi.search.poi.PoiCitySearchOption) getHEAP().get(_refId));

            // The call is logged before it runs, so a call that then throws still shows up in the
            // log.
            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiCitySearchOption" + "@" + _refId + "::city"
                            + "(" + var1 + ")");

            // Stays null when the builder returns null, and null is what the caller then receives.
            Integer _resultId = null;
            // The try covers only the builder call; registering the result and replying come after
            // it, so a Throwable from getHEAP().put or result.success is not turned into an error
            // reply.
            try {
                // The receiver is reassigned to whatever the builder returns, so the reply carries
                // the id of the returned object. That may or may not be the receiver itself.
                _target = _target.city(var1);
            } catch (Throwable e) {
                // The stack trace is printed on every failure regardless of getEnableLog(), while
                // the two Log.d lines in this handler appear only when logging is on.
                e.printStackTrace();
                // The whole object map is printed through its toString, and only when logging is
                // on.
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                // The exception message is used as the error code, with no message and no details.
                // A Throwable without a message gives a null code.
                result.error(e.getMessage(), null, null);
                // Returning here keeps success from also being sent for the same call.
                return;
            }
            // Registering happens after the try. A null return registers nothing.
            if (_target != null) {
                // The id is the identity hash of the object, so the same object always gets the
                // same id. When the builder returns the receiver, the id equals refId, because
                // every id stored in this class comes from identityHashCode. Storing it again then
                // just rewrites the same entry.
                _resultId = System.identityHashCode(_target);
                // A put under an id already present replaces that entry; when the builder returned
                // its receiver the stored value is the same object, so the map is unchanged in
                // effect.
                getHEAP().put(_resultId, _target);
            }
            // Example: a city call on an option registered as 12345 replies 12345 when city
            // returns that same option, and the returned object's own identity hash when it
            // returns another.
            result.success(_resultId);
        });
        // PoiCitySearchOption::keyword. String var1, null passed through. Replies with the
        // returned option's id.
        put("com.baidu.mapapi.search.poi.PoiCitySearchOption::keyword", (call, result) -> {
            // A null call passes this cast and then fails at _args.get with NullPointerException,
            // while a non-Map call fails here with ClassCastException; neither path sends a reply.
            final Map _args = (Map) call;
            // A var1 that is not a String, such as a number, throws ClassCastException here,
            // before the receiver is looked up.
            final String var1 = (String) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiCitySearchOption _target =
                    ((com.baidu.mapapi.search.poi.PoiCitySearchOption) getHEAP().get(_refId));

            // The message is built only when getEnableLog() is true, so the concatenation costs
            // nothing with logging off; a null keyword prints as "(null)".
            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiCitySearchOption" + "@" + _refId + "::keyword"
                            + "(" + var1 + ")");

            Integer _resultId = null;
            try {
                // If keyword hands back a different object than its receiver, later calls on the
                // configured option must use the id in this reply, not the refId that was sent.
                _target = _target.keyword(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            if (_target != null) {
                _resultId = System.identityHashCode(_target);
                getHEAP().put(_resultId, _target);
            }
            result.success(_resultId);
        });
        // PoiCitySearchOption::pageNum. var1 must be an Integer, and it is unboxed outside the
        // try. Null or another numeric type throws out of the handler.
        put("com.baidu.mapapi.search.poi.PoiCitySearchOption::pageNum", (call, result) -> {
            final Map _args = (Map) call;
            // Casting to Integer and then unboxing means a missing "var1" throws
            // NullPointerException here.
            final int var1 = (Integer) _args.get("var1");

            // Casting an Object to int goes through Integer, so a refId that arrives boxed as a
            // Long fails with ClassCastException instead of being narrowed.
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiCitySearchOption _target =
                    ((com.baidu.mapapi.search.poi.PoiCitySearchOption) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiCitySearchOption" + "@" + _refId + "::pageNum"
                            + "(" + var1 + ")");

            Integer _resultId = null;
            try {
                // Example: var1 = 2 on an option registered as 555 calls pageNum(2); a builder
                // that returns its receiver makes the reply 555 again.
                _target = _target.pageNum(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                // The code is the message text only; the exception's class appears in the printed
                // stack trace but is not sent to Dart.
                result.error(e.getMessage(), null, null);
                return;
            }
            if (_target != null) {
                _resultId = System.identityHashCode(_target);
                getHEAP().put(_resultId, _target);
            }
            result.success(_resultId);
        });
        // PoiCitySearchOption::pageCapacity. Integer var1, unboxed before the try. Replies with
        // the returned option's id.
        put("com.baidu.mapapi.search.poi.PoiCitySearchOption::pageCapacity", (call, result) -> {
            final Map _args = (Map) call;
            // Example: Dart's 20 arrives as Integer 20 and unboxes to 20, while a floating value
            // such as 20.0 arrives as Double and fails the Integer cast rather than being
            // truncated.
            final int var1 = (Integer) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiCitySearchOption _target =
                    ((com.baidu.mapapi.search.poi.PoiCitySearchOption) getHEAP().get(_refId));

            // Only the id and the argument are logged; the option's own fields are not printed.
            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiCitySearchOption" + "@" + _refId + "::pageCapacity"
                            + "(" + var1 + ")");

            Integer _resultId = null;
            try {
                _target = _target.pageCapacity(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            if (_target != null) {
                _resultId = System.identityHashCode(_target);
                getHEAP().put(_resultId, _target);
            }
            // Builder handlers like this one reply with an Integer id or null, never with the
            // "success" string that the void setters further down send.
            result.success(_resultId);
        });
        // PoiCitySearchOption::isReturnAddr. var1 must be a Boolean. A null is unboxed before the
        // try and throws out of the handler.
        put("com.baidu.mapapi.search.poi.PoiCitySearchOption::isReturnAddr", (call, result) -> {
            final Map _args = (Map) call;
            // Example: Dart's true arrives as Boolean.TRUE and unboxes to true; the string "true"
            // or the number 1 fails the Boolean cast with ClassCastException.
            final boolean var1 = (Boolean) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiCitySearchOption _target =
                    ((com.baidu.mapapi.search.poi.PoiCitySearchOption) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiCitySearchOption" + "@" + _refId + "::isReturnAddr"
                            + "(" + var1 + ")");

            Integer _resultId = null;
            try {
                // Whatever isReturnAddr returns, the object registered under refId stays in the
                // map, since nothing in this handler removes it.
                _target = _target.isReturnAddr(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            if (_target != null) {
                _resultId = System.identityHashCode(_target);
                getHEAP().put(_resultId, _target);
            }
            result.success(_resultId);
        });
        // PoiCitySearchOption::tag. String var1, null passed through.
        put("com.baidu.mapapi.search.poi.PoiCitySearchOption::tag", (call, result) -> {
            final Map _args = (Map) call;
            final String var1 = (String) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            // The receiver cast is to PoiCitySearchOption, so an id naming an object of another
            // class throws ClassCastException here, outside the try, while an unknown id yields
            // null and fails inside it.
            com.baidu.mapapi.search.poi.PoiCitySearchOption _target =
                    ((com.baidu.mapapi.search.poi.PoiCitySearchOption) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiCitySearchOption" + "@" + _refId + "::tag"
                            + "(" + var1 + ")");

            Integer _resultId = null;
            try {
                // The tag text is forwarded exactly as sent; no splitting, trimming or checking of
                // the string happens here.
                _target = _target.tag(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            if (_target != null) {
                _resultId = System.identityHashCode(_target);
                getHEAP().put(_resultId, _target);
            }
            result.success(_resultId);
        });
        // PoiCitySearchOption::scope. Integer var1, unboxed before the try. The int is forwarded
        // as is, with no range check here.
        put("com.baidu.mapapi.search.poi.PoiCitySearchOption::scope", (call, result) -> {
            final Map _args = (Map) call;
            // Example: var1 = 2 is handed to scope(2) unchanged; what each int value selects is up
            // to the SDK.
            final int var1 = (Integer) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiCitySearchOption _target =
                    ((com.baidu.mapapi.search.poi.PoiCitySearchOption) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiCitySearchOption" + "@" + _refId + "::scope"
                            + "(" + var1 + ")");

            Integer _resultId = null;
            try {
                _target = _target.scope(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            if (_target != null) {
                _resultId = System.identityHashCode(_target);
                getHEAP().put(_resultId, _target);
            }
            // A throwing scope call already returned after its error reply, so this line runs only
            // after a normal builder return.
            result.success(_resultId);
        });
        // PoiCitySearchOption::cityLimit. Boolean var1, unboxed before the try.
        put("com.baidu.mapapi.search.poi.PoiCitySearchOption::cityLimit", (call, result) -> {
            final Map _args = (Map) call;
            // Dart's false arrives as Boolean.FALSE and is applied; a missing key gives null, and
            // unboxing it throws NullPointerException before anything is logged.
            final boolean var1 = (Boolean) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiCitySearchOption _target =
                    ((com.baidu.mapapi.search.poi.PoiCitySearchOption) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiCitySearchOption" + "@" + _refId + "::cityLimit"
                            + "(" + var1 + ")");

            Integer _resultId = null;
            try {
                // The log above names the receiver's id, while the reply below names the returned
                // option; with a builder that returns its receiver they are the same id.
                _target = _target.cityLimit(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            if (_target != null) {
                _resultId = System.identityHashCode(_target);
                getHEAP().put(_resultId, _target);
            }
            result.success(_resultId);
        });
        // PoiCitySearchOption::poiFilter. var1 is the id of a registered PoiFilter, or null.
        put("com.baidu.mapapi.search.poi.PoiCitySearchOption::poiFilter", (call, result) -> {
            final Map _args = (Map) call;
            // Kept boxed so that a null id can mean "no filter" instead of failing to unbox.
            final Integer var1 = (Integer) _args.get("var1");

            // Both a null id and an id missing from the object map leave this null. The builder
            // then receives null either way.
            com.baidu.mapapi.search.poi.PoiFilter _var2 = null;
            // The lookup is skipped for null because the object map is keyed by id.
            if (var1 != null) {
                // The cast is to PoiFilter, so an id registered for another type throws
                // ClassCastException outside the try; ids replied by PoiFilter.Builder::build cast
                // cleanly.
                _var2 = ((com.baidu.mapapi.search.poi.PoiFilter) getHEAP().get(var1));
            }
            // The filter is resolved before refId is read, so a bad filter id fails before the
            // receiver is examined.
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiCitySearchOption _target =
                    ((com.baidu.mapapi.search.poi.PoiCitySearchOption) getHEAP().get(_refId));

            // The filter is logged through its own toString. A null prints as "null".
            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiCitySearchOption" + "@" + _refId + "::poiFilter"
                            + "(" + _var2 + ")");

            Integer _resultId = null;
            try {
                _target = _target.poiFilter(_var2);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            if (_target != null) {
                _resultId = System.identityHashCode(_target);
                // Only the returned option is registered here; the filter is not stored again,
                // because it was found in the object map under var1.
                getHEAP().put(_resultId, _target);
            }
            result.success(_resultId);
        });
        // PoiIndoorOption::poiIndoorBid. String var1, null passed through. Replies with the
        // returned option's id.
        put("com.baidu.mapapi.search.poi.PoiIndoorOption::poiIndoorBid", (call, result) -> {
            final Map _args = (Map) call;
            final String var1 = (String) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            // Each handler casts to the class in its own key, so an id registered for a
            // PoiCitySearchOption and sent here throws ClassCastException before the try.
            com.baidu.mapapi.search.poi.PoiIndoorOption _target =
                    ((com.baidu.mapapi.search.poi.PoiIndoorOption) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiIndoorOption" + "@" + _refId + "::poiIndoorBid"
                            + "(" + var1 + ")");

            Integer _resultId = null;
            try {
                _target = _target.poiIndoorBid(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            if (_target != null) {
                _resultId = System.identityHashCode(_target);
                getHEAP().put(_resultId, _target);
            }
            // The reply is the id of the returned PoiIndoorOption, which is what
            // PoiSearch::searchPoiIndoor takes as var1.
            result.success(_resultId);
        });
        // PoiIndoorOption::poiIndoorWd. String var1, null passed through.
        put("com.baidu.mapapi.search.poi.PoiIndoorOption::poiIndoorWd", (call, result) -> {
            final Map _args = (Map) call;
            // A non-String var1 throws ClassCastException here; the text itself is not inspected
            // before it reaches the SDK.
            final String var1 = (String) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiIndoorOption _target =
                    ((com.baidu.mapapi.search.poi.PoiIndoorOption) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiIndoorOption" + "@" + _refId + "::poiIndoorWd"
                            + "(" + var1 + ")");

            Integer _resultId = null;
            try {
                // Chained setup from Dart should follow the id returned by each call, because the
                // reply is computed from what poiIndoorWd returns, not from refId.
                _target = _target.poiIndoorWd(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            if (_target != null) {
                _resultId = System.identityHashCode(_target);
                getHEAP().put(_resultId, _target);
            }
            result.success(_resultId);
        });
        // PoiIndoorOption::poiCurrentPage. Integer var1, unboxed before the try, so null throws
        // out of the handler.
        put("com.baidu.mapapi.search.poi.PoiIndoorOption::poiCurrentPage", (call, result) -> {
            final Map _args = (Map) call;
            // Example: Dart's 0 arrives as Integer 0 and reaches poiCurrentPage(0) unchanged; no
            // conversion between zero- and one-based page numbers happens here.
            final int var1 = (Integer) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiIndoorOption _target =
                    ((com.baidu.mapapi.search.poi.PoiIndoorOption) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiIndoorOption" + "@" + _refId + "::poiCurrentPage"
                            + "(" + var1 + ")");

            Integer _resultId = null;
            try {
                _target = _target.poiCurrentPage(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            if (_target != null) {
                _resultId = System.identityHashCode(_target);
                getHEAP().put(_resultId, _target);
            }
            result.success(_resultId);
        });
        // PoiIndoorOption::poiPageSize. Integer var1, unboxed before the try.
        put("com.baidu.mapapi.search.poi.PoiIndoorOption::poiPageSize", (call, result) -> {
            final Map _args = (Map) call;
            // A zero or negative page size is forwarded as is; only a null or non-Integer var1 is
            // rejected, by the cast or the unboxing.
            final int var1 = (Integer) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiIndoorOption _target =
                    ((com.baidu.mapapi.search.poi.PoiIndoorOption) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiIndoorOption" + "@" + _refId + "::poiPageSize"
                            + "(" + var1 + ")");

            Integer _resultId = null;
            try {
                _target = _target.poiPageSize(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            if (_target != null) {
                _resultId = System.identityHashCode(_target);
                getHEAP().put(_resultId, _target);
            }
            result.success(_resultId);
        });
        // PoiIndoorOption::poiFloor. String var1, null passed through.
        put("com.baidu.mapapi.search.poi.PoiIndoorOption::poiFloor", (call, result) -> {
            final Map _args = (Map) call;
            // The floor is taken as a String, so a floor sent from Dart as an int fails this cast;
            // it has to be sent as text.
            final String var1 = (String) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiIndoorOption _target =
                    ((com.baidu.mapapi.search.poi.PoiIndoorOption) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiIndoorOption" + "@" + _refId + "::poiFloor"
                            + "(" + var1 + ")");

            Integer _resultId = null;
            try {
                _target = _target.poiFloor(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            if (_target != null) {
                _resultId = System.identityHashCode(_target);
                getHEAP().put(_resultId, _target);
            }
            result.success(_resultId);
        });
        // PoiDetailSearchResult::getPoiDetailInfoList. Replies with a list of ids, one per
        // element, in the SDK's order. A null list is sent as null and an empty list as an empty
        // list.
        put("com.baidu.mapapi.search.poi.PoiDetailSearchResult::getPoiDetailInfoList", (call, result) -> {
            final Map _args = (Map) call;
            // Getters read only refId from the call; a "var1" key, if present, is ignored.
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiDetailSearchResult _target =
                    ((com.baidu.mapapi.search.poi.PoiDetailSearchResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiDetailSearchResult" + "@" + _refId + "::getPoiDetailInfoList"
                            + "()");

            // Left null so that a null list from the SDK reaches the caller as null rather than as
            // an empty list.
            List _resultTransform = null;
            try {
                // The list is walked inside the try, so if iteration throws partway the elements
                // already registered stay in the object map while Dart receives an error.
                List<com.baidu.mapapi.search.core.PoiDetailInfo> __result = _target.getPoiDetailInfoList();

                if (__result != null) {
                    // A raw ArrayList of Integer ids is what goes back over the channel; the
                    // PoiDetailInfo objects themselves stay on this side and are reached through
                    // those ids.
                    _resultTransform = new ArrayList();
                    for (com.baidu.mapapi.search.core.PoiDetailInfo _v : __result) {
                        // Every element is registered before its id is added. Each id in the reply
                        // can therefore be resolved by later calls.
                        getHEAP().put(System.identityHashCode(_v), _v);
                        // The identity hash is computed twice per element and gives the same value
                        // both times. If the same object appears twice, its id appears twice while
                        // the map holds it once.
                        _resultTransform.add(System.identityHashCode(_v));
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            // Example: a list holding detail infos A and B replies [idA, idB]; those ids can be
            // sent back in the var1 list of setPoiDetailInfoList.
            result.success(_resultTransform);
        });
        // PoiDetailSearchResult::setPoiDetailInfoList. var1 is a list of ids of registered
        // PoiDetailInfo objects, and the SDK receives them in the same order.
        put("com.baidu.mapapi.search.poi.PoiDetailSearchResult::setPoiDetailInfoList", (call, result) -> {
            final Map _args = (Map) call;
            // A null "var1" makes the loop below throw NullPointerException before the try.
            final List var1 = (List) _args.get("var1");

            // A fresh list is built on each call, so the SDK never gets the list decoded from the
            // call. An empty id list gives an empty list.
            ArrayList<com.baidu.mapapi.search.core.PoiDetailInfo> _var1Transform = new ArrayList<>();
            // Each element is unboxed to int. A null element throws before the try.
            for (int i1 : (List<Integer>) var1) {
                // An id missing from the object map adds a null element instead of failing.
                _var1Transform.add(((com.baidu.mapapi.search.core.PoiDetailInfo) getHEAP().get(i1)));
            }
            // All element lookups run before refId is read, so they happen even when the receiver
            // id turns out to be unknown.
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiDetailSearchResult _target =
                    ((com.baidu.mapapi.search.poi.PoiDetailSearchResult) getHEAP().get(_refId));

            // The log shows the resolved objects through the list's toString, not the ids Dart
            // sent, and unknown ids appear as "null".
            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiDetailSearchResult" + "@" + _refId + "::setPoiDetailInfoList"
                            + "(" + _var1Transform + ")");

            // Setters have no builder return, so no id is registered.
            try {
                // Example: var1 = [7, 9] with only 7 registered passes the two-element list
                // [object 7, null] to the SDK.
                _target.setPoiDetailInfoList(_var1Transform);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            // A void setter replies with the string "success", not null.
            result.success("success");
        });
        // PoiBoundSearchOption::keyword. String var1, null passed through. Replies with the
        // returned option's id.
        put("com.baidu.mapapi.search.poi.PoiBoundSearchOption::keyword", (call, result) -> {
            final Map _args = (Map) call;
            final String var1 = (String) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            // This receiver must be a PoiBoundSearchOption; the option classes share method names
            // such as keyword and tag, but each key names one class and casts to it.
            com.baidu.mapapi.search.poi.PoiBoundSearchOption _target =
                    ((com.baidu.mapapi.search.poi.PoiBoundSearchOption) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiBoundSearchOption" + "@" + _refId + "::keyword"
                            + "(" + var1 + ")");

            Integer _resultId = null;
            try {
                _target = _target.keyword(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            if (_target != null) {
                _resultId = System.identityHashCode(_target);
                getHEAP().put(_resultId, _target);
            }
            // The returned option's id is what PoiSearch::searchInBound takes as var1.
            result.success(_resultId);
        });
        // PoiBoundSearchOption::bound. var1 is the id of a registered LatLngBounds, or null.
        put("com.baidu.mapapi.search.poi.PoiBoundSearchOption::bound", (call, result) -> {
            final Map _args = (Map) call;
            final Integer var1 = (Integer) _args.get("var1");

            // A null id and an unknown id both leave this null.
            com.baidu.mapapi.model.LatLngBounds _var2 = null;
            if (var1 != null) {
                // The cast is to LatLngBounds; an id for a LatLng or another type fails here with
                // ClassCastException, outside the try.
                _var2 = ((com.baidu.mapapi.model.LatLngBounds) getHEAP().get(var1));
            }
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiBoundSearchOption _target =
                    ((com.baidu.mapapi.search.poi.PoiBoundSearchOption) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiBoundSearchOption" + "@" + _refId + "::bound"
                            + "(" + _var2 + ")");

            Integer _resultId = null;
            try {
                // Example: var1 = 4242 naming registered bounds passes them to bound(), and the
                // reply is the id of the option that bound() returns.
                _target = _target.bound(_var2);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            if (_target != null) {
                _resultId = System.identityHashCode(_target);
                getHEAP().put(_resultId, _target);
            }
            result.success(_resultId);
        });
        // PoiBoundSearchOption::pageNum. Integer var1, unboxed before the try.
        put("com.baidu.mapapi.search.poi.PoiBoundSearchOption::pageNum", (call, result) -> {
            final Map _args = (Map) call;
            // Example: Dart's 1 arrives as Integer 1 and reaches pageNum(1); a value that arrives
            // as a Long cannot be cast to Integer and fails here.
            final int var1 = (Integer) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiBoundSearchOption _target =
                    ((com.baidu.mapapi.search.poi.PoiBoundSearchOption) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiBoundSearchOption" + "@" + _refId + "::pageNum"
                            + "(" + var1 + ")");

            Integer _resultId = null;
            try {
                _target = _target.pageNum(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            if (_target != null) {
                _resultId = System.identityHashCode(_target);
                getHEAP().put(_resultId, _target);
            }
            result.success(_resultId);
        });
        // PoiBoundSearchOption::pageCapacity. Integer var1, unboxed before the try.
        put("com.baidu.mapapi.search.poi.PoiBoundSearchOption::pageCapacity", (call, result) -> {
            final Map _args = (Map) call;
            // The capacity is forwarded without clamping; values such as 0 or 1000 reach the SDK
            // exactly as sent.
            final int var1 = (Integer) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiBoundSearchOption _target =
                    ((com.baidu.mapapi.search.poi.PoiBoundSearchOption) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiBoundSearchOption" + "@" + _refId + "::pageCapacity"
                            + "(" + var1 + ")");

            Integer _resultId = null;
            try {
                _target = _target.pageCapacity(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            if (_target != null) {
                _resultId = System.identityHashCode(_target);
                getHEAP().put(_resultId, _target);
            }
            result.success(_resultId);
        });
        // PoiBoundSearchOption::tag. String var1, null passed through.
        put("com.baidu.mapapi.search.poi.PoiBoundSearchOption::tag", (call, result) -> {
            final Map _args = (Map) call;
            final String var1 = (String) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiBoundSearchOption _target =
                    ((com.baidu.mapapi.search.poi.PoiBoundSearchOption) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiBoundSearchOption" + "@" + _refId + "::tag"
                            + "(" + var1 + ")");

            Integer _resultId = null;
            try {
                // _target is overwritten by the result of tag, so from here on it may refer to a
                // different object than the one looked up by refId.
                _target = _target.tag(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            if (_target != null) {
                _resultId = System.identityHashCode(_target);
                getHEAP().put(_resultId, _target);
            }
            result.success(_resultId);
        });
        // PoiBoundSearchOption::scope. Integer var1, unboxed before the try.
        put("com.baidu.mapapi.search.poi.PoiBoundSearchOption::scope", (call, result) -> {
            final Map _args = (Map) call;
            // The int is passed to scope untouched, the same as in the PoiCitySearchOption and
            // PoiNearbySearchOption scope handlers.
            final int var1 = (Integer) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiBoundSearchOption _target =
                    ((com.baidu.mapapi.search.poi.PoiBoundSearchOption) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiBoundSearchOption" + "@" + _refId + "::scope"
                            + "(" + var1 + ")");

            Integer _resultId = null;
            try {
                _target = _target.scope(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            if (_target != null) {
                _resultId = System.identityHashCode(_target);
                getHEAP().put(_resultId, _target);
            }
            result.success(_resultId);
        });
        // PoiBoundSearchOption::poiFilter. var1 is a PoiFilter id or null. A null or unknown id
        // passes null.
        put("com.baidu.mapapi.search.poi.PoiBoundSearchOption::poiFilter", (call, result) -> {
            final Map _args = (Map) call;
            final Integer var1 = (Integer) _args.get("var1");

            com.baidu.mapapi.search.poi.PoiFilter _var2 = null;
            if (var1 != null) {
                // Lookup depends only on the id, so one filter id from PoiFilter.Builder::build
                // can be passed to the city, bound and nearby poiFilter handlers alike.
                _var2 = ((com.baidu.mapapi.search.poi.PoiFilter) getHEAP().get(var1));
            }
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiBoundSearchOption _target =
                    ((com.baidu.mapapi.search.poi.PoiBoundSearchOption) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiBoundSearchOption" + "@" + _refId + "::poiFilter"
                            + "(" + _var2 + ")");

            Integer _resultId = null;
            try {
                _target = _target.poiFilter(_var2);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            if (_target != null) {
                _resultId = System.identityHashCode(_target);
                getHEAP().put(_resultId, _target);
            }
            // A null reply means poiFilter returned null; the option that was under refId is still
            // registered and usable.
            result.success(_resultId);
        });
        // PoiDetailResult::getTag. Replies with the String as is, null included.
        put("com.baidu.mapapi.search.poi.PoiDetailResult::getTag", (call, result) -> {
            final Map _args = (Map) call;
            // refId is the only key read; getters take no argument, so the call map needs nothing
            // else.
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiDetailResult _target =
                    ((com.baidu.mapapi.search.poi.PoiDetailResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiDetailResult" + "@" + _refId + "::getTag"
                            + "()");

            // Only a definite-assignment placeholder. An error returns before it could be sent.
            String _result = null;
            try {
                String __result = _target.getTag();

                _result = __result;
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            // Reached only after getTag returned normally, so the reply is exactly its value; the
            // log records the call but not the value.
            result.success(_result);
        });
        // PoiDetailResult::setTag. String var1, null passed through. Replies "success".
        put("com.baidu.mapapi.search.poi.PoiDetailResult::setTag", (call, result) -> {
            final Map _args = (Map) call;
            final String var1 = (String) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiDetailResult _target =
                    ((com.baidu.mapapi.search.poi.PoiDetailResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiDetailResult" + "@" + _refId + "::setTag"
                            + "(" + var1 + ")");

            try {
                // Unknown refIds surface here: the null receiver makes setTag throw
                // NullPointerException inside the try, so Dart gets an error reply.
                _target.setTag(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            // Void setters reply with the literal "success"; nothing is read back from the object
            // afterwards.
            result.success("success");
        });
        // PoiDetailResult::getDetailUrl. Replies with the String or null.
        put("com.baidu.mapapi.search.poi.PoiDetailResult::getDetailUrl", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiDetailResult _target =
                    ((com.baidu.mapapi.search.poi.PoiDetailResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiDetailResult" + "@" + _refId + "::getDetailUrl"
                            + "()");

            String _result = null;
            try {
                // The URL string is returned as the SDK holds it; no parsing or checking of it
                // happens here.
                String __result = _target.getDetailUrl();

                _result = __result;
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success(_result);
        });
        // PoiDetailResult::setDetailUrl. String var1, null passed through. Replies "success".
        put("com.baidu.mapapi.search.poi.PoiDetailResult::setDetailUrl", (call, result) -> {
            final Map _args = (Map) call;
            // Any String is accepted, including one that is not a URL; only non-String values are
            // rejected, by the cast.
            final String var1 = (String) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiDetailResult _target =
                    ((com.baidu.mapapi.search.poi.PoiDetailResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiDetailResult" + "@" + _refId + "::setDetailUrl"
                            + "(" + var1 + ")");

            try {
                _target.setDetailUrl(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success("success");
        });
        // PoiDetailResult::getType. Replies with the String or null.
        put("com.baidu.mapapi.search.poi.PoiDetailResult::getType", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiDetailResult _target =
                    ((com.baidu.mapapi.search.poi.PoiDetailResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiDetailResult" + "@" + _refId + "::getType"
                            + "()");

            String _result = null;
            try {
                // The call is logged before this getter runs, but the value it returns is never
                // logged.
                String __result = _target.getType();

                _result = __result;
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success(_result);
        });
        // PoiDetailResult::setType. String var1, null passed through.
        put("com.baidu.mapapi.search.poi.PoiDetailResult::setType", (call, result) -> {
            final Map _args = (Map) call;
            final String var1 = (String) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiDetailResult _target =
                    ((com.baidu.mapapi.search.poi.PoiDetailResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiDetailResult" + "@" + _refId + "::setType"
                            + "(" + var1 + ")");

            try {
                _target.setType(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            // A second setType on the same refId works on the same registered object, because each
            // call looks the receiver up again by id.
            result.success("success");
        });
        // PoiDetailResult::getPrice. Replies with the double value.
        put("com.baidu.mapapi.search.poi.PoiDetailResult::getPrice", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiDetailResult _target =
                    ((com.baidu.mapapi.search.poi.PoiDetailResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiDetailResult" + "@" + _refId + "::getPrice"
                            + "()");

            // The long literal 0L widens to 0.0 here. The value is never sent, because an error
            // returns before success.
            double _result = 0L;
            try {
                double __result = _target.getPrice();

                _result = __result;
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            // The double is autoboxed to a Double for success, so Dart receives a floating value
            // even when the price is whole; 12 arrives as 12.0.
            result.success(_result);
        });
        // PoiDetailResult::setPrice. var1 must be a Double. An Integer fails the cast, and a null
        // fails the unboxing, both before the try.
        put("com.baidu.mapapi.search.poi.PoiDetailResult::setPrice", (call, result) -> {
            final Map _args = (Map) call;
            // Casting to Double and not to Number means a whole number sent as an integer is
            // rejected here.
            final double var1 = (Double) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiDetailResult _target =
                    ((com.baidu.mapapi.search.poi.PoiDetailResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiDetailResult" + "@" + _refId + "::setPrice"
                            + "(" + var1 + ")");

            try {
                // The decoded value reaches setPrice unchanged; there is no rounding or range
                // check between the channel and the SDK.
                _target.setPrice(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success("success");
        });
        // PoiDetailResult::getOverallRating. Replies with the double value. The 0L initializer
        // below widens to 0.0 and is never sent.
        put("com.baidu.mapapi.search.poi.PoiDetailResult::getOverallRating", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiDetailResult _target =
                    ((com.baidu.mapapi.search.poi.PoiDetailResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiDetailResult" + "@" + _refId + "::getOverallRating"
                            + "()");

            double _result = 0L;
            try {
                // Example: a rating of 4.5 is read here and replied as the Double 4.5.
                double __result = _target.getOverallRating();

                _result = __result;
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success(_result);
        });
        // PoiDetailResult::setOverallRating. Double var1 only, unboxed before the try.
        put("com.baidu.mapapi.search.poi.PoiDetailResult::setOverallRating", (call, result) -> {
            final Map _args = (Map) call;
            // Example: Dart's 4.5 arrives as Double and is applied as 4.5, while Dart's 4 written
            // without a decimal point arrives as Integer and fails this cast.
            final double var1 = (Double) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiDetailResult _target =
                    ((com.baidu.mapapi.search.poi.PoiDetailResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiDetailResult" + "@" + _refId + "::setOverallRating"
                            + "(" + var1 + ")");

            try {
                _target.setOverallRating(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success("success");
        });
        // PoiDetailResult::getTasteRating. Replies with the double value.
        put("com.baidu.mapapi.search.poi.PoiDetailResult::getTasteRating", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiDetailResult _target =
                    ((com.baidu.mapapi.search.poi.PoiDetailResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiDetailResult" + "@" + _refId + "::getTasteRating"
                            + "()");

            double _result = 0L;
            try {
                double __result = _target.getTasteRating();

                _result = __result;
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            // As in the other getters, the reply is sent outside the try, after the call and the
            // copy into _result.
            result.success(_result);
        });
        // PoiDetailResult::setTasteRating. Double var1 only, unboxed before the try.
        put("com.baidu.mapapi.search.poi.PoiDetailResult::setTasteRating", (call, result) -> {
            final Map _args = (Map) call;
            // Dart's double.nan or double.infinity arrives as a Double and passes this cast; no
            // finiteness check happens before setTasteRating.
            final double var1 = (Double) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiDetailResult _target =
                    ((com.baidu.mapapi.search.poi.PoiDetailResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiDetailResult" + "@" + _refId + "::setTasteRating"
                            + "(" + var1 + ")");

            try {
                _target.setTasteRating(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success("success");
        });
        // PoiDetailResult::getServiceRating. Replies with the double value.
        put("com.baidu.mapapi.search.poi.PoiDetailResult::getServiceRating", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiDetailResult _target =
                    ((com.baidu.mapapi.search.poi.PoiDetailResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiDetailResult" + "@" + _refId + "::getServiceRating"
                            + "()");

            double _result = 0L;
            try {
                // An unknown refId leaves the receiver null, so this call throws inside the try
                // and Dart gets an error rather than a rating.
                double __result = _target.getServiceRating();

                _result = __result;
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success(_result);
        });
        // PoiDetailResult::setServiceRating. Double var1 only, unboxed before the try.
        put("com.baidu.mapapi.search.poi.PoiDetailResult::setServiceRating", (call, result) -> {
            final Map _args = (Map) call;
            // A failed cast or unboxing here throws before the log line, so a rejected call leaves
            // no "dralezo-java" entry.
            final double var1 = (Double) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiDetailResult _target =
                    ((com.baidu.mapapi.search.poi.PoiDetailResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiDetailResult" + "@" + _refId + "::setServiceRating"
                            + "(" + var1 + ")");

            try {
                _target.setServiceRating(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success("success");
        });
        // PoiDetailResult::getEnvironmentRating. Replies with the double value.
        put("com.baidu.mapapi.search.poi.PoiDetailResult::getEnvironmentRating", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiDetailResult _target =
                    ((com.baidu.mapapi.search.poi.PoiDetailResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiDetailResult" + "@" + _refId + "::getEnvironmentRating"
                            + "()");

            double _result = 0L;
            try {
                // The handler key must match exactly, case included; a key that differs in any
                // character finds no handler in this map.
                double __result = _target.getEnvironmentRating();

                _result = __result;
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success(_result);
        });
        // PoiDetailResult::setEnvironmentRating. Double var1 only, unboxed before the try.
        put("com.baidu.mapapi.search.poi.PoiDetailResult::setEnvironmentRating", (call, result) -> {
            final Map _args = (Map) call;
            // Example: 3.0 from Dart is applied as 3.0; the value goes to setEnvironmentRating
            // with no scaling.
            final double var1 = (Double) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiDetailResult _target =
                    ((com.baidu.mapapi.search.poi.PoiDetailResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiDetailResult" + "@" + _refId + "::setEnvironmentRating"
                            + "(" + var1 + ")");

            try {
                _target.setEnvironmentRating(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success("success");
        });
        // PoiDetailResult::getFacilityRating. Replies with the double value.
        put("com.baidu.mapapi.search.poi.PoiDetailResult::getFacilityRating", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiDetailResult _target =
                    ((com.baidu.mapapi.search.poi.PoiDetailResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiDetailResult" + "@" + _refId + "::getFacilityRating"
                            + "()");

            double _result = 0L;
            try {
                // Reading after setFacilityRating on the same refId reaches the same registered
                // object, since both handlers resolve the receiver by id.
                double __result = _target.getFacilityRating();

                _result = __result;
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success(_result);
        });
        // PoiDetailResult::setFacilityRating. Double var1 only, unboxed before the try.
        put("com.baidu.mapapi.search.poi.PoiDetailResult::setFacilityRating", (call, result) -> {
            final Map _args = (Map) call;
            // Only a Double passes; an int-valued Dart number must be sent as a double, e.g. 5.0
            // rather than 5, to reach setFacilityRating.
            final double var1 = (Double) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiDetailResult _target =
                    ((com.baidu.mapapi.search.poi.PoiDetailResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiDetailResult" + "@" + _refId + "::setFacilityRating"
                            + "(" + var1 + ")");

            try {
                _target.setFacilityRating(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success("success");
        });
        // PoiDetailResult::getHygieneRating. Replies with the double value.
        put("com.baidu.mapapi.search.poi.PoiDetailResult::getHygieneRating", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiDetailResult _target =
                    ((com.baidu.mapapi.search.poi.PoiDetailResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiDetailResult" + "@" + _refId + "::getHygieneRating"
                            + "()");

            double _result = 0L;
            try {
                // The getter's double is copied to _result only on a normal return; a throw skips
                // the copy and the reply.
                double __result = _target.getHygieneRating();

                _result = __result;
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success(_result);
        });
        // PoiDetailResult::setHygieneRating. Double var1 only, unboxed before the try.
        put("com.baidu.mapapi.search.poi.PoiDetailResult::setHygieneRating", (call, result) -> {
            final Map _args = (Map) call;
            // Negative values such as -1.0 pass the cast and are applied as sent; no bounds are
            // enforced here.
            final double var1 = (Double) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiDetailResult _target =
                    ((com.baidu.mapapi.search.poi.PoiDetailResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiDetailResult" + "@" + _refId + "::setHygieneRating"
                            + "(" + var1 + ")");

            try {
                _target.setHygieneRating(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success("success");
        });
        // PoiDetailResult::getTechnologyRating. Replies with the double value.
        put("com.baidu.mapapi.search.poi.PoiDetailResult::getTechnologyRating", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiDetailResult _target =
                    ((com.baidu.mapapi.search.poi.PoiDetailResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiDetailResult" + "@" + _refId + "::getTechnologyRating"
                            + "()");

            double _result = 0L;
            try {
                // The rating comes back as a Double; Dart sees a double even when the SDK value
                // has no fractional part.
                double __result = _target.getTechnologyRating();

                _result = __result;
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success(_result);
        });
        // PoiDetailResult::setTechnologyRating. Double var1 only, unboxed before the try.
        put("com.baidu.mapapi.search.poi.PoiDetailResult::setTechnologyRating", (call, result) -> {
            final Map _args = (Map) call;
            // A missing "var1" key yields null, and unboxing it to double throws
            // NullPointerException before the receiver lookup.
            final double var1 = (Double) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiDetailResult _target =
                    ((com.baidu.mapapi.search.poi.PoiDetailResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiDetailResult" + "@" + _refId + "::setTechnologyRating"
                            + "(" + var1 + ")");

            try {
                _target.setTechnologyRating(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success("success");
        });
        // PoiDetailResult::getImageNum. Replies with the int value. The 0 initializer is never
        // sent.
        put("com.baidu.mapapi.search.poi.PoiDetailResult::getImageNum", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiDetailResult _target =
                    ((com.baidu.mapapi.search.poi.PoiDetailResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiDetailResult" + "@" + _refId + "::getImageNum"
                            + "()");

            int _result = 0;
            try {
                int __result = _target.getImageNum();

                _result = __result;
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            // The int is boxed to Integer for success; Dart receives it as an int, e.g. 3 arrives
            // as 3.
            result.success(_result);
        });
        // PoiDetailResult::setImageNum. Integer var1, unboxed before the try.
        put("com.baidu.mapapi.search.poi.PoiDetailResult::setImageNum", (call, result) -> {
            final Map _args = (Map) call;
            // A Dart int beyond the 32-bit range is decoded as a Long and fails the Integer cast
            // here, so only values that fit an int get through.
            final int var1 = (Integer) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiDetailResult _target =
                    ((com.baidu.mapapi.search.poi.PoiDetailResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiDetailResult" + "@" + _refId + "::setImageNum"
                            + "(" + var1 + ")");

            try {
                _target.setImageNum(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success("success");
        });
        // PoiDetailResult::getGrouponNum. Replies with the int value.
        put("com.baidu.mapapi.search.poi.PoiDetailResult::getGrouponNum", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiDetailResult _target =
                    ((com.baidu.mapapi.search.poi.PoiDetailResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiDetailResult" + "@" + _refId + "::getGrouponNum"
                            + "()");

            int _result = 0;
            try {
                // Like the other int getters, only the returned count is sent; the receiver is not
                // re-registered by this call.
                int __result = _target.getGrouponNum();

                _result = __result;
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success(_result);
        });
        // PoiDetailResult::setGrouponNum. Integer var1, unboxed before the try.
        put("com.baidu.mapapi.search.poi.PoiDetailResult::setGrouponNum", (call, result) -> {
            final Map _args = (Map) call;
            // Negative counts are not rejected; -1 would reach setGrouponNum as -1.
            final int var1 = (Integer) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiDetailResult _target =
                    ((com.baidu.mapapi.search.poi.PoiDetailResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiDetailResult" + "@" + _refId + "::setGrouponNum"
                            + "(" + var1 + ")");

            try {
                _target.setGrouponNum(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success("success");
        });
        // PoiDetailResult::getCommentNum. Replies with the int value.
        put("com.baidu.mapapi.search.poi.PoiDetailResult::getCommentNum", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiDetailResult _target =
                    ((com.baidu.mapapi.search.poi.PoiDetailResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiDetailResult" + "@" + _refId + "::getCommentNum"
                            + "()");

            int _result = 0;
            try {
                // An unknown refId gives a null receiver; this call then throws inside the try and
                // no count is sent in its place.
                int __result = _target.getCommentNum();

                _result = __result;
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success(_result);
        });
        // PoiDetailResult::setCommentNum. Integer var1, unboxed before the try.
        put("com.baidu.mapapi.search.poi.PoiDetailResult::setCommentNum", (call, result) -> {
            final Map _args = (Map) call;
            final int var1 = (Integer) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiDetailResult _target =
                    ((com.baidu.mapapi.search.poi.PoiDetailResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiDetailResult" + "@" + _refId + "::setCommentNum"
                            + "(" + var1 + ")");

            try {
                // The value is written onto the object under refId; the reply is "success" and
                // does not echo the count back.
                _target.setCommentNum(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success("success");
        });
        // PoiDetailResult::getDiscountNum. Replies with the int value.
        put("com.baidu.mapapi.search.poi.PoiDetailResult::getDiscountNum", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiDetailResult _target =
                    ((com.baidu.mapapi.search.poi.PoiDetailResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiDetailResult" + "@" + _refId + "::getDiscountNum"
                            + "()");

            int _result = 0;
            try {
                // Only refId is read, so a getter call with extra keys behaves the same as one
                // without them.
                int __result = _target.getDiscountNum();

                _result = __result;
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success(_result);
        });
        // PoiDetailResult::setDiscountNum. Integer var1, unboxed before the try.
        put("com.baidu.mapapi.search.poi.PoiDetailResult::setDiscountNum", (call, result) -> {
            final Map _args = (Map) call;
            // A Double such as 2.0 fails this Integer cast; counts must arrive as Dart ints.
            final int var1 = (Integer) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiDetailResult _target =
                    ((com.baidu.mapapi.search.poi.PoiDetailResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiDetailResult" + "@" + _refId + "::setDiscountNum"
                            + "(" + var1 + ")");

            try {
                _target.setDiscountNum(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success("success");
        });
        // PoiDetailResult::getFavoriteNum. Replies with the int value.
        put("com.baidu.mapapi.search.poi.PoiDetailResult::getFavoriteNum", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiDetailResult _target =
                    ((com.baidu.mapapi.search.poi.PoiDetailResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiDetailResult" + "@" + _refId + "::getFavoriteNum"
                            + "()");

            int _result = 0;
            try {
                // Example: a favourite count of 10 on the object under refId replies 10 as an
                // Integer.
                int __result = _target.getFavoriteNum();

                _result = __result;
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success(_result);
        });
        // PoiDetailResult::setFavoriteNum. Integer var1, unboxed before the try.
        put("com.baidu.mapapi.search.poi.PoiDetailResult::setFavoriteNum", (call, result) -> {
            final Map _args = (Map) call;
            // The count is unboxed before the receiver is looked up, so a bad var1 fails even when
            // refId is valid.
            final int var1 = (Integer) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiDetailResult _target =
                    ((com.baidu.mapapi.search.poi.PoiDetailResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiDetailResult" + "@" + _refId + "::setFavoriteNum"
                            + "(" + var1 + ")");

            try {
                _target.setFavoriteNum(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success("success");
        });
        // PoiDetailResult::getCheckinNum. Replies with the int value.
        put("com.baidu.mapapi.search.poi.PoiDetailResult::getCheckinNum", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiDetailResult _target =
                    ((com.baidu.mapapi.search.poi.PoiDetailResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiDetailResult" + "@" + _refId + "::getCheckinNum"
                            + "()");

            int _result = 0;
            try {
                // The value is replied outside the try, after the call has returned normally.
                int __result = _target.getCheckinNum();

                _result = __result;
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success(_result);
        });
        // PoiDetailResult::setCheckinNum. Integer var1, unboxed before the try.
        put("com.baidu.mapapi.search.poi.PoiDetailResult::setCheckinNum", (call, result) -> {
            final Map _args = (Map) call;
            // Example: Dart sends 7, it arrives as Integer 7 and setCheckinNum(7) runs on the
            // object registered under refId.
            final int var1 = (Integer) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiDetailResult _target =
                    ((com.baidu.mapapi.search.poi.PoiDetailResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiDetailResult" + "@" + _refId + "::setCheckinNum"
                            + "(" + var1 + ")");

            try {
                _target.setCheckinNum(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success("success");
        });
        // PoiDetailResult::getShopHours. Replies with the String or null.
        put("com.baidu.mapapi.search.poi.PoiDetailResult::getShopHours", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiDetailResult _target =
                    ((com.baidu.mapapi.search.poi.PoiDetailResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiDetailResult" + "@" + _refId + "::getShopHours"
                            + "()");

            String _result = null;
            try {
                // The hours are a String passed through as the SDK holds them; no parsing into
                // times happens here.
                String __result = _target.getShopHours();

                _result = __result;
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success(_result);
        });
        // PoiDetailResult::setShopHours. String var1, null passed through.
        put("com.baidu.mapapi.search.poi.PoiDetailResult::setShopHours", (call, result) -> {
            final Map _args = (Map) call;
            // Free-form text is accepted; the handler does not check the format of the hours
            // string.
            final String var1 = (String) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiDetailResult _target =
                    ((com.baidu.mapapi.search.poi.PoiDetailResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiDetailResult" + "@" + _refId + "::setShopHours"
                            + "(" + var1 + ")");

            try {
                _target.setShopHours(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success("success");
        });
        // PoiDetailResult::getName. Replies with the String or null.
        put("com.baidu.mapapi.search.poi.PoiDetailResult::getName", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiDetailResult _target =
                    ((com.baidu.mapapi.search.poi.PoiDetailResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiDetailResult" + "@" + _refId + "::getName"
                            + "()");

            String _result = null;
            try {
                // The name is sent as the String the getter returns; the log line does not include
                // it.
                String __result = _target.getName();

                _result = __result;
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success(_result);
        });
        // PoiDetailResult::setName. String var1, null passed through.
        put("com.baidu.mapapi.search.poi.PoiDetailResult::setName", (call, result) -> {
            final Map _args = (Map) call;
            final String var1 = (String) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiDetailResult _target =
                    ((com.baidu.mapapi.search.poi.PoiDetailResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiDetailResult" + "@" + _refId + "::setName"
                            + "(" + var1 + ")");

            try {
                // Unknown refIds fail here inside the try as a NullPointerException on the null
                // receiver, giving an error reply.
                _target.setName(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success("success");
        });
        // PoiDetailResult::getLocation. Registers the returned LatLng and replies with its id, or
        // with null when there is none.
        put("com.baidu.mapapi.search.poi.PoiDetailResult::getLocation", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiDetailResult _target =
                    ((com.baidu.mapapi.search.poi.PoiDetailResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiDetailResult" + "@" + _refId + "::getLocation"
                            + "()");

            Integer _resultId = null;
            try {
                com.baidu.mapapi.model.LatLng __result = _target.getLocation();

                // Registering inside the try means a failure after the getter still produces an
                // error reply, not a half-registered success.
                if (__result != null) {
                    // Getting the same LatLng object twice yields the same id. A new object on
                    // each call yields a new id each time, and each one stays in the object map.
                    _resultId = System.identityHashCode(__result);
                    // This id can be sent as var1 to setLocation here or to the other handlers
                    // that take a LatLng id, such as PoiNearbySearchOption::location.
                    getHEAP().put(_resultId, __result);
                }
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            // A null getLocation result replies null, which Dart must handle as "no location"
            // rather than an id.
            result.success(_resultId);
        });
        // PoiDetailResult::setLocation. var1 is a LatLng id or null. A null or unknown id sets
        // null.
        put("com.baidu.mapapi.search.poi.PoiDetailResult::setLocation", (call, result) -> {
            final Map _args = (Map) call;
            final Integer var1 = (Integer) _args.get("var1");

            com.baidu.mapapi.model.LatLng _var1 = null;
            if (var1 != null) {
                // The cast is to LatLng; an id for another registered type fails here with
                // ClassCastException, outside the try.
                _var1 = ((com.baidu.mapapi.model.LatLng) getHEAP().get(var1));
            }
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiDetailResult _target =
                    ((com.baidu.mapapi.search.poi.PoiDetailResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiDetailResult" + "@" + _refId + "::setLocation"
                            + "(" + _var1 + ")");

            try {
                // Example: var1 from an earlier getLocation reply sets that same LatLng object
                // back; no copy is made here.
                _target.setLocation(_var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success("success");
        });
        // PoiDetailResult::getAddress. Replies with the String or null.
        put("com.baidu.mapapi.search.poi.PoiDetailResult::getAddress", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiDetailResult _target =
                    ((com.baidu.mapapi.search.poi.PoiDetailResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiDetailResult" + "@" + _refId + "::getAddress"
                            + "()");

            String _result = null;
            try {
                // The address String is replied as returned; only the call, not the address, is
                // logged.
                String __result = _target.getAddress();

                _result = __result;
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success(_result);
        });
        // PoiDetailResult::setAddress. String var1, null passed through.
        put("com.baidu.mapapi.search.poi.PoiDetailResult::setAddress", (call, result) -> {
            final Map _args = (Map) call;
            final String var1 = (String) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiDetailResult _target =
                    ((com.baidu.mapapi.search.poi.PoiDetailResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiDetailResult" + "@" + _refId + "::setAddress"
                            + "(" + var1 + ")");

            try {
                // The new address is logged with the call before setAddress runs, so the log shows
                // the attempted value even when the setter throws.
                _target.setAddress(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success("success");
        });
        // PoiDetailResult::getTelephone. Replies with the String or null.
        put("com.baidu.mapapi.search.poi.PoiDetailResult::getTelephone", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiDetailResult _target =
                    ((com.baidu.mapapi.search.poi.PoiDetailResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiDetailResult" + "@" + _refId + "::getTelephone"
                            + "()");

            String _result = null;
            try {
                // A telephone value is sent as the SDK stores it, with no reformatting.
                String __result = _target.getTelephone();

                _result = __result;
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success(_result);
        });
        // PoiDetailResult::setTelephone. String var1, null passed through.
        put("com.baidu.mapapi.search.poi.PoiDetailResult::setTelephone", (call, result) -> {
            final Map _args = (Map) call;
            // Any String passes, so digits, separators or text are all forwarded unchanged.
            final String var1 = (String) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiDetailResult _target =
                    ((com.baidu.mapapi.search.poi.PoiDetailResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiDetailResult" + "@" + _refId + "::setTelephone"
                            + "(" + var1 + ")");

            try {
                _target.setTelephone(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success("success");
        });
        // PoiDetailResult::getUid. Replies with the String or null.
        put("com.baidu.mapapi.search.poi.PoiDetailResult::getUid", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiDetailResult _target =
                    ((com.baidu.mapapi.search.poi.PoiDetailResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiDetailResult" + "@" + _refId + "::getUid"
                            + "()");

            String _result = null;
            try {
                // The uid is the SDK's own String; it is unrelated to the identityHashCode ids
                // this map uses.
                String __result = _target.getUid();

                _result = __result;
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success(_result);
        });
        // PoiDetailResult::setUid. String var1, null passed through.
        put("com.baidu.mapapi.search.poi.PoiDetailResult::setUid", (call, result) -> {
            final Map _args = (Map) call;
            final String var1 = (String) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiDetailResult _target =
                    ((com.baidu.mapapi.search.poi.PoiDetailResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiDetailResult" + "@" + _refId + "::setUid"
                            + "(" + var1 + ")");

            try {
                // Setting a uid changes the SDK object only; the object map entry stays under the
                // same identity-hash id.
                _target.setUid(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success("success");
        });
        // PoiFilter.Builder::build. Registers the built PoiFilter and replies with its id. That id
        // is what the poiFilter handlers expect as var1.
        put("com.baidu.mapapi.search.poi.PoiFilter.Builder::build", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiFilter.Builder _target =
                    ((com.baidu.mapapi.search.poi.PoiFilter.Builder) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiFilter.Builder" + "@" + _refId + "::build"
                            + "()");

            Integer _resultId = null;
            try {
                // The Builder handlers above configure the object registered under refId; build
                // turns it into a PoiFilter whose id the poiFilter handlers accept.
                com.baidu.mapapi.search.poi.PoiFilter __result = _target.build();

                if (__result != null) {
                    _resultId = System.identityHashCode(__result);
                    getHEAP().put(_resultId, __result);
                }
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            // Each build registers whatever object build returns; two builds give two ids if the
            // SDK returns two filters, or the same id if it returns the same one.
            result.success(_resultId);
        });
        // PoiFilter.Builder::industryType. var1 is the position of the constant in IndustryType's
        // declaration order, not a name or SDK code.
        put("com.baidu.mapapi.search.poi.PoiFilter.Builder::industryType", (call, result) -> {
            // values() returns a new array on each call, in declaration order. Index 0 is the
            // first declared constant.
            com.baidu.mapapi.search.poi.PoiFilter.IndustryType industryTypes[] = com.baidu.mapapi.search.poi.PoiFilter.IndustryType.values();
            // The enum array is fetched before the call map is even cast, so it is built on every
            // call, including ones that then fail.
            final Map _args = (Map) call;
            // The Object is cast to int through Integer unboxing. A null or non-Integer var1
            // throws here, before the try.
            final int _originVar1 = (int) _args.get("var1");
            // A negative index, or one at or past the number of constants, throws
            // ArrayIndexOutOfBoundsException outside the try. The Dart side must send ordinals
            // that match this enum's order.
            final com.baidu.mapapi.search.poi.PoiFilter.IndustryType var1 = industryTypes[_originVar1];

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiFilter.Builder _target =
                    ((com.baidu.mapapi.search.poi.PoiFilter.Builder) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiFilter.Builder" + "@" + _refId + "::industryType"
                            + "(" + var1 + ")");

            Integer _resultId = null;
            try {
                // Example: var1 = 1 selects the second declared IndustryType constant and passes
                // it to industryType; the reply is the returned builder's id.
                _target = _target.industryType(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            if (_target != null) {
                _resultId = System.identityHashCode(_target);
                getHEAP().put(_resultId, _target);
            }
            result.success(_resultId);
        });
        // PoiFilter.Builder::sortName. No var1 is read. The builder receives a new
        // PoiSortName, one per call.
        put("com.baidu.mapapi.search.poi.PoiFilter.Builder::sortName", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiFilter.Builder _target =
                    ((com.baidu.mapapi.search.poi.PoiFilter.Builder) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiFilter.Builder" + "@" + _refId + "::sortName"
                            + "()");

            Integer _resultId = null;
            try {
                // PoiSortName declares no members of its own, so the builder gets a fresh object
                // to hold rather than a value decoded from the call.
                _target = _target.sortName(new PoiSortName());
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            if (_target != null) {
                _resultId = System.identityHashCode(_target);
                getHEAP().put(_resultId, _target);
            }
            result.success(_resultId);
        });
        // PoiFilter.Builder::sortRule. Integer var1, unboxed before the try, forwarded without a
        // range check.
        put("com.baidu.mapapi.search.poi.PoiFilter.Builder::sortRule", (call, result) -> {
            final Map _args = (Map) call;
            // Example: var1 = 1 reaches sortRule(1) unchanged; mapping ints to sort orders is left
            // to the SDK.
            final int var1 = (Integer) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiFilter.Builder _target =
                    ((com.baidu.mapapi.search.poi.PoiFilter.Builder) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiFilter.Builder" + "@" + _refId + "::sortRule"
                            + "(" + var1 + ")");

            Integer _resultId = null;
            try {
                _target = _target.sortRule(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            if (_target != null) {
                _resultId = System.identityHashCode(_target);
                getHEAP().put(_resultId, _target);
            }
            result.success(_resultId);
        });
        // PoiFilter.Builder::isGroupon. Boolean var1, unboxed before the try. Replies with the
        // returned builder's id.
        put("com.baidu.mapapi.search.poi.PoiFilter.Builder::isGroupon", (call, result) -> {
            final Map _args = (Map) call;
            final boolean var1 = (Boolean) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiFilter.Builder _target =
                    ((com.baidu.mapapi.search.poi.PoiFilter.Builder) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiFilter.Builder" + "@" + _refId + "::isGroupon"
                            + "(" + var1 + ")");

            Integer _resultId = null;
            try {
                _target = _target.isGroupon(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            if (_target != null) {
                _resultId = System.identityHashCode(_target);
                getHEAP().put(_resultId, _target);
            }
            // The returned builder is registered, so chaining isGroupon and isDiscount from Dart
            // keeps working even if a builder call returns a new object.
            result.success(_resultId);
        });
        // PoiFilter.Builder::isDiscount. Boolean var1, unboxed before the try.
        put("com.baidu.mapapi.search.poi.PoiFilter.Builder::isDiscount", (call, result) -> {
            final Map _args = (Map) call;
            // A null var1 throws NullPointerException on unboxing before the builder is looked up,
            // and no reply is sent.
            final boolean var1 = (Boolean) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiFilter.Builder _target =
                    ((com.baidu.mapapi.search.poi.PoiFilter.Builder) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiFilter.Builder" + "@" + _refId + "::isDiscount"
                            + "(" + var1 + ")");

            Integer _resultId = null;
            try {
                _target = _target.isDiscount(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            if (_target != null) {
                _resultId = System.identityHashCode(_target);
                getHEAP().put(_resultId, _target);
            }
            result.success(_resultId);
        });
        // PoiResult::getCurrentPageNum. Replies with the int value.
        put("com.baidu.mapapi.search.poi.PoiResult::getCurrentPageNum", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiResult _target =
                    ((com.baidu.mapapi.search.poi.PoiResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiResult" + "@" + _refId + "::getCurrentPageNum"
                            + "()");

            int _result = 0;
            try {
                // Example: page 2 on the PoiResult under refId replies 2 as an Integer.
                int __result = _target.getCurrentPageNum();

                _result = __result;
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success(_result);
        });
        // PoiResult::setCurrentPageNum. Integer var1, unboxed before the try.
        put("com.baidu.mapapi.search.poi.PoiResult::setCurrentPageNum", (call, result) -> {
            final Map _args = (Map) call;
            final int var1 = (Integer) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiResult _target =
                    ((com.baidu.mapapi.search.poi.PoiResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiResult" + "@" + _refId + "::setCurrentPageNum"
                            + "(" + var1 + ")");

            try {
                // The value is written onto the PoiResult registered under refId; the reply does
                // not echo it back.
                _target.setCurrentPageNum(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success("success");
        });
        // PoiResult::getTotalPageNum. Replies with the int value.
        put("com.baidu.mapapi.search.poi.PoiResult::getTotalPageNum", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiResult _target =
                    ((com.baidu.mapapi.search.poi.PoiResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiResult" + "@" + _refId + "::getTotalPageNum"
                            + "()");

            int _result = 0;
            try {
                // Only the returned int is sent; the PoiResult itself stays registered under the
                // same id.
                int __result = _target.getTotalPageNum();

                _result = __result;
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success(_result);
        });
        // PoiResult::setTotalPageNum. Integer var1, unboxed before the try.
        put("com.baidu.mapapi.search.poi.PoiResult::setTotalPageNum", (call, result) -> {
            final Map _args = (Map) call;
            // A value that arrives as Long or Double fails the Integer cast and nothing is set.
            final int var1 = (Integer) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiResult _target =
                    ((com.baidu.mapapi.search.poi.PoiResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiResult" + "@" + _refId + "::setTotalPageNum"
                            + "(" + var1 + ")");

            try {
                _target.setTotalPageNum(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success("success");
        });
        // PoiResult::getCurrentPageCapacity. Replies with the int value.
        put("com.baidu.mapapi.search.poi.PoiResult::getCurrentPageCapacity", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiResult _target =
                    ((com.baidu.mapapi.search.poi.PoiResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiResult" + "@" + _refId + "::getCurrentPageCapacity"
                            + "()");

            int _result = 0;
            try {
                // The capacity is read from the same PoiResult instance that
                // setCurrentPageCapacity writes, since both resolve it by refId.
                int __result = _target.getCurrentPageCapacity();

                _result = __result;
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success(_result);
        });
        // PoiResult::setCurrentPageCapacity. Integer var1, unboxed before the try.
        put("com.baidu.mapapi.search.poi.PoiResult::setCurrentPageCapacity", (call, result) -> {
            final Map _args = (Map) call;
            // Zero or negative capacities are forwarded unchanged to the setter.
            final int var1 = (Integer) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiResult _target =
                    ((com.baidu.mapapi.search.poi.PoiResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiResult" + "@" + _refId + "::setCurrentPageCapacity"
                            + "(" + var1 + ")");

            try {
                _target.setCurrentPageCapacity(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success("success");
        });
        // PoiResult::getTotalPoiNum. Replies with the int value.
        put("com.baidu.mapapi.search.poi.PoiResult::getTotalPoiNum", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiResult _target =
                    ((com.baidu.mapapi.search.poi.PoiResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiResult" + "@" + _refId + "::getTotalPoiNum"
                            + "()");

            int _result = 0;
            try {
                // The total is boxed to Integer for the reply.
                int __result = _target.getTotalPoiNum();

                _result = __result;
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success(_result);
        });
        // PoiResult::setTotalPoiNum. Integer var1, unboxed before the try.
        put("com.baidu.mapapi.search.poi.PoiResult::setTotalPoiNum", (call, result) -> {
            final Map _args = (Map) call;
            // The unboxing happens before the log line, so only accepted values are logged.
            final int var1 = (Integer) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiResult _target =
                    ((com.baidu.mapapi.search.poi.PoiResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiResult" + "@" + _refId + "::setTotalPoiNum"
                            + "(" + var1 + ")");

            try {
                _target.setTotalPoiNum(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success("success");
        });
        // PoiResult::getAllPoi. Replies with PoiInfo ids in list order. A null list is sent as
        // null.
        put("com.baidu.mapapi.search.poi.PoiResult::getAllPoi", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiResult _target =
                    ((com.baidu.mapapi.search.poi.PoiResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiResult" + "@" + _refId + "::getAllPoi"
                            + "()");

            List _resultTransform = null;
            try {
                // The list is obtained and walked inside the try, so a failure while registering
                // elements turns into an error reply.
                List<com.baidu.mapapi.search.core.PoiInfo> __result = _target.getAllPoi();

                if (__result != null) {
                    _resultTransform = new ArrayList();
                    for (com.baidu.mapapi.search.core.PoiInfo _v : __result) {
                        // Registered before its id is listed, so every id in the reply resolves. A
                        // repeated object repeats its id.
                        getHEAP().put(System.identityHashCode(_v), _v);
                        _resultTransform.add(System.identityHashCode(_v));
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            // Example: three POIs give a three-id list in the same order; asking again registers
            // the same objects under the same ids when the SDK returns the same instances.
            result.success(_resultTransform);
        });
        // PoiResult::setPoiInfo. var1 is a non-null list of PoiInfo ids. Unknown ids become null
        // entries and order is kept.
        put("com.baidu.mapapi.search.poi.PoiResult::setPoiInfo", (call, result) -> {
            final Map _args = (Map) call;
            final List var1 = (List) _args.get("var1");

            // A new typed list is built from the ids; the list decoded from the call is only read,
            // never handed on.
            ArrayList<com.baidu.mapapi.search.core.PoiInfo> _var1Transform = new ArrayList<>();
            // A null list or a null element throws during iteration or unboxing, before the try.
            for (int i1 : (List<Integer>) var1) {
                _var1Transform.add(((com.baidu.mapapi.search.core.PoiInfo) getHEAP().get(i1)));
            }
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiResult _target =
                    ((com.baidu.mapapi.search.poi.PoiResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiResult" + "@" + _refId + "::setPoiInfo"
                            + "(" + _var1Transform + ")");

            try {
                // Example: var1 = [] passes an empty list, which differs from null; a null var1
                // never gets this far.
                _target.setPoiInfo(_var1Transform);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success("success");
        });
        // PoiResult::getAllAddr. Replies with PoiAddrInfo ids in list order, or null for a null
        // list.
        put("com.baidu.mapapi.search.poi.PoiResult::getAllAddr", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiResult _target =
                    ((com.baidu.mapapi.search.poi.PoiResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiResult" + "@" + _refId + "::getAllAddr"
                            + "()");

            List _resultTransform = null;
            try {
                // Ids replied here can be sent back in the var1 list of setAddrInfo.
                List<com.baidu.mapapi.search.poi.PoiAddrInfo> __result = _target.getAllAddr();

                if (__result != null) {
                    _resultTransform = new ArrayList();
                    for (com.baidu.mapapi.search.poi.PoiAddrInfo _v : __result) {
                        getHEAP().put(System.identityHashCode(_v), _v);
                        _resultTransform.add(System.identityHashCode(_v));
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success(_resultTransform);
        });
        // PoiResult::setAddrInfo. var1 is a non-null list of PoiAddrInfo ids. Unknown ids become
        // null entries.
        put("com.baidu.mapapi.search.poi.PoiResult::setAddrInfo", (call, result) -> {
            final Map _args = (Map) call;
            final List var1 = (List) _args.get("var1");

            ArrayList<com.baidu.mapapi.search.poi.PoiAddrInfo> _var1Transform = new ArrayList<>();
            for (int i1 : (List<Integer>) var1) {
                // The cast is to PoiAddrInfo; an id for another registered type fails here,
                // outside the try.
                _var1Transform.add(((com.baidu.mapapi.search.poi.PoiAddrInfo) getHEAP().get(i1)));
            }
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiResult _target =
                    ((com.baidu.mapapi.search.poi.PoiResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiResult" + "@" + _refId + "::setAddrInfo"
                            + "(" + _var1Transform + ")");

            try {
                _target.setAddrInfo(_var1Transform);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success("success");
        });
        // PoiResult::isHasAddrInfo. Replies with the boolean. The false initializer is never sent.
        put("com.baidu.mapapi.search.poi.PoiResult::isHasAddrInfo", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiResult _target =
                    ((com.baidu.mapapi.search.poi.PoiResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiResult" + "@" + _refId + "::isHasAddrInfo"
                            + "()");

            boolean _result = false;
            try {
                // The boolean is boxed to Boolean for the reply.
                boolean __result = _target.isHasAddrInfo();

                _result = __result;
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success(_result);
        });
        // PoiResult::setHasAddrInfo. Boolean var1, unboxed before the try.
        put("com.baidu.mapapi.search.poi.PoiResult::setHasAddrInfo", (call, result) -> {
            final Map _args = (Map) call;
            // Only Boolean passes this cast; 0 or 1 sent as ints fail it.
            final boolean var1 = (Boolean) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiResult _target =
                    ((com.baidu.mapapi.search.poi.PoiResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiResult" + "@" + _refId + "::setHasAddrInfo"
                            + "(" + var1 + ")");

            try {
                _target.setHasAddrInfo(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success("success");
        });
        // PoiResult::getSuggestCityList. Replies with CityInfo ids in list order, or null for a
        // null list.
        put("com.baidu.mapapi.search.poi.PoiResult::getSuggestCityList", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiResult _target =
                    ((com.baidu.mapapi.search.poi.PoiResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiResult" + "@" + _refId + "::getSuggestCityList"
                            + "()");

            List _resultTransform = null;
            try {
                // Each CityInfo is registered before its id is listed, so every id in the reply
                // resolves in later calls.
                List<com.baidu.mapapi.search.core.CityInfo> __result = _target.getSuggestCityList();

                if (__result != null) {
                    _resultTransform = new ArrayList();
                    for (com.baidu.mapapi.search.core.CityInfo _v : __result) {
                        getHEAP().put(System.identityHashCode(_v), _v);
                        _resultTransform.add(System.identityHashCode(_v));
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success(_resultTransform);
        });
        // PoiResult::setSuggestCityList. var1 is a non-null list of CityInfo ids. Unknown ids
        // become null entries.
        put("com.baidu.mapapi.search.poi.PoiResult::setSuggestCityList", (call, result) -> {
            final Map _args = (Map) call;
            final List var1 = (List) _args.get("var1");

            ArrayList<com.baidu.mapapi.search.core.CityInfo> _var1Transform = new ArrayList<>();
            // Example: var1 = [5, 6] with both registered passes [object 5, object 6] in that
            // order.
            for (int i1 : (List<Integer>) var1) {
                _var1Transform.add(((com.baidu.mapapi.search.core.CityInfo) getHEAP().get(i1)));
            }
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiResult _target =
                    ((com.baidu.mapapi.search.poi.PoiResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiResult" + "@" + _refId + "::setSuggestCityList"
                            + "(" + _var1Transform + ")");

            try {
                _target.setSuggestCityList(_var1Transform);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success("success");
        });
        // PoiSearch::newInstance. Static, with no receiver. call is never cast or read, so any
        // argument shape is accepted.
        put("com.baidu.mapapi.search.poi.PoiSearch::newInstance", (call, result) -> {
            // There is no refId to log, so only the class and method appear.
            if (getEnableLog()) Log.d("dralezo-java", "dralezo-java: com.baidu.mapapi.search.poi.PoiSearch" + "::newInstance" + "()");

            Integer _resultId = null;
            try {
                // Every call registers the instance it gets back. A new object gets a new id and
                // an object seen before gets its old id.
                com.baidu.mapapi.search.poi.PoiSearch __result = com.baidu.mapapi.search.poi.PoiSearch.newInstance();

                if (__result != null) {
                    _resultId = System.identityHashCode(__result);
                    getHEAP().put(_resultId, __result);
                }
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            // Every other PoiSearch handler needs this id as its refId.
            result.success(_resultId);
        });
        // PoiSearch::setOnGetPoiSearchResultListener. No var1 is read. A new
        // PoiSearchResultListener on the messenger is set on every call.
        put("com.baidu.mapapi.search.poi.PoiSearch::setOnGetPoiSearchResultListener", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiSearch _target =
                    ((com.baidu.mapapi.search.poi.PoiSearch) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiSearch" + "@" + _refId + "::setOnGetPoiSearchResultListener"
                            + "()");

            try {
                // The listener is built with the messenger captured by this constructor, so
                // callbacks go out on the same messenger that created these handlers.
                _target.setOnGetPoiSearchResultListener(new PoiSearchResultListener(messenger));
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success("success");
        });
        // PoiSearch::searchInCity. var1 is a PoiCitySearchOption id or null. Replies with the
        // boolean the call returns.
        put("com.baidu.mapapi.search.poi.PoiSearch::searchInCity", (call, result) -> {
            final Map _args = (Map) call;
            final Integer var1 = (Integer) _args.get("var1");

            // A null or unknown id both reach the SDK as a null option.
            com.baidu.mapapi.search.poi.PoiCitySearchOption _var1 = null;
            if (var1 != null) {
                // Ids replied by the PoiCitySearchOption builder handlers cast cleanly here; ids
                // of other option types fail with ClassCastException outside the try.
                _var1 = ((com.baidu.mapapi.search.poi.PoiCitySearchOption) getHEAP().get(var1));
            }
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiSearch _target =
                    ((com.baidu.mapapi.search.poi.PoiSearch) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiSearch" + "@" + _refId + "::searchInCity"
                            + "(" + _var1 + ")");

            boolean _result = false;
            try {
                boolean __result = _target.searchInCity(_var1);

                _result = __result;
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            // The reply is only the boolean searchInCity returned; search results are not part of
            // it and reach Dart through the listener set by setOnGetPoiSearchResultListener.
            result.success(_result);
        });
        // PoiSearch::searchNearby. var1 is a PoiNearbySearchOption id or null. Replies with the
        // returned boolean.
        put("com.baidu.mapapi.search.poi.PoiSearch::searchNearby", (call, result) -> {
            final Map _args = (Map) call;
            final Integer var1 = (Integer) _args.get("var1");

            com.baidu.mapapi.search.poi.PoiNearbySearchOption _var1 = null;
            if (var1 != null) {
                // Ids replied by the PoiNearbySearchOption builder handlers are the ones that cast
                // cleanly here.
                _var1 = ((com.baidu.mapapi.search.poi.PoiNearbySearchOption) getHEAP().get(var1));
            }
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiSearch _target =
                    ((com.baidu.mapapi.search.poi.PoiSearch) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiSearch" + "@" + _refId + "::searchNearby"
                            + "(" + _var1 + ")");

            boolean _result = false;
            try {
                boolean __result = _target.searchNearby(_var1);

                _result = __result;
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            // Only the returned boolean is sent; results come through the POI search listener
            // instead.
            result.success(_result);
        });
        // PoiSearch::searchInBound. var1 is a PoiBoundSearchOption id or null. Replies with the
        // returned boolean.
        put("com.baidu.mapapi.search.poi.PoiSearch::searchInBound", (call, result) -> {
            final Map _args = (Map) call;
            final Integer var1 = (Integer) _args.get("var1");

            com.baidu.mapapi.search.poi.PoiBoundSearchOption _var1 = null;
            if (var1 != null) {
                // Ids from the PoiBoundSearchOption builder handlers, such as bound, cast cleanly
                // here.
                _var1 = ((com.baidu.mapapi.search.poi.PoiBoundSearchOption) getHEAP().get(var1));
            }
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiSearch _target =
                    ((com.baidu.mapapi.search.poi.PoiSearch) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiSearch" + "@" + _refId + "::searchInBound"
                            + "(" + _var1 + ")");

            boolean _result = false;
            try {
                boolean __result = _target.searchInBound(_var1);

                _result = __result;
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success(_result);
        });
        // PoiSearch::searchPoiDetail. var1 is a PoiDetailSearchOption id or null. Replies with the
        // returned boolean.
        put("com.baidu.mapapi.search.poi.PoiSearch::searchPoiDetail", (call, result) -> {
            final Map _args = (Map) call;
            final Integer var1 = (Integer) _args.get("var1");

            com.baidu.mapapi.search.poi.PoiDetailSearchOption _var1 = null;
            if (var1 != null) {
                // Ids from PoiDetailSearchOption::poiUid or poiUids cast cleanly here.
                _var1 = ((com.baidu.mapapi.search.poi.PoiDetailSearchOption) getHEAP().get(var1));
            }
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiSearch _target =
                    ((com.baidu.mapapi.search.poi.PoiSearch) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiSearch" + "@" + _refId + "::searchPoiDetail"
                            + "(" + _var1 + ")");

            boolean _result = false;
            try {
                boolean __result = _target.searchPoiDetail(_var1);

                _result = __result;
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success(_result);
        });
        // PoiSearch::searchPoiIndoor. var1 is a PoiIndoorOption id or null. Replies with the
        // returned boolean.
        put("com.baidu.mapapi.search.poi.PoiSearch::searchPoiIndoor", (call, result) -> {
            final Map _args = (Map) call;
            final Integer var1 = (Integer) _args.get("var1");

            com.baidu.mapapi.search.poi.PoiIndoorOption _var1 = null;
            if (var1 != null) {
                // Ids from the PoiIndoorOption builder handlers cast cleanly here.
                _var1 = ((com.baidu.mapapi.search.poi.PoiIndoorOption) getHEAP().get(var1));
            }
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiSearch _target =
                    ((com.baidu.mapapi.search.poi.PoiSearch) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiSearch" + "@" + _refId + "::searchPoiIndoor"
                            + "(" + _var1 + ")");

            boolean _result = false;
            try {
                boolean __result = _target.searchPoiIndoor(_var1);

                _result = __result;
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success(_result);
        });
        // PoiSearch::destroy. Replies "success". This handler does not remove the instance from
        // the object map, so its id still resolves afterwards.
        put("com.baidu.mapapi.search.poi.PoiSearch::destroy", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiSearch _target =
                    ((com.baidu.mapapi.search.poi.PoiSearch) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiSearch" + "@" + _refId + "::destroy"
                            + "()");

            try {
                // Calls made afterwards with the same refId still find the object and reach the
                // SDK; what such calls do on a destroyed instance is up to the SDK.
                _target.destroy();
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success("success");
        });
        // PoiIndoorResult::getmArrayPoiInfo. Replies with PoiIndoorInfo ids in list order, or null
        // for a null list.
        put("com.baidu.mapapi.search.poi.PoiIndoorResult::getmArrayPoiInfo", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiIndoorResult _target =
                    ((com.baidu.mapapi.search.poi.PoiIndoorResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiIndoorResult" + "@" + _refId + "::getmArrayPoiInfo"
                            + "()");

            List _resultTransform = null;
            try {
                // Each PoiIndoorInfo is registered under its identity hash before its id is
                // listed.
                List<com.baidu.mapapi.search.poi.PoiIndoorInfo> __result = _target.getmArrayPoiInfo();

                if (__result != null) {
                    _resultTransform = new ArrayList();
                    for (com.baidu.mapapi.search.poi.PoiIndoorInfo _v : __result) {
                        getHEAP().put(System.identityHashCode(_v), _v);
                        _resultTransform.add(System.identityHashCode(_v));
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success(_resultTransform);
        });
        // PoiIndoorResult::setmArrayPoiInfo. var1 is a non-null list of PoiIndoorInfo ids. Unknown
        // ids become null entries.
        put("com.baidu.mapapi.search.poi.PoiIndoorResult::setmArrayPoiInfo", (call, result) -> {
            final Map _args = (Map) call;
            final List var1 = (List) _args.get("var1");

            // A fresh typed list is filled from the ids; unknown ids add null at their position.
            ArrayList<com.baidu.mapapi.search.poi.PoiIndoorInfo> _var1Transform = new ArrayList<>();
            for (int i1 : (List<Integer>) var1) {
                _var1Transform.add(((com.baidu.mapapi.search.poi.PoiIndoorInfo) getHEAP().get(i1)));
            }
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiIndoorResult _target =
                    ((com.baidu.mapapi.search.poi.PoiIndoorResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiIndoorResult" + "@" + _refId + "::setmArrayPoiInfo"
                            + "(" + _var1Transform + ")");

            try {
                _target.setmArrayPoiInfo(_var1Transform);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success("success");
        });
        // PoiIndoorResult::getArrayPoiInfo. Same reply shape as getmArrayPoiInfo: ids in order,
        // null for a null list.
        put("com.baidu.mapapi.search.poi.PoiIndoorResult::getArrayPoiInfo", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiIndoorResult _target =
                    ((com.baidu.mapapi.search.poi.PoiIndoorResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiIndoorResult" + "@" + _refId + "::getArrayPoiInfo"
                            + "()");

            List _resultTransform = null;
            try {
                List<com.baidu.mapapi.search.poi.PoiIndoorInfo> __result = _target.getArrayPoiInfo();

                if (__result != null) {
                    _resultTransform = new ArrayList();
                    for (com.baidu.mapapi.search.poi.PoiIndoorInfo _v : __result) {
                        getHEAP().put(System.identityHashCode(_v), _v);
                        // If this getter and getmArrayPoiInfo return the same element objects,
                        // both replies list identical ids, since ids depend only on object
                        // identity.
                        _resultTransform.add(System.identityHashCode(_v));
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success(_resultTransform);
        });
        // PoiIndoorResult::setArrayPoiInfo. var1 is a non-null list of PoiIndoorInfo ids. Unknown
        // ids become null entries.
        put("com.baidu.mapapi.search.poi.PoiIndoorResult::setArrayPoiInfo", (call, result) -> {
            final Map _args = (Map) call;
            final List var1 = (List) _args.get("var1");

            ArrayList<com.baidu.mapapi.search.poi.PoiIndoorInfo> _var1Transform = new ArrayList<>();
            // A null element in var1 throws while unboxing to int, before the receiver is read.
            for (int i1 : (List<Integer>) var1) {
                _var1Transform.add(((com.baidu.mapapi.search.poi.PoiIndoorInfo) getHEAP().get(i1)));
            }
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiIndoorResult _target =
                    ((com.baidu.mapapi.search.poi.PoiIndoorResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiIndoorResult" + "@" + _refId + "::setArrayPoiInfo"
                            + "(" + _var1Transform + ")");

            try {
                _target.setArrayPoiInfo(_var1Transform);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success("success");
        });
        // PoiIndoorResult::getPoiNum. Replies with the int value.
        put("com.baidu.mapapi.search.poi.PoiIndoorResult::getPoiNum", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiIndoorResult _target =
                    ((com.baidu.mapapi.search.poi.PoiIndoorResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiIndoorResult" + "@" + _refId + "::getPoiNum"
                            + "()");

            int _result = 0;
            try {
                // The count is replied as an Integer; it is read from the SDK, not computed from
                // the registered lists.
                int __result = _target.getPoiNum();

                _result = __result;
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success(_result);
        });
        // PoiIndoorResult::setPoiNum. Integer var1, unboxed before the try.
        put("com.baidu.mapapi.search.poi.PoiIndoorResult::setPoiNum", (call, result) -> {
            final Map _args = (Map) call;
            // The value is set as sent; it is not checked against the length of the indoor POI
            // lists.
            final int var1 = (Integer) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiIndoorResult _target =
                    ((com.baidu.mapapi.search.poi.PoiIndoorResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiIndoorResult" + "@" + _refId + "::setPoiNum"
                            + "(" + var1 + ")");

            try {
                _target.setPoiNum(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success("success");
        });
        // PoiIndoorResult::getPageNum. Replies with the int value.
        put("com.baidu.mapapi.search.poi.PoiIndoorResult::getPageNum", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiIndoorResult _target =
                    ((com.baidu.mapapi.search.poi.PoiIndoorResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiIndoorResult" + "@" + _refId + "::getPageNum"
                            + "()");

            int _result = 0;
            try {
                // Example: page 0 on the result under refId replies 0.
                int __result = _target.getPageNum();

                _result = __result;
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success(_result);
        });
        // PoiIndoorResult::setPageNum. Integer var1, unboxed before the try.
        put("com.baidu.mapapi.search.poi.PoiIndoorResult::setPageNum", (call, result) -> {
            final Map _args = (Map) call;
            final int var1 = (Integer) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiIndoorResult _target =
                    ((com.baidu.mapapi.search.poi.PoiIndoorResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiIndoorResult" + "@" + _refId + "::setPageNum"
                            + "(" + var1 + ")");

            try {
                // The page number is written onto the object under refId; the reply is "success".
                _target.setPageNum(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success("success");
        });
        // PoiDetailSearchOption::poiUid. String var1, null passed through. Replies with the
        // returned option's id.
        put("com.baidu.mapapi.search.poi.PoiDetailSearchOption::poiUid", (call, result) -> {
            final Map _args = (Map) call;
            final String var1 = (String) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiDetailSearchOption _target =
                    ((com.baidu.mapapi.search.poi.PoiDetailSearchOption) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiDetailSearchOption" + "@" + _refId + "::poiUid"
                            + "(" + var1 + ")");

            Integer _resultId = null;
            try {
                // The reply id is what PoiSearch::searchPoiDetail takes as var1.
                _target = _target.poiUid(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            if (_target != null) {
                _resultId = System.identityHashCode(_target);
                getHEAP().put(_resultId, _target);
            }
            result.success(_resultId);
        });
        // PoiDetailSearchOption::poiUids. var1 is one String passed unchanged, not a list. Replies
        // with the returned option's id.
        put("com.baidu.mapapi.search.poi.PoiDetailSearchOption::poiUids", (call, result) -> {
            final Map _args = (Map) call;
            // A value naming several uids is still one String here; this handler does no
            // splitting.
            final String var1 = (String) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiDetailSearchOption _target =
                    ((com.baidu.mapapi.search.poi.PoiDetailSearchOption) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiDetailSearchOption" + "@" + _refId + "::poiUids"
                            + "(" + var1 + ")");

            Integer _resultId = null;
            try {
                _target = _target.poiUids(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            if (_target != null) {
                _resultId = System.identityHashCode(_target);
                getHEAP().put(_resultId, _target);
            }
            result.success(_resultId);
        });
        // PoiDetailSearchOption::getUid. Replies with the String or null.
        put("com.baidu.mapapi.search.poi.PoiDetailSearchOption::getUid", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiDetailSearchOption _target =
                    ((com.baidu.mapapi.search.poi.PoiDetailSearchOption) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiDetailSearchOption" + "@" + _refId + "::getUid"
                            + "()");

            String _result = null;
            try {
                // The uid String is replied as returned; null reaches Dart as null.
                String __result = _target.getUid();

                _result = __result;
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success(_result);
        });
        // PoiDetailSearchOption::getUids. Replies with the single String or null.
        put("com.baidu.mapapi.search.poi.PoiDetailSearchOption::getUids", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiDetailSearchOption _target =
                    ((com.baidu.mapapi.search.poi.PoiDetailSearchOption) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiDetailSearchOption" + "@" + _refId + "::getUids"
                            + "()");

            String _result = null;
            try {
                // The value is a single String, the same shape that poiUids accepted.
                String __result = _target.getUids();

                _result = __result;
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success(_result);
        });
        // PoiDetailSearchOption::isSearchByUids. Replies with the boolean.
        put("com.baidu.mapapi.search.poi.PoiDetailSearchOption::isSearchByUids", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiDetailSearchOption _target =
                    ((com.baidu.mapapi.search.poi.PoiDetailSearchOption) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiDetailSearchOption" + "@" + _refId + "::isSearchByUids"
                            + "()");

            boolean _result = false;
            try {
                // The boolean is boxed for the reply; it reflects what the SDK option reports, not
                // which builder handler was called.
                boolean __result = _target.isSearchByUids();

                _result = __result;
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success(_result);
        });
        // PoiNearbySearchOption::keyword. String var1, null passed through. Replies with the
        // returned option's id.
        put("com.baidu.mapapi.search.poi.PoiNearbySearchOption::keyword", (call, result) -> {
            final Map _args = (Map) call;
            final String var1 = (String) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiNearbySearchOption _target =
                    ((com.baidu.mapapi.search.poi.PoiNearbySearchOption) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiNearbySearchOption" + "@" + _refId + "::keyword"
                            + "(" + var1 + ")");

            Integer _resultId = null;
            try {
                // A different object returned by keyword gets its own id in the reply, so
                // follow-up calls should use that id.
                _target = _target.keyword(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            if (_target != null) {
                _resultId = System.identityHashCode(_target);
                getHEAP().put(_resultId, _target);
            }
            result.success(_resultId);
        });
        // PoiNearbySearchOption::location. var1 is a LatLng id or null. A null or unknown id
        // passes null.
        put("com.baidu.mapapi.search.poi.PoiNearbySearchOption::location", (call, result) -> {
            final Map _args = (Map) call;
            final Integer var1 = (Integer) _args.get("var1");

            com.baidu.mapapi.model.LatLng _var1 = null;
            if (var1 != null) {
                // The cast is to LatLng; ids replied by the getLocation handlers in this map cast
                // cleanly here.
                _var1 = ((com.baidu.mapapi.model.LatLng) getHEAP().get(var1));
            }
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiNearbySearchOption _target =
                    ((com.baidu.mapapi.search.poi.PoiNearbySearchOption) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiNearbySearchOption" + "@" + _refId + "::location"
                            + "(" + _var1 + ")");

            Integer _resultId = null;
            try {
                // Example: var1 naming a registered LatLng passes that object to location(); the
                // reply is the returned option's id.
                _target = _target.location(_var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            if (_target != null) {
                _resultId = System.identityHashCode(_target);
                getHEAP().put(_resultId, _target);
            }
            result.success(_resultId);
        });
        // PoiNearbySearchOption::sortType. var1 is the declaration-order position of a PoiSortType
        // constant. Index 0 is the first one declared.
        put("com.baidu.mapapi.search.poi.PoiNearbySearchOption::sortType", (call, result) -> {
            // The array is fetched before the call map is cast, on every call, including ones that
            // fail.
            com.baidu.mapapi.search.poi.PoiSortType sortTypes[] = com.baidu.mapapi.search.poi.PoiSortType.values();
            final Map _args = (Map) call;
            // A null or non-Integer var1 throws here, before the try.
            final int _originVar1 = (int) _args.get("var1");
            // An index outside 0 to values().length - 1 throws ArrayIndexOutOfBoundsException
            // outside the try.
            final com.baidu.mapapi.search.poi.PoiSortType var1 = sortTypes[_originVar1];

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiNearbySearchOption _target =
                    ((com.baidu.mapapi.search.poi.PoiNearbySearchOption) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiNearbySearchOption" + "@" + _refId + "::sortType"
                            + "(" + var1 + ")");

            Integer _resultId = null;
            try {
                // Example: var1 = 0 passes the first declared PoiSortType constant; var1 = 5 on an
                // enum with fewer constants already failed above.
                _target = _target.sortType(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            if (_target != null) {
                _resultId = System.identityHashCode(_target);
                getHEAP().put(_resultId, _target);
            }
            result.success(_resultId);
        });
        // PoiNearbySearchOption::radius. Integer var1, unboxed before the try, forwarded without a
        // range check.
        put("com.baidu.mapapi.search.poi.PoiNearbySearchOption::radius", (call, result) -> {
            final Map _args = (Map) call;
            // Example: var1 = 1000 reaches radius(1000) unchanged; units and limits are left to
            // the SDK.
            final int var1 = (Integer) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiNearbySearchOption _target =
                    ((com.baidu.mapapi.search.poi.PoiNearbySearchOption) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiNearbySearchOption" + "@" + _refId + "::radius"
                            + "(" + var1 + ")");

            Integer _resultId = null;
            try {
                _target = _target.radius(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            if (_target != null) {
                _resultId = System.identityHashCode(_target);
                getHEAP().put(_resultId, _target);
            }
            result.success(_resultId);
        });
        // PoiNearbySearchOption::radiusLimit. Boolean var1, unboxed before the try.
        put("com.baidu.mapapi.search.poi.PoiNearbySearchOption::radiusLimit", (call, result) -> {
            final Map _args = (Map) call;
            // A missing "var1" gives null and the unboxing throws before the receiver lookup.
            final boolean var1 = (Boolean) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiNearbySearchOption _target =
                    ((com.baidu.mapapi.search.poi.PoiNearbySearchOption) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiNearbySearchOption" + "@" + _refId + "::radiusLimit"
                            + "(" + var1 + ")");

            Integer _resultId = null;
            try {
                _target = _target.radiusLimit(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            if (_target != null) {
                _resultId = System.identityHashCode(_target);
                getHEAP().put(_resultId, _target);
            }
            result.success(_resultId);
        });
        // PoiNearbySearchOption::pageNum. Integer var1, unboxed before the try.
        put("com.baidu.mapapi.search.poi.PoiNearbySearchOption::pageNum", (call, result) -> {
            final Map _args = (Map) call;
            // Example: Dart's 3 arrives as Integer 3 and reaches pageNum(3).
            final int var1 = (Integer) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiNearbySearchOption _target =
                    ((com.baidu.mapapi.search.poi.PoiNearbySearchOption) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiNearbySearchOption" + "@" + _refId + "::pageNum"
                            + "(" + var1 + ")");

            Integer _resultId = null;
            try {
                _target = _target.pageNum(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            if (_target != null) {
                _resultId = System.identityHashCode(_target);
                getHEAP().put(_resultId, _target);
            }
            result.success(_resultId);
        });
        // PoiNearbySearchOption::pageCapacity. Integer var1, unboxed before the try.
        put("com.baidu.mapapi.search.poi.PoiNearbySearchOption::pageCapacity", (call, result) -> {
            final Map _args = (Map) call;
            // A Double such as 10.0 fails this Integer cast rather than being truncated to 10.
            final int var1 = (Integer) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiNearbySearchOption _target =
                    ((com.baidu.mapapi.search.poi.PoiNearbySearchOption) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiNearbySearchOption" + "@" + _refId + "::pageCapacity"
                            + "(" + var1 + ")");

            Integer _resultId = null;
            try {
                _target = _target.pageCapacity(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            if (_target != null) {
                _resultId = System.identityHashCode(_target);
                getHEAP().put(_resultId, _target);
            }
            result.success(_resultId);
        });
        // PoiNearbySearchOption::tag. String var1, null passed through.
        put("com.baidu.mapapi.search.poi.PoiNearbySearchOption::tag", (call, result) -> {
            final Map _args = (Map) call;
            final String var1 = (String) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiNearbySearchOption _target =
                    ((com.baidu.mapapi.search.poi.PoiNearbySearchOption) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiNearbySearchOption" + "@" + _refId + "::tag"
                            + "(" + var1 + ")");

            Integer _resultId = null;
            try {
                // _target now holds what tag returned; that object, not necessarily the refId one,
                // is registered below.
                _target = _target.tag(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            if (_target != null) {
                _resultId = System.identityHashCode(_target);
                getHEAP().put(_resultId, _target);
            }
            result.success(_resultId);
        });
        // PoiNearbySearchOption::scope. Integer var1, unboxed before the try.
        put("com.baidu.mapapi.search.poi.PoiNearbySearchOption::scope", (call, result) -> {
            final Map _args = (Map) call;
            // The int goes to scope without checks, as in the other option types' scope handlers.
            final int var1 = (Integer) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiNearbySearchOption _target =
                    ((com.baidu.mapapi.search.poi.PoiNearbySearchOption) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiNearbySearchOption" + "@" + _refId + "::scope"
                            + "(" + var1 + ")");

            Integer _resultId = null;
            try {
                _target = _target.scope(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            if (_target != null) {
                _resultId = System.identityHashCode(_target);
                getHEAP().put(_resultId, _target);
            }
            result.success(_resultId);
        });
        // PoiNearbySearchOption::poiFilter. var1 is a PoiFilter id or null. A null or unknown id
        // passes null.
        put("com.baidu.mapapi.search.poi.PoiNearbySearchOption::poiFilter", (call, result) -> {
            final Map _args = (Map) call;
            final Integer var1 = (Integer) _args.get("var1");

            com.baidu.mapapi.search.poi.PoiFilter _var1 = null;
            if (var1 != null) {
                // Filter ids replied by PoiFilter.Builder::build cast cleanly here.
                _var1 = ((com.baidu.mapapi.search.poi.PoiFilter) getHEAP().get(var1));
            }
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.poi.PoiNearbySearchOption _target =
                    ((com.baidu.mapapi.search.poi.PoiNearbySearchOption) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.poi.PoiNearbySearchOption" + "@" + _refId + "::poiFilter"
                            + "(" + _var1 + ")");

            Integer _resultId = null;
            try {
                _target = _target.poiFilter(_var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            if (_target != null) {
                _resultId = System.identityHashCode(_target);
                getHEAP().put(_resultId, _target);
            }
            // The reply id is what PoiSearch::searchNearby takes as var1.
            result.success(_resultId);
        });
        // DistrictSearchOption::cityName. String var1, null passed through. Replies with the
        // returned option's id.
        put("com.baidu.mapapi.search.district.DistrictSearchOption::cityName", (call, result) -> {
            final Map _args = (Map) call;
            final String var1 = (String) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.district.DistrictSearchOption _target =
                    ((com.baidu.mapapi.search.district.DistrictSearchOption) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.district.DistrictSearchOption" + "@" + _refId + "::cityName"
                            + "(" + var1 + ")");

            Integer _resultId = null;
            try {
                // A non-String var1 already failed its cast above; a null city name is passed to
                // cityName as null.
                _target = _target.cityName(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            if (_target != null) {
                _resultId = System.identityHashCode(_target);
                getHEAP().put(_resultId, _target);
            }
            result.success(_resultId);
        });
        // DistrictSearchOption::districtName. String var1, null passed through.
        put("com.baidu.mapapi.search.district.DistrictSearchOption::districtName", (call, result) -> {
            final Map _args = (Map) call;
            final String var1 = (String) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.district.DistrictSearchOption _target =
                    ((com.baidu.mapapi.search.district.DistrictSearchOption) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.district.DistrictSearchOption" + "@" + _refId + "::districtName"
                            + "(" + var1 + ")");

            Integer _resultId = null;
            try {
                // Chaining cityName and districtName from Dart should use each reply's id, since
                // each builder call may return a different object.
                _target = _target.districtName(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            if (_target != null) {
                _resultId = System.identityHashCode(_target);
                getHEAP().put(_resultId, _target);
            }
            result.success(_resultId);
        });
        // DistrictSearch::newInstance. Static, and call is not read. Registers and replies with
        // the new instance's id, or null.
        put("com.baidu.mapapi.search.district.DistrictSearch::newInstance", (call, result) -> {
            if (getEnableLog()) Log.d("dralezo-java", "dralezo-java: com.baidu.mapapi.search.district.DistrictSearch" + "::newInstance" + "()");

            Integer _resultId = null;
            try {
                com.baidu.mapapi.search.district.DistrictSearch __result = com.baidu.mapapi.search.district.DistrictSearch.newInstance();

                if (__result != null) {
                    _resultId = System.identityHashCode(__result);
                    getHEAP().put(_resultId, __result);
                }
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            // Every other DistrictSearch handler needs this id as its refId.
            result.success(_resultId);
        });
        // DistrictSearch::searchDistrict. var1 is a DistrictSearchOption id or null. Replies with
        // the returned boolean.
        put("com.baidu.mapapi.search.district.DistrictSearch::searchDistrict", (call, result) -> {
            final Map _args = (Map) call;
            final Integer var1 = (Integer) _args.get("var1");

            com.baidu.mapapi.search.district.DistrictSearchOption _var1 = null;
            if (var1 != null) {
                // Ids replied by the DistrictSearchOption builder handlers cast cleanly here.
                _var1 = ((com.baidu.mapapi.search.district.DistrictSearchOption) getHEAP().get(var1));
            }
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.district.DistrictSearch _target =
                    ((com.baidu.mapapi.search.district.DistrictSearch) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.district.DistrictSearch" + "@" + _refId + "::searchDistrict"
                            + "(" + _var1 + ")");

            boolean _result = false;
            try {
                boolean __result = _target.searchDistrict(_var1);

                _result = __result;
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            // Only the returned boolean is sent; district results reach Dart through the listener
            // set by setOnDistrictSearchListener.
            result.success(_result);
        });
        // DistrictSearch::setOnDistrictSearchListener. No var1 is read. A new
        // DistrictSearchResultListener on the messenger is set on each call.
        put("com.baidu.mapapi.search.district.DistrictSearch::setOnDistrictSearchListener", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.district.DistrictSearch _target =
                    ((com.baidu.mapapi.search.district.DistrictSearch) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.district.DistrictSearch" + "@" + _refId + "::setOnDistrictSearchListener"
                            + "()");

            try {
                // Each call builds a new listener on the captured messenger; a call with the same
                // refId twice hands the SDK two distinct listener objects.
                _target.setOnDistrictSearchListener(new DistrictSearchResultListener(messenger));
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success("success");
        });
        // DistrictSearch::destroy. Replies "success". The instance's entry in the object map is
        // left as it is.
        put("com.baidu.mapapi.search.district.DistrictSearch::destroy", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.district.DistrictSearch _target =
                    ((com.baidu.mapapi.search.district.DistrictSearch) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.district.DistrictSearch" + "@" + _refId + "::destroy"
                            + "()");

            try {
                // The object stays in the map afterwards, so a later call with this refId still
                // reaches it.
                _target.destroy();
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success("success");
        });
        // DistrictResult::setCityName. String var1, null passed through.
        put("com.baidu.mapapi.search.district.DistrictResult::setCityName", (call, result) -> {
            final Map _args = (Map) call;
            final String var1 = (String) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.district.DistrictResult _target =
                    ((com.baidu.mapapi.search.district.DistrictResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.district.DistrictResult" + "@" + _refId + "::setCityName"
                            + "(" + var1 + ")");

            try {
                // The name is written onto the DistrictResult under refId, the same object
                // getCityName reads.
                _target.setCityName(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success("success");
        });
        // DistrictResult::setCenterPt. var1 is a LatLng id or null. A null or unknown id sets
        // null.
        put("com.baidu.mapapi.search.district.DistrictResult::setCenterPt", (call, result) -> {
            final Map _args = (Map) call;
            final Integer var1 = (Integer) _args.get("var1");

            com.baidu.mapapi.model.LatLng _var1 = null;
            if (var1 != null) {
                // The cast is to LatLng; ids from the getCenterPt or getLocation handlers cast
                // cleanly here.
                _var1 = ((com.baidu.mapapi.model.LatLng) getHEAP().get(var1));
            }
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.district.DistrictResult _target =
                    ((com.baidu.mapapi.search.district.DistrictResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.district.DistrictResult" + "@" + _refId + "::setCenterPt"
                            + "(" + _var1 + ")");

            try {
                _target.setCenterPt(_var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success("success");
        });
        // DistrictResult::setPolylines. Replies with the string "success" once the setter returns,
        // like the other void setters.
        put("com.baidu.mapapi.search.district.DistrictResult::setPolylines", (call, result) -> {
            // the polylines are not read from the arguments; an empty list is set
            ArrayList _var1Transform = new ArrayList<>();
            // Only "refId" is read from the call. The list above is created before the cast, so it
            // is built even when the cast then fails.
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.district.DistrictResult _target =
                    ((com.baidu.mapapi.search.district.DistrictResult) getHEAP().get(_refId));

            // The list is logged as the empty list it always is here.
            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.district.DistrictResult" + "@" + _refId + "::setPolylines"
                            + "(" + _var1Transform + ")");

            try {
                // An unknown refId gives a null receiver, so this call throws inside the try and
                // Dart gets an error.
                _target.setPolylines(_var1Transform);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success("success");
        });
        // DistrictResult::setCityCode. Integer var1, unboxed before the try.
        put("com.baidu.mapapi.search.district.DistrictResult::setCityCode", (call, result) -> {
            final Map _args = (Map) call;
            // A Dart int beyond 32 bits arrives as a Long and fails this Integer cast.
            final int var1 = (Integer) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.district.DistrictResult _target =
                    ((com.baidu.mapapi.search.district.DistrictResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.district.DistrictResult" + "@" + _refId + "::setCityCode"
                            + "(" + var1 + ")");

            try {
                _target.setCityCode(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success("success");
        });
        // DistrictResult::getCenterPt. Registers the returned LatLng and replies with its id, or
        // with null.
        put("com.baidu.mapapi.search.district.DistrictResult::getCenterPt", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.district.DistrictResult _target =
                    ((com.baidu.mapapi.search.district.DistrictResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.district.DistrictResult" + "@" + _refId + "::getCenterPt"
                            + "()");

            Integer _resultId = null;
            try {
                // The returned LatLng is registered under its identity hash; the id can be passed
                // to setCenterPt or to handlers taking a LatLng id.
                com.baidu.mapapi.model.LatLng __result = _target.getCenterPt();

                if (__result != null) {
                    _resultId = System.identityHashCode(__result);
                    getHEAP().put(_resultId, __result);
                }
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success(_resultId);
        });
        // DistrictResult::getCityCode. Replies with the int value.
        put("com.baidu.mapapi.search.district.DistrictResult::getCityCode", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.district.DistrictResult _target =
                    ((com.baidu.mapapi.search.district.DistrictResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.district.DistrictResult" + "@" + _refId + "::getCityCode"
                            + "()");

            int _result = 0;
            try {
                // The code is replied as an Integer exactly as the SDK returns it.
                int __result = _target.getCityCode();

                _result = __result;
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success(_result);
        });
        // DistrictResult::getCityName. Replies with the String or null.
        put("com.baidu.mapapi.search.district.DistrictResult::getCityName", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.district.DistrictResult _target =
                    ((com.baidu.mapapi.search.district.DistrictResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.district.DistrictResult" + "@" + _refId + "::getCityName"
                            + "()");

            String _result = null;
            try {
                // The name is replied as returned; only the call is logged.
                String __result = _target.getCityName();

                _result = __result;
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success(_result);
        });
        // ReverseGeoCodeOption::location. var1 is a LatLng id or null. Replies with the returned
        // option's id.
        put("com.baidu.mapapi.search.geocode.ReverseGeoCodeOption::location", (call, result) -> {
            final Map _args = (Map) call;
            final Integer var1 = (Integer) _args.get("var1");

            com.baidu.mapapi.model.LatLng _var1 = null;
            if (var1 != null) {
                // The cast is to LatLng; an id for another registered type fails here, outside the
                // try.
                _var1 = ((com.baidu.mapapi.model.LatLng) getHEAP().get(var1));
            }
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.geocode.ReverseGeoCodeOption _target =
                    ((com.baidu.mapapi.search.geocode.ReverseGeoCodeOption) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.geocode.ReverseGeoCodeOption" + "@" + _refId + "::location"
                            + "(" + _var1 + ")");

            Integer _resultId = null;
            try {
                _target = _target.location(_var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            if (_target != null) {
                _resultId = System.identityHashCode(_target);
                getHEAP().put(_resultId, _target);
            }
            // The reply id is what GeoCoder::reverseGeoCode takes as var1.
            result.success(_resultId);
        });
        // ReverseGeoCodeOption::newVersion. Integer var1, unboxed before the try, forwarded as is.
        put("com.baidu.mapapi.search.geocode.ReverseGeoCodeOption::newVersion", (call, result) -> {
            final Map _args = (Map) call;
            // Example: var1 = 1 reaches newVersion(1) unchanged; what each version number means is
            // up to the SDK.
            final int var1 = (Integer) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.geocode.ReverseGeoCodeOption _target =
                    ((com.baidu.mapapi.search.geocode.ReverseGeoCodeOption) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.geocode.ReverseGeoCodeOption" + "@" + _refId + "::newVersion"
                            + "(" + var1 + ")");

            Integer _resultId = null;
            try {
                _target = _target.newVersion(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            if (_target != null) {
                _resultId = System.identityHashCode(_target);
                getHEAP().put(_resultId, _target);
            }
            result.success(_resultId);
        });
        // ReverseGeoCodeOption::pageSize. Integer var1, unboxed before the try.
        put("com.baidu.mapapi.search.geocode.ReverseGeoCodeOption::pageSize", (call, result) -> {
            final Map _args = (Map) call;
            // The size is forwarded without clamping; getPageSize reads back what the SDK stores.
            final int var1 = (Integer) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.geocode.ReverseGeoCodeOption _target =
                    ((com.baidu.mapapi.search.geocode.ReverseGeoCodeOption) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.geocode.ReverseGeoCodeOption" + "@" + _refId + "::pageSize"
                            + "(" + var1 + ")");

            Integer _resultId = null;
            try {
                _target = _target.pageSize(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            if (_target != null) {
                _resultId = System.identityHashCode(_target);
                getHEAP().put(_resultId, _target);
            }
            result.success(_resultId);
        });
        // ReverseGeoCodeOption::pageNum. Integer var1, unboxed before the try.
        put("com.baidu.mapapi.search.geocode.ReverseGeoCodeOption::pageNum", (call, result) -> {
            final Map _args = (Map) call;
            // Example: Dart's 0 arrives as Integer 0 and reaches pageNum(0).
            final int var1 = (Integer) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.geocode.ReverseGeoCodeOption _target =
                    ((com.baidu.mapapi.search.geocode.ReverseGeoCodeOption) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.geocode.ReverseGeoCodeOption" + "@" + _refId + "::pageNum"
                            + "(" + var1 + ")");

            Integer _resultId = null;
            try {
                _target = _target.pageNum(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            if (_target != null) {
                _resultId = System.identityHashCode(_target);
                getHEAP().put(_resultId, _target);
            }
            result.success(_resultId);
        });
        // ReverseGeoCodeOption::radius. Integer var1, unboxed before the try, forwarded without a
        // range check.
        put("com.baidu.mapapi.search.geocode.ReverseGeoCodeOption::radius", (call, result) -> {
            final Map _args = (Map) call;
            // Example: var1 = 500 reaches radius(500); zero and negative values are not filtered
            // here.
            final int var1 = (Integer) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.geocode.ReverseGeoCodeOption _target =
                    ((com.baidu.mapapi.search.geocode.ReverseGeoCodeOption) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.geocode.ReverseGeoCodeOption" + "@" + _refId + "::radius"
                            + "(" + var1 + ")");

            Integer _resultId = null;
            try {
                _target = _target.radius(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            if (_target != null) {
                _resultId = System.identityHashCode(_target);
                getHEAP().put(_resultId, _target);
            }
            result.success(_resultId);
        });
        // ReverseGeoCodeOption::getPageSize. Replies with the int value.
        put("com.baidu.mapapi.search.geocode.ReverseGeoCodeOption::getPageSize", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.geocode.ReverseGeoCodeOption _target =
                    ((com.baidu.mapapi.search.geocode.ReverseGeoCodeOption) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.geocode.ReverseGeoCodeOption" + "@" + _refId + "::getPageSize"
                            + "()");

            int _result = 0;
            try {
                // The int is boxed to Integer for the reply.
                int __result = _target.getPageSize();

                _result = __result;
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success(_result);
        });
        // ReverseGeoCodeOption::getPageNum. Replies with the int value.
        put("com.baidu.mapapi.search.geocode.ReverseGeoCodeOption::getPageNum", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.geocode.ReverseGeoCodeOption _target =
                    ((com.baidu.mapapi.search.geocode.ReverseGeoCodeOption) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.geocode.ReverseGeoCodeOption" + "@" + _refId + "::getPageNum"
                            + "()");

            int _result = 0;
            try {
                // Reads from the option under refId, the same one the pageNum builder handler
                // configured if the builder returned its receiver.
                int __result = _target.getPageNum();

                _result = __result;
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success(_result);
        });
        // ReverseGeoCodeOption::getLatestAdmin. Replies with the int value.
        put("com.baidu.mapapi.search.geocode.ReverseGeoCodeOption::getLatestAdmin", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.geocode.ReverseGeoCodeOption _target =
                    ((com.baidu.mapapi.search.geocode.ReverseGeoCodeOption) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.geocode.ReverseGeoCodeOption" + "@" + _refId + "::getLatestAdmin"
                            + "()");

            int _result = 0;
            try {
                // The int is replied as returned; this handler has no setter counterpart in this
                // map.
                int __result = _target.getLatestAdmin();

                _result = __result;
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success(_result);
        });
        // ReverseGeoCodeOption::getLocation. Registers the returned LatLng and replies with its
        // id, or with null.
        put("com.baidu.mapapi.search.geocode.ReverseGeoCodeOption::getLocation", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.geocode.ReverseGeoCodeOption _target =
                    ((com.baidu.mapapi.search.geocode.ReverseGeoCodeOption) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.geocode.ReverseGeoCodeOption" + "@" + _refId + "::getLocation"
                            + "()");

            Integer _resultId = null;
            try {
                // The LatLng is registered before its id is replied, so the id resolves in later
                // calls.
                com.baidu.mapapi.model.LatLng __result = _target.getLocation();

                if (__result != null) {
                    _resultId = System.identityHashCode(__result);
                    getHEAP().put(_resultId, __result);
                }
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success(_resultId);
        });
        // ReverseGeoCodeOption::getRadius. Replies with the int value.
        put("com.baidu.mapapi.search.geocode.ReverseGeoCodeOption::getRadius", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.geocode.ReverseGeoCodeOption _target =
                    ((com.baidu.mapapi.search.geocode.ReverseGeoCodeOption) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.geocode.ReverseGeoCodeOption" + "@" + _refId + "::getRadius"
                            + "()");

            int _result = 0;
            try {
                // The radius is replied as an Integer exactly as the getter returns it.
                int __result = _target.getRadius();

                _result = __result;
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success(_result);
        });
        // GeoCodeResult::getLocation. Registers the returned LatLng and replies with its id, or
        // with null.
        put("com.baidu.mapapi.search.geocode.GeoCodeResult::getLocation", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.geocode.GeoCodeResult _target =
                    ((com.baidu.mapapi.search.geocode.GeoCodeResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.geocode.GeoCodeResult" + "@" + _refId + "::getLocation"
                            + "()");

            Integer _resultId = null;
            try {
                // A null location replies null; a non-null one is registered and its id replied.
                com.baidu.mapapi.model.LatLng __result = _target.getLocation();

                if (__result != null) {
                    _resultId = System.identityHashCode(__result);
                    getHEAP().put(_resultId, __result);
                }
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success(_resultId);
        });
        // GeoCodeResult::setLocation. var1 is a LatLng id or null. A null or unknown id sets null.
        put("com.baidu.mapapi.search.geocode.GeoCodeResult::setLocation", (call, result) -> {
            final Map _args = (Map) call;
            final Integer var1 = (Integer) _args.get("var1");

            com.baidu.mapapi.model.LatLng _var1 = null;
            if (var1 != null) {
                // Ids replied by the getLocation handlers in this map cast cleanly here.
                _var1 = ((com.baidu.mapapi.model.LatLng) getHEAP().get(var1));
            }
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.geocode.GeoCodeResult _target =
                    ((com.baidu.mapapi.search.geocode.GeoCodeResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.geocode.GeoCodeResult" + "@" + _refId + "::setLocation"
                            + "(" + _var1 + ")");

            try {
                _target.setLocation(_var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success("success");
        });
        // GeoCodeResult::getAddress. Replies with the String or null.
        put("com.baidu.mapapi.search.geocode.GeoCodeResult::getAddress", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.geocode.GeoCodeResult _target =
                    ((com.baidu.mapapi.search.geocode.GeoCodeResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.geocode.GeoCodeResult" + "@" + _refId + "::getAddress"
                            + "()");

            String _result = null;
            try {
                // The address String is replied as returned.
                String __result = _target.getAddress();

                _result = __result;
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success(_result);
        });
        // GeoCodeResult::setAddress. String var1, null passed through.
        put("com.baidu.mapapi.search.geocode.GeoCodeResult::setAddress", (call, result) -> {
            final Map _args = (Map) call;
            final String var1 = (String) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.geocode.GeoCodeResult _target =
                    ((com.baidu.mapapi.search.geocode.GeoCodeResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.geocode.GeoCodeResult" + "@" + _refId + "::setAddress"
                            + "(" + var1 + ")");

            try {
                // The new address is logged before setAddress runs, so the log shows it even if
                // the setter throws.
                _target.setAddress(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success("success");
        });
        // GeoCodeResult::getPrecise. Replies with the int value.
        put("com.baidu.mapapi.search.geocode.GeoCodeResult::getPrecise", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.geocode.GeoCodeResult _target =
                    ((com.baidu.mapapi.search.geocode.GeoCodeResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.geocode.GeoCodeResult" + "@" + _refId + "::getPrecise"
                            + "()");

            int _result = 0;
            try {
                // The int is boxed for the reply; no interpretation of its value happens here.
                int __result = _target.getPrecise();

                _result = __result;
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success(_result);
        });
        // GeoCodeResult::setPrecise. Integer var1, unboxed before the try.
        put("com.baidu.mapapi.search.geocode.GeoCodeResult::setPrecise", (call, result) -> {
            final Map _args = (Map) call;
            // Only Integer passes; a Double such as 1.0 fails the cast.
            final int var1 = (Integer) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.geocode.GeoCodeResult _target =
                    ((com.baidu.mapapi.search.geocode.GeoCodeResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.geocode.GeoCodeResult" + "@" + _refId + "::setPrecise"
                            + "(" + var1 + ")");

            try {
                _target.setPrecise(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success("success");
        });
        // GeoCodeResult::getConfidence. Replies with the int value.
        put("com.baidu.mapapi.search.geocode.GeoCodeResult::getConfidence", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.geocode.GeoCodeResult _target =
                    ((com.baidu.mapapi.search.geocode.GeoCodeResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.geocode.GeoCodeResult" + "@" + _refId + "::getConfidence"
                            + "()");

            int _result = 0;
            try {
                // Example: a confidence of 80 replies 80 as an Integer.
                int __result = _target.getConfidence();

                _result = __result;
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success(_result);
        });
        // GeoCodeResult::setConfidence. Integer var1, unboxed before the try.
        put("com.baidu.mapapi.search.geocode.GeoCodeResult::setConfidence", (call, result) -> {
            final Map _args = (Map) call;
            // The value is unboxed before the receiver lookup, so a null var1 fails even with a
            // valid refId.
            final int var1 = (Integer) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.geocode.GeoCodeResult _target =
                    ((com.baidu.mapapi.search.geocode.GeoCodeResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.geocode.GeoCodeResult" + "@" + _refId + "::setConfidence"
                            + "(" + var1 + ")");

            try {
                _target.setConfidence(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success("success");
        });
        // GeoCodeResult::getLevel. Replies with the String or null.
        put("com.baidu.mapapi.search.geocode.GeoCodeResult::getLevel", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.geocode.GeoCodeResult _target =
                    ((com.baidu.mapapi.search.geocode.GeoCodeResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.geocode.GeoCodeResult" + "@" + _refId + "::getLevel"
                            + "()");

            String _result = null;
            try {
                // The level is a String, replied as the getter returns it.
                String __result = _target.getLevel();

                _result = __result;
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success(_result);
        });
        // GeoCodeResult::setLevel. String var1, null passed through.
        put("com.baidu.mapapi.search.geocode.GeoCodeResult::setLevel", (call, result) -> {
            final Map _args = (Map) call;
            final String var1 = (String) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.geocode.GeoCodeResult _target =
                    ((com.baidu.mapapi.search.geocode.GeoCodeResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.geocode.GeoCodeResult" + "@" + _refId + "::setLevel"
                            + "(" + var1 + ")");

            try {
                // Unknown refIds make this call throw inside the try, giving an error reply.
                _target.setLevel(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success("success");
        });
        // GeoCoder::newInstance. Static, and call is not read. Registers and replies with the new
        // instance's id, or null.
        put("com.baidu.mapapi.search.geocode.GeoCoder::newInstance", (call, result) -> {
            if (getEnableLog()) Log.d("dralezo-java", "dralezo-java: com.baidu.mapapi.search.geocode.GeoCoder" + "::newInstance" + "()");

            Integer _resultId = null;
            try {
                com.baidu.mapapi.search.geocode.GeoCoder __result = com.baidu.mapapi.search.geocode.GeoCoder.newInstance();

                if (__result != null) {
                    _resultId = System.identityHashCode(__result);
                    getHEAP().put(_resultId, __result);
                }
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            // Every other GeoCoder handler needs this id as its refId.
            result.success(_resultId);
        });
        // GeoCoder::geocode. var1 is a GeoCodeOption id or null. Replies with the returned
        // boolean.
        put("com.baidu.mapapi.search.geocode.GeoCoder::geocode", (call, result) -> {
            final Map _args = (Map) call;
            final Integer var1 = (Integer) _args.get("var1");

            com.baidu.mapapi.search.geocode.GeoCodeOption _var1 = null;
            if (var1 != null) {
                // Ids from the GeoCodeOption builder handlers, city and address, cast cleanly
                // here.
                _var1 = ((com.baidu.mapapi.search.geocode.GeoCodeOption) getHEAP().get(var1));
            }
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.geocode.GeoCoder _target =
                    ((com.baidu.mapapi.search.geocode.GeoCoder) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.geocode.GeoCoder" + "@" + _refId + "::geocode"
                            + "(" + _var1 + ")");

            boolean _result = false;
            try {
                boolean __result = _target.geocode(_var1);

                _result = __result;
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            // Only the returned boolean is sent; geocode results reach Dart through the listener
            // set by setOnGetGeoCodeResultListener.
            result.success(_result);
        });
        // GeoCoder::reverseGeoCode. var1 is a ReverseGeoCodeOption id or null. Replies with the
        // returned boolean.
        put("com.baidu.mapapi.search.geocode.GeoCoder::reverseGeoCode", (call, result) -> {
            final Map _args = (Map) call;
            final Integer var1 = (Integer) _args.get("var1");

            com.baidu.mapapi.search.geocode.ReverseGeoCodeOption _var1 = null;
            if (var1 != null) {
                // Ids from the ReverseGeoCodeOption builder handlers cast cleanly here.
                _var1 = ((com.baidu.mapapi.search.geocode.ReverseGeoCodeOption) getHEAP().get(var1));
            }
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.geocode.GeoCoder _target =
                    ((com.baidu.mapapi.search.geocode.GeoCoder) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.geocode.GeoCoder" + "@" + _refId + "::reverseGeoCode"
                            + "(" + _var1 + ")");

            boolean _result = false;
            try {
                boolean __result = _target.reverseGeoCode(_var1);

                _result = __result;
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success(_result);
        });
        // GeoCoder::setOnGetGeoCodeResultListener. No var1 is read. A new GeoCoderResultListener on
        // the messenger is set on each call.
        put("com.baidu.mapapi.search.geocode.GeoCoder::setOnGetGeoCodeResultListener", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.geocode.GeoCoder _target =
                    ((com.baidu.mapapi.search.geocode.GeoCoder) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.geocode.GeoCoder" + "@" + _refId + "::setOnGetGeoCodeResultListener"
                            + "()");

            try {
                // The listener carries the messenger captured by this constructor; a new one is
                // made on each call.
                _target.setOnGetGeoCodeResultListener(new GeoCoderResultListener(messenger));
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success("success");
        });
        // GeoCoder::destroy. Replies "success". The instance stays in the object map after this
        // handler.
        put("com.baidu.mapapi.search.geocode.GeoCoder::destroy", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.geocode.GeoCoder _target =
                    ((com.baidu.mapapi.search.geocode.GeoCoder) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.geocode.GeoCoder" + "@" + _refId + "::destroy"
                            + "()");

            try {
                // The object stays in the map afterwards, so its id still resolves in later calls.
                _target.destroy();
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success("success");
        });
        // ReverseGeoCodeResult.AddressComponent::getTown. Replies with the String or null.
        put("com.baidu.mapapi.search.geocode.ReverseGeoCodeResult.AddressComponent::getTown", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.geocode.ReverseGeoCodeResult.AddressComponent _target =
                    ((com.baidu.mapapi.search.geocode.ReverseGeoCodeResult.AddressComponent) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.geocode.ReverseGeoCodeResult.AddressComponent" + "@" + _refId + "::getTown"
                            + "()");

            String _result = null;
            try {
                // The receiver is an AddressComponent, whose id comes from
                // ReverseGeoCodeResult::getAddressDetail.
                String __result = _target.getTown();

                _result = __result;
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success(_result);
        });
        // ReverseGeoCodeResult.AddressComponent::setTown. String var1, null passed through.
        put("com.baidu.mapapi.search.geocode.ReverseGeoCodeResult.AddressComponent::setTown", (call, result) -> {
            final Map _args = (Map) call;
            final String var1 = (String) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.geocode.ReverseGeoCodeResult.AddressComponent _target =
                    ((com.baidu.mapapi.search.geocode.ReverseGeoCodeResult.AddressComponent) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.geocode.ReverseGeoCodeResult.AddressComponent" + "@" + _refId + "::setTown"
                            + "(" + var1 + ")");

            try {
                // The town is written onto the AddressComponent under refId; the reply does not
                // echo it.
                _target.setTown(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success("success");
        });
        // ReverseGeoCodeResult.AddressComponent::getDirection. Replies with the String or null.
        put("com.baidu.mapapi.search.geocode.ReverseGeoCodeResult.AddressComponent::getDirection", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.geocode.ReverseGeoCodeResult.AddressComponent _target =
                    ((com.baidu.mapapi.search.geocode.ReverseGeoCodeResult.AddressComponent) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.geocode.ReverseGeoCodeResult.AddressComponent" + "@" + _refId + "::getDirection"
                            + "()");

            String _result = null;
            try {
                // The direction is replied as the String the getter returns.
                String __result = _target.getDirection();

                _result = __result;
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success(_result);
        });
        // ReverseGeoCodeResult.AddressComponent::setDirection. String var1, null passed through.
        put("com.baidu.mapapi.search.geocode.ReverseGeoCodeResult.AddressComponent::setDirection", (call, result) -> {
            final Map _args = (Map) call;
            final String var1 = (String) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.geocode.ReverseGeoCodeResult.AddressComponent _target =
                    ((com.baidu.mapapi.search.geocode.ReverseGeoCodeResult.AddressComponent) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.geocode.ReverseGeoCodeResult.AddressComponent" + "@" + _refId + "::setDirection"
                            + "(" + var1 + ")");

            try {
                // Any String passes; no check on the direction text happens here.
                _target.setDirection(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success("success");
        });
        // ReverseGeoCodeResult.AddressComponent::getDistance. The value is a String here, not a
        // number.
        put("com.baidu.mapapi.search.geocode.ReverseGeoCodeResult.AddressComponent::getDistance", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.geocode.ReverseGeoCodeResult.AddressComponent _target =
                    ((com.baidu.mapapi.search.geocode.ReverseGeoCodeResult.AddressComponent) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.geocode.ReverseGeoCodeResult.AddressComponent" + "@" + _refId + "::getDistance"
                            + "()");

            String _result = null;
            try {
                // Example: a distance held as "30" is replied as the String "30", not as the
                // number 30.
                String __result = _target.getDistance();

                _result = __result;
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success(_result);
        });
        // ReverseGeoCodeResult.AddressComponent::setDistance. var1 must be a String. A number
        // fails the cast before the try.
        put("com.baidu.mapapi.search.geocode.ReverseGeoCodeResult.AddressComponent::setDistance", (call, result) -> {
            final Map _args = (Map) call;
            final String var1 = (String) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.geocode.ReverseGeoCodeResult.AddressComponent _target =
                    ((com.baidu.mapapi.search.geocode.ReverseGeoCodeResult.AddressComponent) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.geocode.ReverseGeoCodeResult.AddressComponent" + "@" + _refId + "::setDistance"
                            + "(" + var1 + ")");

            try {
                // The String is applied as sent; it is not parsed into a number here.
                _target.setDistance(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success("success");
        });
        // ReverseGeoCodeResult::getBusinessCircle. Replies with the String or null.
        put("com.baidu.mapapi.search.geocode.ReverseGeoCodeResult::getBusinessCircle", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.geocode.ReverseGeoCodeResult _target =
                    ((com.baidu.mapapi.search.geocode.ReverseGeoCodeResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.geocode.ReverseGeoCodeResult" + "@" + _refId + "::getBusinessCircle"
                            + "()");

            String _result = null;
            try {
                // The value is replied as returned; only the call is logged.
                String __result = _target.getBusinessCircle();

                _result = __result;
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success(_result);
        });
        // ReverseGeoCodeResult::setBusinessCircle. String var1, null passed through.
        put("com.baidu.mapapi.search.geocode.ReverseGeoCodeResult::setBusinessCircle", (call, result) -> {
            final Map _args = (Map) call;
            final String var1 = (String) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.geocode.ReverseGeoCodeResult _target =
                    ((com.baidu.mapapi.search.geocode.ReverseGeoCodeResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.geocode.ReverseGeoCodeResult" + "@" + _refId + "::setBusinessCircle"
                            + "(" + var1 + ")");

            try {
                // Unknown refIds make this call throw inside the try, giving an error reply.
                _target.setBusinessCircle(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success("success");
        });
        // ReverseGeoCodeResult::getCityCode. Replies with the int value.
        put("com.baidu.mapapi.search.geocode.ReverseGeoCodeResult::getCityCode", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.geocode.ReverseGeoCodeResult _target =
                    ((com.baidu.mapapi.search.geocode.ReverseGeoCodeResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.geocode.ReverseGeoCodeResult" + "@" + _refId + "::getCityCode"
                            + "()");

            int _result = 0;
            try {
                // The int is boxed for the reply.
                int __result = _target.getCityCode();

                _result = __result;
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success(_result);
        });
        // ReverseGeoCodeResult::setCityCode. Integer var1, unboxed before the try.
        put("com.baidu.mapapi.search.geocode.ReverseGeoCodeResult::setCityCode", (call, result) -> {
            final Map _args = (Map) call;
            // A Double such as 131.0 fails this Integer cast.
            final int var1 = (Integer) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.geocode.ReverseGeoCodeResult _target =
                    ((com.baidu.mapapi.search.geocode.ReverseGeoCodeResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.geocode.ReverseGeoCodeResult" + "@" + _refId + "::setCityCode"
                            + "(" + var1 + ")");

            try {
                _target.setCityCode(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success("success");
        });
        // ReverseGeoCodeResult::getAddress. Replies with the String or null.
        put("com.baidu.mapapi.search.geocode.ReverseGeoCodeResult::getAddress", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.geocode.ReverseGeoCodeResult _target =
                    ((com.baidu.mapapi.search.geocode.ReverseGeoCodeResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.geocode.ReverseGeoCodeResult" + "@" + _refId + "::getAddress"
                            + "()");

            String _result = null;
            try {
                // The address String is replied as returned.
                String __result = _target.getAddress();

                _result = __result;
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success(_result);
        });
        // ReverseGeoCodeResult::setAddress. String var1, null passed through.
        put("com.baidu.mapapi.search.geocode.ReverseGeoCodeResult::setAddress", (call, result) -> {
            final Map _args = (Map) call;
            final String var1 = (String) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.geocode.ReverseGeoCodeResult _target =
                    ((com.baidu.mapapi.search.geocode.ReverseGeoCodeResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.geocode.ReverseGeoCodeResult" + "@" + _refId + "::setAddress"
                            + "(" + var1 + ")");

            try {
                // The new address is logged with the call before the setter runs.
                _target.setAddress(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success("success");
        });
        // ReverseGeoCodeResult::getAddressDetail. Registers the returned AddressComponent and
        // replies with its id. The AddressComponent handlers above take that id as refId.
        put("com.baidu.mapapi.search.geocode.ReverseGeoCodeResult::getAddressDetail", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.geocode.ReverseGeoCodeResult _target =
                    ((com.baidu.mapapi.search.geocode.ReverseGeoCodeResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.geocode.ReverseGeoCodeResult" + "@" + _refId + "::getAddressDetail"
                            + "()");

            Integer _resultId = null;
            try {
                // The AddressComponent is registered before its id is replied, so the getTown and
                // other AddressComponent handlers can resolve it.
                com.baidu.mapapi.search.geocode.ReverseGeoCodeResult.AddressComponent __result = _target.getAddressDetail();

                if (__result != null) {
                    _resultId = System.identityHashCode(__result);
                    getHEAP().put(_resultId, __result);
                }
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success(_resultId);
        });
        // ReverseGeoCodeResult::setAddressDetail. var1 is an AddressComponent id or null. A null
        // or unknown id sets null.
        put("com.baidu.mapapi.search.geocode.ReverseGeoCodeResult::setAddressDetail", (call, result) -> {
            final Map _args = (Map) call;
            final Integer var1 = (Integer) _args.get("var1");

            com.baidu.mapapi.search.geocode.ReverseGeoCodeResult.AddressComponent _var1 = null;
            if (var1 != null) {
                // The cast is to AddressComponent; ids replied by getAddressDetail cast cleanly
                // here.
                _var1 = ((com.baidu.mapapi.search.geocode.ReverseGeoCodeResult.AddressComponent) getHEAP().get(var1));
            }
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.geocode.ReverseGeoCodeResult _target =
                    ((com.baidu.mapapi.search.geocode.ReverseGeoCodeResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.geocode.ReverseGeoCodeResult" + "@" + _refId + "::setAddressDetail"
                            + "(" + _var1 + ")");

            try {
                _target.setAddressDetail(_var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success("success");
        });
        // ReverseGeoCodeResult::getAdcode. Replies with the int value.
        put("com.baidu.mapapi.search.geocode.ReverseGeoCodeResult::getAdcode", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.geocode.ReverseGeoCodeResult _target =
                    ((com.baidu.mapapi.search.geocode.ReverseGeoCodeResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.geocode.ReverseGeoCodeResult" + "@" + _refId + "::getAdcode"
                            + "()");

            int _result = 0;
            try {
                // The code is replied as an Integer exactly as returned.
                int __result = _target.getAdcode();

                _result = __result;
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success(_result);
        });
        // ReverseGeoCodeResult::setAdcode. Integer var1, unboxed before the try.
        put("com.baidu.mapapi.search.geocode.ReverseGeoCodeResult::setAdcode", (call, result) -> {
            final Map _args = (Map) call;
            // A value that arrives as a Long fails this Integer cast, so only 32-bit codes get
            // through.
            final int var1 = (Integer) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.geocode.ReverseGeoCodeResult _target =
                    ((com.baidu.mapapi.search.geocode.ReverseGeoCodeResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.geocode.ReverseGeoCodeResult" + "@" + _refId + "::setAdcode"
                            + "(" + var1 + ")");

            try {
                _target.setAdcode(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success("success");
        });
        // ReverseGeoCodeResult::getLocation. Registers the returned LatLng and replies with its
        // id, or with null.
        put("com.baidu.mapapi.search.geocode.ReverseGeoCodeResult::getLocation", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.geocode.ReverseGeoCodeResult _target =
                    ((com.baidu.mapapi.search.geocode.ReverseGeoCodeResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.geocode.ReverseGeoCodeResult" + "@" + _refId + "::getLocation"
                            + "()");

            Integer _resultId = null;
            try {
                // A null location replies null; otherwise the LatLng is registered and its id
                // replied.
                com.baidu.mapapi.model.LatLng __result = _target.getLocation();

                if (__result != null) {
                    _resultId = System.identityHashCode(__result);
                    getHEAP().put(_resultId, __result);
                }
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success(_resultId);
        });
        // ReverseGeoCodeResult::setLocation. var1 is a LatLng id or null. A null or unknown id
        // sets null.
        put("com.baidu.mapapi.search.geocode.ReverseGeoCodeResult::setLocation", (call, result) -> {
            final Map _args = (Map) call;
            final Integer var1 = (Integer) _args.get("var1");

            com.baidu.mapapi.model.LatLng _var1 = null;
            if (var1 != null) {
                // Ids replied by getLocation handlers cast cleanly; an id for another type fails
                // here, outside the try.
                _var1 = ((com.baidu.mapapi.model.LatLng) getHEAP().get(var1));
            }
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.geocode.ReverseGeoCodeResult _target =
                    ((com.baidu.mapapi.search.geocode.ReverseGeoCodeResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.geocode.ReverseGeoCodeResult" + "@" + _refId + "::setLocation"
                            + "(" + _var1 + ")");

            try {
                _target.setLocation(_var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success("success");
        });
        // ReverseGeoCodeResult::getPoiList. Replies with PoiInfo ids in list order, or null for a
        // null list.
        put("com.baidu.mapapi.search.geocode.ReverseGeoCodeResult::getPoiList", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.geocode.ReverseGeoCodeResult _target =
                    ((com.baidu.mapapi.search.geocode.ReverseGeoCodeResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.geocode.ReverseGeoCodeResult" + "@" + _refId + "::getPoiList"
                            + "()");

            List _resultTransform = null;
            try {
                // Each PoiInfo is registered before its id is listed, in list order.
                List<com.baidu.mapapi.search.core.PoiInfo> __result = _target.getPoiList();

                if (__result != null) {
                    _resultTransform = new ArrayList();
                    for (com.baidu.mapapi.search.core.PoiInfo _v : __result) {
                        getHEAP().put(System.identityHashCode(_v), _v);
                        _resultTransform.add(System.identityHashCode(_v));
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            // Example: two POIs give [id1, id2]; those ids can be sent back in the var1 list of
            // setPoiList.
            result.success(_resultTransform);
        });
        // ReverseGeoCodeResult::setPoiList. var1 is a non-null list of PoiInfo ids. Unknown ids
        // become null entries.
        put("com.baidu.mapapi.search.geocode.ReverseGeoCodeResult::setPoiList", (call, result) -> {
            final Map _args = (Map) call;
            final List var1 = (List) _args.get("var1");

            ArrayList<com.baidu.mapapi.search.core.PoiInfo> _var1Transform = new ArrayList<>();
            for (int i1 : (List<Integer>) var1) {
                // Unknown ids add null entries; the resulting list keeps the length of var1.
                _var1Transform.add(((com.baidu.mapapi.search.core.PoiInfo) getHEAP().get(i1)));
            }
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.geocode.ReverseGeoCodeResult _target =
                    ((com.baidu.mapapi.search.geocode.ReverseGeoCodeResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.geocode.ReverseGeoCodeResult" + "@" + _refId + "::setPoiList"
                            + "(" + _var1Transform + ")");

            try {
                _target.setPoiList(_var1Transform);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success("success");
        });
        // ReverseGeoCodeResult::getSematicDescription. The key keeps the SDK's method spelling,
        // which callers must match exactly.
        put("com.baidu.mapapi.search.geocode.ReverseGeoCodeResult::getSematicDescription", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.geocode.ReverseGeoCodeResult _target =
                    ((com.baidu.mapapi.search.geocode.ReverseGeoCodeResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.geocode.ReverseGeoCodeResult" + "@" + _refId + "::getSematicDescription"
                            + "()");

            String _result = null;
            try {
                // The description String is replied as returned.
                String __result = _target.getSematicDescription();

                _result = __result;
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success(_result);
        });
        // ReverseGeoCodeResult::setSematicDescription. String var1, null passed through. The key
        // spelling matches the SDK method.
        put("com.baidu.mapapi.search.geocode.ReverseGeoCodeResult::setSematicDescription", (call, result) -> {
            final Map _args = (Map) call;
            final String var1 = (String) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.geocode.ReverseGeoCodeResult _target =
                    ((com.baidu.mapapi.search.geocode.ReverseGeoCodeResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.geocode.ReverseGeoCodeResult" + "@" + _refId + "::setSematicDescription"
                            + "(" + var1 + ")");

            try {
                // The text is applied as sent; no trimming happens here.
                _target.setSematicDescription(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success("success");
        });
        // ReverseGeoCodeResult::getPoiRegionsInfoList. Replies with PoiRegionsInfo ids in list
        // order, or null for a null list.
        put("com.baidu.mapapi.search.geocode.ReverseGeoCodeResult::getPoiRegionsInfoList", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.geocode.ReverseGeoCodeResult _target =
                    ((com.baidu.mapapi.search.geocode.ReverseGeoCodeResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.geocode.ReverseGeoCodeResult" + "@" + _refId + "::getPoiRegionsInfoList"
                            + "()");

            List _resultTransform = null;
            try {
                List<com.baidu.mapapi.search.geocode.ReverseGeoCodeResult.PoiRegionsInfo> __result = _target.getPoiRegionsInfoList();

                if (__result != null) {
                    _resultTransform = new ArrayList();
                    for (com.baidu.mapapi.search.geocode.ReverseGeoCodeResult.PoiRegionsInfo _v : __result) {
                        getHEAP().put(System.identityHashCode(_v), _v);
                        // Each PoiRegionsInfo is registered before its id is listed, so the
                        // PoiRegionsInfo handlers can resolve it.
                        _resultTransform.add(System.identityHashCode(_v));
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success(_resultTransform);
        });
        // ReverseGeoCodeResult::setPoiRegionsInfoList. var1 is a non-null list of PoiRegionsInfo
        // ids. Unknown ids become null entries.
        put("com.baidu.mapapi.search.geocode.ReverseGeoCodeResult::setPoiRegionsInfoList", (call, result) -> {
            final Map _args = (Map) call;
            final List var1 = (List) _args.get("var1");

            ArrayList<com.baidu.mapapi.search.geocode.ReverseGeoCodeResult.PoiRegionsInfo> _var1Transform = new ArrayList<>();
            for (int i1 : (List<Integer>) var1) {
                // A null element in var1 fails while unboxing to int, before the receiver is read.
                _var1Transform.add(((com.baidu.mapapi.search.geocode.ReverseGeoCodeResult.PoiRegionsInfo) getHEAP().get(i1)));
            }
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.geocode.ReverseGeoCodeResult _target =
                    ((com.baidu.mapapi.search.geocode.ReverseGeoCodeResult) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.geocode.ReverseGeoCodeResult" + "@" + _refId + "::setPoiRegionsInfoList"
                            + "(" + _var1Transform + ")");

            try {
                _target.setPoiRegionsInfoList(_var1Transform);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success("success");
        });
        // ReverseGeoCodeResult.PoiRegionsInfo::getDirectionDesc. Replies with the String or null.
        put("com.baidu.mapapi.search.geocode.ReverseGeoCodeResult.PoiRegionsInfo::getDirectionDesc", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.geocode.ReverseGeoCodeResult.PoiRegionsInfo _target =
                    ((com.baidu.mapapi.search.geocode.ReverseGeoCodeResult.PoiRegionsInfo) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.geocode.ReverseGeoCodeResult.PoiRegionsInfo" + "@" + _refId + "::getDirectionDesc"
                            + "()");

            String _result = null;
            try {
                // The receiver is a PoiRegionsInfo whose id comes from getPoiRegionsInfoList.
                String __result = _target.getDirectionDesc();

                _result = __result;
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success(_result);
        });
        // ReverseGeoCodeResult.PoiRegionsInfo::setDirectionDesc. String var1, null passed through.
        put("com.baidu.mapapi.search.geocode.ReverseGeoCodeResult.PoiRegionsInfo::setDirectionDesc", (call, result) -> {
            final Map _args = (Map) call;
            final String var1 = (String) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.geocode.ReverseGeoCodeResult.PoiRegionsInfo _target =
                    ((com.baidu.mapapi.search.geocode.ReverseGeoCodeResult.PoiRegionsInfo) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.geocode.ReverseGeoCodeResult.PoiRegionsInfo" + "@" + _refId + "::setDirectionDesc"
                            + "(" + var1 + ")");

            try {
                // The text is written onto the PoiRegionsInfo under refId; the reply is "success".
                _target.setDirectionDesc(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success("success");
        });
        // ReverseGeoCodeResult.PoiRegionsInfo::getRegionName. Replies with the String or null.
        put("com.baidu.mapapi.search.geocode.ReverseGeoCodeResult.PoiRegionsInfo::getRegionName", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.geocode.ReverseGeoCodeResult.PoiRegionsInfo _target =
                    ((com.baidu.mapapi.search.geocode.ReverseGeoCodeResult.PoiRegionsInfo) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.geocode.ReverseGeoCodeResult.PoiRegionsInfo" + "@" + _refId + "::getRegionName"
                            + "()");

            String _result = null;
            try {
                // The name is replied as the String returned.
                String __result = _target.getRegionName();

                _result = __result;
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success(_result);
        });
        // ReverseGeoCodeResult.PoiRegionsInfo::setRegionName. String var1, null passed through.
        put("com.baidu.mapapi.search.geocode.ReverseGeoCodeResult.PoiRegionsInfo::setRegionName", (call, result) -> {
            final Map _args = (Map) call;
            final String var1 = (String) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.geocode.ReverseGeoCodeResult.PoiRegionsInfo _target =
                    ((com.baidu.mapapi.search.geocode.ReverseGeoCodeResult.PoiRegionsInfo) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.geocode.ReverseGeoCodeResult.PoiRegionsInfo" + "@" + _refId + "::setRegionName"
                            + "(" + var1 + ")");

            try {
                // Unknown refIds make this call throw inside the try, giving an error reply.
                _target.setRegionName(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success("success");
        });
        // ReverseGeoCodeResult.PoiRegionsInfo::getRegionTag. Replies with the String or null.
        put("com.baidu.mapapi.search.geocode.ReverseGeoCodeResult.PoiRegionsInfo::getRegionTag", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.geocode.ReverseGeoCodeResult.PoiRegionsInfo _target =
                    ((com.baidu.mapapi.search.geocode.ReverseGeoCodeResult.PoiRegionsInfo) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.geocode.ReverseGeoCodeResult.PoiRegionsInfo" + "@" + _refId + "::getRegionTag"
                            + "()");

            String _result = null;
            try {
                // The tag is replied as returned; only the call is logged.
                String __result = _target.getRegionTag();

                _result = __result;
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success(_result);
        });
        // ReverseGeoCodeResult.PoiRegionsInfo::setRegionTag. String var1, null passed through.
        put("com.baidu.mapapi.search.geocode.ReverseGeoCodeResult.PoiRegionsInfo::setRegionTag", (call, result) -> {
            final Map _args = (Map) call;
            final String var1 = (String) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.geocode.ReverseGeoCodeResult.PoiRegionsInfo _target =
                    ((com.baidu.mapapi.search.geocode.ReverseGeoCodeResult.PoiRegionsInfo) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.geocode.ReverseGeoCodeResult.PoiRegionsInfo" + "@" + _refId + "::setRegionTag"
                            + "(" + var1 + ")");

            try {
                // Any String is accepted and applied as sent.
                _target.setRegionTag(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success("success");
        });
        // GeoCodeOption::city. String var1, null passed through. Replies with the returned
        // option's id.
        put("com.baidu.mapapi.search.geocode.GeoCodeOption::city", (call, result) -> {
            final Map _args = (Map) call;
            final String var1 = (String) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.geocode.GeoCodeOption _target =
                    ((com.baidu.mapapi.search.geocode.GeoCodeOption) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.geocode.GeoCodeOption" + "@" + _refId + "::city"
                            + "(" + var1 + ")");

            Integer _resultId = null;
            try {
                // A different object returned by city gets its own id in the reply, which later
                // calls should use.
                _target = _target.city(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            if (_target != null) {
                _resultId = System.identityHashCode(_target);
                getHEAP().put(_resultId, _target);
            }
            result.success(_resultId);
        });
        // GeoCodeOption::address. String var1, null passed through. Replies with the returned
        // option's id.
        put("com.baidu.mapapi.search.geocode.GeoCodeOption::address", (call, result) -> {
            final Map _args = (Map) call;
            final String var1 = (String) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.geocode.GeoCodeOption _target =
                    ((com.baidu.mapapi.search.geocode.GeoCodeOption) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.geocode.GeoCodeOption" + "@" + _refId + "::address"
                            + "(" + var1 + ")");

            Integer _resultId = null;
            try {
                // The reply id is what GeoCoder::geocode takes as var1.
                _target = _target.address(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            if (_target != null) {
                _resultId = System.identityHashCode(_target);
                getHEAP().put(_resultId, _target);
            }
            result.success(_resultId);
        });
        // GeoCodeOption::getAddress. Replies with the String or null.
        put("com.baidu.mapapi.search.geocode.GeoCodeOption::getAddress", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.geocode.GeoCodeOption _target =
                    ((com.baidu.mapapi.search.geocode.GeoCodeOption) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.geocode.GeoCodeOption" + "@" + _refId + "::getAddress"
                            + "()");

            String _result = null;
            try {
                // The address String is replied as returned.
                String __result = _target.getAddress();

                _result = __result;
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success(_result);
        });
        // RouteShareURLOption.RouteShareMode::getRouteShareMode. The receiver is looked up by
        // refId like any other object, so the constant must already be registered. Replies with
        // the int value.
        put("com.baidu.mapapi.search.share.RouteShareURLOption.RouteShareMode::getRouteShareMode", (call, result) -> {
            final Map _args = (Map) call;
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.share.RouteShareURLOption.RouteShareMode _target =
                    ((com.baidu.mapapi.search.share.RouteShareURLOption.RouteShareMode) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.share.RouteShareURLOption.RouteShareMode" + "@" + _refId + "::getRouteShareMode"
                            + "()");

            int _result = 0;
            try {
                // The int from getRouteShareMode is boxed to Integer for the reply.
                int __result = _target.getRouteShareMode();

                _result = __result;
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success(_result);
        });
        // LocationShareURLOption::location. var1 is a LatLng id or null. Replies with the returned
        // option's id.
        put("com.baidu.mapapi.search.share.LocationShareURLOption::location", (call, result) -> {
            final Map _args = (Map) call;
            final Integer var1 = (Integer) _args.get("var1");

            com.baidu.mapapi.model.LatLng _var1 = null;
            if (var1 != null) {
                // The cast is to LatLng; ids replied by getLocation handlers cast cleanly here.
                _var1 = ((com.baidu.mapapi.model.LatLng) getHEAP().get(var1));
            }
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.share.LocationShareURLOption _target =
                    ((com.baidu.mapapi.search.share.LocationShareURLOption) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.share.LocationShareURLOption" + "@" + _refId + "::location"
                            + "(" + _var1 + ")");

            Integer _resultId = null;
            try {
                _target = _target.location(_var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            if (_target != null) {
                _resultId = System.identityHashCode(_target);
                getHEAP().put(_resultId, _target);
            }
            result.success(_resultId);
        });
        // LocationShareURLOption::name. String var1, null passed through.
        put("com.baidu.mapapi.search.share.LocationShareURLOption::name", (call, result) -> {
            final Map _args = (Map) call;
            final String var1 = (String) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.share.LocationShareURLOption _target =
                    ((com.baidu.mapapi.search.share.LocationShareURLOption) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.share.LocationShareURLOption" + "@" + _refId + "::name"
                            + "(" + var1 + ")");

            Integer _resultId = null;
            try {
                // The name is forwarded exactly as sent; the reply is the returned option's id.
                _target = _target.name(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            if (_target != null) {
                _resultId = System.identityHashCode(_target);
                getHEAP().put(_resultId, _target);
            }
            result.success(_resultId);
        });
        // LocationShareURLOption::snippet. String var1, null passed through.
        put("com.baidu.mapapi.search.share.LocationShareURLOption::snippet", (call, result) -> {
            final Map _args = (Map) call;
            final String var1 = (String) _args.get("var1");

            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.share.LocationShareURLOption _target =
                    ((com.baidu.mapapi.search.share.LocationShareURLOption) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.share.LocationShareURLOption" + "@" + _refId + "::snippet"
                            + "(" + var1 + ")");

            Integer _resultId = null;
            try {
                // The reply id is what ShareUrlSearch::requestLocationShareUrl takes as var1,
                // after location, name and snippet are set.
                _target = _target.snippet(var1);
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            if (_target != null) {
                _resultId = System.identityHashCode(_target);
                getHEAP().put(_resultId, _target);
            }
            result.success(_resultId);
        });
        // ShareUrlSearch::newInstance. Static, and call is not read. Registers and replies with
        // the new instance's id, or null.
        put("com.baidu.mapapi.search.share.ShareUrlSearch::newInstance", (call, result) -> {
            if (getEnableLog()) Log.d("dralezo-java", "dralezo-java: com.baidu.mapapi.search.share.ShareUrlSearch" + "::newInstance" + "()");

            Integer _resultId = null;
            try {
                com.baidu.mapapi.search.share.ShareUrlSearch __result = com.baidu.mapapi.search.share.ShareUrlSearch.newInstance();

                if (__result != null) {
                    _resultId = System.identityHashCode(__result);
                    getHEAP().put(_resultId, __result);
                }
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            // Every other ShareUrlSearch handler needs this id as its refId.
            result.success(_resultId);
        });
        // ShareUrlSearch::requestPoiDetailShareUrl. var1 is a PoiDetailShareURLOption id or null.
        // Replies with the returned boolean.
        put("com.baidu.mapapi.search.share.ShareUrlSearch::requestPoiDetailShareUrl", (call, result) -> {
            final Map _args = (Map) call;
            final Integer var1 = (Integer) _args.get("var1");

            com.baidu.mapapi.search.share.PoiDetailShareURLOption _var1 = null;
            if (var1 != null) {
                // The cast is to PoiDetailShareURLOption; an id for another type fails here,
                // outside the try.
                _var1 = ((com.baidu.mapapi.search.share.PoiDetailShareURLOption) getHEAP().get(var1));
            }
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.share.ShareUrlSearch _target =
                    ((com.baidu.mapapi.search.share.ShareUrlSearch) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.share.ShareUrlSearch" + "@" + _refId + "::requestPoiDetailShareUrl"
                            + "(" + _var1 + ")");

            boolean _result = false;
            try {
                boolean __result = _target.requestPoiDetailShareUrl(_var1);

                _result = __result;
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success(_result);
        });
        // ShareUrlSearch::requestLocationShareUrl. var1 is a LocationShareURLOption id or null.
        // Replies with the returned boolean.
        put("com.baidu.mapapi.search.share.ShareUrlSearch::requestLocationShareUrl", (call, result) -> {
            final Map _args = (Map) call;
            final Integer var1 = (Integer) _args.get("var1");

            com.baidu.mapapi.search.share.LocationShareURLOption _var1 = null;
            if (var1 != null) {
                // Ids replied by the LocationShareURLOption builder handlers cast cleanly here.
                _var1 = ((com.baidu.mapapi.search.share.LocationShareURLOption) getHEAP().get(var1));
            }
            final int _refId = (int) _args.get("refId");
            com.baidu.mapapi.search.share.ShareUrlSearch _target =
                    ((com.baidu.mapapi.search.share.ShareUrlSearch) getHEAP().get(_refId));

            if (getEnableLog()) Log.d("dralezo-java",
                    "dralezo-java: com.baidu.mapapi.search.share.ShareUrlSearch" + "@" + _refId + "::requestLocationShareUrl"
                            + "(" + _var1 + ")");

            boolean _result = false;
            try {
                boolean __result = _target.requestLocationShareUrl(_var1);

                _result = __result;
            } catch (Throwable e) {
                e.printStackTrace();
                if (getEnableLog()) Log.d("Current HEAP: ", getHEAP().toString());
                result.error(e.getMessage(), null, null);
                return;
            }
            // Only the returned boolean is sent back; no share URL is part of this reply.
            result.success(_result);
        });
    }
}

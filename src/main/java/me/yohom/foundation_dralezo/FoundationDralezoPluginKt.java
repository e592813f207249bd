package me.yohom.foundation_dralezo;

import java.util.HashMap;
import java.util.Map;

/**
 * What the plugins' handlers share (in Kotlin, the top-level properties of
 * FoundationDralezoPlugin.kt): the object map in which Dart names native objects by id, and
 * whether the handlers log each call.
 */
public final class FoundationDralezoPluginKt {
    private static final Map<Integer, Object> HEAP = new HashMap<>();
    private static boolean enableLog = true;

    private FoundationDralezoPluginKt() {
    }

    public static Map<Integer, Object> getHEAP() {
        return HEAP;
    }

    public static boolean getEnableLog() {
        return enableLog;
    }
}

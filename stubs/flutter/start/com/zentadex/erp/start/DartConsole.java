// The start: runs the app under Robolectric (the Android host here), with the backend replacement
// (stubs/backend) on a free port, and plays its Dart side from standard input. Robolectric makes
// AppApplication from the manifest and MainActivity is launched as Android launches it. Each input
// line is one call from Dart, "<channel> <method> <JSON arguments>", delivered through the Flutter
// stand-in's DartExecutor; the output shows its reply, each call the app makes towards Dart, each
// activity started (with its extras; it is then launched as Android would, and its result goes
// back to the activity that asked for one), each activity that finishes, each toast, and the task
// moving to the back.
// Values can be kept for later lines: "<name> = <channel> <method> <JSON>" keeps the reply's value
// as $name, and each call towards Dart keeps its arguments as $<method> (the part after the last
// "::"). "$name", "$name.key" or "$name.0" in a line's JSON stands for that value's JSON.
package com.zentadex.erp.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.Toast;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.zentadex.erp.MainActivity;
import com.zentadex.erp.backend.Backend;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodChannel;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class DartConsole {
    /** How long, in the host's clock, a call may take to be answered. */
    private static final Duration WAIT = Duration.ofSeconds(10);
    private static final Duration STEP = Duration.ofMillis(100);

    private static final PrintStream OUT = new PrintStream(System.out, true, StandardCharsets.UTF_8);

    private static final Pattern KEEP = Pattern.compile("(\\w+)\\s*=\\s*(.*)");
    private static final Pattern KEPT = Pattern.compile("\\$(\\w+)((?:\\.\\w+)*)");

    private final List<Launched> launched = new ArrayList<>();
    private final Map<String, Object> kept = new HashMap<>();
    private int toastsSeen;

    public static void main(String[] args) throws Exception {
        // The backend replacement, on a free port, runs before the app reads its base URL.
        System.setProperty("erp.base.url", "http://127.0.0.1:" + Backend.start(0) + "/");
        org.junit.runner.Result result = new JUnitCore().run(DartConsole.class);
        for (Failure failure : result.getFailures()) {
            failure.getException().printStackTrace();
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** A launched activity, with what its result goes back to. */
    private static class Launched {
        final ActivityController<? extends Activity> controller;
        final Launched caller;
        final Intent intent;
        final int requestCode;
        boolean movedBack;
        boolean finished;

        Launched(ActivityController<? extends Activity> controller, Launched caller, Intent intent, int requestCode) {
            this.controller = controller;
            this.caller = caller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    /** Dart's end of one call: prints the reply; a second reply fails as it does in Flutter. */
    private static class Reply implements MethodChannel.Result {
        final String call;
        boolean answered;
        Object value;

        Reply(String call) {
            this.call = call;
        }

        private void answer(String text) {
            if (answered) {
                throw new IllegalStateException("Reply already submitted");
            }
            answered = true;
            OUT.println("reply " + call + ": " + text);
        }

        @Override
        public void success(Object result) {
            value = result;
            answer("success " + json(result));
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            answer("error " + errorCode + " " + errorMessage + " " + json(errorDetails));
        }

        @Override
        public void notImplemented() {
            answer("not implemented");
        }
    }

    @Test
    public void play() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        launched.add(new Launched(main, null, null, -1));
        OUT.println();
        OUT.println("started " + MainActivity.class.getName());
        DartExecutor dart = main.get().getFlutterEngine().getDartExecutor();
        dart.setDartSide((channel, call, callback) -> {
            OUT.println("to dart " + channel + " " + call.method + " " + json(call.arguments));
            kept.put(call.method.substring(call.method.lastIndexOf(':') + 1), call.arguments);
            if (callback != null) {
                callback.success(null);
            }
        });
        report();

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            Matcher keep = KEEP.matcher(line);
            String name = keep.matches() ? keep.group(1) : null;
            String[] parts = (name != null ? keep.group(2) : line).split("\\s+", 3);
            if (parts.length < 2) {
                OUT.println("bad line, want <channel> <method> <JSON arguments>: " + line);
                continue;
            }
            Object arguments = parts.length == 3 ? fromJson(JsonParser.parseString(withKept(parts[2]))) : null;
            Reply reply = new Reply(parts[0] + " " + parts[1]);
            dart.callNative(parts[0], parts[1], arguments, reply);
            for (Duration waited = Duration.ZERO; waited.compareTo(WAIT) < 0; waited = waited.plus(STEP)) {
                report();
                if (reply.answered) {
                    break;
                }
                shadowOf(Looper.getMainLooper()).idleFor(STEP);
                Thread.sleep(5);
            }
            report();
            if (!reply.answered) {
                OUT.println("reply " + reply.call + ": none");
            }
            if (name != null) {
                kept.put(name, reply.value);
            }
        }
        for (int i = launched.size() - 1; i >= 0; i--) {
            if (!launched.get(i).finished) {
                launched.get(i).controller.pause().stop().destroy();
            }
        }
        OUT.println("end of input");
    }

    /** Runs what is due on the main thread and prints what happened since the last report. */
    private void report() {
        shadowOf(Looper.getMainLooper()).idle();
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            OUT.println("toast " + ReflectionHelpers.getField(shadowOf(toasts.get(toastsSeen)), "text"));
        }
        ShadowActivity.IntentForResult started;
        while ((started = shadowOf(top().controller.get()).getNextStartedActivityForResult()) != null) {
            launch(top(), started.intent, started.requestCode);
        }
        for (int i = 0; i < launched.size(); i++) {
            Launched l = launched.get(i);
            if (l.finished) {
                continue;
            }
            ShadowActivity shadow = shadowOf(l.controller.get());
            if (shadow.isTaskMovedToBack() && !l.movedBack) {
                l.movedBack = true;
                OUT.println("task moved back");
            }
            if (l.controller.get().isFinishing()) {
                l.finished = true;
                OUT.println("finished " + l.controller.get().getClass().getName());
                if (l.caller != null && l.requestCode >= 0) {
                    shadowOf(l.caller.controller.get()).callOnActivityResult(l.requestCode, shadow.getResultCode(), shadow.getResultIntent());
                }
                l.controller.pause().stop().destroy();
            }
        }
    }

    /** The JSON with each $name (.key or .index) replaced by the JSON of the value kept. */
    private String withKept(String text) {
        Matcher m = KEPT.matcher(text);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            Object value = kept.get(m.group(1));
            for (String part : m.group(2).isEmpty() ? new String[0] : m.group(2).substring(1).split("\\.")) {
                value = value instanceof Map ? ((Map<?, ?>) value).get(part)
                        : value instanceof List ? ((List<?>) value).get(Integer.parseInt(part)) : null;
            }
            m.appendReplacement(out, Matcher.quoteReplacement(json(value)));
        }
        return m.appendTail(out).toString();
    }

    /** The activity on top, which is the one that starts the next. */
    private Launched top() {
        for (int i = launched.size() - 1; i > 0; i--) {
            if (!launched.get(i).finished) {
                return launched.get(i);
            }
        }
        return launched.get(0);
    }

    private void launch(Launched caller, Intent intent, int requestCode) {
        OUT.println("started " + (requestCode >= 0 ? "for result " + requestCode + " " : "")
                + intent.getComponent().getClassName() + " " + json(extras(intent.getExtras())));
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            launched.add(new Launched(Robolectric.buildActivity(type, intent).setup(), caller, intent, requestCode));
        } catch (ReflectiveOperationException | RuntimeException e) {
            OUT.println("failed to launch " + intent.getComponent().getClassName() + ": " + e);
        }
    }

    private static Map<String, Object> extras(Bundle bundle) {
        Map<String, Object> map = new TreeMap<>();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                map.put(key, bundle.get(key));
            }
        }
        return map;
    }

    /** JSON as Flutter's standard codec gives it to Java: Integer, Long, Double, ArrayList, HashMap. */
    private static Object fromJson(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.isJsonArray()) {
            ArrayList<Object> list = new ArrayList<>();
            e.getAsJsonArray().forEach(item -> list.add(fromJson(item)));
            return list;
        }
        if (e.isJsonObject()) {
            HashMap<String, Object> map = new HashMap<>();
            e.getAsJsonObject().entrySet().forEach(entry -> map.put(entry.getKey(), fromJson(entry.getValue())));
            return map;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) {
            return p.getAsBoolean();
        }
        if (p.isString()) {
            return p.getAsString();
        }
        String number = p.getAsString();
        if (number.matches("-?\\d+")) {
            long value = Long.parseLong(number);
            return value == (int) value ? (Object) (int) value : (Object) value;
        }
        return p.getAsDouble();
    }

    static String json(Object value) {
        return new GsonBuilder().serializeNulls().disableHtmlEscaping().create().toJson(plain(value));
    }

    /** Maps, lists, strings, numbers and booleans as they are; anything else as its text. */
    private static Object plain(Object value) {
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            ((Map<?, ?>) value).forEach((k, v) -> map.put(String.valueOf(k), plain(v)));
            return map;
        }
        if (value instanceof Iterable) {
            List<Object> list = new ArrayList<>();
            ((Iterable<?>) value).forEach(v -> list.add(plain(v)));
            return list;
        }
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        return String.valueOf(value);
    }
}

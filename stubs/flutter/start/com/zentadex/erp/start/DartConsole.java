// The start: runs the app under Robolectric (the Android host here), with the backend replacement
// (stubs/backend) on a free port, and plays its Dart side from standard input. Robolectric makes
// AppApplication from the manifest and MainActivity is launched as Android launches it. Each input
// line is one call from Dart, "<channel> <method> <JSON arguments>", delivered through the Flutter
// stand-in's DartExecutor; the output shows its reply, each call the app makes towards Dart, each
// activity started (with its extras; it is then launched as Android would, and its result goes
// back to the activity that asked for one), each activity that finishes (with the result it sets),
// each toast, and the task moving to the back; a started screen's shown texts (highlights in «»),
// the pages its web views show and the scripts the app runs in them, and each permission dialog. A
// screen's camera, while it previews, sees a plain grey scene: one frame each step. Lines that
// begin with "user", "page", "result", "map", "am start", "wait" or "dart answers" play the user
// (a tap, typing, a key, a touch at a point, a wheel's drag or fling), the page shown, a screen's
// result, Android starting a screen, time passing and Dart's answers instead (README lists them);
// after each, the top screen's texts (with those of a popup over it, PopupUser) and map (MapUser)
// are told where they changed. After every line, a dialog shown over the top screen is told by its
// texts, again when they change, and when it closes; while it shows, the user's taps reach it.
// Values can be kept for later lines: "<name> = <channel> <method> <JSON>" keeps the reply's value
// as $name, and each call towards Dart keeps its arguments as $<method> (the part after the last
// "::"). "$name", "$name.key" or "$name.0" in a line's JSON stands for that value's JSON.
package com.zentadex.erp.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.protobuf.Message;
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
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.WeakHashMap;

@RunWith(RobolectricTestRunner.class)
public class DartConsole {
    /** How long, in the host's clock, a call may take to be answered. */
    private static final Duration WAIT = Duration.ofSeconds(10);
    private static final Duration STEP = Duration.ofMillis(100);

    /** How an activity asks for permissions: the dialog that Android starts, and its answer's extras. */
    private static final String REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
    private static final String PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final String PERMISSION_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";

    private static final PrintStream OUT = new PrintStream(System.out, true, StandardCharsets.UTF_8);

    private static final Pattern KEEP = Pattern.compile("(\\w+)\\s*=\\s*(.*)");
    private static final Pattern KEPT = Pattern.compile("\\$(\\w+)((?:\\.\\w+)*)");

    private final List<Launched> launched = new ArrayList<>();
    private final Map<String, Object> kept = new HashMap<>();
    private int toastsSeen;
    /** Each web view's last load seen and the page it was last seen to show. */
    private final Map<WebView, String[]> pages = new WeakHashMap<>();
    /** The dialog last told, and its texts as told. */
    private Dialog dialog;
    private String dialogTexts;
    /** What Dart answers to the app's calls. */
    private Object dartAnswer;

    public static void main(String[] args) throws Exception {
        // The backend replacement, on the port that -Derp.base.url gives or else a free one, runs
        // before the app reads its base URL.
        if (System.getProperty("erp.base.url") == null) {
            System.setProperty("erp.base.url", "http://127.0.0.1:" + Backend.start(0) + "/");
        }
        Backend.ensureStarted();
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
        Intent asked;
        /** What the screen showed when last told: its texts and its map. */
        String shown;
        String map;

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
                callback.success(dartAnswer);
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
            if (name == null && play(parts)) {
                int steps = parts[0].equals("wait") ? (int) (Double.parseDouble(parts[1]) * 1000 / STEP.toMillis()) : 20;
                for (int i = 0; i < steps; i++) {
                    report();
                    draw(top().controller.get());
                    shadowOf(Looper.getMainLooper()).idleFor(STEP);
                    Thread.sleep(20);
                }
                report();
                reportScreen();
                reportDialog();
                continue;
            }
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
            reportDialog();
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

    /** Plays a line of the user, the page, a screen's result or Dart's answers; false for a Dart call. */
    private boolean play(String[] parts) throws InterruptedException {
        Activity top = top().controller.get();
        String rest = parts.length == 3 ? parts[1] + " " + parts[2] : parts.length == 2 ? parts[1] : "";
        if (parts[0].equals("user") && (rest.equals("grant") || rest.equals("deny"))) {
            answerPermission(rest.equals("grant"));
        } else if (parts[0].equals("user") && parts.length == 3 && parts[1].matches("tap|type|key|touch|drag|fling")) {
            String[] target = parts[2].split("\\s+", 2);
            int id = top.getResources().getIdentifier(target[0], "id", top.getPackageName());
            View root = PopupUser.root(top);
            View view = id == 0 ? null : root.findViewById(id);
            view = view != null || !parts[1].equals("tap") ? view : shownText(parts[2], root);
            String arg = target.length > 1 ? target[1] : "";
            if (view == null || !view.isShown()) {
                OUT.println("no view " + parts[2] + " on " + top.getClass().getName());
            } else if (parts[1].equals("type")) {
                ((TextView) view).setText(arg);
            } else if (parts[1].equals("key")) {
                int key = KeyEvent.keyCodeFromString("KEYCODE_" + arg);
                view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
                view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
            } else if (parts[1].equals("touch")) {
                String[] at = arg.split("\\s+");
                long now = SystemClock.uptimeMillis();
                for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                    view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, Float.parseFloat(at[0]), Float.parseFloat(at[1]), 0));
                }
            } else if (parts[1].equals("drag")) {
                if (!PopupUser.drag(view, arg)) {
                    OUT.println("no item " + arg + " on " + target[0]);
                }
            } else if (parts[1].equals("fling")) {
                PopupUser.fling(view, arg.equals("up"));
            } else {
                tap(view);
            }
        } else if (parts[0].equals("map") && parts.length == 3) {
            if (!MapUser.play(top, parts[1] + " " + parts[2])) {
                OUT.println("no map or marker for " + parts[1] + " " + parts[2] + " on " + top.getClass().getName());
            }
        } else if (parts[0].equals("am") && parts.length == 3 && parts[1].equals("start")) {
            String[] target = parts[2].split("\\s+", 2);
            Intent intent = new Intent().setClassName(top, target[0]);
            if (target.length > 1) {
                JsonParser.parseString(target[1]).getAsJsonObject().entrySet().forEach(e -> putExtra(intent, e.getKey(), e.getValue()));
            }
            launch(top(), intent, -1);
        } else if (parts[0].equals("wait") && parts.length == 2) {
            return true;
        } else if (parts[0].equals("page") && parts.length >= 2) {
            WebView webView = first(WebView.class, top.getWindow().getDecorView());
            WebViewClient client = webView == null ? null : shadowOf(webView).getWebViewClient();
            if (webView == null) {
                OUT.println("no page on " + top.getClass().getName());
            } else if (client == null || !client.shouldOverrideUrlLoading(webView, rest)) {
                webView.loadUrl(rest);
            }
        } else if (parts[0].equals("result") && parts.length == 3) {
            Intent data = new Intent();
            JsonParser.parseString(parts[2]).getAsJsonObject().entrySet()
                    .forEach(e -> data.putExtra(e.getKey(), e.getValue().getAsString()));
            shadowOf(top).callOnActivityResult(Integer.parseInt(parts[1]), Activity.RESULT_OK, data);
        } else if (parts[0].equals("dart") && rest.startsWith("answers ")) {
            dartAnswer = fromJson(JsonParser.parseString(rest.substring(8)));
        } else {
            return false;
        }
        return true;
    }

    /**
     * The user answers the permission dialog shown, the last one of the top-most screen that asked:
     * the app gets the permissions or not, and the dialog's result goes back to the screen, which
     * Android hands to its onRequestPermissionsResult.
     */
    private void answerPermission(boolean grant) {
        for (int i = launched.size() - 1; i >= 0; i--) {
            Launched l = launched.get(i);
            if (l.finished || l.asked == null) {
                continue;
            }
            String[] names = l.asked.getStringArrayExtra(PERMISSION_NAMES);
            int[] results = new int[names.length];
            Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
            if (grant) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
            } else {
                shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(names);
            }
            Intent dialog = l.asked;
            l.asked = null;
            shadowOf(l.controller.get()).receiveResult(dialog, Activity.RESULT_OK,
                    new Intent().putExtra(PERMISSION_NAMES, names).putExtra(PERMISSION_RESULTS, results));
            return;
        }
        OUT.println("no permission dialog shown");
    }

    /** An Intent extra from JSON: a string, number or boolean as it is. */
    private static void putExtra(Intent intent, String key, JsonElement value) {
        JsonPrimitive p = value.getAsJsonPrimitive();
        if (p.isBoolean()) {
            intent.putExtra(key, p.getAsBoolean());
        } else if (p.isNumber()) {
            Object number = fromJson(p);
            if (number instanceof Integer) {
                intent.putExtra(key, (int) number);
            } else if (number instanceof Long) {
                intent.putExtra(key, (long) number);
            } else {
                intent.putExtra(key, (double) number);
            }
        } else {
            intent.putExtra(key, p.getAsString());
        }
    }

    /** A tap on a view: its own click, or that of the row or button it is part of. */
    private static void tap(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            if (v.hasOnClickListeners()) {
                v.performClick();
                return;
            }
        }
    }

    /** The shown text view whose text is the given one, or null. */
    private static View shownText(String text, View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shownText(text, ((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Draws a frame of the screen and a popup over it, as a display does, which moves what slides (a drawer opening). */
    private static void draw(Activity screen) {
        View decor = screen.getWindow().getDecorView();
        if (PopupUser.popup() != null) {
            draw(PopupUser.popup().getRootView());
        }
        draw(decor);
    }

    private static void draw(View decor) {
        if (decor.getWidth() > 0 && decor.getHeight() > 0) {
            decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        }
    }

    /** Prints what the top screen shows, its texts and its map, where they changed since last told. */
    private void reportScreen() {
        Launched l = top();
        if (l.controller.get() instanceof MainActivity) {
            return;
        }
        String screen = tell("screen", l.controller.get().getWindow().getDecorView(), PopupUser.popup());
        if (!screen.equals(l.shown)) {
            l.shown = screen;
            OUT.println(screen);
        }
        String map = MapUser.describe(l.controller.get());
        if (map != null && !map.equals(l.map)) {
            l.map = map;
            OUT.println(map);
        }
    }

    /** The label and the texts shown in the view trees, the null ones left out. */
    private static String tell(String label, View... roots) {
        List<String> texts = new ArrayList<>();
        for (View root : roots) {
            if (root != null) {
                texts(root, texts);
            }
        }
        return label + " " + json(texts);
    }

    /** Prints that the dialog told has closed, and the texts of one shown over the top screen where they changed. */
    private void reportDialog() {
        if (dialog != null && !dialog.isShowing()) {
            OUT.println("dialog closed");
            dialog = null;
        }
        Dialog shown = PopupUser.dialog(top().controller.get());
        if (shown != null) {
            String told = tell("dialog", shown.getWindow().getDecorView());
            if (shown != dialog || !told.equals(dialogTexts)) {
                OUT.println(told);
                dialog = shown;
                dialogTexts = told;
            }
        }
    }

    /** The first view of a type in a view tree, or null. */
    static <T extends View> T first(Class<T> type, View view) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(type, ((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The camera that a screen holds open, or null. */
    private static Camera camera(Activity activity) {
        for (java.lang.reflect.Field field : activity.getClass().getDeclaredFields()) {
            if (field.getType() == Camera.class) {
                return ReflectionHelpers.getField(activity, field.getName());
            }
        }
        return null;
    }

    /** The texts a screen shows. */
    private static void texts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String drawn = view instanceof ViewGroup || view instanceof TextView ? null : PopupUser.middleText(view);
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(marked(((TextView) view).getText()));
        } else if (drawn != null) {
            texts.add(drawn); // a wheel: the item in its middle
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** The text, with each part that a colour sets apart (a highlight) in «». */
    private static String marked(CharSequence text) {
        if (!(text instanceof Spanned)) {
            return text.toString();
        }
        Spanned s = (Spanned) text;
        StringBuilder out = new StringBuilder();
        for (int at = 0, next; at < s.length(); at = next) {
            next = s.nextSpanTransition(at, s.length(), ForegroundColorSpan.class);
            boolean coloured = s.getSpans(at, next, ForegroundColorSpan.class).length > 0;
            out.append(coloured ? "«" : "").append(s, at, next).append(coloured ? "»" : "");
        }
        return out.toString();
    }

    /**
     * Prints what a screen's page does: the page it shows (a load, or going back in its history,
     * which a web view keeps as it loads) and each script that the app runs in it.
     */
    private void reportPage(WebView webView) {
        ShadowWebView shadow = shadowOf(webView);
        String[] seen = pages.computeIfAbsent(webView, w -> new String[2]);
        String loaded = shadow.getLastLoadedUrl();
        if (loaded != null && !loaded.equals(seen[0])) {
            seen[0] = loaded;
            if (loaded.startsWith("javascript:")) {
                OUT.println("page script " + loaded.substring("javascript:".length()));
            } else {
                shadow.pushEntryToHistory(loaded);
            }
        }
        String url = webView.getUrl();
        if (url != null && !url.startsWith("javascript:") && !url.equals(seen[1])) {
            seen[1] = url;
            OUT.println("page " + url);
        }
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
            if (REQUEST_PERMISSIONS.equals(started.intent.getAction())) {
                top().asked = started.intent;
                OUT.println("asks permission " + started.requestCode + " "
                        + Arrays.toString(started.intent.getStringArrayExtra(PERMISSION_NAMES)));
            } else {
                launch(top(), started.intent, started.requestCode);
            }
        }
        for (int i = 0; i < launched.size(); i++) {
            Launched l = launched.get(i);
            if (l.finished) {
                continue;
            }
            ShadowActivity shadow = shadowOf(l.controller.get());
            WebView webView = first(WebView.class, l.controller.get().getWindow().getDecorView());
            if (webView != null) {
                reportPage(webView);
            }
            Camera camera = camera(l.controller.get());
            if (camera != null && shadowOf(camera).isPreviewing()) {
                Camera.Size size = camera.getParameters().getPreviewSize();
                byte[] frame = new byte[size.width * size.height * 3 / 2];
                Arrays.fill(frame, (byte) 0x80);
                shadowOf(camera).invokePreviewCallback(frame); // the camera sees a plain grey scene
            }
            if (shadow.isTaskMovedToBack() && !l.movedBack) {
                l.movedBack = true;
                OUT.println("task moved back");
            }
            if (l.controller.get().isFinishing()) {
                l.finished = true;
                Intent result = shadow.getResultIntent();
                OUT.println("finished " + l.controller.get().getClass().getName() + (result == null ? ""
                        : " with result " + (shadow.getResultCode() == Activity.RESULT_OK ? "RESULT_OK" : shadow.getResultCode() == Activity.RESULT_CANCELED
                        ? "RESULT_CANCELED" : shadow.getResultCode()) + " " + json(extras(result.getExtras()))));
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
                + (intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName())
                + " " + json(extras(intent.getExtras())));
        if (intent.getComponent() == null) {
            // A screen of another app, such as the system settings, or the installer: it reads the
            // file it is handed.
            if (intent.getData() != null) {
                try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(intent.getData())) {
                    OUT.println("  opens " + intent.getData() + " " + intent.getType() + ": " + in.readAllBytes().length + " bytes");
                } catch (IOException | RuntimeException e) {
                    OUT.println("  can't open " + intent.getData() + ": " + e);
                }
            }
            return;
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Launched l = new Launched(Robolectric.buildActivity(type, intent).setup(), caller, intent, requestCode);
            if (requestCode >= 0) {
                shadowOf(l.controller.get()).setCallingActivity(caller.controller.get().getComponentName());
            }
            launched.add(l);
            SurfaceView surface = first(SurfaceView.class, l.controller.get().getWindow().getDecorView());
            if (surface != null) { // Android makes the surface of the screen shown
                shadowOf(surface).getFakeSurfaceHolder().getCallbacks().forEach(c -> c.surfaceCreated(surface.getHolder()));
            }
            l.shown = tell("screen", l.controller.get().getWindow().getDecorView());
            OUT.println(l.shown);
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
            return value == (int) value ? (Object) (int) value : value;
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
        if (value instanceof Message) { // a protobuf message, by its fields that are set
            Map<String, Object> map = new LinkedHashMap<>();
            ((Message) value).getAllFields().forEach((f, v) -> map.put(f.getName(), plain(v)));
            return map;
        }
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        return String.valueOf(value);
    }
}

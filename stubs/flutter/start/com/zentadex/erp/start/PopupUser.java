// The start's player of a user on a dialog or a popup window shown over a screen, and on a wheel (a
// view that draws its items' texts itself, the middle one being the picked one): the dialog, else
// the popup, takes the user's taps while it shows; "user drag <id> <text>" drags the wheel until
// that item is in its middle, "user fling <id> up|down" flings it. It also tells the text in a
// wheel's middle.
package com.zentadex.erp.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class PopupUser {

    /** The popup shown over the screen, or null. */
    static View popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup.getContentView() : null;
    }

    /** The dialog shown over the screen (the latest shown of those made on it), or null. */
    static Dialog dialog(Activity screen) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Context context = shown.get(i).getContext();
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context == screen && shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** Where the user's taps land: the dialog shown, else the popup shown, else the screen. */
    static View root(Activity screen) {
        Dialog dialog = dialog(screen);
        View popup = popup();
        return dialog != null ? dialog.getWindow().getDecorView() : popup != null ? popup : screen.getWindow().getDecorView();
    }

    /** The texts a view draws itself, top to bottom as drawn: each text and its baseline. */
    private static List<Object[]> drawn(View view) {
        List<Object[]> texts = new ArrayList<>();
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
                @Override
                public void drawText(String text, float x, float y, Paint paint) {
                    texts.add(new Object[]{text, y});
                }
            });
        }
        return texts;
    }

    /** The drawn text nearest the view's middle, or null. */
    static String middleText(View view) {
        Object[] middle = middle(view, drawn(view));
        return middle == null ? null : (String) middle[0];
    }

    private static Object[] middle(View view, List<Object[]> texts) {
        Object[] nearest = null;
        for (Object[] text : texts) {
            if (nearest == null || Math.abs((float) text[1] - view.getHeight() / 2f) < Math.abs((float) nearest[1] - view.getHeight() / 2f)) {
                nearest = text;
            }
        }
        return nearest;
    }

    /** Drags the wheel, a screen at a time down its items and then up, until the text is in its middle. */
    static boolean drag(View wheel, String text) {
        for (int tries = 0; tries < 40; tries++) {
            List<Object[]> texts = drawn(wheel);
            Object[] middle = middle(wheel, texts);
            if (middle == null) {
                return false;
            }
            Object[] found = null;
            for (Object[] t : texts) {
                found = t[0].equals(text) ? t : found;
            }
            Object[] to = found != null ? found : texts.get(tries < 20 ? texts.size() - 1 : 0);
            touch(wheel, (float) to[1] - (float) middle[1], 50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            if (found != null) {
                return true;
            }
        }
        return false;
    }

    /** Flings the wheel up (towards its later items) or down, and lets it run out, in the host's time too. */
    static void fling(View wheel, boolean up) throws InterruptedException {
        touch(wheel, (up ? 1 : -1) * wheel.getHeight() / 2f, 5);
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /**
     * A finger on the wheel's middle moves up by dy pixels in ten steps of that many ms and lifts;
     * a slow one (steps over 10 ms) rests a second first, so that it lets go without a fling.
     */
    public static void touch(View wheel, float dy, long step) {
        long down = SystemClock.uptimeMillis();
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() / 2f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(down, down + i * step, MotionEvent.ACTION_MOVE, x, y - dy * i / 10, 0));
        }
        long up = down + 10 * step + (step > 10 ? 1000 : 0);
        if (step > 10) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(down, up, MotionEvent.ACTION_MOVE, x, y - dy, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, x, y - dy, 0));
    }
}

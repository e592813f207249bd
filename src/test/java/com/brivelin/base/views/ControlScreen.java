package com.brivelin.base.views;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.brivelin.base.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The small screen a control runs in: an AppCompat activity with one column, started from an Intent. */
public class ControlScreen extends AppCompatActivity {
    public LinearLayout column;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.base_TitleTheme);
        super.onCreate(savedInstanceState);
        column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        setContentView(column);
    }

    public static ControlScreen open() {
        return Robolectric.buildActivity(ControlScreen.class,
                new Intent(RuntimeEnvironment.getApplication(), ControlScreen.class)).setup().get();
    }

    /** Puts the control in the column and lets it lay out. */
    public <V extends View> V show(V control, int width, int height) {
        column.addView(control, new LinearLayout.LayoutParams(width, height));
        pass(0);
        return control;
    }

    /** Lets the time pass on the main thread. */
    public static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis + 50));
    }

    /** A finger going down at the first point, through the others, and up at the last. */
    public static void drag(View view, float... xy) {
        for (int i = 0; i < xy.length; i += 2) {
            touch(view, i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, xy[i], xy[i + 1]);
        }
    }

    public static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        pass(0);
    }

    public static void tap(View view) {
        drag(view, view.getWidth() / 2f, view.getHeight() / 2f, view.getWidth() / 2f, view.getHeight() / 2f);
    }
}

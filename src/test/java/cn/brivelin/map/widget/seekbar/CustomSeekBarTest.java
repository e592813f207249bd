package cn.brivelin.map.widget.seekbar;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.brivelin.base.views.ControlScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomSeekBarTest {

    @Test
    public void touchAndReleaseSnapToAStopAndReportIt() {
        ControlScreen screen = ControlScreen.open();
        CustomSeekBar bar = new CustomSeekBar(screen, null, 0);
        bar.setSectionText(Arrays.asList("15分钟", "30分钟", "45分钟", "1小时", "不限"));
        List<Integer> reported = new ArrayList<>();
        bar.setResponseOnTouch(reported::add);
        // 600 px wide, a 60 px thumb: stops every (600 - 30) / 4 = 142 px; height thumb + 30 + 2.
        screen.show(bar, 600, -2);
        assertEquals(92, bar.getHeight());

        // Dragged from the first stop, released 37 px short of the third: it snaps to the third.
        ControlScreen.drag(bar, 10, 60, 200, 60, 247, 60);
        assertEquals(List.of(2), reported);
        // The grey track, blue up to the third stop, and the titles above it.
        List<String> drawn = new ArrayList<>();
        bar.draw(new Canvas(Bitmap.createBitmap(600, 92, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
                drawn.add(Integer.toHexString(paint.getColor()) + " " + (int) startX + "-" + (int) stopX + " y" + (int) startY);
            }

            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text + " " + (int) x);
            }
        });
        assertEquals(List.of("fff2f2f2 30-570 y56", "ff288ff6 30-172 y56", "15分钟 30", "ff288ff6 172-314 y56", "30分钟 173",
                "45分钟 316", "1小时 459", "不限 585"), drawn);

        // Released past the last stop's band: the last stop.
        ControlScreen.drag(bar, 300, 60, 590, 60);
        assertEquals(List.of(2, 4), reported);
    }
}

/*
 * Draws a horizontal track split into equal segments, one stop per entry of the section title
 * list, and lets the user tap or drag to snap to a stop. setSectionText must supply the titles
 * before the view is measured, because onMeasure divides the width by the number of gaps to get
 * perWidth, which both onDraw and the touch handling use. Touches update currentSection and redraw
 * the view. The listener hears the chosen stop only when the finger lifts, while setProgress moves
 * the stop from code without calling it.
 */
package cn.brivelin.map.widget.seekbar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.brivelin.map.R;

import java.util.List;

/**
 * @Description 自定义等分Seek
 */
public class CustomSeekBar extends View {
    private Paint mTextPaint; // 画笔
    private int textSize;

    /**
     * Last touch coordinates for each action; only the x value decides the stop.
     */
    private int downX = 0, downY = 0;
    private int upX = 0, upY = 0;
    private int moveX = 0, moveY = 0;

    private Drawable seekBarProgress; // 拖动
    private Drawable seekBarNormal; // 默认
    private Drawable mThumb; // 选择块
    private int mThumbHeight; // 选择块高
    private int mThumbWidth; // 选择块宽

    private int mSeekBarWidth; // 控件的宽
    private int mSeekBarHeight; // 控件的高
    private OnSeekBarChangeListener responseOnTouch;
    /**
     * Index of the selected stop; touch input keeps it between 0 and the last title index, and
     * every segment left of it is drawn filled.
     */
    private int currentSection; // 当前拖动到的流程 0~sections
    private List<String> sectionTitles;
    private int sections; // 流程

    private float scale = 0;
    /**
     * Pixel gap between neighbouring stops, computed in onMeasure.
     */
    private int perWidth = 0; // 每一段的距离；
    private int hotarea = 100; // 热区半径
    /**
     * X where the track starts: half the thumb width, so the thumb can sit centred on the first
     * stop.
     */
    private double mOffset = 0; // 绘制的偏移位置
    private int mDistance = 0; // 滑动最大距离
    private int textMove = 30; // 文字向上移动的距离

    public void setSectionText(List<String> sectionTitles) {
        // A null or empty list is ignored, leaving any earlier titles in place.
        if (sectionTitles != null && sectionTitles.size() > 0) {
            this.sectionTitles = sectionTitles;
        }
    }

    private static final int[] STATE_NORMAL = new int[0];
    private static final int[] STATE_PRESSED = {
            android.R.attr.state_pressed, android.R.attr.state_window_focused};

    public CustomSeekBar(Context context) {
        super(context);
    }

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only this constructor loads the drawables; their intrinsic sizes fix the thumb size used for
     * layout and the track height used to place the line.
     */
    public CustomSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Resources resources = getResources();
        seekBarProgress = resources.getDrawable(R.drawable.commuter_time_seekbar_progress);
        seekBarNormal = resources.getDrawable(R.drawable.commuter_time_seekbar_normal);
        mThumb = resources.getDrawable(R.drawable.time);
        mThumb.setState(STATE_NORMAL);
        mThumbHeight = mThumb.getIntrinsicHeight();
        mThumbWidth = mThumb.getIntrinsicWidth();
        mSeekBarWidth = seekBarNormal.getIntrinsicWidth();
        mSeekBarHeight = seekBarNormal.getIntrinsicHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int valWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int valHeight = MeasureSpec.getSize(heightMeasureSpec);

        // 至少要包含滑块的大小，否则滑块部分会有缺失
        mSeekBarWidth = valWidth;
        // Height is the thumb plus the text lift plus two pixels, whatever the height spec says;
        // width takes the spec size as given.
        setMeasuredDimension(mSeekBarWidth, mThumbHeight + textMove + 2);
        mOffset = mThumbWidth / 2;
        mDistance = mDistance - mThumbHeight / 2;
        // With a 600 px width, a 40 px thumb and five titles, perWidth is (600 - 20) / 4 = 145 and
        // hotarea becomes 72; at least two titles are needed, as one title leaves a zero divisor.
        perWidth = (mSeekBarWidth - mThumbHeight / 2) / (sectionTitles.size() - 1);

        hotarea = perWidth / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        mTextPaint = new Paint();
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // 默认颜色333333
        mTextPaint.setColor(Color.parseColor("#333333"));
        // 默认字体大小
        mTextPaint.setTextSize(12);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);    // 设置空心
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(8);
        paint.setColor(Color.parseColor("#F2F2F2"));

        //绘制直线
        canvas.drawLine((int) mOffset, mThumbHeight / 2 + textMove - mSeekBarHeight / 2, mSeekBarWidth - mThumbWidth / 2, mThumbHeight / 2 + textMove - mSeekBarHeight / 2, paint);

        for (int i = 0; i < sectionTitles.size(); i++) {

            // Segment i runs from stop i to stop i + 1, so with currentSection 2 the first two
            // gaps turn blue.
            if (i < currentSection) {
                paint.setColor(Color.parseColor("#288FF6"));
                canvas.drawLine(mThumbWidth / 2 + i * perWidth, mThumbHeight / 2 + textMove - mSeekBarHeight / 2, mThumbWidth / 2 + perWidth * (i + 1), mThumbHeight / 2 + textMove - mSeekBarHeight / 2, paint);
            }

            // The last title is pulled in from the right edge so its centred text stays inside the
            // view; the others sit over their stops, shifted one extra pixel per index (with
            // perWidth 145 and a 40 px thumb, title 2 centres at 20 + 290 + 2 = 312).
            if (i == sectionTitles.size() - 1) {
                canvas.drawText(sectionTitles.get(i),  mSeekBarWidth - mThumbHeight / 4 - textSize / 2, mThumbHeight * 2 / 3 - textMove, mTextPaint);
            } else {
                canvas.drawText(sectionTitles.get(i), mThumbHeight / 2 + perWidth * i + i, mThumbHeight * 2 / 3 - textMove, mTextPaint);
            }
        }

        if (currentSection == sectionTitles.size()) {
        }

    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);

        // Returning true below keeps this view receiving the MOVE and UP events of the same
        // gesture.
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                downY = (int) event.getY();
                responseTouch(downX, downY);
                break;

            case MotionEvent.ACTION_MOVE:
                moveX = (int) event.getX();
                moveY = (int) event.getY();
                responseTouch(moveX, moveY);
                break;

            case MotionEvent.ACTION_UP:
                upX = (int) event.getX();
                upY = (int) event.getY();
                responseTouch(upX, upY);

                // The listener is told only on lift, with the stop that the final position snapped
                // to.
                if (responseOnTouch != null) {
                    responseOnTouch.onTouchResponse(currentSection);
                }

                break;

        }

        return true;
    }


    private void responseTouch(int touchx, int touchy) {

            // Touches up to half a thumb short of the right edge are mapped by position; anything
            // further right selects the last title.
            if (touchx <= mSeekBarWidth - mThumbHeight / 2) {
                // Snaps to the next stop once the touch is within a third of a segment before it.
                // With perWidth 145: x = 100 gives (100 + 48) / 145 = 1, while x = 90 gives 138 /
                // 145 = 0. A touch left of the view gives the first stop.
                currentSection = Math.max(0, (touchx + perWidth / 3) / (perWidth));
            } else {
                // 你以为拖动到了极限，其实还差一段距离
                currentSection = sectionTitles.size() - 1;
            }
            // Redraw so the filled segments follow the new stop.
            invalidate();

    }

    /**
     * @param responseOnTouch
     * @Description 设置回调
     */
    public void setResponseOnTouch(OnSeekBarChangeListener responseOnTouch) {
        this.responseOnTouch = responseOnTouch;
    }

    /**
     * @param progress
     * @Description 设置通过代码来设置改变
     */
    public void setProgress(int progress) {
        // The value is stored as given and drawn at once; the listener is not called.
        this.currentSection = progress;
        invalidate();
    }

    /**
     * @Description UI定制 接口
     */
    public interface OnSeekBarChangeListener {
        /**
         * Receives the selected stop index when a touch ends.
         */
        public void onTouchResponse(int value);
    }
}

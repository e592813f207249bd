package com.brivelin.base.base.album.imagepicker.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.brivelin.base.R;

/**
 * A round check mark. Checked it is filled and, when countable, shows the photo's number in the
 * selection; unchecked it is an empty ring. setEnabled only dims it: it still takes clicks, so a
 * photo whose mark looks disabled can be unchecked.
 */
public class CheckView extends View {
  public static final int UNCHECKED = Integer.MIN_VALUE;
  private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private boolean mCountable;
  private int mCheckedNum = UNCHECKED;

  public CheckView(Context context) {
    this(context, null);
  }

  public CheckView(Context context, AttributeSet attrs) {
    super(context, attrs);
    mPaint.setTextAlign(Paint.Align.CENTER);
  }

  public void setCountable(boolean countable) {
    mCountable = countable;
    invalidate();
  }

  /** @param checkedNum 1-based number in the selection, or {@link #UNCHECKED} */
  public void setCheckedNum(int checkedNum) {
    mCheckedNum = checkedNum;
    invalidate();
  }

  @Override public void setEnabled(boolean enabled) {
    setAlpha(enabled ? 1f : 0.5f);
  }

  @Override protected void onDraw(Canvas canvas) {
    float density = getResources().getDisplayMetrics().density;
    float cx = getWidth() / 2f;
    float cy = getHeight() / 2f;
    float radius = Math.min(cx, cy) - density;
    mPaint.setStrokeWidth(2 * density);
    if (mCheckedNum == UNCHECKED) {
      mPaint.setStyle(Paint.Style.FILL);
      mPaint.setColor(ContextCompat.getColor(getContext(), R.color.base_color_photo_mask));
      canvas.drawCircle(cx, cy, radius, mPaint);
      mPaint.setStyle(Paint.Style.STROKE);
      mPaint.setColor(ContextCompat.getColor(getContext(), R.color.base_color_white));
      canvas.drawCircle(cx, cy, radius, mPaint);
      return;
    }
    mPaint.setStyle(Paint.Style.FILL);
    mPaint.setColor(ContextCompat.getColor(getContext(), R.color.base_color_blue_btn));
    canvas.drawCircle(cx, cy, radius, mPaint);
    mPaint.setColor(ContextCompat.getColor(getContext(), R.color.base_color_white));
    mPaint.setTextSize(radius);
    String mark = mCountable ? String.valueOf(mCheckedNum) : "\u2713";
    canvas.drawText(mark, cx, cy - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
  }
}

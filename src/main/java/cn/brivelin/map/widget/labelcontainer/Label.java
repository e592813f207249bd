/*
 * A clickable tag that can show a checked or unchecked look and carries a position and an optional
 * filter item from the city config. A click anywhere on it passes this Label to the
 * OnCheckedListener; the listener, position and item are set together through
 * setOnCheckedListener. The checked flag and the look change only through setChecked and
 * setUnchecked. A click alone changes neither, so the listener must call them.
 */
package cn.brivelin.map.widget.labelcontainer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.brivelin.map.R;

import com.brivelin.base.bean.CityConfigBean;

public class Label extends FrameLayout {
    private TextView labelTv;
    private OnCheckedListener listener;
    /**
     * Both colors are resolved during field initialization, after the super constructor.
     */
    private final int checkedTextColor = getResources().getColor(R.color.color_4B96D0);
    private final int unCheckedTextColor = getResources().getColor(R.color.base_color_666666);
    private int position;
    private boolean checked;
    /**
     * Raw pixels, not converted from dp.
     */
    private int defaultLeftMargin = 15;
    /**
     * Null unless set by the three-argument setOnCheckedListener or setCheckFilterItem.
     */
    private CityConfigBean.CheckFilterGroup.CheckFilter.CheckFilterItem checkFilterItem;

    public Label(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialized(context);
    }

    public Label(@NonNull Context context) {
        this(context, null);
    }

    public Label(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initialized(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.label_container_item, null);
        labelTv = view.findViewById(R.id.label);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = defaultLeftMargin;
        addView(view, params);
        setupListener();
    }

    private void setupListener() {
        // The listener is attached to the whole FrameLayout. Clicks before a listener is set are
        // ignored.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onChecked(Label.this);
                }
            }
        });
    }

    private int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Only the inner TextView is disabled; the Label's own click listener still fires.
     */
    void setLabelTvUnable() {
        labelTv.setEnabled(false);
    }

    Label setText(String text) {
        labelTv.setText(text);
        return Label.this;
    }

    public interface OnCheckedListener {
        void onChecked(View view);
    }

    public Label setOnCheckedListener(OnCheckedListener listener, int position, CityConfigBean.CheckFilterGroup.CheckFilter.CheckFilterItem checkFilterItem) {
        this.listener = listener;
        this.position = position;
        this.checkFilterItem = checkFilterItem;
        return Label.this;
    }

    /**
     * Leaves any filter item set earlier unchanged.
     */
    public Label setOnCheckedListener(OnCheckedListener listener, int position) {
        this.listener = listener;
        this.position = position;
        return Label.this;
    }

    int position() {
        return position;
    }

    boolean getChecked() {
        return checked;
    }

    /**
     * The background and color are applied again even when the label is already unchecked.
     */
    void setUnchecked() {
        if (checked) {
            checked = false;
        }
        labelTv.setBackgroundResource(R.drawable.selector_label_unchecked);
        labelTv.setTextColor(unCheckedTextColor);
    }

    /**
     * Like setUnchecked, it always applies the look, even when the flag is already true.
     */
    void setChecked() {
        if (!checked) {
            checked = true;
        }
        labelTv.setBackgroundResource(R.drawable.selector_label_checked);
        labelTv.setTextColor(checkedTextColor);
    }

    String getLabelText() {
        return labelTv.getText().toString();
    }

    /**
     * Example: 45 px at density 3.0 is 15.5, which rounds to 15 dp.
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public CityConfigBean.CheckFilterGroup.CheckFilter.CheckFilterItem getCheckFilterItem() {
        return checkFilterItem;
    }

    public void setCheckFilterItem(CityConfigBean.CheckFilterGroup.CheckFilter.CheckFilterItem checkFilterItem) {
        this.checkFilterItem = checkFilterItem;
    }

    private float convertDpToPixel(float dp) {
        return 0.0f;
    }
}

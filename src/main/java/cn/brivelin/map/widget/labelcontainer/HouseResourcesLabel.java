/*
 * A tag with a fixed look: a TextView from the shared item layout, wrapped in a FrameLayout with a
 * left margin, a fixed background and one text color. Its text is set and read within the package.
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

public class HouseResourcesLabel extends FrameLayout {
    private TextView labelTv;
    /**
     * Field initializers run after the super constructor, so getResources is available here.
     */
    private final int textColor = getResources().getColor(R.color.color_4B96D0);
    private int position;
    private boolean checked;
    /**
     * Raw pixels, not converted from dp.
     */
    private int defaultLeftMargin = 15;

    public HouseResourcesLabel(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialized(context);
    }

    public HouseResourcesLabel(@NonNull Context context) {
        this(context, null);
    }

    public HouseResourcesLabel(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initialized(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.label_container_item, null);
        labelTv = view.findViewById(R.id.label);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Every label gets the same left margin, so a row's spacing adds it to the container's
        // right margin.
        params.leftMargin = defaultLeftMargin;
        addView(view, params);
        // setting default background
        labelTv.setBackgroundResource(R.drawable.house_resources_label);
        labelTv.setTextColor(textColor);
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    HouseResourcesLabel setText(String text) {
        labelTv.setText(text);
        return HouseResourcesLabel.this;
    }

    String getLabelText() {
        return labelTv.getText().toString();
    }
}

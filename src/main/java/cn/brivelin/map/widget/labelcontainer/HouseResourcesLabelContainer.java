/*
 * A vertical LinearLayout that shows string labels in rows of three HouseResourcesLabel views,
 * with a footer slot below. Labels come from a comma-separated XML attribute read at construction,
 * or from setData, which replaces them. Both paths build the rows into labelLine through
 * setupComponent. Any view can be placed in the footer with addFootView. The
 * Label.OnCheckedListener callback is implemented with an empty body.
 */
package cn.brivelin.map.widget.labelcontainer;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.brivelin.map.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HouseResourcesLabelContainer extends LinearLayout implements Label.OnCheckedListener {
    /**
     * Both margins are 10 dp converted to pixels once, at construction.
     */
    private final int LINE_BOTTOM_MARGIN = dip2px(getContext(), 10);
    private final int LABEL_RIGHT_MARGIN = dip2px(getContext(), 10);

    private LinearLayout labelLine;
    private FrameLayout footContainer;
    private TextView titletv;
    private List<String> labels;
    private boolean needMultiSelect;
    List<HouseResourcesLabel> labelViews;


    public HouseResourcesLabelContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must run before getAttrs, which appends to labels and builds rows into labelLine.
        initialized();
        getAttrs(context, attrs);
    }

    public HouseResourcesLabelContainer(Context context) {
        this(context, null);
    }

    public HouseResourcesLabelContainer(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Rounds to the nearest pixel: 10 dp at density 1.5 is 15.5, which becomes 15; at density 3.0
     * it becomes 30.
     */
    private int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private void initialized() {
        labels = new ArrayList<>();
        labelViews = new ArrayList<>();

        View view = LayoutInflater.from(getContext()).inflate(R.layout.map_house_label_container_line, null);
        labelLine = view.findViewById(R.id.line_container);
        footContainer = view.findViewById(R.id.foot_container);
        addView(view);
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * When built from code, attrs is null and the labels string is null, so no rows are built. Any
     * exception while reading or building is printed and swallowed, and the TypedArray is recycled
     * in every case.
     */
    private void getAttrs(Context context, AttributeSet attrs) {
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LabelContainer);

        try {
            String labels = typedArray.getString(R.styleable.LabelContainer_labels);
            needMultiSelect = typedArray.getBoolean(R.styleable.LabelContainer_needMultiSelect, false);
            getLabelsFromXml(labels);
            setupComponent();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            typedArray.recycle();
        }
    }

    //设置标签的内容
    public void getLabelsFromXml(String labelsText) {
        // Appends without clearing. Spaces are not trimmed and trailing empty entries are dropped
        // by split, so "a, b,," gives "a" and " b".
        if (labelsText != null){
            labels.addAll(Arrays.asList(labelsText.split(",")));
        }
    }

    public void setData(String methodName, List<String> labels) {
        // Both the list and the existing rows are cleared before rebuilding, because
        // setupComponent only adds. The labels argument must not be null.
        this.labels.clear();
        labelLine.removeAllViews();
        this.labels.addAll(labels);
        setupComponent();
        invalidate();
    }

    /**
     * Example: 7 labels start new rows at indexes 0, 3 and 6, giving rows of 3, 3 and 1; i / 3
     * picks the current row. Each label's tag is its index.
     */
    void setupComponent() {
        List<LinearLayout> lines = new ArrayList<>();
        int count = labels.size();
        for (int i = 0; i < count; i++) {
            HouseResourcesLabel labelTitle = new HouseResourcesLabel(getContext());
            final String item = labels.get(i);
            labelTitle.setText(item);
            labelTitle.setTag(i);
            // 每行放三个标签
            if (i % 3 == 0) {
                LinearLayout line = new LinearLayout(getContext());
                lines.add(line);
                labelLine.addView(line, getLineParam());
            }
            LinearLayout currentLine = lines.get(i / 3);
            currentLine.addView(labelTitle, getLabelParam());
        }
    }

    /**
     * 每个标签的点击事件
     */
    @Override
    public void onChecked(View view) {
    }

    private LinearLayout.LayoutParams getLineParam() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.
                LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = LINE_BOTTOM_MARGIN;
        return layoutParams;
    }

    private LinearLayout.LayoutParams getLabelParam() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.
                LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = LABEL_RIGHT_MARGIN;
        return layoutParams;
    }

    /**
     * Each call adds another child to the footer FrameLayout, so views stack on top of each other.
     */
    public void addFootView(View footView) {
        footContainer.addView(footView);
        invalidate();
    }
}

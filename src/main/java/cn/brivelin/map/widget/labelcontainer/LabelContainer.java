/*
 * A vertical LinearLayout that shows a title, rows of Label views built from a filter group's
 * options, and an optional footer. setData rebuilds the rows, splitting the labels into horizontal
 * lines of mColumnNumber labels each. The container registers itself as every label's check
 * listener and applies single-select or multi-select rules depending on needMultiSelect. The
 * single-select and multi-select getters and setters throw IllegalAccessError when called in the
 * other mode, so setNeedMultiSelect should be set before labels are clicked or queried.
 */
package cn.brivelin.map.widget.labelcontainer;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.brivelin.map.R;

import com.brivelin.base.bean.CityConfigBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 按列数自动换行的Label容器,默认三个为一排
 */

public class LabelContainer extends LinearLayout implements Label.OnCheckedListener {

    /**
     * Field initializers run after the LinearLayout constructor has stored the context, so
     * getContext() works here; at density 2.0 this margin is 20px.
     */
    private final int LINE_BOTTOM_MARGIN = dip2px(getContext(), 10);
    private final int LABEL_RIGHT_MARGIN = dip2px(getContext(), 10);
    private LinearLayout labelLine;
    List<Label> labelViews;

    private TextView titletv;
    private int mColumnNumber;
    private boolean needMultiSelect;

    private FrameLayout footContainer;
    private CityConfigBean.CheckFilterGroup.CheckFilter labels;

    public LabelContainer(Context context) {
        this(context, null);
    }

    public LabelContainer(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialized();
        getAttrs(context, attrs);
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 10dp at density 1.75 gives
     * 17.5 + 0.5 = 18 instead of truncating to 17.
     */
    private int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * Must run before getAttrs, because setContainerTitle writes to titletv, which is only found
     * here; the row container, title and footer all live inside the inflated root.
     */
    private void initialized() {
        labelViews = new ArrayList<>();
        View root = LayoutInflater.from(getContext()).inflate(R.layout.label_container_line, null);
        labelLine = root.findViewById(R.id.line_container);
        titletv = root.findViewById(R.id.title);
        footContainer = root.findViewById(R.id.foot_container);
        addView(root);
        setOrientation(VERTICAL);
    }

    /**
     * The column count defaults to 3 when the attribute is absent, and the TypedArray is recycled
     * in finally even if reading fails.
     */
    private void getAttrs(Context context, AttributeSet attrs) {

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LabelContainer);
        try {


            setContainerTitle(typedArray.getString(R.styleable.LabelContainer_title));
            typedArray.getString(R.styleable.LabelContainer_labels);
            mColumnNumber = typedArray.getInt(R.styleable.LabelContainer_house_columnNumber, 3);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            typedArray.recycle();
        }

    }

    /**
     * Clearing labelViews and the row container first means repeated calls replace the labels
     * rather than appending to them; a null argument leaves the container empty but keeps the
     * previous title.
     */
    public void setData(CityConfigBean.CheckFilterGroup.CheckFilter labels) {
        this.labels = labels;
        labelViews.clear();
        labelLine.removeAllViews();
        setupComponent(labels);
        invalidate();
    }

    /**
     * Rows are created lazily by index: with 3 columns, i=0 and i=3 open rows 0 and 1, and i=4
     * lands in row 4/3=1, so 7 options give rows of 3, 3 and 1.
     */
    void setupComponent(CityConfigBean.CheckFilterGroup.CheckFilter labels) {
        if (labels != null) {
            setContainerTitle(labels.name);
            List<LinearLayout> list = new ArrayList<>();
            if (labels.options != null && labels.options.size() > 0) {
                int size = labels.options.size();
                for (int i = 0; i < size; i++) {
                    CityConfigBean.CheckFilterGroup.CheckFilter.CheckFilterItem item = labels.options.get(i);
                    Label label = new Label(getContext());
                    label.setCheckFilterItem(item);
                    label.setTag(i);
                    // Labels are appended in option order, so a label's index in labelViews
                    // matches its option index.
                    labelViews.add(label.setText(item.name).setOnCheckedListener(this, i, item));
                    if (i % mColumnNumber == 0) {
                        LinearLayout lineLayout = new LinearLayout(getContext());
                        list.add(lineLayout);
                        labelLine.addView(lineLayout, getLineParam());
                    }
                    list.get(i / mColumnNumber).addView(label, getLabelParam());

                }

            }
        }
    }

    /**
     * Each call builds new params, so every row gets its own full-width instance with the bottom
     * spacing.
     */
    private LayoutParams getLineParam() {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.bottomMargin = LINE_BOTTOM_MARGIN;
        return params;
    }

    private LayoutParams getLabelParam() {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        params.rightMargin = LABEL_RIGHT_MARGIN;
        return params;
    }


    /**
     * A null title is ignored, leaving any earlier text and visibility unchanged.
     */
    public void setContainerTitle(String title) {
        if (title != null) {
            titletv.setText(title);
            titletv.setVisibility(VISIBLE);
        }

    }

    /**
     * Returns -1 when no label is checked; otherwise the position() of the first checked label in
     * labelViews order.
     */
    public int getSingleCheckedPosition() {
        if (needMultiSelect) {
            throw new IllegalAccessError(getResources().getString(R.string.no_multi_select));
        }
        return getCheckedButton() == null ? -1 : getCheckedButton().position();
    }

    public String getSingleCheckedText() {
        if (needMultiSelect) {
            throw new IllegalAccessError(getResources().getString(R.string.no_multi_select));
        }
        return getCheckedButton() == null ? "" : getCheckedButton().getLabelText();
    }

    /**
     * Collects positions in labelViews order; the list is empty, never null, when nothing is
     * checked.
     */
    public List<Integer> getMultiCheckedPosition() {
        if (!needMultiSelect) {
            throw new IllegalAccessError(getResources().getString(R.string.no_single_select));
        }
        List<Integer> list = new ArrayList<>();
        for (Label label : labelViews) {
            if (label.getChecked()) {
                list.add(label.position());
            }
        }
        return list;
    }

    public List<String> getMultiCheckedText() {
        if (!needMultiSelect) {
            throw new IllegalAccessError(getResources().getString(R.string.no_single_select));
        }
        List<String> list = new ArrayList<>();
        for (Label label : labelViews) {
            if (label.getChecked()) {
                list.add(label.getLabelText());
            }
        }
        return list;
    }

    public CityConfigBean.CheckFilterGroup.CheckFilter.CheckFilterItem getSingleCheckedFilterItem() {
        if (needMultiSelect) {
            throw new IllegalAccessError(getResources().getString(R.string.no_multi_select));
        }
        return getCheckedButton() == null ? null : getCheckedButton().getCheckFilterItem();
    }

    public List<CityConfigBean.CheckFilterGroup.CheckFilter.CheckFilterItem> getMultiCheckedFilterItem() {
        if (!needMultiSelect) {
            throw new IllegalAccessError(getResources().getString(R.string.no_single_select));
        }
        List<CityConfigBean.CheckFilterGroup.CheckFilter.CheckFilterItem> list = new ArrayList<>();
        for (Label label : labelViews) {
            if (label.getChecked()) {
                list.add(label.getCheckFilterItem());
            }
        }
        return list;
    }

    /**
     * Returns the whole filter group rather than an item, and only if some label is checked.
     */
    public CityConfigBean.CheckFilterGroup.CheckFilter getSingleCheckedFilter() {
        if (needMultiSelect) {
            throw new IllegalAccessError(getResources().getString(R.string.no_multi_select));
        }
        return getSingleCheckedFilterItem() == null ? null : labels;
    }

    /**
     * Yields null when no label is checked, so callers can treat a null filter as no selection.
     */
    public CityConfigBean.CheckFilterGroup.CheckFilter getMultiCheckedFilter() {
        if (!needMultiSelect) {
            throw new IllegalAccessError(getResources().getString(R.string.no_single_select));
        }
        return getMultiCheckedFilterItem() == null || getMultiCheckedFilterItem().size() <= 0 ? null : labels;
    }


    /**
     * Called by each Label on click; the current value of needMultiSelect decides which rule set
     * is applied.
     */
    @Override
    public void onChecked(View label) {
        if (needMultiSelect) {
            multiCheckRules(label);
        } else {
            singleCheckRules(label);
        }
    }

    public void addFootView(View view) {
        footContainer.addView(view);
        invalidate();
    }

    /**
     * Clicking the already-checked label clears everything and leaves nothing checked; clicking
     * another one clears all and checks only it. Example: B checked, click C gives C; click C
     * again gives none.
     */
    private void singleCheckRules(View label) {
        Label button = (Label) label;
        Label checkedButton = getCheckedButton();
        if (checkedButton != null) {
            setAllUnChecked();
            if (button.position() != checkedButton.position()) {
                button.setChecked();
            }
        } else {
            button.setChecked();
        }
    }

    /**
     * Returns the first checked label in option order, or null; single-select mode relies on at
     * most one being checked.
     */
    public Label getCheckedButton() {
        for (Label checked : labelViews) {
            if (checked.getChecked()) {
                return checked;
            }
        }
        return null;
    }

    /**
     * Other labels are not unchecked here, and a position outside labelViews throws
     * IndexOutOfBoundsException.
     */
    public void setSingleButtonChecked(int position) {
        if (needMultiSelect) {
            throw new IllegalAccessError(getResources().getString(R.string.no_multi_select));
        }
        labelViews.get(position).setChecked();
    }

    /**
     * Negative positions are skipped; positions at or beyond the label count still throw.
     */
    public void setMultiButtonChecked(List<Integer> positions) {
        if (!needMultiSelect) {
            throw new IllegalAccessError(getResources().getString(R.string.no_single_select));
        }
        for (Integer position : positions) {
            if (position >= 0)
                labelViews.get(position).setChecked();
        }
    }

    public void setAllUnChecked() {

        for (Label checkable : labelViews) {
            checkable.setUnchecked();
        }
    }

    /**
     * Builds a new list on each call, so multiCheckRules gets a snapshot of the checked labels
     * from before the click is applied.
     */
    private List<Label> getCheckedButtonGroup() {
        List<Label> list = new ArrayList<>();
        for (Label checkable : labelViews) {
            if (checkable.getChecked()) {
                list.add(checkable);
            }
        }
        return list;
    }

    /**
     * The "unlimited" label is recognised only by its item name matching the map_unlimited string
     * resource.
     */
    private void multiCheckRules(View label) {

        Label checkable = (Label) label;
        List<Label> checkables = getCheckedButtonGroup();

        //如果集合为空，代表当前没有选中按钮
        if (checkables.isEmpty()) {
            checkable.setChecked();
        } else {//不为空，代表当前有选中按钮

            String unlimited = label.getResources().getString(R.string.map_unlimited);

            if (unlimited.equals(checkable.getCheckFilterItem().name)) {
                //如果当前点击的不限按钮，需要将其他选中的去掉

                //选中当前点击按钮，将之前选中的按钮全部去掉
                checkable.setChecked();
                // If the unlimited label was already checked, it is in the snapshot and gets
                // unchecked here too, so clicking it twice toggles it off.
                for (int i = 0, size = checkables.size(); i < size; i++) {
                    checkables.get(i).setUnchecked();
                }

            } else {
                //选中当前点击按钮
                checkable.setChecked();
                //如果当前点击的不是不限按钮，需要判断当前有没有选中不限
                for (Label button : checkables) {
                    // Checking any other label while unlimited is checked removes unlimited and
                    // keeps the clicked label checked, skipping the toggle check below.
                    if (unlimited.equals(button.getCheckFilterItem().name)) {
                        //如果选中了不限，需要将不限按钮的选中状态取消
                        button.setUnchecked();
                        return;
                    }
                }

                // A label already in the snapshot is toggled off; otherwise it stays checked once
                // the last entry is reached. Example: A and B checked, click B gives only A; click
                // C gives A, B and C.
                for (int i = 0, size = checkables.size(); i < size; i++) {
                    if (checkables.get(i).position() == checkable.position()) {//如果当前点击的按钮已在选中集合中
                        //取消选中
                        checkable.setUnchecked();
                        return;
                    } else {//如果结果集直到遍历结束依然没有 就代表结果集中没有当前点击的按钮
                        if (i == checkables.size() - 1) {
                            checkable.setChecked();
                        }
                    }
                }
            }

        }
    }

    public boolean isNeedMultiSelect() {
        return needMultiSelect;
    }

    /**
     * Changing the mode does not touch labels that are already checked.
     */
    public void setNeedMultiSelect(boolean needMultiSelect) {
        this.needMultiSelect = needMultiSelect;
    }
}

/*
 * Screen for looking up bus lines in one city. Pressing Enter or tapping the field's left drawable
 * sends the trimmed text to the presenter's getMapSearchLine with type "bus". An empty field, or
 * the field emptied with Delete, instead calls query with the city code. The presenter delivers
 * every result through mvpData, which fills the list adapter and shows or hides the header row.
 * Tapping a row saves it through the presenter, hands it to TrafficMapActivity and closes this
 * screen.
 */
package cn.brivelin.map.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.brivelin.map.R;
import cn.brivelin.map.adapter.MapSearchBusAdapter;
import cn.brivelin.map.entity.TrafficLineInfo;
import cn.brivelin.map.presenter.MapSearchBusPresenter;
import cn.brivelin.map.utils.DrawableClickUtil;
import cn.brivelin.map.view.MapSearchBusView;

import com.brivelin.base.base.mvp.IMvpPresenter;
import com.brivelin.base.base.mvp.MvpActivity;
import com.brivelin.base.util.Constants;
import com.brivelin.base.views.ClearEditText;
import com.brivelin.proto.Mapsearchhouse.TrafficLineData;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class MapSearchBusRoute extends MvpActivity implements MapSearchBusView {

    private TextView mSearchCancel;
    private TextView mSearchBusHistoryClear;
    private RelativeLayout mSearchBusHistoryRl;
    private ClearEditText mSearchBusText;
    private ListView mSearchBusHistoryListView;
    private MapSearchBusAdapter mMapSearchBusAdapter;
    /**
     * Set once in initData and passed to every query, delete and save call, so all three act on
     * the same city.
     */
    private String cityCode;
    /**
     * Created when the field is initialised, so getPresenterArray and all the listeners share this
     * one instance.
     */
    private MapSearchBusPresenter mapSearchBusPresenter = new MapSearchBusPresenter();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_map_search_bus_route;
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[]{
                mapSearchBusPresenter
        };
    }

    @Override
    protected void initViews() {
        super.initViews();
        init();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Extras win even when they lack the "cityCode" key, in which case getString leaves
            // cityCode null and the Hawk value is not read.
            cityCode = extras.getString("cityCode");
        } else {
            cityCode = Hawk.get("city_code", Constants.DEFAULT_CODE);
        }
    }

    private void init() {
        mSearchBusText = findViewById(R.id.map_search_bus);
        mSearchCancel = findViewById(R.id.search_cancel);
        mSearchBusHistoryListView = findViewById(R.id.map_search_bus_history);

        mSearchBusHistoryClear = findViewById(R.id.search_bus_history_clear);
        mSearchBusHistoryRl = findViewById(R.id.search_bus_history_rl);
        mMapSearchBusAdapter = new MapSearchBusAdapter();
        mSearchBusHistoryListView.setAdapter(mMapSearchBusAdapter);

        // The header row starts hidden; only a non-empty mapSearchBus result in mvpData makes it
        // visible.
        mSearchBusHistoryRl.setVisibility(View.GONE);

        // Uses cityCode as it stands at this moment, so it depends on initData having already run.
        mapSearchBusPresenter.query(cityCode);
        mSearchBusText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // onKey fires for both key-down and key-up, so acting only on ACTION_UP runs a
                // single search per Enter press.
                if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_UP) {
                    String busNameOrinfo = mSearchBusText.getText().toString().trim();
                    // The text was already trimmed, so input of only spaces, such as "   ",
                    // becomes "" and takes the else branch, which clears the list instead of
                    // searching.
                    if (null != busNameOrinfo && !"".equals(busNameOrinfo.trim())) {
                        mapSearchBusPresenter.getMapSearchLine(mContext, busNameOrinfo, "bus");
                    } else {
                        focusOnSearchEdit();
                        mSearchBusHistoryRl.setVisibility(View.GONE);
                        mMapSearchBusAdapter.setData(new ArrayList<>());
                    }
                    // Consuming Enter stops the field from also handling the key itself.
                    return true;
                } else if (KeyEvent.KEYCODE_DEL == keyCode && event.getAction() == KeyEvent.ACTION_UP) {
                    String busNameOrinfo = mSearchBusText.getText().toString().trim();
                    if (TextUtils.isEmpty(busNameOrinfo)) {
                        mapSearchBusPresenter.query(cityCode);
                    }
                }
                // Delete is not consumed, so the field still removes the character; a query is
                // made only when the field is left empty.
                return false;
            }
        });

        mSearchCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mSearchBusHistoryClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mapSearchBusPresenter.delete(cityCode);
            }
        });

        mSearchBusHistoryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The selection is stored and redrawn before this screen closes, so the tapped row
                // shows as selected.
                mMapSearchBusAdapter.setSelectedPosition(position);
                mMapSearchBusAdapter.notifyDataSetChanged();
                TrafficLineData selectedBusLine = (TrafficLineData) mMapSearchBusAdapter.getItem(position);
                // Copies the tapped line plus this screen's cityCode into a TrafficLineInfo for
                // save, which must run before go2Map calls finish.
                TrafficLineInfo lineInfo = new TrafficLineInfo();
                lineInfo.setId(selectedBusLine.getId());
                lineInfo.setCityCode(cityCode);
                lineInfo.setLineName(selectedBusLine.getLineName());
                lineInfo.setLineType(selectedBusLine.getLineType());
                lineInfo.setStartTime(selectedBusLine.getStartTime());
                lineInfo.setEndTime(selectedBusLine.getEndTime());
                mapSearchBusPresenter.save(lineInfo);
                go2Map(selectedBusLine);
            }
        });

        new DrawableClickUtil(mSearchBusText, new DrawableClickUtil.OnDrawableListener() {
            @Override
            public void onLeft(View v, Drawable left) {
                String busNameOrinfo = mSearchBusText.getText().toString().trim();
                if (!TextUtils.isEmpty(busNameOrinfo)) {
                    // Same search as Enter, but an empty field does nothing here rather than
                    // clearing the list.
                    mapSearchBusPresenter.getMapSearchLine(mContext, busNameOrinfo, "bus");
                }
            }

            @Override
            public void onRight(View v, Drawable right) {

            }
        });

        mSearchBusText.setFocusable(true);
        mSearchBusText.setFocusableInTouchMode(true);
        mSearchBusText.requestFocus();
        // Opening the keyboard waits 500 ms so the request runs after the screen has been laid out
        // and the field holds focus.
        mSearchBusText.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mSearchBusText, 0);
            }
        }, 500);

    }

    /**
     * Called on an empty Enter; it puts focus back in the field, moves the caret to the end and
     * opens the keyboard at once, with no delay.
     */
    private void focusOnSearchEdit() {
        mSearchBusText.setFocusableInTouchMode(true);// 重新设置可编辑
        mSearchBusText.requestFocus();// 获取焦点
        cursor();
        InputMethodManager inputManager = (InputMethodManager) mSearchBusText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(mSearchBusText, 0);
    }

    /**
     * 将光标定位到文本的最后位置
     */
    private void cursor() {
        CharSequence text = mSearchBusText.getText();
        // EditText text is Editable, which is Spannable, so the caret normally moves; for "12" the
        // selection is set to index 2, after the last character.
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
    }

    private void go2Map(TrafficLineData selectedBusLine) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("selectedBusLine", selectedBusLine);
        bundle.putSerializable("lineType", "bus");
        Intent actionIntent = new Intent(this, TrafficMapActivity.class);
        actionIntent.putExtras(bundle);
        // getCallingActivity is non-null only when this screen was started for a result, so the
        // line goes back to the caller instead of opening a new map.
        if (getCallingActivity() != null) {
            // Opened by the line map's bus bar for request 364: the line goes back to that map.
            setResult(RESULT_OK, actionIntent);
        } else {
            startActivity(actionIntent);
        }
        // Runs on both paths, so this screen never stays on the back stack after a choice.
        finish();
    }

    /**
     * Any non-null obj is cast to a list of TrafficLineData without checking. The message only
     * decides whether the header row is shown, and a null or empty list always clears the adapter.
     * For example, ("mapSearchBus", two rows) shows the header with both rows, while any other
     * message with the same list shows the rows and hides the header.
     */
    @Override
    public <M> void mvpData(String message, M obj) {
        if (null != obj) {
            List<TrafficLineData> mapSearchBusList = (List<TrafficLineData>) obj;
            if ("mapSearchBus".equals(message)) {
                if (mapSearchBusList != null && mapSearchBusList.size() > 0) {
                    mSearchBusHistoryRl.setVisibility(View.VISIBLE);
                    mMapSearchBusAdapter.setData(mapSearchBusList);
                } else {
                    mSearchBusHistoryRl.setVisibility(View.GONE);
                    mMapSearchBusAdapter.setData(new ArrayList<>());
                }
            } else {
                mSearchBusHistoryRl.setVisibility(View.GONE);
                if (mapSearchBusList == null || mapSearchBusList.size() <= 0) {
                    mMapSearchBusAdapter.setData(new ArrayList<>());
                } else {
                    mMapSearchBusAdapter.setData(mapSearchBusList);
                }
            }
        } else {
            mSearchBusHistoryRl.setVisibility(View.GONE);
            mMapSearchBusAdapter.setData(new ArrayList<>());
        }
    }

    @Override
    protected boolean hasActionBar() {
        // Tells the base activity not to add an action bar, since this layout supplies its own
        // cancel button.
        return false;
    }
}

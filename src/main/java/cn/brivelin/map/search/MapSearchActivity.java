/*
 * Searches map places by keyword for the rent map: edits, Enter, and the onLeft callback of
 * DrawableClickUtil pass the keyword and city code to the presenter's requestHouseSearchKeyword,
 * and results come back through mvpData with a tag. Stored records and keyword results share one
 * adapter, and the history header is shown only for a non-empty result tagged "searchRecord".
 * Tapping an entry saves it as a SearchHouseRecordBean and returns the MapAreaHouseData to the
 * caller under "searchKeyword" with RESULT_CANCELED. cityCode, set in initData, is used for the
 * history query, each request, each saved record and clearing history.
 */
package cn.brivelin.map.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.brivelin.map.R;
import cn.brivelin.map.search.adapter.SearchRecordAdapter;
import cn.brivelin.map.search.entity.SearchHouseRecordBean;
import cn.brivelin.map.search.presenter.SearchRecordPresenter;
import cn.brivelin.map.search.view.MapSearchView;
import cn.brivelin.map.ui.RentMapActivity;
import cn.brivelin.map.utils.DrawableClickUtil;

import com.brivelin.base.base.mvp.IMvpPresenter;
import com.brivelin.base.base.mvp.MvpActivity;
import com.brivelin.base.util.Constants;
import com.brivelin.base.views.ClearEditText;
import com.brivelin.proto.Mapsearchhouse;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class MapSearchActivity extends MvpActivity implements MapSearchView {
    private ClearEditText mSearchText;
    private TextView mSearchCancel;
    private ListView mSearchHistoryListView;
    private TextView mSearchHistoryClear;
    private RelativeLayout mSearchHistoryRl;
    private BaseAdapter adapter;
    /**
     * Latest search text: raw from the text watcher, trimmed on Enter and onLeft, and the entry
     * name after a tap; mvpData hands it to the adapter with each non-empty list.
     */
    private String keyword;
    /**
     * Created with the activity so getPresenterArray and all listeners share one instance.
     */
    private SearchRecordPresenter searchRecordPresenter = new SearchRecordPresenter();
    private String cityCode;
    private String searchType = "lease"; //默认租房
    private SearchRecordAdapter searchRecordAdapter;
    private TextView mHouseCount;

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[]{searchRecordPresenter};
    }

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_map_search;
    }

    /**
     * All wiring happens in init, which queries history with cityCode straight away.
     */
    @Override
    protected void initViews() {
        super.initViews();
        init();
    }

    /**
     * When the intent carries any extras, cityCode is taken from them alone; the Hawk value under
     * "city_code", or Constants.DEFAULT_CODE, is used only when there are no extras at all.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            cityCode = extras.getString("cityCode");
        } else {
            cityCode = Hawk.get("city_code", Constants.DEFAULT_CODE);
        }

    }

    private void init() {
        mSearchText = findViewById(R.id.map_search_keyword);
        mSearchCancel = findViewById(R.id.search_cancel);

        mSearchHistoryListView = findViewById(R.id.map_search_history);
        mSearchHistoryClear = findViewById(R.id.search_history_clear);
        mSearchHistoryRl = findViewById(R.id.search_history_rl);
        searchRecordAdapter = new SearchRecordAdapter();
        mSearchHistoryListView.setAdapter(searchRecordAdapter);

        mHouseCount = findViewById(R.id.house_count);

        // The header starts hidden and is shown later only by a non-empty "searchRecord" result in
        // mvpData.
        mSearchHistoryRl.setVisibility(View.GONE);
        searchRecordPresenter.query(cityCode);
        //搜索关键字 按回车键
        mSearchText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter is handled, so one press sends one request; an empty
                // trimmed keyword clears the list instead.
                if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
                    keyword = mSearchText.getText().toString().trim();
                    if (!keyword.isEmpty()) {
                        searchRecordPresenter.requestHouseSearchKeyword(mContext, keyword, cityCode);
                    } else {
                        mSearchHistoryRl.setVisibility(View.GONE);
                        searchRecordAdapter.setData(new ArrayList<>());
                    }
                    // Returning true consumes the key-down; the key-up and other keys return
                    // false.
                    return true;
                }
                return false;
            }
        });

        mSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Not trimmed, and sent on every change: typing "ab" requests "a" then "ab", and a
                // trailing space makes "ab " a separate request.
                keyword = s.toString();
                if (!keyword.isEmpty()) {
                    searchRecordPresenter.requestHouseSearchKeyword(mContext, keyword, cityCode);
                } else {
                    mSearchHistoryRl.setVisibility(View.GONE);
                    searchRecordAdapter.setData(new ArrayList<>());
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Sets keyword to the same text again without sending a request.
                keyword = editable.toString();
            }
        });

        mSearchCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mSearchHistoryClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchRecordPresenter.delete(cityCode);
            }
        });

        mSearchHistoryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Cast to MapAreaHouseData, the element type mvpData casts every list to.
                Mapsearchhouse.MapAreaHouseData areaHouseData = (Mapsearchhouse.MapAreaHouseData) searchRecordAdapter.getItem(position);
                keyword = areaHouseData.getName();
                searchRecordAdapter.setKeyWord(keyword);
                searchRecordAdapter.setSelectedPosition(position);
                searchRecordAdapter.notifyDataSetChanged();

                // The record copies seven fields from the entry plus this screen's cityCode, not a
                // city taken from the entry.
                SearchHouseRecordBean recordBean = new SearchHouseRecordBean();
                recordBean.setId(areaHouseData.getId());
                recordBean.setCityCode(cityCode);
                recordBean.setDegreeType(areaHouseData.getDegreeType());
                recordBean.setSourceType(areaHouseData.getSourceType());
                recordBean.setLatitude(areaHouseData.getLatitude());
                recordBean.setLongitude(areaHouseData.getLongitude());
                recordBean.setName(areaHouseData.getName());
                recordBean.setNum(areaHouseData.getNum());
                // Saved before go2Map finishes the activity.
                searchRecordPresenter.save(recordBean);
                go2Map(areaHouseData);
            }
        });

        // onLeft repeats the Enter behaviour with a trimmed keyword; onRight does nothing.
        new DrawableClickUtil(mSearchText, new DrawableClickUtil.OnDrawableListener() {
            @Override
            public void onLeft(View v, Drawable left) {
                keyword = mSearchText.getText().toString().trim();
                if (!keyword.isEmpty()) {
                    searchRecordPresenter.requestHouseSearchKeyword(mContext, keyword, cityCode);
                } else {
                    mSearchHistoryRl.setVisibility(View.GONE);
                    searchRecordAdapter.setData(new ArrayList<>());
                }
            }

            @Override
            public void onRight(View v, Drawable right) {

            }
        });


        mSearchText.setFocusable(true);
        mSearchText.setFocusableInTouchMode(true);
        mSearchText.requestFocus();
        // The keyboard is requested 500 ms after focus is asked for, giving the box time to be
        // attached and focused.
        mSearchText.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mSearchText, 0);
            }
        }, 500);

    }

    /**
     * Returns the entry as a Serializable extra under "searchKeyword" with RESULT_CANCELED, so the
     * caller must read the extras whatever the result code; naming RentMapActivity does not start
     * it, since setResult only hands the intent back.
     */
    private void go2Map(Mapsearchhouse.MapAreaHouseData areaHouseData) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("searchKeyword", areaHouseData);
        Intent intent = new Intent(this, RentMapActivity.class);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_CANCELED, intent);
        finish();
    }

    /**
     * Each call replaces the whole list. Null data, or an empty list under any tag, hides the
     * header and empties the list. A non-empty list tagged "searchRecord" shows the header, so
     * three entries give the header plus three rows; a non-empty list under any other tag is shown
     * with the header hidden.
     */
    @Override
    public <M> void mvpData(String tag, M data) {
        if (data != null) {
            List<Mapsearchhouse.MapAreaHouseData> houseList = (List<Mapsearchhouse.MapAreaHouseData>) data;

            if ("searchRecord".equals(tag)) {
                if (houseList != null && houseList.size() > 0) {
                    mSearchHistoryRl.setVisibility(View.VISIBLE);
                    searchRecordAdapter.setKeyWord(keyword);
                    searchRecordAdapter.setData(houseList);
                } else {
                    mSearchHistoryRl.setVisibility(View.GONE);
                    searchRecordAdapter.setData(new ArrayList<>());
                }
            } else {
                if (houseList != null && houseList.size() > 0) {
                    mSearchHistoryRl.setVisibility(View.GONE);
                    searchRecordAdapter.setKeyWord(keyword);
                    searchRecordAdapter.setData(houseList);
                } else {
                    mSearchHistoryRl.setVisibility(View.GONE);
                    searchRecordAdapter.setData(new ArrayList<>());
                }
            }

        } else {
            mSearchHistoryRl.setVisibility(View.GONE);
            searchRecordAdapter.setData(new ArrayList<>());
        }


    }

    /**
     * Pointer capture changes need no handling on this screen.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

}

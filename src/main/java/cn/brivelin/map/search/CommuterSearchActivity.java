/*
 * Lets the user pick a commute destination: text in the search box goes to the presenter's
 * getCommuterSearchKeyword, and tapping a suggestion saves it as a search record and returns the
 * place to the caller. Results come back through mvpData with a tag, and one adapter shows every
 * list; the history header is visible only for non-null data tagged "CommuterSearchKeyword".
 * initViews uses cityCode at once, so it relies on initData having resolved it. With the extra
 * fromHouseList equal to "1" the screen returns address and coordinates with RESULT_OK; otherwise
 * it returns the whole suggestion with RESULT_CANCELED.
 */
package cn.brivelin.map.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.brivelin.map.R;
import cn.brivelin.map.search.adapter.CommuterSearchAdapter;
import cn.brivelin.map.search.entity.CommuterSearchBean;
import cn.brivelin.map.search.presenter.CommuterSearchPresenter;
import cn.brivelin.map.search.view.MapSearchView;
import cn.brivelin.map.ui.RentMapActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brivelin.base.base.mvp.IMvpPresenter;
import com.brivelin.base.base.mvp.MvpActivity;
import com.brivelin.base.helper.LogUtil;
import com.brivelin.base.util.Constants;
import com.brivelin.base.views.ClearEditText;
import com.brivelin.proto.Mapsearchhouse;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/business_map/commuter_search")
public class CommuterSearchActivity extends MvpActivity implements MapSearchView {
    private ClearEditText mSearchKey;
    private TextView mSearchCancel;
    private ListView mSearchHistoryListView;
    private TextView mSearchHistoryClear;
    private RelativeLayout mSearchHistoryRl;
    /**
     * Latest search text: set raw on each edit, trimmed on Enter, and to the suggestion name on a
     * tap; handed to the adapter through setKeyWord.
     */
    private String keyword;
    /**
     * Created with the activity so that getPresenterArray and every listener use the same
     * instance.
     */
    private CommuterSearchPresenter commuterSearchPresenter = new CommuterSearchPresenter();
    private String cityCode;
    private String tripTime;
    /**
     * Raw intent extra; only the exact string "1" selects the RESULT_OK reply, and null or any
     * other value goes to go2Commuter.
     */
    private String fromHouseList;
    private String tripMode;
    /**
     * Created in initViews, so mvpData and the list listener depend on initViews having run.
     */
    private CommuterSearchAdapter commuterSearchAdapter;

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[]{commuterSearchPresenter};
    }

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_map_search;
    }

    @Override
    public <M> void mvpData(String tag, M data) {
        // Null data leaves the list and header unchanged; any non-null payload is cast to a list
        // of place suggestions without a type check.
        if (data != null) {
            if ("CommuterSearchKeyword".equals(tag)) {
                mSearchHistoryRl.setVisibility(View.VISIBLE);
            } else {
                mSearchHistoryRl.setVisibility(View.GONE);
            }
            List<Mapsearchhouse.PlaceSuggestion> placeList = (List<Mapsearchhouse.PlaceSuggestion>) data;
            // The keyword is pushed only when non-empty, so after the box is cleared the adapter
            // keeps its previous keyword.
            if (!TextUtils.isEmpty(keyword)) {
                commuterSearchAdapter.setKeyWord(keyword);
            }
            commuterSearchAdapter.setData(placeList);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // cityCode falls back to the Hawk value stored under "city_code", or
        // Constants.DEFAULT_CODE when none is stored, both when the intent has no extras and when
        // the extras lack "cityCode".
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            cityCode = extras.getString("cityCode");
            if (cityCode == null) {
                cityCode = Hawk.get("city_code", Constants.DEFAULT_CODE);
            }
        } else {
            cityCode = Hawk.get("city_code", Constants.DEFAULT_CODE);
        }
        // Read apart from the extras check; a missing extra gives null, which the later "1".equals
        // test treats as not from the house list.
        fromHouseList = getIntent().getStringExtra("fromHouseList");
    }

    @Override
    protected void initViews() {
        super.initViews();
        mSearchKey = findViewById(R.id.map_search_keyword);
        mSearchKey.setHint(getString(R.string.commuter_work_place));
        mSearchHistoryRl = findViewById(R.id.search_history_rl);
        mSearchHistoryRl.setVisibility(View.GONE);
        mSearchCancel = findViewById(R.id.search_cancel);
        mSearchHistoryListView = findViewById(R.id.map_search_history);
        mSearchHistoryClear = findViewById(R.id.search_history_clear);
        commuterSearchAdapter = new CommuterSearchAdapter();
        mSearchHistoryListView.setAdapter(commuterSearchAdapter);

        commuterSearchPresenter.query(cityCode);
        mSearchKey.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter runs the search, so one press sends one request; the
                // key-up and other keys return false and pass on.
                if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
                    mSearchHistoryRl.setVisibility(View.GONE);
                    keyword = mSearchKey.getText().toString().trim();
                    if (!keyword.isEmpty()) {
                        commuterSearchPresenter.getCommuterSearchKeyword(mContext, keyword);
                    }
                    mSearchKey.clearFocus();
                    return true;
                }
                return false;
            }
        });
        mSearchKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Each edit hides the history header before deciding whether to request, so typing
                // keeps it hidden until a result tagged "CommuterSearchKeyword" shows it again.
                mSearchHistoryRl.setVisibility(View.GONE);
                keyword = s.toString();
                // The text is not trimmed here and every change sends a request: typing "abc"
                // sends "a", "ab" and "abc" in turn.
                if (!keyword.isEmpty()) {
                    commuterSearchPresenter.getCommuterSearchKeyword(mContext, keyword);
                } else {
                    mSearchHistoryRl.setVisibility(View.GONE);
                    // An empty box clears the list rather than reloading history.
                    commuterSearchAdapter.setData(new ArrayList<>());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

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
                commuterSearchPresenter.delete(cityCode);
            }
        });

        mSearchHistoryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is cast to PlaceSuggestion, matching the cast mvpData applies to every
                // list it receives.
                Mapsearchhouse.PlaceSuggestion placeSuggestion = (Mapsearchhouse.PlaceSuggestion) commuterSearchAdapter.getItem(position);
                keyword = placeSuggestion.getName();
                commuterSearchAdapter.setKeyWord(keyword);
                LogUtil.e("--------click keyword:" + keyword);
                commuterSearchAdapter.setSelectedPosition(position);
                commuterSearchAdapter.notifyDataSetChanged();
                // The record takes cityCode from this screen and the city name from the
                // suggestion, so the two can differ.
                CommuterSearchBean recordBean = new CommuterSearchBean();
                recordBean.setCityCode(cityCode);
                recordBean.setCity(placeSuggestion.getCity());
                recordBean.setLatitude(placeSuggestion.getLatitude());
                recordBean.setLongitude(placeSuggestion.getLongitude());
                recordBean.setProvince(placeSuggestion.getProvince());
                recordBean.setDistrict(placeSuggestion.getDistrict());
                recordBean.setName(placeSuggestion.getName());
                recordBean.setUid(placeSuggestion.getUid());
                recordBean.setCombinAddr(placeSuggestion.getCombinAddr());

                // Saved before either branch finishes, so both exits store the chosen place.
                commuterSearchPresenter.save(recordBean);
                if ("1".equals(fromHouseList)) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("ACTION", "FROM_COMMUTER_SEARCH");
                    bundle.putString("address", placeSuggestion.getName());
                    bundle.putDouble("longitude", placeSuggestion.getLongitude());
                    bundle.putDouble("latitude", placeSuggestion.getLatitude());
                    intent.putExtras(bundle);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    go2Commuter(placeSuggestion);

                }
            }
        });
        mSearchKey.setFocusable(true);
        mSearchKey.setFocusableInTouchMode(true);
        mSearchKey.requestFocus();
        // The keyboard is requested 500 ms after focus is asked for, giving the box time to be
        // attached and focused before showSoftInput runs.
        mSearchKey.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mSearchKey, 0);
            }
        }, 500);

    }

    /**
     * Returns the whole suggestion as a Serializable extra under "CommuterSearchKeyword" with
     * RESULT_CANCELED, so the caller has to read the extras despite the result code; naming
     * RentMapActivity in the intent does not start it, since setResult only hands the intent back.
     */
    private void go2Commuter(Mapsearchhouse.PlaceSuggestion placeSuggestion) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("CommuterSearchKeyword", placeSuggestion);
        Intent intent = new Intent(this, RentMapActivity.class);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_CANCELED, intent);
        finish();
    }
}

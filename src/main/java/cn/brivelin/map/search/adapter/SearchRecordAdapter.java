/*
 * Feeds an AdapterView list with search-record rows of type Mapsearchhouse.MapAreaHouseData, each
 * showing a name and a count followed by the suite string resource. It follows the same pattern as
 * the commuter adapter. setData supplies the list, while setKeyWord and setSelectedPosition store
 * state that getView reads when it next draws a row.
 */
package cn.brivelin.map.search.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.brivelin.map.R;

import com.brivelin.base.util.SpannableUtil;
import com.brivelin.proto.Mapsearchhouse;

import java.util.List;

/**
 * 搜索记录列表适配器
 */
public class SearchRecordAdapter extends BaseAdapter {

    /**
     * Stays null until a non-null list is passed to setData; getCount returns 0 meanwhile.
     */
    private List<Mapsearchhouse.MapAreaHouseData> data;


    /**
     * Package-visible and overwritten on each getView call, so it holds only the holder of the row
     * drawn last.
     */
    SearchRecordViewHold viewHold ;

    /**
     * Default -1 selects no row.
     */
    private int selectedPosition = -1;

    private String keyWord;

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return position <getCount() ? data != null ? data.get(position) : null : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_map_search_record_item, null);
        viewHold = (SearchRecordViewHold) view.getTag();
        // Indexed directly; relies on getCount having limited positions to the list's size.
        Mapsearchhouse.MapAreaHouseData searchHouseBean = data.get(position);
        String name = searchHouseBean.getName();
        int houseCount = searchHouseBean.getNum();
        if (viewHold == null) {
            viewHold = new SearchRecordViewHold();
            viewHold.mSearchKeyword = view.findViewById(R.id.map_search_keyword);
            viewHold.mHouseCount = view.findViewById(R.id.house_count);
            viewHold.mItemLayout = view.findViewById(R.id.search_record_item_layout);
            view.setTag(viewHold);
        }
        // The selected row is drawn with the base_FAFAFA background; other rows keep the layout's
        // own.
        if(selectedPosition == position){
            viewHold.mItemLayout.setBackgroundColor(view.getResources().getColor(R.color.base_FAFAFA));
        }
        // A non-empty keyword shows the name as the span from SpannableUtil.matcherSearchTitle
        // with color #288FF6; otherwise the plain name is shown.
        if(!TextUtils.isEmpty(keyWord)){
            SpannableString ss = SpannableUtil.matcherSearchTitle(Color.parseColor("#288FF6"), name, keyWord);
            viewHold.mSearchKeyword.setText(ss);
        }else{
            viewHold.mSearchKeyword.setText(name);
        }

        // Count and resource text are joined with no separator: num 12 gives "12" directly
        // followed by the text of R.string.suite.
        viewHold.mHouseCount.setText(houseCount+view.getResources().getString(R.string.suite));
        return view;
    }

    public void setData(List<Mapsearchhouse.MapAreaHouseData> data) {
        // A null list is ignored, keeping the rows already shown; otherwise the caller's list is
        // kept by reference and the view is told to redraw.
        if(data != null){
            this.data = data;
            notifyDataSetChanged();
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Read by getView only; set it before the refresh that should show the styled names.
     */
    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    class SearchRecordViewHold {
        TextView mSearchKeyword;
        TextView mHouseCount;
        RelativeLayout mItemLayout;
    }
}

/*
 * Feeds an AdapterView list with place suggestions of type Mapsearchhouse.PlaceSuggestion, one row
 * per suggestion showing its name and combined address. Callers push a list with setData, and may
 * also set a search keyword and a selected row. getView reads these three fields each time it
 * draws a row. Keyword and selection changes therefore appear only after the list next redraws.
 */
package cn.brivelin.map.search.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.brivelin.map.R;

import com.brivelin.base.util.SpannableUtil;
import com.brivelin.proto.Mapsearchhouse;

import java.util.List;

/**
 * 通勤圈搜索列表适配器
 */
public class CommuterSearchAdapter extends BaseAdapter {

    /**
     * Null until setData gets a non-null list; getCount reports 0 meanwhile, so no row is
     * requested.
     */
    private List<Mapsearchhouse.PlaceSuggestion> data;


    private CommuterSearchViewHold viewHold ;

    /**
     * -1 matches no row, since positions start at 0.
     */
    private int selectedPosition = -1;

    private String keyWord;


    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        // Positions at or past the end, or a null list, give null instead of an exception.
        return position <getCount() ? data != null ? data.get(position) : null : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_commuter_search_item, null);
        viewHold = (CommuterSearchViewHold) view.getTag();
        // Indexed without a null check; this holds only because getCount keeps the list from
        // asking for rows before setData has run.
        Mapsearchhouse.PlaceSuggestion placeSuggestion = data.get(position);
        String name = placeSuggestion.getName();
        String address = placeSuggestion.getCombinAddr();
        if (viewHold == null) {
            viewHold = new CommuterSearchViewHold();
            viewHold.mSearchKeyword = view.findViewById(R.id.commuter_search_keyword);
            viewHold.mCommuterAddr = view.findViewById(R.id.commuter_search_addr);
            viewHold.mItemLayout = view.findViewById(R.id.commuter_search__item_layout);
            view.setTag(viewHold);
        }
        // Only the selected row gets the base_FAFAFA background; other rows keep the layout's own.
        if(selectedPosition == position){
            viewHold.mItemLayout.setBackgroundColor(view.getResources().getColor(R.color.base_FAFAFA));
        }

        // With a non-empty keyword, the name is shown as the span SpannableUtil.matcherSearchTitle
        // builds from the color #288FF6, the name and the keyword; a null or empty keyword shows
        // the plain name.
        if(!TextUtils.isEmpty(keyWord)){
            SpannableString ss = SpannableUtil.matcherSearchTitle(Color.parseColor("#288FF6"), name, keyWord);
            viewHold.mSearchKeyword.setText(ss);
        }else{
            viewHold.mSearchKeyword.setText(name);
        }
        viewHold.mCommuterAddr.setText(address);
        return view;
    }

    public void setData(List<Mapsearchhouse.PlaceSuggestion> data) {
        // A null list is ignored and the rows already shown stay; otherwise the caller's list is
        // kept by reference and a redraw is requested.
        if(data != null){
            this.data = data;
            notifyDataSetChanged();
        }
    }

    /**
     * Takes effect on the next getView; no refresh is requested here, so call notifyDataSetChanged
     * afterwards.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    class CommuterSearchViewHold {
        TextView mSearchKeyword;
        TextView mCommuterAddr;
        LinearLayout mItemLayout;
    }
}

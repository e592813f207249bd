/*
 * Binds each house of a community to a row of map_house_list_item. The title is shown as is, an
 * info line is formatted from the room count, the area and a rent-type label, and a price line is
 * formatted from the price. onCreateBaseViewHolder ignores the view type, so every row uses the
 * same layout.
 */
package cn.brivelin.map.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.brivelin.map.R;

import com.brivelin.base.base.adapters.BaseExpandAdapter;
import com.brivelin.proto.Common;

/**
 * A community's houses in the map's house list panel: title, rooms, area, rent type and price.
 */
public class MapHouseAdapter extends BaseExpandAdapter<Common.HouseListData> {
    /**
     * Kept to read the format strings, because the base adapter receives only the click listener.
     */
    private final Context mContext;

    public MapHouseAdapter(Context context, OnItemClickListener<Common.HouseListData> listener) {
        super(listener);
        mContext = context;
    }

    @Override
    protected BaseViewHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new HouseViewHolder(parent);
    }

    class HouseViewHolder extends BaseViewHolder<Common.HouseListData> {
        private TextView mTitle;
        private TextView mInfo;
        private TextView mPrice;

        HouseViewHolder(ViewGroup parent) {
            super(parent, R.layout.map_house_list_item);
        }

        @Override
        protected void initView() {
            mTitle = itemView.findViewById(R.id.map_house_title);
            mInfo = itemView.findViewById(R.id.map_house_info);
            mPrice = itemView.findViewById(R.id.map_house_price);
        }

        @Override
        protected void onBindView(Common.HouseListData house) {
            mTitle.setText(house.getTitle());
            // The match is exact and case-sensitive, so any other rent type, including an empty
            // one, gets the whole-rent label; for example, "Share" gives map_rent_whole.
            mInfo.setText(mContext.getString(R.string.map_house_info, house.getRoom(), house.getArea(),
                    mContext.getString("share".equals(house.getRentType()) ? R.string.map_rent_share : R.string.map_rent_whole)));
            mPrice.setText(mContext.getString(R.string.map_house_price, house.getPrice()));
        }
    }
}

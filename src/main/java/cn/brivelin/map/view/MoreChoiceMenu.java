/*
 * Builds one LabelContainer per filter of the city config and turns the checked labels into a
 * HouseFilterData on confirm. containers and filters fill in step, so index i of one matches index
 * i of the other, and getFilterData reads each filter's key by that index. Reset and confirm act
 * on the same containers; the menu keeps no choice of its own.
 */
package cn.brivelin.map.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import cn.brivelin.map.R;
import cn.brivelin.map.widget.labelcontainer.LabelContainer;

import com.brivelin.base.bean.CityConfigBean;
import com.brivelin.base.bean.CityConfigBean.CheckFilterGroup.CheckFilter;
import com.brivelin.base.bean.CityConfigBean.CheckFilterGroup.CheckFilter.CheckFilterItem;
import com.brivelin.proto.Common;

import java.util.ArrayList;
import java.util.List;

/**
 * The map's filter menu: a label grid for each filter of the city's config. Confirming hands the
 * chosen options to the listener as a HouseFilterData (null when nothing is chosen); resetting
 * unchecks them all.
 */
public class MoreChoiceMenu extends LinearLayout {
    /**
     * Same order and size as filters; each container's checked items belong to filters.get(i).
     */
    private final List<LabelContainer> containers = new ArrayList<>();
    private final List<CheckFilter> filters = new ArrayList<>();
    private OnConfigureListener onConfigureListener;

    public MoreChoiceMenu(Context context, CityConfigBean cityConfigBean) {
        super(context);
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LayoutInflater.from(context).inflate(R.layout.map_more_choice_menu, this, true);
        LinearLayout filterContainer = findViewById(R.id.more_choice_filters);
        // With no config or no filters the menu has no grids, and confirming hands the listener
        // null.
        if (cityConfigBean != null && cityConfigBean.more != null && cityConfigBean.more.filters != null) {
            for (CheckFilter filter : cityConfigBean.more.filters) {
                LabelContainer container = new LabelContainer(context);
                // The filter's multi flag decides whether getFilterData reads one checked item or
                // many.
                container.setNeedMultiSelect(filter.multi);
                container.setData(filter);
                filterContainer.addView(container);
                containers.add(container);
                filters.add(filter);
            }
        }
        findViewById(R.id.more_choice_reset).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                for (LabelContainer container : containers) {
                    container.setAllUnChecked();
                }
            }
        });
        findViewById(R.id.more_choice_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onConfigureListener != null) {
                    onConfigureListener.onConfigure(getFilterData());
                }
            }
        });
    }

    public void setOnConfigureListener(OnConfigureListener onConfigureListener) {
        this.onConfigureListener = onConfigureListener;
    }

    /** The chosen options as a filter: price "min-max", room counts, rent type; null when none. */
    private Common.HouseFilterData getFilterData() {
        Common.HouseFilterData.Builder filter = Common.HouseFilterData.newBuilder();
        boolean chosen = false;
        for (int i = 0; i < containers.size(); i++) {
            LabelContainer container = containers.get(i);
            // A single-select grid with nothing checked adds no items.
            List<CheckFilterItem> items = new ArrayList<>();
            if (container.isNeedMultiSelect()) {
                items.addAll(container.getMultiCheckedFilterItem());
            } else if (container.getSingleCheckedFilterItem() != null) {
                items.add(container.getSingleCheckedFilterItem());
            }
            for (CheckFilterItem item : items) {
                // Items with an empty value don't count as a choice and set nothing.
                if (TextUtils.isEmpty(item.value)) {
                    continue;
                }
                // Any non-empty item marks chosen, even under a key the switch doesn't know, so
                // such a choice yields a filter with none of these fields set instead of null.
                chosen = true;
                switch (filters.get(i).key) {
                    case "price":
                        // The value must be two integers joined by '-': "1000-3000" sets min 1000
                        // and max 3000, and a later checked range overwrites both; any other shape
                        // throws NumberFormatException.
                        String[] range = item.value.split("-");
                        filter.setMinPrice(Integer.parseInt(range[0])).setMaxPrice(Integer.parseInt(range[1]));
                        break;
                    case "room":
                        // Each checked room value is added, so checking "1" and "2" gives rooms
                        // [1, 2].
                        filter.addRoom(Integer.parseInt(item.value));
                        break;
                    case "rentType":
                        // Only one rent type is kept; a later checked item replaces an earlier
                        // one.
                        filter.setRentType(item.value);
                        break;
                    default:
                        break;
                }
            }
        }
        return chosen ? filter.build() : null;
    }

    public interface OnConfigureListener {
        void onConfigure(Common.HouseFilterData houseFilterData);
    }
}

/*
 * A ListView adapter over bus or metro lines. Each row shows the line name and its start and end
 * times joined by a dash, and the row at selectedPosition gets the base_FAFAFA background while
 * the rest are white. setData replaces the list and refreshes it; setSelectedPosition only records
 * the index.
 */
package cn.brivelin.map.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.brivelin.map.R;

import com.brivelin.proto.Mapsearchhouse;

import java.util.List;

/**
 * The lines of the bus line search: name and running hours; the picked row is highlighted.
 */
public class MapSearchBusAdapter extends BaseAdapter {
    private List<Mapsearchhouse.TrafficLineData> data;
    /**
     * -1 matches no row, so nothing is highlighted until a position is set.
     */
    private int selectedPosition = -1;

    @Override
    public int getCount() {
        // Before any non-null setData the list is null and the adapter reports no rows, so the
        // list asks for no views.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return position < getCount() ? data.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is, so both texts are set on every bind and no text from
        // an earlier line is left behind.
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_map_search_bus_item, parent, false);
        Mapsearchhouse.TrafficLineData line = data.get(position);
        ((TextView) view.findViewById(R.id.map_search_bus_name)).setText(line.getLineName());
        ((TextView) view.findViewById(R.id.map_search_bus_time)).setText(line.getStartTime() + "-" + line.getEndTime());
        // The background is set in both cases because a recycled view may still carry the
        // highlight of the row it showed before.
        view.setBackgroundColor(view.getResources().getColor(selectedPosition == position ? R.color.base_FAFAFA : R.color.base_color_white));
        return view;
    }

    /** A null list is ignored. */
    public void setData(List<Mapsearchhouse.TrafficLineData> data) {
        if (data != null) {
            this.data = data;
            notifyDataSetChanged();
        }
    }

    /**
     * Does not refresh the list; the new highlight appears when the rows are next bound, for
     * example after notifyDataSetChanged.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}

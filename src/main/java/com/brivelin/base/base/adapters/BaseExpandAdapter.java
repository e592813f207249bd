/*
 * Extends the base RecyclerView adapter so that header views come first, then the data items, then
 * footer views, all in one position range. Only headers and footers whose visibility is not GONE
 * take up positions, and those visible lists are rebuilt on every call. Each header or footer gets
 * a view type equal to its View's hashCode, which onCreateViewHolder matches to hand back that
 * very View in a holder that binds nothing. Position-based lookups subtract the visible header
 * count before reaching the base adapter, and grid or staggered layouts are made to give headers
 * and footers the full row width.
 */
package com.brivelin.base.base.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 顶部带HeaderView 的RecyclerViewAdapter
 */
public abstract class BaseExpandAdapter<T> extends BaseRecyclerViewAdapter<T> {
    /**
     * Header views in display order; the add methods keep any one View out of both lists and out
     * of either list twice.
     */
    private List<View> mHeaders;
    private List<View> mFooters;

    public BaseExpandAdapter() {
        mHeaders = new ArrayList<>();
        mFooters = new ArrayList<>();
    }

    public BaseExpandAdapter(OnItemClickListener<T> listener) {
        super(listener);
        mHeaders = new ArrayList<>();
        mFooters = new ArrayList<>();
    }

    public BaseExpandAdapter(OnItemLongClickListener<T> listener) {
        super(listener);
        mHeaders = new ArrayList<>();
        mFooters = new ArrayList<>();
    }

    /**
     * Returns an adapter that creates no view holders; its getItem adds the header count, which
     * the overridden getItem below subtracts again, so the base getItem gets the position
     * unchanged.
     */
    public static BaseExpandAdapter createSimpleExpandAdapter() {
        return new BaseExpandAdapter() {
            @Override
            protected BaseViewHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
                return null;
            }

            @Override
            public Object getItem(int position) {
                return super.getItem(position + getRealHeadersCount());
            }
        };
    }

    protected boolean isHeader(int position) {
        int headerCount = getRealHeadersCount();
        // With 2 visible headers, positions 0 and 1 are headers and position 2 is the first data
        // item.
        return headerCount > 0 && position < headerCount;
    }

    protected boolean isFooter(int position) {
        int headerCount = getRealHeadersCount();
        int footerCount = getRealFootersCount();
        // With 2 visible headers, 5 items and 1 visible footer, position 7 gives 7 - 2 - 5 = 0 and
        // is a footer, while position 6 gives -1 and is not.
        int checkPos = position - headerCount - super.getItemCount();
        return footerCount > 0 && checkPos >= 0 && checkPos < footerCount;
    }

    public int getHeaderCount() {
        return mHeaders == null ? 0 : mHeaders.size();
    }

    public int getFooterCount() {
        return mFooters == null ? 0 : mFooters.size();
    }

    @Override
    public int getItemCount() {
        // Hidden (GONE) headers and footers are not counted.
        return super.getItemCount() + getRealHeadersCount() + getRealFootersCount();
    }

    @Override
    public T getItem(int position) {
        // Maps an adapter position to a data index; with 2 visible headers, position 2 becomes
        // data index 0.
        return super.getItem(position - getRealHeadersCount());
    }

    @Override
    public T getItemByHolderPosition(int position) {
        return super.getItemByHolderPosition(position - getRealHeadersCount());
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // The lookup in place is captured before it is replaced, so the new one can still use
            // it for data rows.
            final GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int spanSize = spanSizeLookup != null ? spanSizeLookup.getSpanSize(position) : 1;
                    // Headers and footers take every span of the row; data rows keep the earlier
                    // lookup's size, or 1 if there was none.
                    return isHeader(position) || isFooter(position) ? gridLayoutManager.getSpanCount() : spanSize;
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Staggered layouts have no span lookup, so the full-span flag is set on each attach from
        // the holder's current position.
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
            int position = holder.getAdapterPosition();
            p.setFullSpan(isHeader(position) || isFooter(position));
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is looked up among visible headers first, then visible footers; the stored
        // View itself becomes the holder's item view.
        View headView = getHeadView(viewType);
        View footView = getFootView(viewType);
        if (headView != null) {
            return new HeadAndFootViewHolder(headView);
        }
        if (footView != null) {
            return new HeadAndFootViewHolder(footView);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    private View getFootView(int viewType) {
        List<View> footers = getVisibleFooters();
        int footSize = footers.size();
        for (int i = 0; i < footSize; i++) {
            View footView = footers.get(i);
            // Matches the hashCode that getItemViewType returned for this view.
            if (footView.hashCode() == viewType) {
                return footView;
            }
        }
        return null;
    }

    private View getHeadView(int viewType) {
        List<View> headers = getVisibleHeaders();
        int headSize = headers.size();
        for (int i = 0; i < headSize; i++) {
            View headView = headers.get(i);
            if (headView.hashCode() == viewType) {
                return headView;
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Header and footer holders are not bound; their content is whatever the caller put in the
        // View.
        if (isHeader(position) || isFooter(position)) {
            return;
        }
        super.onBindViewHolder(holder, position);
    }

    public void addHeadView(View headView) {
        // Without notify, the RecyclerView sees the new header only after a later notify call.
        if (!mHeaders.contains(headView) && !mFooters.contains(headView)) {
            mHeaders.add(headView);
        }
    }

    public void addHeadView(View headView, boolean notify){
        if (!mHeaders.contains(headView) && !mFooters.contains(headView)) {
            mHeaders.add(headView);
            if (notify){
                notifyDataSetChanged();
            }
        }
    }

    public void addHeadView(View headView, int position) {
        if (!mHeaders.contains(headView) && !mFooters.contains(headView)) {
            // position indexes the full header list including GONE views, and List.add throws if
            // it is past the end.
            mHeaders.add(position, headView);
        }
    }

    public void addHeadView(View headView, int position, boolean notify) {
        if (!mHeaders.contains(headView) && !mFooters.contains(headView)) {
            mHeaders.add(position, headView);
            if (notify){
                notifyDataSetChanged();
            }
        }
    }

    public void addFootView(View footView) {
        if (!mHeaders.contains(footView) && !mFooters.contains(footView)) {
            mFooters.add(footView);
        }
    }

    public void addFootView(View footView, boolean notify){
        if (!mHeaders.contains(footView) && !mFooters.contains(footView)) {
            mFooters.add(footView);
            if (notify){
                notifyDataSetChanged();
            }
        }
    }


    public void addFootView(View footView, int position) {
        if (!mHeaders.contains(footView) && !mFooters.contains(footView)) {
            mFooters.add(position, footView);
        }
    }


    public void addFootView(View footView, int position, boolean notify) {
        if (!mHeaders.contains(footView) && !mFooters.contains(footView)) {
            mFooters.add(position, footView);
            if (notify){
                notifyDataSetChanged();
            }
        }
    }

    public void removeHeadView(int position) {
        // Out-of-range positions are ignored instead of throwing.
        if (position >= 0 && position < mHeaders.size()) {
            mHeaders.remove(position);
        }
    }

    public void removeFootView(int position) {
        if (position >= 0 && position < mFooters.size()) {
            mFooters.remove(position);
        }
    }
    public void removeHeadView(View view) {
        if (mHeaders != null && mHeaders.contains(view)) {
            mHeaders.remove(view);
        }
    }

    public void removeFootView(View view) {
        if (mFooters != null && mFooters.contains(view)) {
            // Unlike removeHeadView(View), this overload always notifies.
            mFooters.remove(view);
            notifyDataSetChanged();
        }
    }

    public void removeHeadView(int position, boolean notify) {
        if (position >= 0 && position < mHeaders.size()) {
            mHeaders.remove(position);
            if (notify){
                notifyDataSetChanged();
            }
        }
    }

    public void removeFootView(int position, boolean notify) {
        if (position >= 0 && position < mFooters.size()) {
            mFooters.remove(position);
            if (notify){
                notifyDataSetChanged();
            }
        }
    }

    public void removeHeadView(View view, boolean notify) {
        if (mHeaders != null && mHeaders.contains(view)) {
            mHeaders.remove(view);
            if (notify){
                notifyDataSetChanged();
            }
        }
    }

    public void removeFootView(View view, boolean notify) {
        if (mFooters != null && mFooters.contains(view)) {
            mFooters.remove(view);
            if (notify){
                notifyDataSetChanged();
            }
        }
    }

    public void clearAllHeadView() {
        // No notify here; the caller must refresh the adapter.
        mHeaders.clear();
    }

    public void clearAllFootView() {
        mFooters.clear();
    }

    public void clearAll() {
        mHeaders.clear();
        mFooters.clear();
    }

    public void clearAllHeadView(boolean notify) {
        mHeaders.clear();
        if (notify){
            notifyDataSetChanged();
        }
    }

    public void clearAllFootView(boolean notify) {
        mFooters.clear();
        if (notify){
            notifyDataSetChanged();
        }
    }

    public void clearAll(boolean notify) {
        mHeaders.clear();
        mFooters.clear();
        if (notify){
            notifyDataSetChanged();
        }
    }
    @Override
    public int getItemViewType(int position) {
        List<View> headers = getVisibleHeaders();
        List<View> footers = getVisibleFooters();
        int headerCount = headers.size();
        int footerCount = footers.size();
        // Header and footer types are their views' hashCodes; otherwise the base adapter decides,
        // given the adapter position as is.
        if (headerCount > 0 && position < headerCount) {
            return headers.get(position).hashCode();
        }
        int checkPos = position - headerCount - super.getItemCount();
        if (footerCount > 0 && checkPos >= 0 && checkPos < footerCount) {
            return footers.get(checkPos).hashCode();
        }
        return super.getItemViewType(position);
    }

    protected int getRealHeadersCount() {
        List<View> headerViews = getVisibleHeaders();
        return headerViews.size();
    }

    protected int getRealFootersCount() {
        List<View> footViews = getVisibleFooters();
        return footViews.size();
    }

    /**
     * Built fresh on every call, so changing a header's visibility shifts positions at once, but
     * the RecyclerView learns of it only after a notify.
     */
    protected List<View> getVisibleHeaders() {
        List<View> visibleHeaders = new ArrayList<>();
        for (int i = 0; i < mHeaders.size(); i++) {
            View headView = mHeaders.get(i);
            if (headView.getVisibility() != View.GONE) {
                visibleHeaders.add(headView);
            }
        }
        return visibleHeaders;
    }

    protected List<View> getVisibleFooters() {
        List<View> visibleFooters = new ArrayList<>();
        for (int i = 0; i < mFooters.size(); i++) {
            View footView = mFooters.get(i);
            if (footView.getVisibility() != View.GONE) {
                visibleFooters.add(footView);
            }
        }
        return visibleFooters;
    }

    /**
     * Holder for header and footer views, with empty bind and init steps because their content is
     * managed outside the adapter.
     */
    static class HeadAndFootViewHolder extends BaseViewHolder {

        public HeadAndFootViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBindView(Object data) {

        }

        @Override
        protected void initView() {

        }
    }


}

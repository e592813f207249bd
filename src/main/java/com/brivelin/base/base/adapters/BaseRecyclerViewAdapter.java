/*
 * Keeps a list of items for a RecyclerView and offers add, replace, remove and clear calls that
 * redraw the whole list, while subclasses create the holders. Each new holder's item view carries
 * the holder as its tag, so the shared click and long-click listeners can read the holder back and
 * pass its adapter position and bound item to the adapter's listeners. Binding stores the item in
 * the holder before calling its onBindView, and recycling is forwarded to the holder's
 * onViewRecycled. The attached RecyclerView is held only through a weak reference, set on attach
 * and cleared on detach.
 */
package com.brivelin.base.base.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewAdapter.BaseViewHolder> {

    /**
     * Backing list for every count, lookup and change; getItems returns this same list, so changes
     * made through it skip the notify calls.
     */
    protected List<T> mItems = new ArrayList<>();
    protected OnItemClickListener<T> onItemClickListener;
    protected OnItemLongClickListener<T> onItemLongClickListener;
    protected WeakReference<RecyclerView> mRecyclerViewReference;

    public BaseRecyclerViewAdapter() {
    }

    public BaseRecyclerViewAdapter(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public BaseRecyclerViewAdapter(OnItemLongClickListener<T> onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<T> onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    /**
     * Replace items
     *
     * @param items
     */
    public void replaceData(List<T> items) {
        // Null or empty input returns early and the current items stay shown; clearData is the way
        // to empty the list.
        if (items == null || items.isEmpty()) return;
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Delete one item
     *
     * @param item
     */
    public void removeItem(T item) {
        // Removes only the first element equal to item; nothing is redrawn when it is absent.
        if (mItems.contains(item)) {
            mItems.remove(item);
            notifyDataSetChanged();
        }
    }


    /**
     * Delete list items
     *
     * @param items
     */
    public void removeItems(List<T> items) {
        // removeAll drops every element equal to one in items and returns true only if the list
        // changed, so an unchanged list is not redrawn.
        if (mItems.removeAll(items)) {
            notifyDataSetChanged();
        }
    }

    /**
     * Delete single item
     * @param position
     */
    public void removeItem(int position){
        // Out-of-range positions are ignored instead of throwing: with 3 items, positions 0 to 2
        // are removed, while 3 or -1 do nothing.
        if(position>=0&&position<getItemCount()){
            mItems.remove(position);
            notifyDataSetChanged();
        }
    }

    /**
     * Add items
     *
     * @param items
     */
    public void addData(List<T> items) {
        if (items == null || items.isEmpty()) return;
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException outside 0..size-1, as do the two lookups below.
     */
    public T getItem(int position) {
        return mItems.get(position);
    }

    /**
     * 根据索引获取ViewHolder对应position的Item
     *
     * @param position
     * @return
     */
    public T getItemByIndex(int position) {
        return mItems.get(position);
    }

    /**
     * 根据ViewHolder获取本身对应到的Item
     *
     * @param position
     * @return
     */
    public T getItemByHolderPosition(int position) {
        return mItems.get(position);
    }

    /**
     * Clears without notifying, so old rows stay on screen until a later notify.
     */
    public void clearData() {
        this.clearData(false);
    }

    /**
     * Clear data
     *
     * @param notify
     */
    public void clearData(boolean notify) {
        mItems.clear();
        if (notify) {
            notifyDataSetChanged();
        }
    }

    public List<T> getItems() {
        return mItems;
    }

    public boolean isEmpty() {
        return (mItems == null || mItems.isEmpty());
    }

    /**
     * Unlike removeItems, this changes the list without notifying.
     */
    public boolean removeAll(List<T> items) {
        return mItems.removeAll(items);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Held weakly so the adapter does not keep a detached RecyclerView alive.
        mRecyclerViewReference = new WeakReference<>(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // The field stays null from here until the next attach.
        mRecyclerViewReference.clear();
        mRecyclerViewReference = null;
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);
        holder.onViewRecycled();
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Order matters: the holder is tagged and wired before initViewHolder and initView run, so
        // those hooks already see the listener.
        BaseViewHolder holder = onCreateBaseViewHolder(parent, viewType);
        holder.setOnItemClickListener(onItemClickListener);
        // The tag lets the shared listeners below find the holder from the clicked view.
        holder.itemView.setTag(holder);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time through getAdapterPosition, so it reflects
                // changes made since binding and may be -1 while an update is pending.
                BaseViewHolder<T> holder = (BaseViewHolder<T>) v.getTag();
                T item = holder.getItem();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.getAdapterPosition(), v, item);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                BaseViewHolder<T> holder = (BaseViewHolder<T>) v.getTag();
                T item = holder.getItem();
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.onItemLongClick(holder.getAdapterPosition(), v, item);
                }
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        initViewHolder(holder);
        holder.initView();
        return holder;
    }

    /**
     * Init the holder view,
     * You can override this to do something,
     * Like {@link RecyclerView.ViewHolder#setIsRecyclable(boolean)}
     *
     * @param holder
     */
    protected void initViewHolder(BaseViewHolder holder) {

    }

    /**
     * The returned holder must not be null, because its itemView is used right away.
     */
    protected abstract BaseViewHolder onCreateBaseViewHolder(ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The item is stored before onBindView so getItem works in click handlers.
        holder.item = getItemByHolderPosition(position);
        holder.onBindView(getItemByHolderPosition(position));
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when items before it are added or removed.
        return position;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position, View view, T item);
    }

    public interface OnItemLongClickListener<T> {
        void onItemLongClick(int position, View view, T item);
    }

    /**
     * Its own onClick reports the bound item; subclasses attach it to child views, and it stays
     * silent while no item or no listener is set.
     */
    public static abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {

        protected T item;
        protected OnItemClickListener onItemClickListener;

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Inflates the given layout as the item view.
         */
        public BaseViewHolder(ViewGroup parent, @LayoutRes int layoutRes) {
            // Inflates with parent for layout params but without attaching; RecyclerView attaches
            // the view later.
            this(createItemView(parent, layoutRes));
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        protected abstract void initView();

        protected abstract void onBindView(T item);

        protected static View createItemView(ViewGroup parent, @LayoutRes int layoutRes) {
            return LayoutInflater
                    .from(parent.getContext())
                    .inflate(layoutRes, parent, false);
        }

        public T getItem() {
            return item;
        }

        @Override
        public void onClick(View view) {
            if (onItemClickListener != null && getItem() != null) {
                int position = getAdapterPosition();
                onItemClickListener.onItemClick(position, view, getItem());
            }
        }

        /**
         * 当View被回收时，会调用此方法。
         */
        public void onViewRecycled() {

        }
    }
}

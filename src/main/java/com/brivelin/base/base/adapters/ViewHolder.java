package com.brivelin.base.base.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Holder that builds its view in the constructor, binds ButterKnife fields, and reports clicks
 * with the position given through setPosition.
 */
public abstract class ViewHolder<T> implements View.OnClickListener {
    public static final int NO_POSITION = -1;
    public final View itemView;
    /**
     * Stays NO_POSITION (-1) until setPosition is called, and click callbacks receive that value
     * too.
     */
    protected int mPosition = NO_POSITION;
    protected T item;
    protected OnItemClickListener onItemClickListener;
    protected Unbinder mUnBinder;

    /**
     * Constructor
     *
     * @param parent The {@link ViewGroup} to initialize the {@link ViewHolder#itemView}
     */
    public ViewHolder(ViewGroup parent) {
        // onCreateView runs inside the base constructor, before subclass field initializers, so it
        // must not rely on subclass fields.
        View itemView = onCreateView(parent);
        if (itemView == null) {
            throw new IllegalArgumentException("itemView may not be null");
        }
        this.itemView = itemView;
        // onViewCreated runs before binding, so ButterKnife fields are still null there.
        onViewCreated();
        mUnBinder = ButterKnife.bind(this, itemView);
        // initView runs after binding, so it can use the bound fields.
        initView();
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public void setPosition(int position) {
        this.mPosition = position;
    }

    public int getPosition() {
        return mPosition;
    }


    /**
     * binding data with item
     * <p>
     * 将数据和View绑定
     *
     * @param data
     */
    public void bindData(T data) {
        this.item = data;
        onBindData(data);
    }

    public T getItem() {
        return item;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    protected static View createItemView(ViewGroup parent, @LayoutRes int layoutRes) {
        return LayoutInflater
                .from(parent.getContext())
                .inflate(layoutRes, parent, false);
    }

    /**
     * The holder fragment for listening life cycler
     *
     * @param listener
     */
    protected void setShouldListenLifeCycler(boolean listener) {
        if (itemView.getContext() instanceof FragmentActivity) {
            FragmentManager manager = ((FragmentActivity) itemView.getContext()).getSupportFragmentManager();
            Fragment fragment = manager
                    .findFragmentByTag(getFragmentTag());
            if (fragment != null && !listener) {

                manager
                        .beginTransaction()
                        .remove(fragment)
                        .commit();
            }
            if (fragment == null && listener) {
                ViewHolderFragment f = new ViewHolderFragment();
                f.holder = this;
                manager
                        .beginTransaction().add(f, getFragmentTag()).commit();
            }
        }
    }

    protected void initView() {
    }

    ;

    /**
     * Create the item {@link View}
     * <p>
     * 创建Item的View
     */
    protected abstract View onCreateView(ViewGroup parent);

    /**
     * Bind data to item view
     * <p>
     * 将数据绑定到View上
     * <p>
     * This method is invoked when the user call
     * {@link ViewHolder#bindData(T)}
     *
     * @param data
     */
    protected abstract void onBindData(T data);

    protected void onViewCreated() {

    }

    public void onResume() {

    }

    public void onPause() {

    }

    public void onStop() {

    }

    public void onStart() {

    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(mPosition, v, getItem());
        }
    }

    /**
     * Finds the view in the view tree.
     * <p>For performance the returned view by this method should be cached by the {@link ViewHolder}
     *
     * @param viewId Identifier for the view to be found
     * @param <T>    An implementation of the {@link View}
     * @return An implementation of the {@link View} with the identifier
     * @throws ClassCastException if cannot cast the given {@link View} to an implementation of the {@link View}
     */
    public final <T extends View> T findViewById(@IdRes int viewId) {
        return itemView.findViewById(viewId);
    }

    /**
     * Releases the ButterKnife bindings made in the constructor; bound fields are unusable
     * afterwards.
     */
    public void onDestroy() {
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
    }

    public String getFragmentTag() {
        // One tag per holder instance, so each holder finds only its own lifecycle fragment.
        return "ViewHolderFragment" + hashCode();
    }

    @SuppressLint("ValidFragment")
    public static class ViewHolderFragment extends Fragment {
        // Null in a fragment that Android makes again from saved state: its holder is gone.
        ViewHolder holder;

        @Override
        public void onStart() {
            super.onStart();
            if (holder != null) holder.onStart();
        }

        @Override
        public void onResume() {
            super.onResume();
            if (holder != null) holder.onResume();
        }

        @Override
        public void onPause() {
            super.onPause();
            if (holder != null) holder.onPause();
        }

        @Override
        public void onStop() {
            super.onStop();
            if (holder != null) holder.onStop();
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            if (holder != null) holder.onDestroy();
        }
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position, View view, T item);
    }
}
